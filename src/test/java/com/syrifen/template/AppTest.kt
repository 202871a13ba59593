package com.syrifen.template

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import dalvik.system.DexFile
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Collections
import java.util.Enumeration

/**
 * The host's part of a device: ARouter.init lists the app's classes from its dex files, which the
 * JVM has none of; this lists the compiled classes instead, so the generated routes are found.
 */
@Implements(DexFile::class)
class ShadowDexFile {
    @Implementation
    fun __constructor__(fileName: String) {}

    @Implementation
    fun entries(): Enumeration<String> {
        val root = File("target/classes")
        return Collections.enumeration(root.walk().filter { it.name.endsWith(".class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }.toList())
    }

    @Implementation
    fun close() {}
}

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /** ARouter keeps its routes in statics; each test's App starts it anew. */
    @After
    fun resetRouter() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /** Runs the main thread's work until [done] holds, waiting for background loads. */
    fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
