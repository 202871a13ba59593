/*
 * Shows one item passed through ARouter: its image, title and description, with a back button that
 * finishes the activity.
 */
package com.syrifen.template.ui.home

import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrifen.template.R
import com.template.common.base.BaseActivity
import com.template.common.data.json.Data2
import com.template.common.utils.image.GlideImageLoader
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

@Route(path = ARouterUtil.ACTIVITY_ZHISHI_DETAIL)
class ZhiShiDetailActivity : BaseActivity() {

	@Autowired
	@JvmField
	var data: Data2? = null

	override fun initView() {
		// If data is still null, every view keeps its layout defaults.
		data?.run {
			GlideImageLoader.create(findViewById<ImageView>(R.id.ivPre)).loadImageNoPlaceholder(this.url)
			findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = this.title
			findViewById<TextView>(R.id.tvDesc).text = this.desc
		}
	}

	override fun setListener() {
		super.setListener()
		findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener {
			finish()
		}
	}

	override fun getLayoutId() = R.layout.activity_zhishi_detail
}
