/*
 * ARouter service that reports the app's version name as text.
 */
package com.template.user.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface InteractApp : IProvider {
    fun getVersionName(): String
}
