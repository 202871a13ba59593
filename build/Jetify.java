/*
 * Runs Jetifier with its default config over the files directly inside the aars and jetify folders
 * of the directory given as the first argument. Names that start with androidx. or
 * com.google.android.material are skipped. Each result is written under jetify/out with the same
 * name and then moved back over its input, so the rewritten files end up at their original paths.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

/** Rewrites android.support names to androidx in the libraries that still use them, as AGP's enableJetifier does. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File target = new File(args[0]), out = new File(target, "jetify/out");
        out.mkdirs();
        Set<FileMapping> files = new HashSet<>();
        for (String dir : new String[] {"aars", "jetify"}) {
            for (File f : new File(target, dir).listFiles()) {
                String n = f.getName();
                if (f.isFile() && !n.startsWith("androidx.") && !n.startsWith("com.google.android.material")) {
                    files.add(new FileMapping(f, new File(out, n)));
                }
            }
        }
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                .transform2(files, true, false);
        for (FileMapping m : files) {
            // REPLACE_EXISTING lets each output overwrite the input file it was made from.
            Files.move(m.getTo().toPath(), m.getFrom().toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
