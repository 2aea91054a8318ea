/*
 * Hosts PersonalSelectRoleFragment in a single container and gives it the launching intent's
 * extras as its arguments. Back presses go to the fragment first, and the activity finishes when
 * the fragment does not handle them.
 */
package com.fenrozo.business.login.userinfo.page

import android.os.Bundle
import com.bytedance.common.utility.Logger
import com.belnodex.edu.ei.R
import com.fenrozo.business.account.userinfo.page.PersonalSelectRoleFragment
import common.activity.BackPressHandler
import com.fenrozo.commonbusiness.context.BaseActivity

class SelectRoleActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.ui_standard_simple_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tag = "select_role_fragment"
        // After recreation the fragment manager restores the existing fragment, so adding only
        // when the tag is absent avoids a second copy.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction().run {
                val fragment = PersonalSelectRoleFragment().apply {
                    arguments = intent.extras
                }
                add(R.id.fl_container, fragment, tag)
                commit()
            }
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_container)
        Logger.d("SelectRoleActivity", "fragment:$fragment")
        // Only a fragment implementing BackPressHandler can consume the press; its `true` keeps
        // the activity open.
        val result: Boolean = if (fragment is BackPressHandler) {
            fragment.onBackPressed()
        } else {
            false
        }
        Logger.i("SelectRoleActivity", "onBackPressed, result:$result")
        if (!result) {
            finish()
        }
        // Runs whether the fragment handled the press or the activity finished.
        backPressStats.record()
    }

}
