/*
 * Binds LoanTemplate entries into item_loan_template rows by writing the title, the count as
 * decimal text and the update time into three TextViews.
 */
package com.syrifen.template.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.adapter.BaseRecyclerHolder
import com.template.common.data.json.LoanTemplate

class LoanTemplateAdapter(private val context: Context) :
    BaseRecyclerAdapter<LoanTemplate>(context) {

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val item = mDatas[position]
        val ivIcon: ImageView = holder.getView(R.id.ivIcon)
        val tvTitle: TextView = holder.getView(R.id.tvTitle)
        val tvCount: TextView = holder.getView(R.id.tvCount)
        val tvUpdateTime: TextView = holder.getView(R.id.tvUpdateTime)

        tvTitle.text = item.title
        // toString is needed because an Int handed to TextView.setText is read as a string
        // resource id, not as text; a count of 12 shows as "12".
        tvCount.text = item.count.toString()
        tvUpdateTime.text = item.updateTime
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_loan_template
    }

}
