/*
 * Shows the list from JsonDataManager.getAnli as a two-column grid and opens the tapped entry's
 * url in WebActivity. initView builds the grid and its click handling, and loadData fills the
 * adapter. setListener wires the title bar's back button and pull-to-refresh. All three work
 * through the same lazily created adapter.
 */
package com.syrifen.template.ui.home

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrifen.template.R
import com.syrifen.template.adapter.AnliAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseActivity
import com.template.common.ext.load
import com.template.common.ext.then
import com.template.common.manager.JsonDataManager
import com.template.user.activity.WebActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import q.rorbin.verticaltablayout.util.DisplayUtil

class AnliActivity : BaseActivity() {
    /**
     * Created on first use; the grid, the click listener and loadData all share this one instance.
     */
    private val adapter by lazy { AnliAdapter(this) }

    override fun getLayoutId() = R.layout.activity_anli

    override fun initView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        val spaceDp = DisplayUtil.dp2px(this, 12f)
        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(SpacesItemDecoration(spaceDp))
        // setPadding sets all four sides, so any top, right or bottom padding from the layout
        // becomes 0 here and only the left gets the gap.
        findViewById<RecyclerView>(R.id.mRecyclerView).setPadding(spaceDp, 0, 0, 0)

        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(this@AnliActivity, WebActivity::class.java)
                // position indexes adapter.datas directly, so the list given to updateData must be
                // the one the grid shows.
                intent.putExtra("url", adapter.datas[position].url)
                intent.putExtra("title", adapter.datas[position].title)
                startActivity(intent)
            }
        })
    }

    override fun loadData() {
        super.loadData()
        load { JsonDataManager.getAnli(this) }.then {
            adapter.updateData(it)
        }
    }

    override fun setListener() {
        super.setListener()
        findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener {
            finish()
        }
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            // Refreshing only hides the indicator after 500 ms; loadData is not called again, so
            // the list stays as it was.
            Handler().postDelayed({
                findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
            }, 500)
        }
    }
}
