/*
 * Stand-in for CommonTitleBar, which no registry serves: a back button at the start and a
 * centred title, taken from the layout's android:text.
 */
package com.wuhenzhizao.titlebar.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

class CommonTitleBar(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    val leftImageButton = ImageButton(context)
    val centerTextView = TextView(context)

    init {
        leftImageButton.setImageResource(android.R.drawable.ic_media_previous)
        leftImageButton.setBackgroundColor(Color.TRANSPARENT)
        addView(leftImageButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        centerTextView.text = a.getText(0)
        a.recycle()
        centerTextView.setTextColor(Color.WHITE)
        centerTextView.textSize = 18f
        addView(centerTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { addRule(CENTER_IN_PARENT) })
    }
}
