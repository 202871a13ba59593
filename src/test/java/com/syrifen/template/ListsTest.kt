package com.syrifen.template

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syrifen.template.adapter.LoanTemplateAdapter
import com.syrifen.template.adapter.ZhiShiAdapter
import com.syrifen.template.ui.home.AnliActivity
import com.syrifen.template.ui.home.AnliDetailActivity
import com.syrifen.template.ui.home.QcActivity
import com.syrifen.template.ui.home.ZhiShiActivity
import com.syrifen.template.ui.home.ZhiShiDetailActivity
import com.template.common.data.json.LoanTemplate
import com.template.user.activity.WebActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ListsTest : AppTest() {
    private fun assertWeb(url: String, title: String, intent: Intent) {
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals(url, intent.getStringExtra("url"))
        assertEquals(title, intent.getStringExtra("title"))
    }

    /** Pulls to refresh and waits for the spinner to close again. */
    private fun refreshCloses(view: View) {
        val states = ArrayList<RefreshState>()
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        refresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                states += newState
            }
        })
        assertTrue(refresh.autoRefresh())
        waitFor { states.lastOrNull() == RefreshState.None }
        assertTrue(RefreshState.Refreshing in states)
    }

    @Test
    fun homeOpensCasesTheBannerAndTheShortcuts() {
        val home = tab(0)
        home.findViewById<RecyclerView>(R.id.mRecyclerView).tap(1)
        assertWeb("https://zh.wikipedia.org/wiki/灰烬杯", "灰烬杯：英澳百年对决", started())
        home.findViewById<View>(R.id.ivBanner).performClick()
        assertWeb("https://zh.wikipedia.org/wiki/板球", "板球运动的起源", started())
        val shortcuts = mapOf(R.id.tvOnlineService to ZhiShiActivity::class.java, R.id.tvJieTiaoFanBen to AnliActivity::class.java,
            R.id.tvJieTiaoChangShi to QcActivity::class.java)
        for ((id, screen) in shortcuts) {
            home.findViewById<View>(id).performClick()
            assertEquals(screen.name, started().component!!.className)
        }
        refreshCloses(home)
    }

    @Test
    fun caseGridOpensACaseAndGoesBack() {
        val cases = open(AnliActivity::class.java)
        cases.findViewById<RecyclerView>(R.id.mRecyclerView).tap(0)
        assertWeb("https://zh.wikipedia.org/wiki/板球世界杯", "板球世界杯", started())
        refreshCloses(cases.window.decorView)
        cases.findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.performClick()
        assertTrue(cases.isFinishing)
    }

    @Test
    fun tipsScreenOpensATip() {
        val tips = open(QcActivity::class.java)
        assertEquals("板球技巧", tips.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text)
        tips.findViewById<RecyclerView>(R.id.mRecyclerView).tap(0)
        assertEquals(AnliDetailActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun starsScreenRanksTheStarsAndOpensOne() {
        val stars = open(ZhiShiActivity::class.java)
        assertEquals("板球明星", stars.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text)
        val list = stars.findViewById<RecyclerView>(R.id.mRecyclerView)
        list.tap(0)
        assertEquals(ZhiShiDetailActivity::class.java.name, started().component!!.className)
        val adapter = list.adapter as ZhiShiAdapter
        val shapes = listOf(R.drawable.bg_shape1, R.drawable.bg_shape2, R.drawable.bg_shape3, R.drawable.bg_shape4, R.drawable.bg_shape5,
            R.drawable.bg_shape6, R.drawable.bg_shape7, R.drawable.bg_shape8, R.drawable.bg_shape9, R.drawable.bg_shape10)
        for (position in 0..10) {
            val row = adapter.onCreateViewHolder(list, 0)
            adapter.onBindViewHolder(row, position)
            assertEquals("No.${position + 1}", row.getView<TextView>(R.id.tvPos).text)
            val background = row.getView<View>(R.id.clContent).background
            if (position < 10) assertEquals(shapes[position], shadowOf(background).createdFromResId) else assertNull(background)
        }
    }

    @Test
    fun webScreenLoadsTheUrlUnderTheTitle() {
        val intent = Intent(app, WebActivity::class.java).putExtra("url", "file:///android_asset/privacy.html").putExtra("title", "隐私")
        val web = open(WebActivity::class.java, intent)
        assertEquals("file:///android_asset/privacy.html", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("隐私", web.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text)
    }

    @Test
    fun loanTemplateRowShowsTitleCountAndTime() {
        val adapter = LoanTemplateAdapter(app)
        adapter.updateData(listOf(LoanTemplate("借条", 12, "2022-05-01")))
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 0)
        assertEquals(listOf("借条", "12", "2022-05-01"), listOf(R.id.tvTitle, R.id.tvCount, R.id.tvUpdateTime).map { row.getView<TextView>(it).text.toString() })
    }
}
