package com.syrifen.template.adapter

import android.content.Context
import android.widget.TextView
import com.syrifen.template.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.adapter.BaseRecyclerHolder
import com.template.common.data.json.Anli
import com.template.common.utils.image.GlideImageLoader

/**
 * Binds each Anli item's title and preview image into one item_anli row.
 */
class AnliAdapter(context: Context) : BaseRecyclerAdapter<Anli>(context) {
    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val item = mDatas[position]
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        // The ivPre id comes from the net.banqiumx.bqmxll R class, not com.syrifen.template.R, so
        // item_anli must hold a view with that id.
        val ivPre = holder.getView<QMUIRadiusImageView>(net.banqiumx.bqmxll.R.id.ivPre)
        tvTitle.text = item.title
        GlideImageLoader.create(ivPre).loadImageNoPlaceholder(item.pre)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_anli
    }
}
