/*
 * Lets the user edit a nickname passed in through the fragment arguments and hands the result back
 * to the hosting activity. On start it focuses the input, opens the soft keyboard and pre-fills
 * the old name. While the user types, a text watcher only toggles the submit button and the clear
 * icon by emptiness. Full validation (empty, weighted length, allowed characters) runs in
 * doOnTextChanged when submit is tapped. A valid, changed name returns RESULT_OK under
 * KEY_NICKNAME, an unchanged one returns RESULT_CANCELED, and the keyboard is hidden whenever the
 * fragment stops.
 */
package com.fenrozo.business.login.userinfo.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.common.getAppString
import core.app.foundation.utils.keyboard.KeyboardUtil
import app.toast.ToastGravity
import app.toast.ToastUtil
import com.bytedance.common.utility.Logger
import com.fenrozo.commonbusiness.context.BaseFragment
import com.belnodex.edu.ei.R
import ui.antishake.ViewClickKt.createUnShakeListener
import kotlinx.android.synthetic.main.login_personal_name_edit.*
import java.util.regex.Pattern

class PersonalNameEditFragment : BaseFragment() {
    companion object {
        const val TAG = "PersonalNameEdit"
        /**
         * Key used both for reading the incoming name from the arguments and for the result extra.
         */
        const val KEY_NICKNAME = "nickname"
        const val NICKNAME_REGEX =
            "^[\\u4E00-\\u9FA5A-Za-z0-9_]*\$" // 中文、字母、数字、下划线，不包括空格和特殊符号
        private const val NO_ERROR = 0
        private const val ERROR_EMPTY = 1
        private const val ERROR_LENGTH = 2
        private const val ERROR_CHARACTER = 3

        private const val MAX_NICKNAME_LENGTH = 16
    }

    /**
     * Name received in the arguments, kept to decide whether submit returns RESULT_OK or
     * RESULT_CANCELED.
     */
    private var originNickname: String? = null

    /**
     * Because of the ^ and $ anchors, find() succeeds only when the whole string is made of
     * allowed characters.
     */
    private val namePattern = Pattern.compile(NICKNAME_REGEX, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)

    /**
     * Checks run in this order, so a name that is both too long and holds bad characters reports
     * ERROR_LENGTH.
     */
    private fun checkContent(content: String?): Int {
        if (content.isNullOrEmpty()) {
            return ERROR_EMPTY
        }
        var nicknameLength = checkNameLength(content)
        if (nicknameLength > MAX_NICKNAME_LENGTH) {
            return ERROR_LENGTH
        }
        if (checkSpecialCharacter(content)) {
            return ERROR_CHARACTER
        }
        return NO_ERROR
    }

    /**
     * Counts each UTF-16 unit, so "张三ab" gives 2+2+1+1 = 6 and at most 8 Chinese characters or 16
     * ASCII ones fit MAX_NICKNAME_LENGTH; a surrogate pair counts 4.
     */
    private fun checkNameLength(name: String): Int {
        var nameLength = 0
        name.forEach {
            if (it.code >= 128) // 非 ASCII 字符（如中文、全角符号）按两个长度计算
                nameLength += 2
            else
                nameLength += 1
        }
        return nameLength
    }

    /**
     * Returns true when the content holds anything outside the allowed set, such as a space.
     */
    private fun checkSpecialCharacter(content: String) = !namePattern.matcher(content).find()

    private fun showSoftInputFromWindow(text: EditText) {
        text.isFocusable = true
        text.isFocusableInTouchMode = true
        text.requestFocus()
        // A failure to show the keyboard is only logged, and the field keeps its focus.
        try {
            val imm = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(text, InputMethodManager.SHOW_FORCED)
        } catch (throwable: Throwable) {
            Logger.i(TAG, "showSoftInput failed: $throwable")
        }
    }

    override fun getLayoutId(): Int = R.layout.login_personal_name_edit

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tool_bar.setLeftIconClick { activity?.finish() }

        val nickname = arguments?.getString(KEY_NICKNAME)
        originNickname = nickname

        showSoftInputFromWindow(et_nickname)
        et_nickname.addTextChangedListener(onTextWatcher)
        iv_clear.setOnClickListener {
            clearInputContent()
        }
        // Submit runs full validation again; on failure doOnTextChanged shows a toast and the
        // screen stays open.
        tv_submit.setOnClickListener(createUnShakeListener {
            val editable = et_nickname.editableText
            if (doOnTextChanged(editable)) {
                val content = editable?.toString()?.trim()
                // Compares the trimmed input with the name as it was received.
                if (content != originNickname) {
                    activity?.let {
                        val intent = Intent().apply { putExtra(KEY_NICKNAME, content) }
                        it.setResult(Activity.RESULT_OK, intent)
                        it.finish()
                    }
                } else {
                    activity?.let {
                        it.setResult(Activity.RESULT_CANCELED)
                        it.finish()
                    }
                }
            }
        })

        // With no incoming name, validating null hits ERROR_EMPTY, which disables submit and hides
        // the clear icon.
        if (nickname.isNullOrEmpty()) {
            doOnTextChanged(null)
        } else {
            try {
                // Setting the text fires the text watcher, which enables submit; the selection
                // puts the cursor at the end.
                et_nickname.setText(nickname.toCharArray(), 0, nickname.length)
                et_nickname.setSelection(nickname.length)
            } catch (throwable: Throwable) {
                Logger.i(TAG, "onActivityCreated setText failed: $throwable")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including after finish() from submit or the toolbar back icon.
        activity?.let { KeyboardUtil.hideKeyboard(it) }
    }

    /**
     * Reflects only emptiness while typing; length and character rules are left to submit.
     */
    private val onTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrEmpty()) {
                tv_submit.isEnabled = false
                iv_clear.visibility = View.INVISIBLE
            } else {
                tv_submit.isEnabled = true
                iv_clear.visibility = View.VISIBLE
            }
        }

    }

    fun clearInputContent() {
        // Clearing fires afterTextChanged, which disables submit and hides the clear icon.
        et_nickname.setText("")
        et_nickname.isCursorVisible = true
        et_nickname.requestFocus()
        et_nickname.requestFocusFromTouch()
    }

    /**
     * Returns true only for NO_ERROR; the two toast branches leave the button state and the clear
     * icon unchanged.
     */
    fun doOnTextChanged(editable: Editable?): Boolean {
        val errorType = checkContent(editable?.toString())
        when(errorType) {
            NO_ERROR -> {
                tv_submit.isEnabled = true
                iv_clear.visibility = View.VISIBLE
            }
            ERROR_EMPTY -> {
                tv_submit.isEnabled = false
                iv_clear.visibility = View.INVISIBLE
            }
            ERROR_LENGTH -> {
                ToastUtil.showShort(R.string.login_account_profile_edit_nickname_length_toast.getAppString(), ToastGravity.CENTER, 0)
            }
            ERROR_CHARACTER -> {
                ToastUtil.showShort(R.string.login_account_profile_edit_nickname_invalid_toast.getAppString(), ToastGravity.CENTER, 0)
            }
        }
        return errorType == NO_ERROR
    }
}
