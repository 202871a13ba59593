/*
 * Stand-in for SmartRefreshLayout v1, which no registry serves: the served v2 kernel under v1's
 * name, with the classic header that v1 brought by default.
 */
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.ClassicsHeader

class SmartRefreshLayout(context: Context, attrs: AttributeSet?) :
    com.scwang.smart.refresh.layout.SmartRefreshLayout(context, attrs) {
    init {
        setRefreshHeader(ClassicsHeader(context))
    }
}
