/*
 * Binds Data2 entries into item_zhishi rows as a ranked list. Each row shows its 1-based rank, an
 * image loaded from the entry's url and its title. The first ten rows also get their own
 * background shape, chosen by position alone and not by the entry's content, so moving an entry
 * changes its background.
 */
package com.syrifen.template.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.adapter.BaseRecyclerHolder
import com.template.common.data.json.Data2
import com.template.common.utils.image.GlideImageLoader

class ZhiShiAdapter(context: Context) : BaseRecyclerAdapter<Data2>(context) {
    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val d = mDatas[position]
        val clContent: ConstraintLayout = holder.getView<ConstraintLayout>(R.id.clContent)
        val tvPos: TextView = holder.getView<TextView>(R.id.tvPos)
        // ivPre's id comes from the net.banqiumx.bqmxll R class while the other ids come from
        // com.syrifen.template.R, so item_zhishi must hold a view with that id.
        val ivPre: ImageView = holder.getView(net.banqiumx.bqmxll.R.id.ivPre)
        val tvTitle: TextView = holder.getView<TextView>(R.id.tvTitle)

        // Positions 0 to 9 map to bg_shape1 to bg_shape10. From position 10 on, the background is
        // cleared, so a recycled row doesn't keep an earlier row's shape.
        when (position) {
            0 -> clContent.setBackgroundResource(R.drawable.bg_shape1)
            1 -> clContent.setBackgroundResource(R.drawable.bg_shape2)
            2 -> clContent.setBackgroundResource(R.drawable.bg_shape3)
            3 -> clContent.setBackgroundResource(R.drawable.bg_shape4)
            4 -> clContent.setBackgroundResource(R.drawable.bg_shape5)
            5 -> clContent.setBackgroundResource(R.drawable.bg_shape6)
            6 -> clContent.setBackgroundResource(R.drawable.bg_shape7)
            7 -> clContent.setBackgroundResource(R.drawable.bg_shape8)
            8 -> clContent.setBackgroundResource(R.drawable.bg_shape9)
            9 -> clContent.setBackgroundResource(R.drawable.bg_shape10)
            else -> clContent.background = null
        }
        // The label is position plus one, so position 0 shows No.1 and position 11 shows No.12.
        tvPos.text = "No.${position + 1}"
        GlideImageLoader.create(ivPre).loadImage(d.url)
        tvTitle.text = d.title
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_zhishi
    }

}
