package com.syrifen.template.ui.home

import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syrifen.template.R
import com.template.common.base.BaseActivity
import com.template.common.data.json.Data1
import com.template.common.utils.image.GlideImageLoader
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

@Route(path = ARouterUtil.ACTIVITY_LOAN_NEWS_DETAIL)
class AnliDetailActivity : BaseActivity() {
    /**
     * Exposed as a plain field with no accessors, so ARouter can inject it before initView runs.
     * While it is null, the image, description and title stay unfilled.
     */
    @Autowired
    @JvmField
    var data: Data1? = null

    override fun getLayoutId() = R.layout.activity_anli_detail

    override fun initView() {
        data?.let { data ->

            GlideImageLoader.create(findViewById<ImageView>(R.id.ivPre))
                    .loadImageNoPlaceholder(data.url)

            findViewById<TextView>(R.id.tv3).text = data.desc
            findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = data.title
        }
    }

    override fun setListener() {
        super.setListener()
        findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener {
            finish()
        }
    }
}
