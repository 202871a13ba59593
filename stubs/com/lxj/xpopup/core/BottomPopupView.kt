/*
 * Stand-in for XPopup's BottomPopupView: shows the popup's layout at the bottom of its activity
 * over a dimmed, touch-blocking backdrop until dismissed.
 */
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class BottomPopupView(context: Context) : FrameLayout(context) {

    protected abstract fun getImplLayoutId(): Int

    protected open fun onCreate() {}

    fun show(): BottomPopupView {
        if (childCount == 0) {
            setBackgroundColor(0x80000000.toInt())
            isClickable = true
            addView(
                LayoutInflater.from(context).inflate(getImplLayoutId(), this, false),
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            )
            onCreate()
        }
        (context as Activity).findViewById<ViewGroup>(android.R.id.content).addView(this)
        return this
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
