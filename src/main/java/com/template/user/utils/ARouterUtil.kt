/*
 * Holds ARouter path strings and wraps each navigation in a helper that builds the route, attaches
 * extras under fixed string keys, and calls navigation(). The destination screens must read those
 * same keys, such as "path", "title", "messageType", "news", "data" and "loanTemplate", to get
 * their arguments. The user-info helper checks a stored value first and may route to login
 * instead. newInteract looks up a service object by path rather than opening a screen.
 */
package com.template.user.utils

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.template.common.data.json.Anli
import com.template.common.data.json.Data1
import com.template.common.data.json.Data2
import com.template.common.data.json.LoanTemplate
import com.template.common.net.News
import com.template.common.utils.SPUtils
import com.template.user.arouter.InteractApp

object ARouterUtil {

    /**
     * Shared by both toContainerActivity helpers, which give it a "path" and a "title" string
     * extra.
     */
    const val ACTIVITY_CONTAINER = "/common/ContainerActivity"
    const val FRAGMENT_MESSAGE = "/app/MessageFragment"


    const val LOGIN_ACTIVITY = "/user/login" // 登录
    const val REGISTER_ACTIVITY = "/user/register" // 注册
    const val USER_INFO_ACTIVITY = "/user/userInfo" // 用户信息
    const val MAIN_ACTIVITY = "/app/MainActivity"
    const val ACTIVITY_SEARCH = "/app/SearchActivity"
    const val FRAGMENT_MESSAGE_LIST = "/app/MessageListFragment"



    fun toLoginActivity(){ARouter.getInstance().build(LOGIN_ACTIVITY).navigation()}
    fun toRegisterActivity(){ARouter.getInstance().build(REGISTER_ACTIVITY).navigation()}
    fun toUserInfoActivity(context: Context){
        // A stored long of 0L under the SPKeys user-info key sends the user to login instead of
        // the user-info screen.
        if (SPUtils.getLong(context,SPKeys.getUserInfoKey(context) )==0L) toLoginActivity()
        else ARouter.getInstance().build(USER_INFO_ACTIVITY).navigation()
    }

    const val  ACTIVITY_ABOUT_US = "/user/aboutUs"
    const val  ACTIVITY_FEEDBACK = "/user/feedback"
    fun toAboutUsActivity(){
        ARouter.getInstance().build(ACTIVITY_ABOUT_US).navigation()
    }

    fun toFeedbackActivity(){
        ARouter.getInstance().build(ACTIVITY_FEEDBACK).navigation()

    }


    // 首页





    fun toMainActivity(){ARouter.getInstance().build(MAIN_ACTIVITY).navigation()}
    /**
     * Same route as the no-argument overload, plus an Int extra under "index".
     */
    fun toMainActivity(index: Int){ARouter.getInstance().build(MAIN_ACTIVITY).withInt("index", index).navigation()}

    fun toSearchActivity(){ARouter.getInstance().build(ACTIVITY_SEARCH).navigation()}

    /**
     * With the default null messageType the bundle stays empty, so the receiver sees no
     * "messageType" key at all rather than a placeholder value.
     */
    fun toContainerActivity(path: String, title:String, messageType: Int? = null) {
        val bundle = Bundle()
        messageType?.let {
            bundle.putInt("messageType", it)
        }
        // The bundle is attached first, then the "path" and "title" strings are added to the same
        // postcard.
        ARouter.getInstance().build(ACTIVITY_CONTAINER).with(bundle).withString("path", path).withString("title", title).navigation()
    }


    fun toContainerActivity2(
        path: String,
        title: String,
        isShowTitleBar: Boolean
    ) {
        // Stays empty; every extra for this route is set through the chained with calls below.
        val bundle = Bundle()

        ARouter.getInstance().build(ACTIVITY_CONTAINER).with(bundle)
            .withString("path", path)
            .withString("title", title)
            .withBoolean("isShowTitleBar", isShowTitleBar)
            .navigation()
    }


    const val PROVIDER_INTERACT_APP = "/provider/interact/app"

    const val FRAGMENT_NEWS_CHILD = "/app/NewsChildFragment"
    const val ACTIVITY_NEWS_DETAIL = "/app/NewsDetailActivity"
    const val ACTIVITY_LIKE_NEWS = "/app/LikeNewsActivity"

    /**
     * The cast throws if navigation returns null or an object that is not an InteractApp.
     */
    fun newInteract(): InteractApp { return ARouter.getInstance().build(PROVIDER_INTERACT_APP).navigation() as InteractApp}



    fun toNewsDetailActivity(news: News){
        ARouter.getInstance().build(ACTIVITY_NEWS_DETAIL).withParcelable("news", news).navigation()
    }

    fun toLikeNewsActivity(type: String) {
        ARouter.getInstance().build(ACTIVITY_LIKE_NEWS).withString("type", type).navigation()
    }

    const val FRAGMENT_LOAN_TEMPLATE = "/app/LoanTemplateFragment"
    const val ACTIVITY_PDF_PREVIEW = "/app/PDFPreviewActivity"
    const val ACTIVITY_LOAN_NEWS_DETAIL = "/app/LoanNewsDetailActivity"
    const val FRAGMENT_LOAN_NEWS = "/app/LoanNewsFragment"
    const val FRAGMENT_LOAN_CHILD = "/app/LoanChildFragment"

    const val ACTIVITY_ZHISHI_DETAIL = "/app/ZhiShiDetailActivity"
    const val ACTIVITY_ANLI_DETAIL = "/app/AnliDetailActivity"






    fun toPDFPreviewActivity(loanTemplate: LoanTemplate){
        ARouter.getInstance().build(ACTIVITY_PDF_PREVIEW).withParcelable("loanTemplate", loanTemplate).navigation()
    }

    /**
     * The overloads of toDetailActivity pick the route by argument type. Data1 goes to the loan
     * news detail screen and Anli to the case detail screen, and both use the key "data".
     */
    fun toDetailActivity(data: Data1) {
        ARouter.getInstance().build(ACTIVITY_LOAN_NEWS_DETAIL).withParcelable("data", data).navigation()

    }

    /**
     * Uses the same "data" key as both toDetailActivity overloads, so each detail screen tells its
     * payload apart only by its route.
     */
    fun toZhiShiDetailActivity(data: Data2) {
        ARouter.getInstance().build(ACTIVITY_ZHISHI_DETAIL).withParcelable("data", data).navigation()
    }

    fun toDetailActivity(data: Anli) {
        ARouter.getInstance().build(ACTIVITY_ANLI_DETAIL).withParcelable("data", data).navigation()
    }


}
