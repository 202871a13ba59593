/*
 * Shows a titled list whose rows come from JsonDataManager.getData and opens a tapped row through
 * ARouterUtil.toDetailActivity. initView attaches the lazily built adapter to the RecyclerView,
 * loadData fills it, and the click listener reads the same adapter's datas. The back button
 * finishes the activity.
 */
package com.syrifen.template.ui.home

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrifen.template.R
import com.syrifen.template.adapter.Data1Adapter
import com.syrifen.template.ext.addDivider
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseActivity
import com.template.common.ext.load
import com.template.common.ext.then
import com.template.common.manager.JsonDataManager
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class QcActivity : BaseActivity() {

	/**
	 * Created on first access in initView, so it exists before loadData or any click uses it.
	 */
	private val adapter by lazy {
		Data1Adapter(this)
	}

	override fun initView() {
		findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "板球技巧"
		findViewById<RecyclerView>(R.id.mRecyclerView).addDivider(this, R.drawable.shape_divider_1dp)
		findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
		findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter

		adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
			override fun onItemClick(view: View, position: Int) {
				// Indexes the adapter's current datas at click time, so the item matches what
				// updateData last stored.
				ARouterUtil.toDetailActivity(adapter.datas[position])
			}
		})
	}

	override fun getLayoutId() = R.layout.activity_anli

	override fun loadData() {
		super.loadData()
		load {
			JsonDataManager.getData(this@QcActivity)
		} then {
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
			// No data is fetched again here; finishRefresh runs 500 ms later on the looper of the
			// thread that created the Handler.
			Handler().postDelayed({
				findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
			}, 500)
		}
	}
}
