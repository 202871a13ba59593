/*
 * Checks the privacy prompt on the main screen. It shows on a first start. Agreeing removes it and
 * keeps it from coming back on the next start, while cancelling removes it and finishes the
 * screen. Its two links each open a bundled page in WebActivity.
 */
package com.syrifen.template

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.syrifen.template.ui.MainActivity
import com.template.user.activity.WebActivity
import com.template.user.dialog.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PrivacyTest : AppTest() {
    /**
     * The prompt is a PrivacyDialog view among the children of android.R.id.content, so it is
     * searched for there; null means it is not showing.
     */
    private fun dialogOf(main: MainActivity): PrivacyDialog? =
        main.findViewById<android.view.ViewGroup>(android.R.id.content).let { content ->
            (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<PrivacyDialog>().firstOrNull()
        }

    @Test
    fun firstStartAsksUntilTheUserAgrees() {
        val first = open(MainActivity::class.java)
        dialogOf(first)!!.click(R.id.btnAgreed)
        assertNull(dialogOf(first))
        // A second MainActivity in the same app must not show the prompt again once it was agreed
        // to.
        assertNull(dialogOf(open(MainActivity::class.java)))
    }

    @Test
    fun cancelClosesTheApp() {
        val main = open(MainActivity::class.java)
        dialogOf(main)!!.click(R.id.btnCancel)
        assertNull(dialogOf(main))
        assertTrue(main.isFinishing)
    }

    @Test
    fun itsLinksOpenTheAgreementAndThePolicy() {
        val text = dialogOf(open(MainActivity::class.java))!!.findViewById<TextView>(R.id.tvPrivacyContent)
        val spanned = text.text as Spanned
        // Sorting the spans by their start gives text order, which matches the insertion order of
        // the pages map.
        val links = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).sortedBy { spanned.getSpanStart(it) }
        val pages = mapOf("用户协议" to "user_agreement.html", "隐私政策" to "privacy.html")
        assertEquals(pages.keys.toList(), links.map { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() })
        // Each link's onClick must start WebActivity with its own page's asset url.
        for ((link, page) in links.zip(pages.values)) {
            link.onClick(text)
            assertEquals("file:///android_asset/$page", started(WebActivity::class.java).getStringExtra("url"))
        }
    }
}
