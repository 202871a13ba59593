/*
 * Feedback screen opened by its ARouter path. The title bar's back button closes it, and a submit
 * with text shows a thanks toast and closes it too.
 */
package com.template.user.activity

import android.widget.Button
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.utils.ToastUtils
import com.template.common.base.BaseActivity
import com.template.user.R
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

@Route(path = ARouterUtil.ACTIVITY_FEEDBACK)
class FeedbackActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {}

    override fun setListener() {
        findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener { finish() }
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // isBlank counts whitespace-only input as empty, so that input gets the prompt toast
            // and the screen stays open.
            if (findViewById<EditText>(R.id.etContent).text.isBlank()) {
                ToastUtils.showToast(this, "请输入反馈内容")
            } else {
                ToastUtils.showToast(this, "感谢您的反馈")
                finish()
            }
        }
    }
}
