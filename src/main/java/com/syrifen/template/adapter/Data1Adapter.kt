/*
 * Fills one item_1 row for each Data1 entry: the entry at the bound position gives an image url
 * for ivPre, a title for tvA and a description for tvB. All three views are set on every bind, so
 * a reused row keeps no text or image source from an earlier entry.
 */
package com.syrifen.template.adapter

import android.content.Context
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.adapter.BaseRecyclerHolder
import com.template.common.data.json.Data1
import com.template.common.utils.image.GlideImageLoader
import net.banqiumx.bqmxll.R

class Data1Adapter(context: Context) : BaseRecyclerAdapter<Data1>(context) {
    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val d = mDatas[position]
        // ivPre uses the imported net.banqiumx.bqmxll R class; the other ids and the layout are
        // qualified with com.syrifen.template.R.
        val ivPre: QMUIRadiusImageView = holder.getView<QMUIRadiusImageView>(R.id.ivPre)
        val tvA: TextView = holder.getView<TextView>(com.syrifen.template.R.id.tvA)
        val tvB: TextView = holder.getView<TextView>(com.syrifen.template.R.id.tvB)

        GlideImageLoader.create(ivPre).loadImage(d.url)
        tvA.text = d.title
        tvB.text = d.desc
    }

    override fun getItemLayoutId(): Int {
        // The layout returned here must contain ivPre, tvA and tvB, because onBindView looks up
        // all three on every bind.
        return com.syrifen.template.R.layout.item_1
    }
}
