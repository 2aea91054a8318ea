package com.belnodex.edu.ei.utils

/**
 * A main-screen tab page that is told when it is selected, with the key of the tab shown before it.
 */
interface TabSelectable {
    fun onTabSelected(previousTabKey: String)
}
