/*
 * Drives the list screens through AppTest's helpers. Rows and shortcuts are tapped, and the next
 * started screen is checked along with its url and title extras. Each refresh layout is pulled and
 * must pass through Refreshing and back to None. Adapter rows are bound by hand to check their
 * texts and backgrounds.
 */
package com.syrifen.template

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syrifen.template.adapter.AnliAdapter
import com.syrifen.template.adapter.LoanTemplateAdapter
import com.syrifen.template.adapter.ZhiShiAdapter
import com.syrifen.template.ui.home.AnliActivity
import com.syrifen.template.ui.home.AnliDetailActivity
import com.syrifen.template.ui.home.QcActivity
import com.syrifen.template.ui.home.ZhiShiActivity
import com.syrifen.template.ui.home.ZhiShiDetailActivity
import com.template.common.data.json.LoanTemplate
import com.template.user.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ListsTest : AppTest() {
    /**
     * started consumes the next queued intent and requires it to target WebActivity. Both extras
     * are compared as one list, so a mismatch shows them side by side.
     */
    private fun assertWebOpens(url: String, title: String) {
        val intent = started(WebActivity::class.java)
        assertEquals(listOf(url, title), listOf(intent.getStringExtra("url"), intent.getStringExtra("title")))
    }

    /** Pulls to refresh and waits for the spinner to close again. */
    private fun refreshCloses(view: View) {
        // Every state the layout enters is recorded. The listener is set before autoRefresh so the
        // first change is not missed.
        val states = ArrayList<RefreshState>()
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        refresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                states += newState
            }
        })
        assertTrue(refresh.autoRefresh())
        // waitFor keeps running main-thread work until None is the latest recorded state.
        waitFor { states.lastOrNull() == RefreshState.None }
        // Ending at None would also hold if the layout never moved, so Refreshing must have come
        // in between.
        assertTrue(RefreshState.Refreshing in states)
    }

    @Test
    fun homeOpensCasesTheBannerAndTheShortcuts() {
        val home = tab(0)
        // Row 1 of the home list must open the web screen with that row's url and title.
        home.findViewById<RecyclerView>(R.id.mRecyclerView).tap(1)
        assertWebOpens("https://zh.wikipedia.org/wiki/灰烬杯", "灰烬杯：英澳百年对决")
        // The banner opens a different page from the row's.
        home.click(R.id.ivBanner)
        assertWebOpens("https://zh.wikipedia.org/wiki/板球", "板球运动的起源")
        // Each shortcut starts its own screen. Because started consumes the intent, each check
        // sees only the next start.
        home.click(R.id.tvOnlineService)
        started(ZhiShiActivity::class.java)
        home.click(R.id.tvJieTiaoFanBen)
        started(AnliActivity::class.java)
        home.click(R.id.tvJieTiaoChangShi)
        started(QcActivity::class.java)
        refreshCloses(home)
        (home.findViewById<RecyclerView>(R.id.mRecyclerView).adapter as AnliAdapter).updateData(emptyList())
        // Once the home adapter holds no rows, a banner tap must start no activity at all.
        home.click(R.id.ivBanner)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun caseGridOpensACaseAndGoesBack() {
        val cases = open(AnliActivity::class.java)
        cases.findViewById<RecyclerView>(R.id.mRecyclerView).tap(0)
        assertWebOpens("https://zh.wikipedia.org/wiki/板球世界杯", "板球世界杯")
        // The cases screen is an activity, so its whole window is searched for the refresh layout.
        refreshCloses(cases.window.decorView)
        cases.titleBar().leftImageButton.performClick()
        assertTrue(cases.isFinishing)
    }

    @Test
    fun tipsScreenOpensATip() {
        val tips = open(QcActivity::class.java)
        assertEquals("板球技巧", tips.title())
        tips.findViewById<RecyclerView>(R.id.mRecyclerView).tap(0)
        started(AnliDetailActivity::class.java)
    }

    @Test
    fun starsScreenRanksTheStarsAndOpensOne() {
        val stars = open(ZhiShiActivity::class.java)
        assertEquals("板球明星", stars.title())
        val list = stars.findViewById<RecyclerView>(R.id.mRecyclerView)
        list.tap(0)
        started(ZhiShiDetailActivity::class.java)
        val adapter = list.adapter as ZhiShiAdapter
        val row = adapter.onCreateViewHolder(list, 0)
        // One holder is rebound for positions 0 to 10. Position 4 must read No.5 and use drawable
        // bg_shape5, and position 10 must have no background. That last check also shows that
        // rebinding clears the background left by position 9.
        for (position in 0..10) {
            adapter.onBindViewHolder(row, position)
            assertEquals("No.${position + 1}", row.itemView.text(R.id.tvPos))
            val background = row.itemView.background
            // getIdentifier finds the drawable by name, so bg_shape1 to bg_shape10 must exist as
            // resources for the comparison to match.
            val shape = app.resources.getIdentifier("bg_shape${position + 1}", "drawable", app.packageName)
            if (position < 10) assertEquals(shape, shadowOf(background).createdFromResId) else assertNull(background)
        }
    }

    @Test
    fun webScreenLoadsTheUrlUnderTheTitle() {
        val url = "file:///android_asset/privacy.html"
        val web = open(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("url", url).putExtra("title", "隐私"))
        // The shadow records the last url passed to loadUrl.
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("隐私", web.title())
    }

    @Test
    fun loanTemplateRowShowsTitleCountAndTime() {
        val adapter = LoanTemplateAdapter(app)
        adapter.updateData(listOf(LoanTemplate("借条", 12, "2022-05-01")))
        // A bare FrameLayout serves as the parent; no list view is needed to create and bind a
        // row.
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 0)
        // The count 12 must show as the text 12, between the title and the update time.
        assertEquals(listOf("借条", "12", "2022-05-01"), listOf(R.id.tvTitle, R.id.tvCount, R.id.tvUpdateTime).map { row.itemView.text(it) })
    }
}
