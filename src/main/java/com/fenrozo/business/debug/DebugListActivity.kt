/*
 * Shows an exercise list fragment in a debug screen. It sets up the toolbar on the container, asks
 * the library service for the fragment using the launching intent's extras, and adds that fragment
 * to the container.
 */
package com.fenrozo.business.debug

import android.os.Bundle
import com.fenrozo.commonbusiness.context.BaseActivity
import com.fenrozo.commonbusiness.service.library.ILibraryService
import com.belnodex.edu.ei.R
import kotlinx.android.synthetic.main.debug_item_list_activity.*
import app.service.locator.ServiceLocator
import lib.ui.widget.toolbar.setup.ImageSearchApi

class DebugListActivity : BaseActivity() {

    override val layoutId: Int
        get() = R.layout.debug_item_list_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fm = supportFragmentManager
        ImageSearchApi.setupToolbar(this, container)
        // find can return null. If the service is absent, or it returns no fragment, nothing is
        // added and the container stays empty.
        val listFragment =
            ServiceLocator.find<ILibraryService>(ILibraryService::class.java)?.getExerciseListFragment(
                intent.extras
            )
        listFragment?.let {
            fm.beginTransaction().apply {
                add(R.id.container, listFragment)
                // Unlike commit, this does not throw if the activity's state has already been
                // saved.
                commitAllowingStateLoss()
            }
        }
    }
}
