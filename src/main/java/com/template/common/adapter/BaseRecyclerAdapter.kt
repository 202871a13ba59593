/*
 * Keeps the rows in one list that updateData refills and getItemCount counts. datas exposes that
 * same list read-only, so it follows later updates. Each new holder inflates getItemLayoutId
 * without attaching it and gets one click handler. Binding passes only the position, so subclasses
 * read mDatas themselves.
 */
package com.template.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the rows of one list; subclasses bind a row and name its layout.
 */
abstract class BaseRecyclerAdapter<T>(context: Context) : RecyclerView.Adapter<BaseRecyclerHolder>() {
    private val inflater = LayoutInflater.from(context)
    protected val mDatas = ArrayList<T>()
    private var onItemClickListener: OnItemClickListener? = null

    val datas: List<T>
        get() = mDatas

    fun updateData(list: List<T>) {
        mDatas.clear()
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    abstract fun onBindView(holder: BaseRecyclerHolder, position: Int)

    abstract fun getItemLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerHolder {
        val holder = BaseRecyclerHolder(inflater.inflate(getItemLayoutId(), parent, false))
        // The position and the listener are read when the tap happens, not when the holder is
        // made. Rows that have moved report where they are now, and a listener set later still
        // fires.
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(it, holder.adapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: BaseRecyclerHolder, position: Int) = onBindView(holder, position)

    override fun getItemCount() = mDatas.size

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
