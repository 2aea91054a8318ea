/*
 * Builds one tappable row of the profile screen. createView inflates the row layout and fills its
 * icon, title, value text and arrow. Its click handler runs the optional callback, then either
 * starts login through the login service or opens the route through the router with the extras.
 * createView stores the inflated view in rootView, so it must run before showValue, which reads
 * that view to show a value and an optional text color.
 */
package com.fenrozo.business.profile.items

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import base.common.CommonUtils
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.belnodex.edu.ei.R
import platform.router.Router
import app.service.locator.ServiceLocator

class SimpleJumpItem(
    val route: String?,
    val iconRes: Int?,
    val title: String,
    val needLogin: Boolean,
    val showRightIcon: Boolean,
    val extras: Bundle? = null,
    val onClick: (() -> Unit)? = null
): ProfileItem {

    /**
     * Secondary constructor that resolves the title from a string resource through
     * CommonUtils.getString, then delegates to the primary constructor.
     */
    constructor(
        route: String?,
        iconRes: Int?,
        @StringRes titleRes: Int,
        needLogin: Boolean,
        showRightIcon: Boolean,
        extras: Bundle? = null,
        onClick: (() -> Unit)? = null
    ): this(
        route,
        iconRes,
        CommonUtils.getString(titleRes),
        needLogin,
        showRightIcon,
        extras,
        onClick
    )

    override fun createView(
        context: Context
    ): Pair<View, LinearLayout.LayoutParams> {

        rootView = LayoutInflater.from(context).inflate(
            R.layout.profile_item_layout, null, false
        )

        rootView.setOnClickListener(CommonUtils.singleClickListener {

            // The callback runs on every click before the login check, so it fires even when login
            // then blocks the route.
            onClick?.invoke()

            val iLoginService = ServiceLocator.getService(ILoginService::class.java)
            // When the row needs login and the user is logged out, the tap only starts login, and
            // this handler does not open the route afterwards.
            if (needLogin && !iLoginService.isLogin(BaseApplication.instance)){
                iLoginService.login(BaseApplication.instance)
            } else {
                // A null or blank route makes the click do nothing beyond the callback.
                if (!route.isNullOrBlank()) {
                    val aJump = Router.buildRoute(context, route)

                    // Null extras become an empty Bundle, so putExtras always receives a non-null
                    // bundle.
                    val bundle = extras ?: Bundle()
                    aJump.intent.putExtras(bundle)
                    aJump.open()
                }
            }
        })


        if (iconRes != null){
            rootView.findViewById<ImageView>(R.id.iv_icon)?.setBackgroundResource(iconRes)
        }else{
            rootView.findViewById<ImageView>(R.id.iv_icon)?.let {
                CommonUtils.hide(it)
            }

        }


        // Only the about route fills the value field, showing the app version; other routes leave
        // the value text as the layout defines it.
        when(route){
            "//account/about" ->{
                val valueText = rootView.findViewById<TextView>(R.id.tv_item_value)
                // A blank version name is shown as an empty text
                valueText.text = BaseApplication.instance.appInfo.versionName
                    ?.takeIf { it.isNotBlank() } ?: ""
                CommonUtils.show(valueText)
            }
        }


        rootView.findViewById<TextView>(R.id.tv_item_title)?.text = title

        if (showRightIcon){
            rootView.findViewById<ImageView>(R.id.iv_right_icon)?.visibility = View.VISIBLE
        }else{
            rootView.findViewById<ImageView>(R.id.iv_right_icon)?.visibility = View.GONE
        }

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return Pair(rootView, layoutParams )
    }

    /**
     * Set by createView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    /**
     * The value field is made visible in every case, while a null value keeps the current text and
     * a null color keeps the current color.
     */
    fun showValue(value: String?, textColor: Int?){
        rootView.findViewById<TextView>(R.id.tv_item_value).also {
            it.visibility = View.VISIBLE
            if (value != null){
                it.text = value
            }

            if (textColor != null){
                it.setTextColor(textColor)
            }
        }
    }


}
