/*
 * Lets the user edit a nickname that is prefilled from the "nickname" argument, then returns it to
 * the host activity as a result. onActivityCreated wires up the toolbar back button, the clear
 * icon, the submit button and a text watcher. The watcher switches the submit button and clear
 * icon on emptiness alone, while validateNickname checks length and characters on submit. A
 * changed, valid nickname finishes with RESULT_OK and a "nickname" extra; an unchanged one
 * finishes with RESULT_CANCELED.
 */
package com.fenrozo.business.account.userinfo.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import base.core.page.report.PageInfoReporter
import base.core.ui.input.keyboard.KeyboardHelper
import base.core.ui.widget.toast.helper.LegendToast
import base.util.app.ui.helper.UiHelper
import com.bytedance.common.utility.Logger
import com.fenrozo.common.uistandard.toast.ToastGravity
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.belnodex.edu.ei.R
import java.util.regex.Pattern

class PersonalNameEditFragment : PageInfoReporter() {
    /**
     * Holds the nickname passed in at start, so submit can tell whether the user changed it.
     */
    private var initialNickname: String? = null

    private val nicknameWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Only emptiness is checked here, so over-long or illegal text still enables submit
            // until validateNickname rejects it on tap.
            if (s == null || s.isEmpty()) {
                view!!.findViewById<TextView>(R.id.tv_submit).isEnabled = false
                view!!.findViewById<ImageView>(R.id.iv_clear).visibility = View.INVISIBLE
            } else {
                view!!.findViewById<TextView>(R.id.tv_submit).isEnabled = true
                view!!.findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * 字符码小于128的字符长度计为1，其余字符长度计为2，最大长度16。
     * 仅支持中文、字母、数字、下划线
     */
    private  val nicknamePattern = Pattern.compile("^[\\u4E00-\\u9FA5A-Za-z0-9_]*$",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)

    override fun getLayoutId(): Int {
        return R.layout.account_personal_name_edit
    }

    override fun Y0() {
        super.Y0()
        // Hides the soft keyboard through KeyboardHelper when Y0 runs, if an activity is still
        // attached.
        activity?.let {
            KeyboardHelper.hide(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val navHost = this@PersonalNameEditFragment.view!!.findViewById<CommonToolBar>(R.id.tool_bar)
        navHost.setLeftIconClick {
            activity?.run {
                finish()
            }
        }

        //获取入口传递过来的数据
        val intent = arguments

        val initMessage = intent?.getString("nickname")
        initialNickname = initMessage

        view!!.findViewById<EditText>(R.id.et_nickname).run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // A failure to show the keyboard is logged and ignored, so setup continues.
            try {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(this, InputMethodManager.SHOW_FORCED)
            } catch (e : Throwable) {
                Logger.i("PersonalNameEdit", "showSoftInput failed: $e")
            }
        }
        // The watcher is attached before the prefill below, so setting the initial text fires it
        // and enables submit and the clear icon.
        view!!.findViewById<EditText>(R.id.et_nickname).addTextChangedListener(nicknameWatcher)

        view!!.findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            clearNickname()
        }

        view!!.findViewById<TextView>(R.id.tv_submit).setOnClickListener(UiHelper.clickListener {
            val nicknameEditText = view!!.findViewById<EditText>(R.id.et_nickname)
            val curName: Editable? = nicknameEditText.editableText
            if (validateNickname(curName)) {
                val newNickname = curName?.toString()?.trim()
                // Compares the trimmed text with the initial value; for example, an initial "abc"
                // submitted again as "abc" finishes with RESULT_CANCELED and no extra.
                if (newNickname != initialNickname) {
                    activity?.run {
                        val intent = Intent()
                        intent.putExtra("nickname", newNickname)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else {
                    activity?.run {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        })

        // With no initial nickname the watcher never fires, so validateNickname(null) takes the
        // empty branch to disable submit and hide the clear icon.
        if (!initMessage.isNullOrEmpty()) {
            try {
                view!!.findViewById<EditText>(R.id.et_nickname).setText(initMessage!!.toCharArray(), 0, initMessage.length)
                view!!.findViewById<EditText>(R.id.et_nickname).let {
                    // Puts the cursor after the prefilled text.
                    it.setSelection(initMessage.length)
                }
            } catch (e : Throwable) {
                Logger.i("PersonalNameEdit", "onActivityCreated setText failed: $e")
            }
        } else {
            validateNickname(null)
        }
    }

    private fun clearNickname(){
        // Setting empty text fires the watcher, which disables submit and hides the clear icon;
        // focus is then requested so typing can resume.
        view!!.findViewById<EditText>(R.id.et_nickname).setText("")
        view!!.findViewById<EditText>(R.id.et_nickname).isCursorVisible = true
        view!!.findViewById<EditText>(R.id.et_nickname).requestFocus()
        view!!.findViewById<EditText>(R.id.et_nickname).requestFocusFromTouch()
    }

    /**
     * Returns true only for non-empty text within the length limit and made of allowed characters.
     * Checks run in order: empty, then length, then characters, so over-long text with bad
     * characters shows only the length toast.
     */
    private fun validateNickname(curName: Editable?): Boolean {
        var result = 0
        val nickname = curName?.toString()
        when {
            nickname == null || nickname.isEmpty() -> {
                // 首次进入 或 昵称为空
                result = 1
            }
            // ASCII chars weigh 1 and others 2: eight letters plus four non-ASCII chars weigh 8 +
            // 8 = 16 and pass, while two letters plus eight non-ASCII chars weigh 18 and fail.
            nickname.count { char -> char.code < 128} + 2 * nickname.count { char -> char.code >= 128 } > 16 -> {
                // 昵称长度超过 16个英文字符
                result = 2
            }
            // The pattern is anchored at both ends, so find() succeeds only if every character is
            // allowed.
            !nicknamePattern.matcher(nickname).find() -> {
                // 存在非法字符
                result = 3
            }
            else -> {
                // 昵称格式OK
                result = 0
            }
        }
        when(result) {
            1 -> {
                view!!.findViewById<TextView>(R.id.tv_submit).isEnabled = false
                view!!.findViewById<ImageView>(R.id.iv_clear).visibility = View.INVISIBLE
            }
            // Length and character failures show a toast but leave the submit button and clear
            // icon as they are.
            2 -> {
                LegendToast.showToast(UiHelper.getString(R.string.account_profile_edit_nickname_length_toast),
                    ToastGravity.CENTER, 0)
            }
            3 -> {
                LegendToast.showToast(UiHelper.getString(R.string.account_profile_edit_nickname_invalid_toast),
                    ToastGravity.CENTER, 0)
            }
            else -> {
                view!!.findViewById<TextView>(R.id.tv_submit).isEnabled = true
                view!!.findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

}
