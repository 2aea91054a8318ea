package com.belnodex.edu.ei.ui.home

import androidx.fragment.app.Fragment
import com.belnodex.edu.ei.R

/**
 * The home tab of the main screen.
 */
class HomeFragment : Fragment(R.layout.ei_home_fragment) {

    companion object {
        fun newInstance() = HomeFragment()
    }
}
