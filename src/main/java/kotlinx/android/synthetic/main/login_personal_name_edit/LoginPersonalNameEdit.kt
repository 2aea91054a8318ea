package kotlinx.android.synthetic.main.login_personal_name_edit

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belnodex.edu.ei.R
import com.fenrozo.common.uistandard.toolbar.CommonToolBar

// The views of login_personal_name_edit, looked up by id in the Fragment that shows the layout.
val Fragment.tool_bar: CommonToolBar get() = requireView().findViewById(R.id.tool_bar)
val Fragment.et_nickname: EditText get() = requireView().findViewById(R.id.et_nickname)
val Fragment.iv_clear: ImageView get() = requireView().findViewById(R.id.iv_clear)
val Fragment.tv_submit: TextView get() = requireView().findViewById(R.id.tv_submit)
