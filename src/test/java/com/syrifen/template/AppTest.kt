package com.syrifen.template

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.syrifen.template.ui.MainActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import kotlinx.android.synthetic.main.activity_main.mMagicIndicator
import dalvik.system.DexFile
import org.junit.After
import org.junit.Assert.assertEquals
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
    /** ARouter and Glide live in statics, as in one process; each test's App has its own. */
    @After
    fun reset() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
        Glide.tearDown()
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

    /** The next activity that the app started, from any screen or from ARouter; it must be [screen]. */
    fun started(screen: Class<*>): Intent = shadowOf(app).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }

    fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A = Robolectric.buildActivity(type, intent).setup().get()

    /** Starts the app's launcher screen and shows the page of tab [index]. */
    fun tab(index: Int): View {
        val main = open(MainActivity::class.java)
        main.mMagicIndicator.navigator!!.getChildAt(index).performClick()
        waitFor { main.mFragmentList[index].isResumed }
        return main.mFragmentList[index].requireView()
    }

    fun View.click(id: Int) = findViewById<View>(id).performClick()

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun Activity.titleBar(): CommonTitleBar = findViewById(R.id.titleBar)

    fun Activity.title() = titleBar().centerTextView.text.toString()

    /** The texts that [view] shows, in order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps row [position] of the list once its data has loaded. */
    fun RecyclerView.tap(position: Int) {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
