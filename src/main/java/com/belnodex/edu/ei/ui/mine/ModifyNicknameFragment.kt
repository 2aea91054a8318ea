/*
 * Lets the user edit a nickname passed in through navigation arguments, and saves it through
 * ModifyNicknameViewModel. The view model's nickname LiveData drives the save button. The initial
 * argument, each text edit and the clear button all write to it, and its observer enables Save
 * only for non-empty text. Save sends the field's text to modifyNickname. The observed
 * requestState then shows a loading dialog, a success toast followed by navigating up, or a
 * failure toast.
 */
package com.belnodex.edu.ei.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ai.edu.ei.view.ToastHelper
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.databinding.ModifyNicknameBinding
import com.belnodex.edu.ei.model.RequestState
import com.belnodex.edu.ei.ui.base.BaseFragment
import com.belnodex.edu.ei.helper.ViewUtils
import com.belnodex.edu.ei.viewmodel.ModifyNicknameViewModel
import com.belnodex.edu.ei.views.LoadingDialog

class ModifyNicknameFragment : BaseFragment() {

    private lateinit var viewModel: ModifyNicknameViewModel

    private lateinit var binding: ModifyNicknameBinding

    private var loadingDialog: LoadingDialog? = null

    /**
     * Filled in onCreateView from requireArguments, which throws if the fragment has no arguments.
     */
    private lateinit var args: ModifyNicknameFragmentArgs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModifyNicknameBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@ModifyNicknameFragment
        }

        // The view model is handed to the binding so the layout can bind to its fields.
        viewModel = ViewModelProvider(this).get(ModifyNicknameViewModel::class.java).apply {
            binding.setViewModel(this)
        }

        args = ModifyNicknameFragmentArgs.fromBundle(requireArguments())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.setBackClickCallback {
            goBack()
        }

        // Starts disabled. The nickname observer below enables it once a non-empty value arrives.
        ViewUtils.disable(binding.btnSave)

        // A null argument leaves both the field and nickname untouched. The watcher is attached
        // only afterwards, so setText does not reach it, and nickname is set directly.
        args.nickname?.let {
            viewModel.nickname.value = it
            binding.etNickname.setText(it)
        }

        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit, including deleting all text, is mirrored into nickname so the Save
                // button follows the field.
                viewModel.nickname.value = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // For example, "" or null disables Save and "a" enables it. Text of only spaces counts as
        // non-empty.
        viewModel.nickname.observe(viewLifecycleOwner, Observer { nickname ->
            if (nickname.isNullOrEmpty()) ViewUtils.disable(binding.btnSave)
            else ViewUtils.enable(binding.btnSave)
        })

        binding.btnSave.setOnClickListener {
            viewModel.modifyNickname(binding.etNickname.text.toString())
        }

        binding.ivClear.setOnClickListener {
            // Setting the text to "" also makes the watcher write "" again, so nickname ends empty
            // and Save is disabled.
            viewModel.nickname.value = ""
            binding.etNickname.setText("")
        }

        viewModel.requestState.observe(viewLifecycleOwner, object : Observer<RequestState> {
            override fun onChanged(t: RequestState) {
                when (t.state) {
                    // saving
                    1 -> {
                        // Stored so the success or failure branch can dismiss it.
                        loadingDialog = LoadingDialog.show(requireContext())
                    }

                    // saved
                    2 -> {
                        loadingDialog?.dismiss()
                        ToastHelper.show(requireContext(),
                            getString(R.string.toast_modify_nickname_success)
                        )
                        // Returns to the previous screen only after a successful save.
                        navController().navigateUp()
                    }
                    // failed
                    -1 -> {
                        loadingDialog?.dismiss()
                        // Shows the payload when it is non-empty, and otherwise the default
                        // failure text.
                        ToastHelper.show(requireContext(),
                            t.payload.ifEmpty { getString(R.string.toast_modify_nickname_failed) }
                        )
                    }
                }
            }
        })

    }

    override fun onDestroyView() {
        // Closes a dialog left open when the view is destroyed mid-request, and drops the
        // reference.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }

}
