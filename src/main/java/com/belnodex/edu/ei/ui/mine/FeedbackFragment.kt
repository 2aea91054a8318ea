/*
 * Collects feedback text and optional images, and submits them through FeedbackViewModel.
 * onCreateView inflates the binding and gets the view model. onViewCreated wires the back button,
 * a live character counter, submit validation, the image grid's add button and the phone row, then
 * observes requestState. A valid submit passes the grid's images and the text to the view model.
 * State 1 shows a loading dialog, 2 shows a success toast and navigates up, and -1 shows a failure
 * toast. Picked images arrive in onActivityResult, and any open dialog is dismissed when the view
 * is destroyed.
 */
package com.belnodex.edu.ei.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ai.edu.ei.view.ToastHelper
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.databinding.FeedbackBinding
import com.belnodex.edu.ei.model.RequestState
import com.belnodex.edu.ei.ui.base.BaseFragment
import com.belnodex.edu.ei.viewmodel.FeedbackViewModel
import com.belnodex.edu.ei.views.LoadingDialog
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.imagepicker.f_2

class FeedbackFragment : BaseFragment() {

    private lateinit var viewModel: FeedbackViewModel

    /**
     * Kept so a later state can dismiss the dialog. Cleared in onDestroyView so the reference does
     * not outlive the view.
     */
    private var loadingDialog: LoadingDialog? = null

    private lateinit var binding: FeedbackBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Setting lifecycleOwner lets LiveData bound in the layout update with this fragment's
        // lifecycle.
        binding = FeedbackBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@FeedbackFragment
        }

        // Scoped to this fragment, so the view model survives configuration changes while the
        // fragment stays alive.
        viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Either field may have the soft keyboard up, so both are asked to hide before leaving.
        binding.titleBar.setBackClickCallback {
            hideKeyboard(binding.etFeedback)
            hideKeyboard(binding.etPhone)
            goBack()
        }

        // Seeds the counter at 0, because the watcher runs only after the first edit.
        binding.tvCount.text = getString(R.string.feedback_word_count, 0)

        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Counts characters, and a null Editable counts as 0. The colour switches at 200:
                // 199 characters stay tertiary_text, while 200 or more turn red_500f.
                binding.tvCount.text = getString(R.string.feedback_word_count, s?.length ?: 0)
                binding.tvCount.setTextColor(
                    ContextCompat.getColor(requireContext(),
                        if (s != null && s.length >= 200) R.color.red_500f else R.color.tertiary_text
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.btnSubmit.setOnClickListener {
            // Checks run in order. Empty text and text under 4 characters each show a toast and
            // stop. For example, "abc" (3) is too short and "abcd" (4) is submitted. The text is
            // not trimmed, so four spaces pass.
            val content: String = binding.etFeedback.text.toString()
            if (content.isEmpty()) {
                ToastHelper.show(requireContext(), getString(R.string.toast_feedback_is_empty))
            } else if (content.length < 4) {
                ToastHelper.show(requireContext(), getString(R.string.toast_feedback_too_short))
            } else {
                hideKeyboard(binding.etFeedback)
                hideKeyboard(binding.etPhone)
                submitFeedback()
            }
        }

        binding.imageGrid.setOnAddMoreListener {
            // open the image picker
            f_2.a.a(this).apply {
                d(false)
                b(true)
                c(false)
                b()
            }
        }

        binding.layoutPhone.setOnClickListener {
            // Tapping anywhere on the phone row moves focus to the phone field first, so the
            // forced soft input targets that field.
            binding.etPhone.let {
                it.requestFocus()
                //open keyboard and  force keyboard to be shown
                val inputMethodManager =
                    it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(it, InputMethodManager.SHOW_FORCED)
            }
        }

        // Observed with viewLifecycleOwner, so the observer is removed with the view. States other
        // than 1, 2 and -1 are ignored.
        viewModel.requestState.observe(viewLifecycleOwner, Observer { requestState ->
            when (requestState.state) {
                // committing
                1 -> {
                    // Any earlier dialog is dismissed first, so repeated state 1 events do not
                    // stack dialogs.
                    loadingDialog?.dismiss()
                    loadingDialog =
                        LoadingDialog.show(requireContext(),
                            getString(R.string.label_committing)
                        )
                }
                // committed
                2 -> {
                    loadingDialog?.dismiss()
                    ToastHelper.show(requireContext(),
                        getString(R.string.toast_feedback_commit_success)
                    )
                    // Leaves the screen only after success. The dialog was already dismissed
                    // above.
                    navController().navigateUp()
                }
                // failed
                -1 -> {
                    loadingDialog?.dismiss()
                    ToastHelper.show(
                        requireContext(), getString(R.string.toast_feedback_commit_failed)
                    )
                }
            }
        })
    }

    override fun onDestroyView() {
        // Closes a dialog still showing, for example when the view is torn down mid-request.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result with data and request code 100 is handled. Every other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 100) {
            // Reads the list stored under "ImagePickerImages". A missing or empty list adds
            // nothing, and only the first image is added even if several come back.
            val images: ArrayList<Image>? = data.getParcelableArrayListExtra("ImagePickerImages")
            if (images == null || images.isEmpty()) {
                return
            }
            binding.imageGrid.addImage(images[0].i())
        }
    }

    private fun submitFeedback() {
        // Reads the grid's images and the text at call time, after the submit listener's length
        // checks have passed.
        viewModel.submit(binding.imageGrid.getAllImages(), binding.etFeedback.text.toString())
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Skipped when the input method is not active. Flags of 0 request no special hide
        // conditions.
        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
        }
    }

    companion object
}
