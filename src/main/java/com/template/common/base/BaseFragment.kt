/*
 * Unlike BaseActivity there is no initData step, and initView receives the inflated root to look
 * children up in. The steps hang on onViewCreated, so they run again each time the fragment's view
 * is created anew, not once per fragment.
 */
package com.template.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates the layout, then runs the page's steps in order once its view exists.
 */
abstract class BaseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initLiveDataBus()
        setListener()
        loadData()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    open fun initLiveDataBus() {}

    open fun setListener() {}

    open fun loadData() {}
}
