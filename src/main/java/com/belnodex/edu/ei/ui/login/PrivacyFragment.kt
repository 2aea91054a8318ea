/*
 * Shows a user agreement page. It inflates the shared title-bar layout, sets the title and back
 * action, and puts fixed agreement text into tvContent.
 */
package com.belnodex.edu.ei.ui.login

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belnodex.edu.ei.views.TitleBar
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.ui.base.BaseFragment

class PrivacyFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.layout_title_bar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TitleBar>(R.id.titleBar).setTitle("用户协议")
        requireView().findViewById<TitleBar>(R.id.titleBar).setBackClickCallback {
            goBack()
        }
        // LinkMovementMethod makes any link spans in tvContent respond to taps.
        requireView().findViewById<TextView>(R.id.tvContent).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tvContent).text = "我是用户协议内容。。。。。。"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
