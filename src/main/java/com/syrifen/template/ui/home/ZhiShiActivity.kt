/*
 * Lists items from JsonDataManager.getData2 under a fixed title and opens a tapped item through
 * ARouterUtil.toZhiShiDetailActivity. It uses the same layout as QcActivity and differs only in
 * adapter, data source and navigation target. initView binds the lazily built ZhiShiAdapter,
 * loadData replaces its contents, and the item listener reads the same adapter's datas by
 * position.
 */
package com.syrifen.template.ui.home

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrifen.template.R
import com.syrifen.template.adapter.ZhiShiAdapter
import com.syrifen.template.ext.addDivider
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseActivity
import com.template.common.ext.load
import com.template.common.ext.then
import com.template.common.manager.JsonDataManager
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class ZhiShiActivity : BaseActivity() {

	/**
	 * Built on first use in initView and then shared by loadData and the click handler.
	 */
	private val adapter by lazy {
		ZhiShiAdapter(this)
	}

	override fun initView() {
		findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "板球明星"
		findViewById<RecyclerView>(R.id.mRecyclerView).addDivider(this, R.drawable.shape_divider_1dp)
		findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
		findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter

		adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
			override fun onItemClick(view: View, position: Int) {
				ARouterUtil.toZhiShiDetailActivity(adapter.datas[position])
			}
		})
	}

	override fun getLayoutId() = R.layout.activity_anli

	override fun loadData() {
		super.loadData()
		load {
			JsonDataManager.getData2(this@ZhiShiActivity)
		} then {
			// updateData replaces the rows that the click handler later reads by position.
			adapter.updateData(it)
		}
	}

	override fun setListener() {
		super.setListener()
		findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener {
			finish()
		}

		// Pull-to-refresh only dismisses the indicator after a short delay
		findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
			// Same 500 ms delay as QcActivity, and the list is left unchanged.
			Handler().postDelayed({
				findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
			}, 500)
		}
	}
}
