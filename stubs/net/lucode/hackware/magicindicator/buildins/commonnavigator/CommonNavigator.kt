/*
 * Stand-in for MagicIndicator's CommonNavigator: a row of the adapter's title views that tells
 * each one whether it is the selected page.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : LinearLayout(context) {
    /** Spreads the titles evenly over the width. */
    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null

    fun onAttachToMagicIndicator() {
        removeAllViews()
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            val params = if (isAdjustMode) LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            addView(adapter.getTitleView(context, i) as View, params)
        }
        onPageSelected(0)
    }

    fun onPageSelected(position: Int) {
        for (i in 0 until childCount) {
            val title = getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, childCount) else title.onDeselected(i, childCount)
        }
    }
}
