package com.belnodex.edu.ei.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.ui.main.MainActivity
import com.belnodex.edu.ei.utils.EventHostPrefs
import com.belnodex.edu.ei.viewmodel.CaptchaViewModel

/**
 * The mine tab of the main screen: rows to login (while signed out), the profile, feedback, the user contract and
 * about pages of nav_main.
 */
class MineFragment : Fragment(R.layout.ei_mine_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tvMineLogin).setOnClickListener {
            (requireActivity() as MainActivity).navigateToLogin()
        }
        view.findViewById<View>(R.id.tvMineProfile).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.profileFragment, Bundle().apply {
                putString("from_page", "mine_tab")
            })
        }
        view.findViewById<View>(R.id.tvMineFeedback).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.feedbackFragment)
        }
        view.findViewById<View>(R.id.tvMineUserContract).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.privacyFragment)
        }
        view.findViewById<View>(R.id.tvMineAbout).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.aboutFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // The login row shows only while no session is stored (signed out).
        requireView().findViewById<View>(R.id.tvMineLogin).visibility =
            if (EventHostPrefs.getString(CaptchaViewModel.KEY_SESSION, "").isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance() = MineFragment()
    }
}
