/*
 * Checks the main screen's tab bar. Four titles must appear in order, with the first one selected
 * at start. A tap on the last tab must then move the pager to page 3, show a MineFragment there
 * and leave only that title selected.
 */
package com.syrifen.template

import android.widget.TextView
import com.syrifen.template.ui.MainActivity
import com.template.user.fragment.MineFragment
import kotlinx.android.synthetic.main.activity_main.mMagicIndicator
import kotlinx.android.synthetic.main.activity_main.mViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MainActivityTest : AppTest() {
    @Test
    fun showsFourTabsAndATabClickShowsItsPage() {
        val activity = open(MainActivity::class.java)
        val tabs = activity.mMagicIndicator.navigator!!
        val titles = (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.title_text) }
        assertEquals(listOf("首页", "技巧", "明星", "我的"), titles.map { it.text.toString() })
        assertTrue(titles[0].isSelected)

        tabs.getChildAt(3).performClick()
        // Waiting for the fourth fragment to resume lets the main-thread work of the switch finish
        // before the checks.
        waitFor { activity.mFragmentList[3].isResumed }
        assertEquals(3, activity.mViewPager2.currentItem)
        assertTrue(activity.mFragmentList[3] is MineFragment)
        assertEquals(listOf(false, false, false, true), titles.map { it.isSelected })
    }
}
