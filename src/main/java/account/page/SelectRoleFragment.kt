package account.page

import android.app.Activity
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.cache.dao.UserEntity
import app.lifecycle.NetworkFailReporter
import app.router.Router
import app.toast.ToastUtil
import app.user.UserRepository
import app.util.NetworkUtils
import com.belnodex.edu.ei.R
import com.fenrozo.business.login.userinfo.viewmodel.SelectRoleGradeViewModel
import com.fenrozo.common.uistandard.dialog.LoadingDialog
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.fenrozo.commonbusiness.context.BaseFragment
import common.activity.BackPressHandler
import io.reactivex.functions.Consumer

/**
 * The page SelectRoleActivity (//account/select_role) shows: the user picks a role (student 1,
 * teacher 2, parent 3) and a grade, and saving sends what changed through UserRepository, then
 * ends the page with RESULT_OK. Arguments: can_skip (the tool bar then offers a skip instead of
 * back) and callback_url (a route opened when the page ends by saving or skipping). Back on a
 * skippable page ends it the same way as the skip.
 */
class SelectRoleFragment : BaseFragment(), BackPressHandler {

    companion object {
        private const val ROLE_STUDENT = 1
        private const val ROLE_TEACHER = 2
        private const val ROLE_PARENT = 3
    }

    private val viewModel by viewModels<SelectRoleGradeViewModel>()

    private var skippable = false

    private var callbackUrl: String? = null

    private var role = 0

    private var saved = false

    private var loadingDialog: LoadingDialog? = null

    override fun getLayoutId(): Int = R.layout.account_select_role

    override fun initViews(view: View) {
        super.initViews(view)
        skippable = arguments?.getBoolean("can_skip", false) ?: false
        callbackUrl = arguments?.getString("callback_url")
        val user = UserRepository.INSTANCE.memUserEntity
        role = user.role
        // The grade list is built once, with the user's grade marked.
        viewModel.selectGrade(user.grade)

        val toolBar = view.findViewById<CommonToolBar>(R.id.tool_bar)
        toolBar.setLeftIconClick { activity?.finish() }
        if (skippable) {
            toolBar.leftLayout.visibility = View.GONE
            toolBar.getRightText().text = getString(R.string.account_select_role_skip)
            toolBar.getRightText().visibility = View.VISIBLE
            toolBar.setRightTextClick { finishPage() }
        }

        view.findViewById<View>(R.id.tv_select_role_student).setOnClickListener { selectRole(ROLE_STUDENT) }
        view.findViewById<View>(R.id.tv_select_role_teacher).setOnClickListener { selectRole(ROLE_TEACHER) }
        view.findViewById<View>(R.id.tv_select_role_parent).setOnClickListener { selectRole(ROLE_PARENT) }
        view.findViewById<View>(R.id.tv_select_role_save).setOnClickListener { submit() }

        val grid = view.findViewById<GridLayout>(R.id.gl_select_role_grades)
        for (item in viewModel.roleGrades) {
            val itemView = layoutInflater.inflate(R.layout.account_personal_grade_select_item, grid, false)
            itemView.findViewById<TextView>(R.id.tv_item_name).text = item.gradeName
            itemView.setOnClickListener { selectGrade(item.grade) }
            itemView.tag = item.grade
            grid.addView(itemView)
        }
        showSelection()
    }

    override fun onBackPressed(): Boolean {
        // A skippable page still opens its callback route when left with Back.
        if (skippable) {
            finishPage()
            return true
        }
        return false
    }

    private fun selectRole(roleId: Int) {
        role = roleId
        showSelection()
    }

    private fun selectGrade(grade: Int) {
        viewModel.setSelectedGrade(grade)
        showSelection()
    }

    private fun showSelection() {
        val root = view ?: return
        root.findViewById<View>(R.id.tv_select_role_student).isSelected = role == ROLE_STUDENT
        root.findViewById<View>(R.id.tv_select_role_teacher).isSelected = role == ROLE_TEACHER
        root.findViewById<View>(R.id.tv_select_role_parent).isSelected = role == ROLE_PARENT
        val grade = viewModel.selectedGrade.value ?: 0
        val grid = root.findViewById<GridLayout>(R.id.gl_select_role_grades)
        for (i in 0 until grid.childCount) {
            val child = grid.getChildAt(i)
            child.isSelected = child.tag == grade
            child.findViewById<View>(R.id.tv_item_name).isSelected = child.isSelected
        }
        root.findViewById<View>(R.id.tv_select_role_save).isEnabled = role > 0 && grade > 0
    }

    private fun submit() {
        val context = context ?: return
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNetworkError()
            return
        }
        val grade = viewModel.selectedGrade.value ?: 0
        if (role <= 0) {
            ToastUtil.showShortRes(R.string.account_role_select_role_toast)
            return
        }
        if (grade <= 0) {
            ToastUtil.showShortRes(R.string.account_role_select_grade_toast)
            return
        }
        // Only what differs from the stored user is sent; with nothing changed the page just ends.
        val user = UserRepository.INSTANCE.memUserEntity
        if (role == user.role && grade == user.grade) {
            activity?.finish()
            return
        }
        val patch = UserEntity()
        if (role != user.role) {
            patch.role = role
        }
        if (grade != user.grade) {
            patch.grade = grade
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog?.show()
        val disposable = UserRepository.INSTANCE.saveUserData(patch, Consumer<Void> {
            // The repository may report success twice (its value and its completion).
            if (saved) return@Consumer
            saved = true
            loadingDialog?.dismiss()
            activity?.setResult(Activity.RESULT_OK)
            finishPage()
        }, Consumer<Throwable> {
            // The page stays open so the user can try again.
            loadingDialog?.dismiss()
            showNetworkError()
        }, 3000L)
        addDisposable("saveUserData", disposable)
    }

    private fun finishPage() {
        val activity = activity ?: return
        val url = callbackUrl
        if (!url.isNullOrEmpty()) {
            Router.buildRoute(activity, url).open()
        }
        activity.finish()
    }

    private fun showNetworkError() {
        ToastUtil.showShortRes(R.string.ui_standard_text_net_error)
        NetworkFailReporter.INSTANCE.reportNetworkFailure(this)
    }
}
