/*
 * Bottom popup that asks the user to accept the permissions, the user agreement and the privacy
 * policy. onCreate wires the cancel and agree buttons, which close the popup and then report the
 * choice through PrivacyListener. It also builds the notice text with two tappable, theme-coloured
 * links. Each link opens WebActivity with a "url" extra: the first uses the bundled agreement
 * asset, the second the address from PrivacyUtils.getUrl.
 */
package com.template.user.dialog

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lxj.xpopup.core.BottomPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.template.user.R
import com.template.user.activity.WebActivity
import com.template.user.utils.PrivacyUtils

class PrivacyDialog(
    context: Context,
    private val mListener: PrivacyListener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_privacy

    override fun onCreate() {
        super.onCreate()

        // Dismissing before the callback means the listener runs while the popup is already
        // closing, so the listener can move on to other screens.
        findViewById<QMUIRoundButton>(R.id.btnCancel).setOnClickListener {
            dismiss()
            mListener.onCancel()
        }
        findViewById<QMUIRoundButton>(R.id.btnAgreed).setOnClickListener {
            dismiss()
            mListener.onAgreed()
        }

        val color = ContextCompat.getColor(context, R.color.theme)
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("使用此应用过程中需要使用网络权限、拍照、访问相册等相应权限，我们会严格保密你的个人信息并不会向第三方共享你的信息。要了解协议和隐私的更多内容，请阅读").append("用户协议")
        spannableStringBuilder.append("和").append("隐私政策")
        val userClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Intent(context, WebActivity::class.java).apply {
                    putExtra("url", "file:///android_asset/user_agreement.html")
                    context.startActivity(this)
                }
            }

            // Overriding updateDrawState replaces the default link styling, giving an underline in
            // the theme colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.color = color
            }
        }
        val privatePolicyClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Intent(context, WebActivity::class.java).apply {
                    putExtra("url", PrivacyUtils.getUrl(context))
                    context.startActivity(this)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.color = color
            }
        }
        // The offsets assume the lead sentence is exactly 74 characters long: 用户协议 then covers 74
        // to 78, 和 sits at 78, and 隐私政策 covers 79 to 83. Editing any of the appended text means
        // these numbers must be recounted.
        spannableStringBuilder.setSpan(userClick, 74, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(
            privatePolicyClick, 79, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(ForegroundColorSpan(color), 74, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(color), 79, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would not respond.
        findViewById<TextView>(R.id.tvPrivacyContent).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvPrivacyContent).text = spannableStringBuilder
    }


    interface PrivacyListener{
        fun onCancel()
        fun onAgreed()
    }
}
