/*
 * Initializes ARouter as soon as the application process is created.
 */
package com.syrifen.template

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
    }
}
