/*
 * Only getLayoutId and initView must be written; the other steps default to doing nothing.
 * Injection comes after setContentView and before initView, so fields that ARouter fills from the
 * intent are ready while views are set up. loadData runs last, after the listeners are set.
 */
package com.template.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Sets the layout, injects ARouter's extras, then runs the screen's steps in order.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        ARouter.getInstance().inject(this)
        initView()
        initData()
        initLiveDataBus()
        setListener()
        loadData()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initData() {}

    open fun initLiveDataBus() {}

    open fun setListener() {}

    open fun loadData() {}
}
