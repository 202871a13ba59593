/*
 * Builds the home screen: a banner image, a two-column grid of the list from
 * JsonDataManager.getAnli, and three text links that open ZhiShiActivity, AnliActivity and
 * QcActivity. Tapping a grid item or the banner sends that entry's url and title to WebActivity.
 * initView, the banner's listener and loadData all share one adapter. The banner therefore depends
 * on data that loadData delivers later.
 */
package com.syrifen.template.ui.home

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrifen.template.R
import com.syrifen.template.adapter.AnliAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseFragment
import com.template.common.ext.load
import com.template.common.ext.then
import com.template.common.manager.JsonDataManager
import com.template.common.utils.image.GlideImageLoader
import com.template.user.activity.WebActivity
import q.rorbin.verticaltablayout.util.DisplayUtil

class HomeFragment : BaseFragment() {
    /**
     * Lazy, so requireContext first runs when initView touches the adapter, and it throws if the
     * fragment is detached at that moment.
     */
    private val adapter by lazy { AnliAdapter(requireContext()) }

    override fun getLayoutId() = R.layout.fragment_home

    override fun initView(view: View) {
        // The banner image is fetched from a fixed remote address and does not depend on the
        // loaded list.
        GlideImageLoader.create(requireView().findViewById<ImageView>(R.id.ivBanner))
                .loadImage("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D43238387%2C4110529625%26fm%3D222%26app%3D106%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=50e07c2a3d689ab7f08dc1159dde46c3")

        // The banner opens the ninth case of the list
        requireView().findViewById<ImageView>(R.id.ivBanner).setOnClickListener {
            val intent = Intent(requireContext(), WebActivity::class.java)
            // The list is read when the banner is tapped, not when it is set up. Until loadData has
            // delivered at least nine cases, a tap does nothing.
            if (adapter.datas.size < 9) return@setOnClickListener
            intent.putExtra("url", adapter.datas[8].url)
            intent.putExtra("title", adapter.datas[8].title)
            startActivity(intent)
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter

        val spaceDp = DisplayUtil.dp2px(requireContext(), 12f)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(SpacesItemDecoration(spaceDp))
        // setPadding sets all four sides, so the layout's top, right and bottom padding become 0
        // and only the left side gets the gap.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setPadding(spaceDp, 0, 0, 0)

        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(requireContext(), WebActivity::class.java)
                // position indexes adapter.datas directly, the same list the banner reads from.
                intent.putExtra("url", adapter.datas[position].url)
                intent.putExtra("title", adapter.datas[position].title)
                startActivity(intent)
            }
        })
    }

    override fun loadData() {
        super.loadData()
        // The returned list is handed to adapter.updateData. Both the grid and the banner's lookup
        // read adapter.datas.
        load { JsonDataManager.getAnli(requireContext()) }.then {
            adapter.updateData(it)
        }
    }

    override fun setListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            // Finishes the refresh at once without calling loadData again.
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
        }
        requireView().findViewById<TextView>(R.id.tvOnlineService).setOnClickListener {
            startActivity(Intent(requireContext(), ZhiShiActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.tvJieTiaoFanBen).setOnClickListener {
            startActivity(Intent(requireContext(), AnliActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.tvJieTiaoChangShi).setOnClickListener {
            startActivity(Intent(requireContext(), QcActivity::class.java))
        }
    }
}
