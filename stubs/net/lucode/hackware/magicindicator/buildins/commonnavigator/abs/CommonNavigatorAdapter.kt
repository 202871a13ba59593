/*
 * Stand-in for MagicIndicator's navigator adapter and its two view types.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    /**
     * The stub navigator never draws it; the library's does.
     */
    abstract fun getIndicator(context: Context): IPagerIndicator?
}

interface IPagerIndicator

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)
}
