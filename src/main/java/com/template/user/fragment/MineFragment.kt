/*
 * Mine tab that shows the version name and cache size, with rows for the update check, about,
 * feedback and cache clearing. A single loading dialog is built in initView and shared between two
 * rows. The update row shows the dialog and closes it after a fixed delay. The cache row shows it
 * and leaves closing to the bus observer, which fires when "key_clear_cache_success" is posted,
 * then refreshes the size and briefly shows a success tip.
 */
package com.template.user.fragment

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.template.common.base.BaseFragment
import com.template.common.utils.FileUtil
import com.template.common.utils.LiveDataBus
import com.template.user.R
import com.template.user.utils.ARouterUtil

class MineFragment : BaseFragment() {

    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initView(view: View) {
        loadingDialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create()
        this.view!!.findViewById<TextView>(R.id.tvVersionName).text = ARouterUtil.newInteract().getVersionName()
    }

    override fun loadData() {
        super.loadData()
        setCacheSize()
    }

    override fun initLiveDataBus() {
        LiveDataBus.get().with("key_clear_cache_success", Boolean::class.java).observe(this) {
            loadingDialog?.dismiss()
            setCacheSize()
            val tipDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord("清理成功").create()
            tipDialog.show()
            // Each tip closes itself 800 ms after showing, and no reference to it is kept.
            Handler().postDelayed({ tipDialog.dismiss() }, 800)
        }
    }

    override fun setListener() {
        view!!.findViewById<TextView>(R.id.tvVersionUpdate).setOnClickListener {
            // No update request is made here: after 1500 ms the loader closes and an
            // already-latest tip is shown.
            loadingDialog?.show()
            Handler().postDelayed({
                loadingDialog?.dismiss()
                val tipDialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord("已是最新版本").create()
                tipDialog.show()
                Handler().postDelayed({ tipDialog.dismiss() }, 800)
            }, 1500)
        }
        view!!.findViewById<TextView>(R.id.tvAboutUs).setOnClickListener { ARouterUtil.toAboutUsActivity() }
        view!!.findViewById<TextView>(R.id.tvFeedback).setOnClickListener { ARouterUtil.toFeedbackActivity() }
        view!!.findViewById<FrameLayout>(R.id.flCache).setOnClickListener {
            loadingDialog?.show()
            // This call only starts the clearing; the size label and the loader are updated by the
            // observer in initLiveDataBus.
            FileUtil.clearImageAllCache(requireContext())
        }
    }

    private fun setCacheSize(){
        view!!.findViewById<TextView>(R.id.tvCache).text = FileUtil.getCacheSize(requireContext())
    }
}
