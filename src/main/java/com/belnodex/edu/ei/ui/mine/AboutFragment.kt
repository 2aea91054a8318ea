/*
 * Shows the About page through data binding. The title bar's back arrow calls onBackPressed, and
 * two text rows open WebActivity with the privacy policy or user contract URL and title. The
 * version text is set to a fixed string.
 */
package com.belnodex.edu.ei.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.databinding.FragmentAboutBinding
import com.belnodex.edu.ei.ui.base.BaseFragment
import com.belnodex.edu.ei.ui.web.WebActivity

class AboutFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAboutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        // Lets any LiveData-bound expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.setBackClickCallback {
            onBackPressed()
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            // Uses the host activity as the launch context; requireActivity throws if the fragment
            // is not attached.
            WebActivity.Launcher.start(requireActivity(), getString(R.string.web_url_ei_user_privacy), getString(R.string.label_privacy_policy))
        }
        binding.tvUserContract.setOnClickListener {
            WebActivity.Launcher.start(requireActivity(), getString(R.string.web_url_ei_user_contract), getString(R.string.label_user_contract))
        }
        binding.tvVersion.text = "1.0.0"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
