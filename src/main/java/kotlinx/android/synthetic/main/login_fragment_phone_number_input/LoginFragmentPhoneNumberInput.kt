/*
 * Getters over the phone-number login page. Every read calls requireView(), which throws
 * IllegalStateException while the Fragment has no view, and then repeats the findViewById search.
 */
package kotlinx.android.synthetic.main.login_fragment_phone_number_input

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belnodex.edu.ei.R

// The views of login_fragment_phone_number_input, looked up by id in the Fragment that shows the layout.
val Fragment.rcl_root: FrameLayout get() = requireView().findViewById(R.id.rcl_root)
val Fragment.et_phone_number: EditText get() = requireView().findViewById(R.id.et_phone_number)
/**
 * login_personal_name_edit also declares Fragment.iv_clear for the same id. The import decides
 * which one a call uses, and both search the current Fragment's root, so they find the same view.
 */
val Fragment.iv_clear: ImageView get() = requireView().findViewById(R.id.iv_clear)
val Fragment.bt_get_verification: TextView get() = requireView().findViewById(R.id.bt_get_verification)
val Fragment.img_agree: ImageView get() = requireView().findViewById(R.id.img_agree)
val Fragment.text_user_protocol: TextView get() = requireView().findViewById(R.id.text_user_protocol)
val Fragment.text_privacy_policy: TextView get() = requireView().findViewById(R.id.text_privacy_policy)
val Fragment.fl_protocol_pop: FrameLayout get() = requireView().findViewById(R.id.fl_protocol_pop)
val Fragment.fl_close: FrameLayout get() = requireView().findViewById(R.id.fl_close)
/**
 * Like the others, this is a fresh lookup on each read and is not stored.
 */
val Fragment.img_close: ImageView get() = requireView().findViewById(R.id.img_close)
