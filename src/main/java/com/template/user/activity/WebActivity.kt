/*
 * Sets everything up in initView, which BaseActivity runs once during onCreate, and closes on the
 * title bar's back button.
 */
package com.template.user.activity

import android.webkit.WebView
import android.webkit.WebViewClient
import com.template.common.base.BaseActivity
import com.template.user.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * Shows the page of extra "url", with extra "title" in the title bar.
 */
class WebActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initView() {
        findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = intent.getStringExtra("title")
        val webView = findViewById<WebView>(R.id.webView)
        // A plain WebViewClient keeps pages opened from links inside this WebView.
        webView.webViewClient = WebViewClient()
        // Without a url extra nothing loads, and a missing title leaves the bar blank.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun setListener() {
        findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener { finish() }
    }
}
