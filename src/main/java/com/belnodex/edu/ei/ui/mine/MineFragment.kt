package com.belnodex.edu.ei.ui.mine

import androidx.fragment.app.Fragment
import com.belnodex.edu.ei.R

/**
 * The mine tab of the main screen.
 */
class MineFragment : Fragment(R.layout.ei_mine_fragment) {

    companion object {
        fun newInstance() = MineFragment()
    }
}
