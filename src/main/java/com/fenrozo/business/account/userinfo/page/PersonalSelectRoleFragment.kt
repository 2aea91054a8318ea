/*
 * Lets the user pick a role and a grade, then saves whichever of them differs from the stored user
 * record. initViews gives the view model the role and grade from memUserEntity and observes its
 * role and grade LiveData. Each change re-highlights the selection and recolors the save button.
 * It also inflates one grade item per grade code into the primary or junior grid. On save, a patch
 * of only the changed fields goes to UserRepository behind a loading dialog. Success sets
 * RESULT_OK and finishes through finishPage, which may first open a callback route.
 */
package com.fenrozo.business.account.userinfo.page

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.user.LoginOptions
import app.toast.ToastUtil
import app.util.ScreenUtils
import com.fenrozo.commonbusiness.context.BaseFragment
import common.activity.BackPressHandler
import io.reactivex.functions.Consumer
import app.lifecycle.NetworkFailReporter
import app.router.Router
import app.util.NetworkUtils
import app.user.UserRepository
import com.fenrozo.business.account.userinfo.vh.SelectGradeViewHolder
import com.fenrozo.business.login.userinfo.viewmodel.SelectRoleGradeViewModel
import com.fenrozo.common.uistandard.dialog.LoadingDialog
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.fenrozo.common.utility.context.BaseApplication
import app.cache.dao.UserEntity
import com.belnodex.edu.ei.R

/**
 * 个人中心-选择角色页
 */
class PersonalSelectRoleFragment : BaseFragment(), View.OnClickListener, BackPressHandler {
    /**
     * Holds the role and grade LiveData; a null value is read as 0 throughout, meaning nothing is
     * chosen yet.
     */
    private val viewModel by viewModels<SelectRoleGradeViewModel>()

    /**
     * Filled in initViews with one holder per grade placed in a grid; updateGradeSelection walks
     * this list to rebind them.
     */
    private val gradeViewHolders = mutableListOf<SelectGradeViewHolder>()

    private var loadingDialog: LoadingDialog? = null

    /**
     * When true, the toolbar shows the right text instead of the left icon, and back presses go
     * through finishPage.
     */
    private var skippable = false //是否可跳过

    /**
     * When non-empty, finishPage opens this route before finishing the activity.
     */
    private var callbackUrl: String? = null

    override fun getLayoutId() = R.layout.account_personal_role_select

