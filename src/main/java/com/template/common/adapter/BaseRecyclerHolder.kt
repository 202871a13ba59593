/*
 * Row holder whose getView returns a child by id, typed as the caller asks.
 */
package com.template.common.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseRecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <T : View> getView(id: Int): T = itemView.findViewById(id)
}
