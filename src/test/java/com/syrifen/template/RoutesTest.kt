package com.syrifen.template

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.syrifen.template.ui.MainActivity
import com.syrifen.template.ui.home.AnliDetailActivity
import com.syrifen.template.ui.home.ZhiShiDetailActivity
import com.template.user.activity.AboutUsActivity
import com.template.user.activity.FeedbackActivity
import com.template.user.utils.ARouterUtil
import com.template.user.utils.SPKeys
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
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
        assertEquals("1.0.0", mine.findViewById<TextView>(R.id.tvVersionName).text)
        mine.findViewById<TextView>(R.id.tvAboutUs).performClick()
        assertEquals(AboutUsActivity::class.java.name, started().component!!.className)
        mine.findViewById<TextView>(R.id.tvFeedback).performClick()
        assertEquals(FeedbackActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun aTipOpensItsDetail() {
        tab(1).findViewById<RecyclerView>(R.id.mRecyclerView).tap(1)
        val detail = open(AnliDetailActivity::class.java, started())
        assertEquals("击球准备姿势", detail.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text)
        assertEquals("侧身站立，膝盖微屈，双眼平视投手。", detail.findViewById<TextView>(R.id.tv3).text)
    }

    @Test
    fun aStarOpensItsDetail() {
        tab(2).findViewById<RecyclerView>(R.id.mRecyclerView).tap(0)
        val detail = open(ZhiShiDetailActivity::class.java, started())
        assertEquals("萨钦·坦杜尔卡", detail.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text)
        assertEquals("印度击球手，“板球之神”。", detail.findViewById<TextView>(R.id.tvDesc).text)
    }

    @Test
    fun toMainActivityWithAnIndexSelectsThatTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        ARouterUtil.toMainActivity(2)
        main.newIntent(started())
        assertEquals(2, main.get().mViewPager2.currentItem)
    }

    @Test
    fun feedbackRefusesEmptyTextAndTakesText() {
        val feedback = open(FeedbackActivity::class.java)
        feedback.findViewById<TextView>(R.id.btnSubmit).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        feedback.findViewById<EditText>(R.id.etContent).setText("多些比赛视频")
        feedback.findViewById<TextView>(R.id.btnSubmit).performClick()
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun userInfoSendsASignedOutUserToLogin() {
        ARouter.openDebug()
        ARouterUtil.toUserInfoActivity(app)
        waitFor { ShadowToast.getTextOfLatestToast()?.contains(ARouterUtil.LOGIN_ACTIVITY) == true }
        app.getSharedPreferences("sp_data", 0).edit().putLong(SPKeys.getUserInfoKey(app), 7).commit()
        ARouterUtil.toUserInfoActivity(app)
        waitFor { ShadowToast.getTextOfLatestToast().contains(ARouterUtil.USER_INFO_ACTIVITY) }
    }
}