    override fun initViews(view: View) {
        super.initViews(view)
        skippable = arguments?.getBoolean("can_skip", false) ?: false //不能跳过
        callbackUrl = arguments?.getString("callback_url")

        //初始化页面数据
        val userRole = UserRepository.INSTANCE.memUserEntity.role
        val userGrade = UserRepository.INSTANCE.memUserEntity.grade
        // submitRoleSelection later compares the choices against these same memUserEntity fields
        // to decide what to save.
        viewModel.initData(userRole, userGrade)

        //角色变化时，更新保存按钮
        viewModel.getRoleLiveData().observe(this, Observer {
            updateRoleSelection(it)
            updateSaveButton()
        })

        //年级变化时，更新保存按钮
        viewModel.getGradeLiveData().observe(this, Observer {
            updateGradeSelection(it)
            updateSaveButton()
        })

        val toolBar = requireView().findViewById<CommonToolBar>(R.id.tool_bar)
        // The left icon finishes directly, so no result is set and the callback route is not
        // opened.
        toolBar.setLeftIconClick { activity?.finish() }
        if (skippable) {
            toolBar.leftLayout.visibility = View.GONE
            toolBar.getRightText().visibility = View.VISIBLE
            toolBar.setRightTextClick { finishPage() }
        } else {
            toolBar.leftLayout.visibility = View.VISIBLE
            toolBar.getRightText().visibility = View.GONE
        }

        requireView().findViewById<View>(R.id.select_student_item).setOnClickListener(this)
        requireView().findViewById<View>(R.id.select_parent_item).setOnClickListener(this)
        requireView().findViewById<View>(R.id.select_teacher_item).setOnClickListener(this)

        //点击保存按钮
        val saveBtn = requireView().findViewById<TextView>(R.id.save_btn)
        // The button stays clickable; submitRoleSelection reports missing choices with toasts
        // instead.
        saveBtn.isEnabled = true
        saveBtn.setOnClickListener {
            submitRoleSelection()
        }

        //构造年级视图列表
        val dp12 = (12f * (BaseApplication.instance.resources.displayMetrics.density) + 0.5f).toInt()
        // Width is the screen minus 16dp on each side and two 12dp gaps, split into three. E.g.
        // 1080px at density 3 gives 48 and 36, so (1080-96-72)/3 = 304.
        val itemWidth =
            (ScreenUtils.getScreenWidth(BaseApplication.instance) - (16f * (BaseApplication.instance.resources.displayMetrics.density) + 0.5f).toInt() * 2 - dp12 * 2) / 3

        for (gradeItem in viewModel.getGradeItems()) {
            // Grades found in neither code list get no container, so no holder is created for
            // them.
            val gradeContainer: ViewGroup? = when (gradeItem.grade) {
                in LoginOptions.instance.primaryGradeCodes -> requireView().findViewById(R.id.gl_select_grade_primary)
                in LoginOptions.instance.juniorGradeCodes -> requireView().findViewById(R.id.gl_select_grade_junior)
                else -> null
            }

            gradeContainer?.let {
                //构造年级视图
                val itemView =
                    layoutInflater.inflate(R.layout.account_personal_grade_select_item, it, false)
                val gradeHolder = SelectGradeViewHolder(itemView)
                gradeViewHolders.add(gradeHolder)

                val realItemView = gradeHolder.itemView
                val layoutParams = ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Position is treated as an index in a three-column grid: column 0 has no left
                // margin and positions 0 to 2 have no top margin. Position 4 gets dp12 for both.
                if (gradeItem.position % 3 == 0) {
                    layoutParams.leftMargin = 0
                } else {
                    layoutParams.leftMargin = dp12
                }
                if (gradeItem.position < 3) {
                    layoutParams.topMargin = 0
                } else {
                    layoutParams.topMargin = dp12
                }
                it.addView(realItemView, layoutParams)
                gradeHolder.item = gradeItem
                // Picking a grade only writes the LiveData; the grade observer then updates every
                // holder's highlight.
                gradeHolder.selectCallback = { gradeId ->
                    viewModel.getGradeLiveData().value = gradeId
                }
                gradeHolder.bind()
            }
        }
    }

    /**
     * Returns true, consuming the back press, only when skippable; false leaves the default
     * handling.
     */
    override fun onBackPressed(): Boolean {
        if (skippable) {
            finishPage()
            return true
        }
        return false
    }

    private fun finishPage() {
        activity?.let {
            // A null or empty URL skips routing, but the activity finishes either way.
            if (callbackUrl?.isNotEmpty() == true) { //存在回跳则优先回调
                Router.buildRoute(it, callbackUrl).open()
            }
            it.finish()
        }
    }

    private fun showNetworkError() {
        ToastUtil.showShortRes(R.string.ui_standard_text_net_error)
        NetworkFailReporter.INSTANCE.reportNetworkFailure(this) //设备网络请求失败
    }

