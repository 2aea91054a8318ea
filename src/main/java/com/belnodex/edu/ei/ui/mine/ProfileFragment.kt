/*
 * Shows the signed-in user's profile and handles edits to it: the nickname, the grade, the avatar
 * and logging out. onCreateView must run first, because it assigns the lateinit binding, the
 * fragment-scoped UserViewModel and the navigation args that onViewCreated relies on.
 * onViewCreated wires the click handlers, asks the view model to load the user and observes three
 * LiveData streams (user, uploadState and loadingState) to keep the views and the loading dialog
 * in step. Camera and picker results come back through onActivityResult and are passed to the view
 * model, whose outcome returns through uploadState.
 */
package com.belnodex.edu.ei.ui.mine

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ai.edu.ei.view.OptionDialog
import com.ai.edu.ei.view.ToastHelper
import com.bytedance.edu.em.lib.internal.component.event.EventTracker
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.helper.GradeUtils
import com.belnodex.edu.ei.ext.buildNavOptions
import com.belnodex.edu.ei.viewmodel.UserViewModel
import com.belnodex.edu.ei.databinding.FragmentProfileBinding
import com.belnodex.edu.ei.ui.base.BaseFragment
import com.belnodex.edu.ei.ui.camera.CameraActivity
import com.belnodex.edu.ei.views.AlertDialogFactory
import com.belnodex.edu.ei.views.LoadingDialog
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker

class ProfileFragment : BaseFragment() {

    /**
     * Shared by the loadingState observer and onDestroyView, so a dialog still showing when the
     * view goes away is closed.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Created in onCreateView with this fragment as owner, so it keeps its data while the fragment
     * sits on the back stack and its view is rebuilt.
     */
    private lateinit var userViewModel: UserViewModel
    private lateinit var binding: FragmentProfileBinding
    private lateinit var args: ProfileFragmentArgs

    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        binding.setViewModel(userViewModel)
        // requireArguments throws if the fragment was started without an arguments bundle.
        args = ProfileFragmentArgs.fromBundle(requireArguments())
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.setBackClickCallback { navigateBack() }

        // Avatar source chooser; not attached to any view.
        val openImagePicker = View.OnClickListener {
            val camera = getString(R.string.label_photography)
            val gallery = getString(R.string.label_gallery)
            val options = arrayListOf(camera, gallery)
            // The chosen item arrives as its label text, so each branch is matched by comparing
            // strings with the same localized labels.
            OptionDialog.show(this, options){ sel, _ ->
                when(sel){
                    // Request code 10 must match the camera branch in onActivityResult.
                    camera -> CameraActivity.startForResult(this, 10)
                    gallery -> ImagePicker.with(this).apply {
                        d(false)
                        b(true)
                        c(false)
                        b()
                    }
                }
            }
        }

        binding.ivAvatar.setOnClickListener {
            ToastHelper.show(requireContext(), getString(2131820861))
        }

        binding.layoutNickname.setOnClickListener {
            // The nickname currently on screen is passed to the editor as its starting value.
            findNavController().navigate(ProfileFragmentDirections.actionProfileToNickname(binding.tvNickname.text.toString()), buildNavOptions())
        }

        binding.layoutGrade.setOnClickListener {
            // The dialog receives the current grade, or 0 when no user has loaded yet, and its
            // callback sends the chosen value straight to setGrade.
            AvatarPickerDialog.show(childFragmentManager,
                    { n -> userViewModel.setGrade(n)}, userViewModel.user.value?.gradeInt ?: 0, true)
        }

        binding.btnLogout.setOnClickListener {
            AlertDialogFactory.show(requireActivity(), null,
                    getString(R.string.logout_hint),
                    getString(R.string.cancel),
                    getString(R.string.logout_ok), true){
                dialog, which ->
                dialog.dismiss()
                // Any other button only closes the dialog, so the user stays logged in.
                if (which == DialogInterface.BUTTON_POSITIVE){
                    userViewModel.logout()
                    // Popping up to and including this page takes it off the back stack, so Back
                    // after logout can't return here.
                    val options = buildNavOptions { setPopUpTo(R.id.profileFragment, true) }
                    findNavController().navigate(R.id.loginFragment, null, options)
                }
            }
        }

        // The view model is scoped to this fragment, so a user it already holds is shown at once
        // and reloaded quietly when the view is recreated (on return from the nickname editor).
        userViewModel.loadUser(userViewModel.user.value != null)

        // Bound to viewLifecycleOwner, so the observer is removed with the view and re-added on
        // recreation, where it gets the held user at once.
        userViewModel.user.observe(viewLifecycleOwner){ user ->
            binding.tvNickname.setText(user.nickname)
            binding.tvGrade.setText(GradeUtils.gradeName(user.gradeInt))
            binding.tvAccount.setText(user.mobile)
            setAvatar(user.avatarUrl)
        }

        userViewModel.uploadState.observe(viewLifecycleOwner) { state ->
            // -1: upload failed
            if (state.state == -1){
                ToastHelper.show(requireContext(), getString(R.string.toast_upload_avatar_failed))
            }
        }

        // Any state other than 1 closes the dialog, so both success and failure end the spinner.
        userViewModel.loadingState.observe(viewLifecycleOwner) { state ->
            // 1: request in progress
            if (state.state == 1) {
                loadingDialog = LoadingDialog.show(requireContext())
            } else {
                loadingDialog?.dismiss()
            }
        }

        EventTracker.track("user_profile_enter", Bundle().apply {
            putString("page", "user_profile")
            // The source page comes from the navigation args read in onCreateView.
            putString("from_page", args.fromPage())
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, and results without data, are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK && data != null){
            when(requestCode){
                100 -> {
                    // Only the first selected image is uploaded; a missing or empty list does
                    // nothing.
                    val images = data.getParcelableArrayListExtra<Image>("ImagePickerImages")
                    if (!images.isNullOrEmpty()){
                        uploadAvatar(images[0].i())
                    }
                }
                10 -> {
                    // A missing or empty path skips the upload.
                    val filepath = data.getStringExtra("extra_image_filepath")
                    if (!filepath.isNullOrEmpty()){
                        uploadAvatar(filepath)
                    }
                }
            }
        }
    }

    private fun uploadAvatar(filepath: String) {
        // Success or failure is reported back through the uploadState observer, not returned here.
        userViewModel.uploadAvatar(filepath)
    }

    private fun setAvatar(url: String){
        binding.ivAvatar.setImageResource(R.drawable.avatar_default)
    }

    companion object
}
