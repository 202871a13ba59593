/*
 * Shows the list from JsonDataManager.getData in a single-column list with dividers, and on a tap
 * passes the tapped item to ARouterUtil.toDetailActivity. initView sets up the list and its click
 * handling, and loadData fills the shared adapter. setListener makes pull-to-refresh close at
 * once.
 */
package com.syrifen.template.ui.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrifen.template.R
import com.syrifen.template.adapter.Data1Adapter
import com.syrifen.template.ext.addDivider
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseFragment
import com.template.common.ext.load
import com.template.common.ext.then
import com.template.common.manager.JsonDataManager
import com.template.user.utils.ARouterUtil

class AnliFragment : BaseFragment() {
    /**
     * requireContext throws when the fragment is not attached, so the first use of this adapter
     * must come while it is.
     */
    private val adapterJingXuan by lazy { Data1Adapter(requireContext()) }

    override fun getLayoutId() = R.layout.fragment_anli

    override fun initView(view: View) {
        // requireView throws when the fragment has no view, so this method only works once the
        // view exists.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).addDivider(requireContext(), R.drawable.shape_divider_1dp)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapterJingXuan
        adapterJingXuan.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                ARouterUtil.toDetailActivity(adapterJingXuan.datas[position])
            }

        })
    }

    override fun loadData() {
        super.loadData()
        load { JsonDataManager.getData(requireContext()) }.then {
            adapterJingXuan.updateData(it)
        }
    }

    override fun setListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            // Ends the refresh right away without reloading, so the list keeps the data from the
            // first load.
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
        }
    }
}
