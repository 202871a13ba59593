/*
 * Hosts the app's four main pages in a ViewPager2 under a MagicIndicator tab bar. initView builds
 * the fragment list and pager adapter, attaches the pager, and then creates one tab view per
 * title, whose icon switches between the normal and selected lists as the navigator reports
 * selection. Swiping is off, so in this class a page changes through a tab click or the index
 * extra in onNewIntent. initData shows the privacy dialog until consent is stored.
 */
package com.syrifen.template.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.syrifen.template.R
import com.syrifen.template.ui.home.AnliFragment
import com.syrifen.template.ui.home.HomeFragment
import com.syrifen.template.ui.home.ZhiShiFragment
import com.template.common.base.BaseActivity
import com.template.common.base.BaseFragment
import com.template.common.utils.SPUtils
import com.template.common.utils.ViewPager2Helper
import com.template.user.dialog.PrivacyDialog
import com.template.user.fragment.MineFragment
import com.template.user.utils.ARouterUtil
import com.template.user.utils.SPKeys
import kotlinx.android.synthetic.main.activity_main.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

@Route(path = ARouterUtil.MAIN_ACTIVITY)
class MainActivity : BaseActivity() {
    /**
     * Because it is lateinit, reading this list before initView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFragmentList: ArrayList<BaseFragment>
    private lateinit var mAdapter: FragmentStateAdapter

    //底部导航栏文字内容
    private val mTitleList = listOf(
        R.string.tab_1,
        R.string.tab_2,
        R.string.tab_3,
        R.string.tab_4
    )
    //底部导航栏未选中图标
    val mTabNormal = listOf(
        R.mipmap.tab11,
        R.mipmap.tab22,
        R.mipmap.tab33,
        R.mipmap.tab44
    )
    //底部导航栏选中图标
    val mTabSelect = listOf(
        R.mipmap.tab1,
        R.mipmap.tab2,
        R.mipmap.tab3,
        R.mipmap.tab4
    )

    override fun initLiveDataBus() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        // getItemCount reads mFragmentList only when it is called, so creating the adapter before
        // the list is assigned works because the pager is attached only after the list exists.
        mAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }
        // The order here sets the page indices: 0 is HomeFragment, 1 AnliFragment, 2
        // ZhiShiFragment and 3 MineFragment, lining up with the tab title and icon lists.
        mFragmentList = arrayListOf(
            HomeFragment(),
            AnliFragment(),
            ZhiShiFragment(),
            MineFragment()
        )

        mViewPager2.adapter = mAdapter
        mViewPager2.isUserInputEnabled = false

        //初始化底部导航栏
        mMagicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the bar's width instead of letting the bar
        // scroll.
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count comes from mTitleList, so mTitleList must have the same length as
                // both icon lists and mFragmentList, or the index lookups go out of range.
                return mTitleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val customLayout = LayoutInflater.from(context)
                    .inflate(R.layout.layout_mian_tab, null)
                val titleImg = customLayout.findViewById<ImageView>(R.id.title_img)
                val titleText = customLayout.findViewById<TextView>(R.id.title_text)
                titleText.text = getString(mTitleList[index])
                // Every tab starts with its normal icon; onSelected swaps in the selected icon
                // when the navigator marks that tab as current.
                titleImg.setImageResource(mTabNormal[index])
                commonPagerTitleView.setContentView(customLayout)
                commonPagerTitleView.setOnPagerTitleChangeListener(
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            titleImg.setImageResource(this@MainActivity.mTabSelect[index])
                            // isSelected drives any selected-state colours set on title_text, and
                            // onDeselected clears it again.
                            titleText.isSelected = true
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            titleImg.setImageResource(this@MainActivity.mTabNormal[index])
                            titleText.isSelected = false
                        }

                        // Drag progress is ignored, so a tab changes its look only on a full
                        // selection or deselection.
                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    }
                )

                //点击事件
                commonPagerTitleView.setOnClickListener {
                    // A click moves the pager to the same index because tab and page indices match
                    // one to one.
                    mViewPager2.currentItem = index
                }
                return commonPagerTitleView
            }

            //不显示指示器
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

        }

        mMagicIndicator.navigator = commonNavigator

        // This runs after both the navigator and the pager adapter are set, so both sides exist
        // when they are joined.
        ViewPager2Helper.bind(mMagicIndicator, mViewPager2)


    }

    override fun initData() {
        // Asks for privacy consent until the user agrees once; refusing closes the app.
        if (!SPUtils.getBoolean(this, SPKeys.PRIVACY_AGREED)) {
            XPopup.Builder(this).asCustom(PrivacyDialog(this, object : PrivacyDialog.PrivacyListener {
                override fun onCancel() = finish()

                // Only this callback writes the flag, so until it runs the dialog appears on every
                // initData call.
                override fun onAgreed() = SPUtils.putBoolean(this@MainActivity, SPKeys.PRIVACY_AGREED, true)
            })).show()
        }
    }

    /**
     * 当栈顶Activity接收到了intent，就会回调此方法
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing extra both fall back to index 0, the first page; an intent
        // with index 2 opens ZhiShiFragment.
        val index = intent?.getIntExtra("index", 0) ?: 0
        mViewPager2.currentItem = index
    }
}
