// Stands in for OtpView of the otpview library (com.mukesh), which no registry serves: an
// EditText for a code of itemCount digits drawn in boxes itemWidth wide and itemSpacing apart,
// that calls the completion listener once all digits are typed.
package com.mukesh

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class OtpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    var itemCount: Int = 4
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }
    var itemWidth: Int = (48 * context.resources.displayMetrics.density).toInt()
    var itemSpacing: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    private var completionListener: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(itemCount))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == itemCount) {
                    completionListener?.invoke(s.toString())
                }
            }
        })
    }

    fun setOtpCompletionListener(listener: (otp: String) -> Unit) {
        completionListener = listener
    }
}
