#!/usr/bin/env bash
# Unpacks the AARs onto the class paths, makes R with Debian's aapt and writes Robolectric's test config.
set -euo pipefail
T=$PWD/target
extra=net.banqiumx.bqmxll:com.template.user
res=()
rm -rf "$T/aar" && mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
unpack() { # the AAR, the class folder it goes to
  local d=$T/aar/$(basename "$1" .aar)
  unzip -qo "$1" classes.jar 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" '*.class' 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
  if [ -d "$d/res" ]; then
    # aapt v1 refuses these three forms that the newer library tools wrote.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      's/<id name=/<item type="id" name=/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g; s/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then extra+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2); fi
}
for a in "$T"/aars/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/test-aars/*.aar; do unpack "$a" "$T/test-classes"; done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
javac -nowarn --release 8 -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.syrifen.template
PROPS
