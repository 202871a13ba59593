package com.template.user.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.utils.ToastUtils
import com.template.common.base.BaseActivity
import com.template.user.R
import com.template.user.utils.ARouterUtil
import com.template.user.utils.PrivacyUtils
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

@Route(path = ARouterUtil.ACTIVITY_ABOUT_US)
class AboutUsActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun initView() {
        // The year is fixed text and only the app name comes from resources, so the line reads
        // ©2022 followed by the app name.
        findViewById<TextView>(R.id.tvCopyright).text =
            String.format("©2022 %s", getString(R.string.app_name))
    }

    override fun setListener() {
        findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener { finish() }

        findViewById<FrameLayout>(R.id.llEmail).setOnClickListener {
            val clipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever tvEmail currently shows, so changing the address in the layout also
            // changes what gets copied.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(
                "email", findViewById<TextView>(R.id.tvEmail).text.toString()
            ))
            ToastUtils.showToast(this, "复制到粘贴板")
        }

        findViewById<TextView>(R.id.tvZhengChe).setOnClickListener {
            Intent(this@AboutUsActivity, WebActivity::class.java).apply {
                // The privacy policy address comes from PrivacyUtils.getUrl, while the agreement
                // below is a bundled asset file.
                putExtra("url", PrivacyUtils.getUrl(this@AboutUsActivity))
                startActivity(this)
            }
        }

        findViewById<TextView>(R.id.tvXieyi).setOnClickListener {
            Intent(this@AboutUsActivity, WebActivity::class.java).apply {
                putExtra("url", "file:///android_asset/user_agreement.html")
                startActivity(this)
            }
        }
    }


}
