/*
 * Fragment version of the ZhiShiActivity list. It uses the same adapter, title, getData2 source
 * and detail navigation, but has no divider, refresh listener or back handling. initView binds the
 * adapter, loadData fills it, and taps read its datas by position.
 */
package com.syrifen.template.ui.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrifen.template.R
import com.syrifen.template.adapter.ZhiShiAdapter
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseFragment
import com.template.common.ext.load
import com.template.common.ext.then
import com.template.common.manager.JsonDataManager
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class ZhiShiFragment : BaseFragment() {

	private val adapter by lazy {
		// Lazy, so requireContext is first called in initView, once the fragment has a context;
		// calling it earlier would throw.
		ZhiShiAdapter(requireContext())
	}

	override fun initView(view: View) {
		// Reads the fragment's view property instead of the view parameter, and the !! throws if
		// that view has not been created.
		this.view!!.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "板球明星"
		this.view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(requireContext())
		this.view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter

		adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
			override fun onItemClick(view: View, position: Int) {
				ARouterUtil.toZhiShiDetailActivity(adapter.datas[position])
			}
		})
	}

	override fun getLayoutId() = R.layout.fragment_zhishi

	override fun loadData() {
		super.loadData()
		load {
			JsonDataManager.getData2(requireContext())
		} then {
			adapter.updateData(it)
		}
	}

}
