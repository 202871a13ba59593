/*
 * Covers the mine tab's cache and version rows, plus the about screen's email row, its pages and
 * its back button. tipShows keeps running main-thread work until the latest dialog is showing and
 * some visible text in it contains the word.
 */
package com.syrifen.template

import android.content.ClipboardManager
import com.template.user.activity.AboutUsActivity
import com.template.user.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class MineTest : AppTest() {
    private fun tipShows(word: String) =
        waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && word in texts(it.window!!.decorView) } == true }

    @Test
    fun cacheRowClearsTheImageCacheAndTellsSo() {
        // The file goes into Glide's default disk cache folder before the tab opens, so the cache
        // row counts it. 3 shl 20 is 3,145,728 bytes, which divided by 1024 twice gives 3.0MB.
        val old = File(app.cacheDir, "image_manager_disk_cache").apply { mkdirs() }.resolve("old")
        old.writeBytes(ByteArray(3 shl 20))
        val mine = tab(3)
        assertEquals("3.0MB", mine.text(R.id.tvCache))
        mine.click(R.id.flCache)
        // Waiting for the success tip gives the background clearing time to finish before the file
        // and the row text are checked.
        tipShows("清理成功")
        assertFalse(old.exists())
        assertNotEquals("3.0MB", mine.text(R.id.tvCache))
    }

    @Test
    fun versionRowLoadsThenSaysItIsTheLatest() {
        val mine = tab(3)
        mine.click(R.id.tvVersionUpdate)
        // The loading tip must appear first, and the latest-version tip must then follow as the
        // latest dialog.
        tipShows("正在加载")
        tipShows("已是最新版本")
    }

    @Test
    fun aboutUsCopiesTheEmailAndOpensBothPages() {
        val about = open(AboutUsActivity::class.java)
        val screen = about.window.decorView
        assertEquals("©2022 板球明星", screen.text(R.id.tvCopyright))
        screen.click(R.id.llEmail)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // The clipboard's first item must equal the email shown on screen, and a toast must
        // confirm the copy.
        assertEquals(screen.text(R.id.tvEmail), clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制到粘贴板", ShadowToast.getTextOfLatestToast())
        screen.click(R.id.tvZhengChe)
        // Both links must open bundled asset pages in WebActivity.
        assertEquals("file:///android_asset/privacy.html", started(WebActivity::class.java).getStringExtra("url"))
        screen.click(R.id.tvXieyi)
        assertEquals("file:///android_asset/user_agreement.html", started(WebActivity::class.java).getStringExtra("url"))
        about.titleBar().leftImageButton.performClick()
        assertTrue(about.isFinishing)
    }
}
