/*
 * Stand-in for XPopup's builder, which no registry serves: hands back the custom popup to show.
 */
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView

class XPopup {
    class Builder(context: Context) {
        fun asCustom(popupView: BottomPopupView): BottomPopupView = popupView
    }
}
