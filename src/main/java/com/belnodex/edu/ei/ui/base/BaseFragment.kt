package com.belnodex.edu.ei.ui.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Common parent of the app's pages in the navigation graph: gives the NavController, a navigator
 * that leaves the page, and a back key handler that a page may override.
 */
open class BaseFragment : Fragment() {

    val navController: NavController
        get() = NavHostFragment.findNavController(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        })
    }

    /**
     * Back leaves this page; on the last page it closes the activity.
     */
    open fun onBackPressed() {
        if (!navController.popBackStack()) {
            requireActivity().finish()
        }
    }

    /**
     * Leaves this page for the one below it in the back stack.
     */
    fun navigateBack() {
        navController.popBackStack()
    }

    /**
     * Leaves this page the way the back key does.
     */
    fun goBack() = onBackPressed()

    fun getNavigator() = Navigator()

    /** The NavController, in the call form the login and mine pages use. */
    fun navController(): NavController = navController

    fun findNavController(): NavController = navController

    /**
     * What a login page does once the user is in: back to the page the login flow was opened
     * over (the pages of the flow above it were popped when it moved on).
     */
    fun loginCallback(): LoginCallback = object : LoginCallback {
        override fun onSuccess() {
            navController.popBackStack()
        }
    }

    interface LoginCallback {
        fun onSuccess()
    }

    inner class Navigator {
        /**
         * Goes on from this page to the one that opened it.
         */
        fun next() {
            navController.popBackStack()
        }
    }
}
