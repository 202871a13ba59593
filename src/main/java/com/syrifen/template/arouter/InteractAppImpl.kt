/*
 * Supplies the user module's version name through ARouter. init stores the context before any
 * query, and getVersionName reads this package's own version.
 */
package com.syrifen.template.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.template.user.arouter.InteractApp
import com.template.user.utils.ARouterUtil

/**
 * What the user pages ask of the app, registered for ARouterUtil.newInteract().
 */
@Route(path = ARouterUtil.PROVIDER_INTERACT_APP)
class InteractAppImpl : InteractApp {
    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

    /**
     * A null versionName comes back as an empty string.
     */
    override fun getVersionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
