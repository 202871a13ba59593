/*
 * Checks screens reached through ARouter: the mine tab's version and links, detail screens opened
 * from list rows, and tab choice through toMainActivity. It also covers the feedback form and the
 * user info route for signed-out and signed-in users. A started intent is checked by class and,
 * where the content matters, built into a real activity.
 */
package com.syrifen.template

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.syrifen.template.ui.MainActivity
import com.syrifen.template.ui.home.AnliDetailActivity
import com.syrifen.template.ui.home.ZhiShiDetailActivity
import com.template.user.activity.AboutUsActivity
import com.template.user.activity.FeedbackActivity
import com.template.user.utils.ARouterUtil
import com.template.user.utils.SPKeys
import kotlinx.android.synthetic.main.activity_main.mViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class RoutesTest : AppTest() {
    @Test
    fun mineOpensAboutUsAndFeedbackAndShowsTheVersion() {
        val mine = tab(3)
        assertEquals("1.0.0", mine.text(R.id.tvVersionName))
        mine.click(R.id.tvAboutUs)
        started(AboutUsActivity::class.java)
        mine.click(R.id.tvFeedback)
        started(FeedbackActivity::class.java)
    }

    /** Taps a row of a tab's list and shows the detail screen that ARouter opens for it. */
    private fun <A : Activity> rowOpens(tab: Int, row: Int, screen: Class<A>, descId: Int, title: String, desc: String) {
        tab(tab).findViewById<RecyclerView>(R.id.mRecyclerView).tap(row)
        // started returns the intent ARouter fired for the row. Building the detail screen from it
        // hands over the row's extras, and the title and description are then read.
        val detail = open(screen, started(screen))
        assertEquals(listOf(title, desc), listOf(detail.title(), detail.window.decorView.text(descId)))
    }

    @Test
    fun aTipOpensItsDetail() = rowOpens(1, 1, AnliDetailActivity::class.java, R.id.tv3, "击球准备姿势", "侧身站立，膝盖微屈，双眼平视投手。")

    @Test
    fun aStarOpensItsDetail() = rowOpens(2, 0, ZhiShiDetailActivity::class.java, R.id.tvDesc, "萨钦·坦杜尔卡", "印度击球手，“板球之神”。")

    @Test
    fun toMainActivityWithAnIndexSelectsThatTab() {
        // The activity is kept as a controller so the routed intent can be delivered to it through
        // newIntent, as to a running screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        ARouterUtil.toMainActivity(2)
        main.newIntent(started(MainActivity::class.java))
        assertEquals(2, main.get().mViewPager2.currentItem)
    }

    @Test
    fun feedbackRefusesEmptyTextAndTakesText() {
        val feedback = open(FeedbackActivity::class.java)
        val screen = feedback.window.decorView
        // With the text still empty, submitting shows the prompt toast and the screen stays open.
        screen.click(R.id.btnSubmit)
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        feedback.findViewById<EditText>(R.id.etContent).setText("多些比赛视频")
        screen.click(R.id.btnSubmit)
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun userInfoSendsASignedOutUserToLogin() {
        // In debug mode ARouter toasts the path of a route that this app does not hold.
        ARouter.openDebug()
        // No user id is stored yet, so this call must lead to the login path.
        ARouterUtil.toUserInfoActivity(app)
        // waitFor runs main-thread work until a toast naming that path appears.
        waitFor { ShadowToast.getTextOfLatestToast()?.contains(ARouterUtil.LOGIN_ACTIVITY) == true }
        // sp_data is the file SPUtils reads, and mode 0 is MODE_PRIVATE. commit writes at once, so
        // the next call sees id 7 as signed in.
        app.getSharedPreferences("sp_data", 0).edit().putLong(SPKeys.getUserInfoKey(app), 7).commit()
        ARouterUtil.toUserInfoActivity(app)
        // Now the same call must lead to the user info path instead.
        waitFor { ShadowToast.getTextOfLatestToast().contains(ARouterUtil.USER_INFO_ACTIVITY) }
    }
}