    private fun updateSaveButton() {
        val selectedRoleId = viewModel.getRoleLiveData().value ?: 0
        val selectedGradeId = viewModel.getGradeLiveData().value ?: 0
        // Both ids must be positive for the active background; otherwise the disabled-style
        // drawable is shown.
        val enable = (selectedRoleId > 0) && (selectedGradeId > 0)
        val saveBtn = requireView().findViewById<TextView>(R.id.save_btn)
        saveBtn.isEnabled = true
        saveBtn.background = ContextCompat.getDrawable(BaseApplication.instance,
            if (enable) R.drawable.ui_standard_bg_btn_corner_28_ripple else R.drawable.ui_standard_bg_btn_corner_28_disable
        )
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    private fun submitRoleSelection() {
        // Connectivity is checked first, so an offline tap only shows the toast and reports the
        // failure.
        if (!NetworkUtils.isNetworkConnected(BaseApplication.instance)) {
            showNetworkError()
            return
        }
        val selectedRoleId = viewModel.getRoleLiveData().value ?: 0
        val selectedGradeId = viewModel.getGradeLiveData().value ?: 0

        // A missing role takes priority: both missing, or only the role, shows the role toast;
        // only a missing grade shows the grade toast.
        if ((selectedRoleId <= 0) && (selectedGradeId <= 0)) {
            ToastUtil.showShortRes(R.string.account_role_select_role_toast)
            return
        } else if (selectedRoleId <= 0) {
            ToastUtil.showShortRes(R.string.account_role_select_role_toast)
            return
        } else if (selectedGradeId <= 0) {
            ToastUtil.showShortRes(R.string.account_role_select_grade_toast)
            return
        }

        val needSaveSelectRole = selectedRoleId > 0 && selectedRoleId != UserRepository.INSTANCE.memUserEntity.role
        val needSaveSelectGrade =
            selectedGradeId > 0 && selectedGradeId != UserRepository.INSTANCE.memUserEntity.grade

        // When neither choice differs from the stored user, the activity finishes with no request,
        // no RESULT_OK and no callback route.
        if (!needSaveSelectRole && !needSaveSelectGrade) {
            activity?.finish()
            return
        }

        //填充patch参数
        val userPatch = UserEntity()
        if (needSaveSelectRole) { //保存角色
            userPatch.role = selectedRoleId
        }
        if (needSaveSelectGrade) { //保存年级
            userPatch.grade = selectedGradeId
        }

        // The dialog is created once on first use; with no context it stays null and nothing is
        // shown.
        if (loadingDialog == null) {
            loadingDialog = context?.let { LoadingDialog(it) }
        }
        loadingDialog?.show()

        // On success the dialog is dismissed, RESULT_OK is set and finishPage runs; on failure the
        // dialog is dismissed and the network error toast shows.
        val job = UserRepository.INSTANCE.saveUserData(
            userPatch,
            Consumer<Void> {
                dismissLoadingDialog()
                activity?.let {
                    it.setResult(Activity.RESULT_OK)
                    finishPage()
                }
            },
            Consumer<Throwable> {
                dismissLoadingDialog()
                showNetworkError()
            }, 3000L
        )
        // The returned job is registered under the key "saveUserData" with the fragment's
        // disposables.
        addDisposable("saveUserData", job)
    }

    private fun updateGradeSelection(gradeId: Int) {
        // Marks only the holders whose grade code equals gradeId as selected, then rebinds every
        // holder.
        for (holder in gradeViewHolders) {
            holder.item?.apply {
                isSelected = gradeId == holder.item?.grade
            }
            holder.bind()
        }
    }

    private fun updateRoleSelection(roleId: Int) {
        // Role codes match onClick: 1 student, 3 parent, 2 teacher. Any other id clears the
        // highlight on all three containers and their texts.
        val isStudent = roleId == 1
        requireView().findViewById<LinearLayout>(R.id.select_student_item).isSelected = isStudent
        requireView().findViewById<TextView>(R.id.select_student_item_text).isSelected = isStudent

        val isParent = roleId == 3
        requireView().findViewById<LinearLayout>(R.id.select_parent_item).isSelected = isParent
        requireView().findViewById<TextView>(R.id.select_parent_item_text).isSelected = isParent

        val isTeacher = roleId == 2
        requireView().findViewById<LinearLayout>(R.id.select_teacher_item).isSelected = isTeacher
        requireView().findViewById<TextView>(R.id.select_teacher_item_text).isSelected = isTeacher
    }

    /**
     * Clicks only write the role LiveData; the visual update comes through the role observer.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.select_student_item -> {
                viewModel.getRoleLiveData().value = 1
            }
            R.id.select_parent_item -> {
                viewModel.getRoleLiveData().value = 3
            }
            R.id.select_teacher_item -> {
                viewModel.getRoleLiveData().value = 2
            }
        }
    }
}
