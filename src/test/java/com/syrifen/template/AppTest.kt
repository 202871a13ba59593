package com.syrifen.template

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.syrifen.template.ui.MainActivity
import kotlinx.android.synthetic.main.activity_main.mMagicIndicator
import dalvik.system.DexFile
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.time.Duration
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

    /** Runs the main thread's work, 10 ms of its clock at a time, until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** The next activity that the app started, from any screen or from ARouter. */
    fun started(): Intent = shadowOf(app).nextStartedActivity

    fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A = Robolectric.buildActivity(type, intent).setup().get()

    /** Starts the app's launcher screen and shows the page of tab [index]. */
    fun tab(index: Int): View {
        val main = open(MainActivity::class.java)
        main.mMagicIndicator.navigator!!.getChildAt(index).performClick()
        waitFor { main.mFragmentList[index].isResumed }
        return main.mFragmentList[index].requireView()
    }

    /** Taps row [position] of the list once its data has loaded. */
    fun RecyclerView.tap(position: Int) {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
