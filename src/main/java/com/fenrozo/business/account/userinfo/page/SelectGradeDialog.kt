/*
 * Shows a bottom-sheet dialog where the user picks a grade from options placed in three grids,
 * then saves that grade on the device and on the server, logs an analytics event and closes.
 * onCreate gets a SelectGradeViewModel scoped to the activity, loads it with the stored grade and
 * inflates one item per option whose id is in one of the three grade sets. A tap marks the item in
 * updateSelection, which also passes the value to the view model, and 200 ms later submitGrade
 * reads the grade back from the view model's LiveData. The `submitted` flag allows one submit per
 * dialog, and dismissing always hands `grade` (null unless a submit got past the network check) to
 * the caller's observer.
 */
package com.fenrozo.business.account.userinfo.page

import account.grade.GradeItem
import account.grade.GradeItemMode
import account.grade.GradeItemViewHolder
import account.profile.ProfileResources
import app.user.UserRepository
import app.args.holder.SpareHolder
import app.cache.dao.UserEntity
import account.viewmodel.SelectGradeViewModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.GridLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsLogger
import app.common.getAppString
import app.toast.ToastUtil
import app.util.ScreenUtils
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.common.uistandard.dialog.BaseDialog
import com.fenrozo.common.uistandard.imageview.PressImageView
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.roundview.RoundRelativeLayout
import app.albedor.EventHandler
import app.util.NetworkUtils
import org.greenrobot.eventbus.EventBus

class SelectGradeDialog(
    private val activity: FragmentActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: Observer<Int?>
) : BaseDialog(activity, R.style.ui_standard_customBottomSheetDialogTheme) {

    /**
     * Each entry is a GradeItemViewHolder; updateSelection casts every entry back to that type.
     */
    private val gradeItems = ArrayList<GradeItem>()

    private var viewModel: SelectGradeViewModel? = null

    private var observing = false

    /**
     * Stays null until submitGrade passes the network check, so a dialog closed without picking
     * reports null to the caller.
     */
    private var grade: Int? = null

    /**
     * Acts only while `observing` is true, and posts the submit so it runs after the current
     * LiveData dispatch has finished.
     */
    private val gradeObserver = Observer<Int?> { selectGrade ->
        if (observing) {
            updateSelection(selectGrade ?: 0)
            BaseApplication.companion.mainHandler.post {
                submitGrade()
            }
        }
    }

    private var submitted = false

    /**
     * The network check comes before `submitted` is set, so an offline attempt shows a toast and
     * leaves the dialog open for another try.
     */
    private fun submitGrade() {
        if (!NetworkUtils.isNetworkConnected(BaseApplication.instance)) {
            ToastUtil.showShort(
                BaseApplication.instance,
                BaseApplication.instance.getString(R.string.ui_standard_text_net_error),
                0,
                false
            )
            return
        }
        if (submitted) {
            return
        }
        submitted = true
        // The grade comes from the view model, not from the tapped item, so it is whatever
        // updateSelection last passed to selectGrade; 0 if nothing is set.
        val gradeId = viewModel?.gradeLiveData?.value ?: 0
        grade = gradeId
        // The choice is kept on the device at once and sent to the server, whose answer puts it in
        // the signed-in user; the grade event has the pages that show the grade read it again.
        UserRepository.INSTANCE.saveUserGrade(gradeId)
        UserRepository.INSTANCE.saveUserDataAsync(UserEntity().also { it.grade = gradeId })
        EventBus.getDefault().post(SpareHolder())
        val gradeResId = ProfileResources.gradeResId(gradeId)
        // Grade ids with no string resource (resId 0 or below) are logged with an empty grade
        // value.
        val gradeStrValue = if (gradeResId > 0) gradeResId.getAppString() else ""
        AnalyticsLogger.logEvent(
            "user_profile",
            activity as? EventHandler,
            "grade" to gradeStrValue,
            "identity" to "",
            "board" to ""
        )
        // Dismissing runs the listener set in onCreate, which passes `grade` to the caller's
        // observer.
        dismiss()
    }

    private fun updateSelection(selectGrade: Int) {
        // Every item is refreshed, so exactly the items whose gradeId matches show as selected and
        // all others are cleared.
        gradeItems.forEach { item ->
            val holder = item as GradeItemViewHolder
            val option = holder.option
            option?.let {
                it.selected = selectGrade == option.gradeId
                if (it.selected) {
                    viewModel?.selectGrade(option.value)
                }
            }
            holder.refresh()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.account_personal_grade_select)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.run {
            setBackgroundDrawableResource(R.color.transparent)
            setWindowAnimations(R.style.DialogBottomInStyle)
            setGravity(Gravity.BOTTOM)
            attributes = attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        val closeBtn = findViewById<PressImageView>(R.id.dialog_close_btn)
        closeBtn?.setOnClickListener {
            dismiss()
        }

        // Removing gradeObserver here stops a later LiveData change on the activity-scoped view
        // model from reaching a closed dialog.
        setOnDismissListener {
            viewModel?.gradeLiveData?.removeObserver(gradeObserver)
            observer.onChanged(grade)
        }

        // Scoped to the activity's store, so the same view model instance outlives this dialog and
        // is shared with anything else in the activity that asks for it.
        viewModel = ViewModelProvider(
            activity.viewModelStore,
            ViewModelProvider.NewInstanceFactory()
        )[SelectGradeViewModel::class.java]

        val selectValue = UserRepository.INSTANCE.memUserEntity.grade
        viewModel?.load(value = 0, currentValue = selectValue)

        // 12 dp converted to pixels with rounding; e.g. density 2.0 gives 24 px.
        val itemSpacingHeight = BaseApplication.instance.resources.displayMetrics.density.times(12).plus(0.5f).toInt()
        val screenWidth = ScreenUtils.getScreenWidth(BaseApplication.instance)
        val totalSpacing = itemSpacingHeight * 2
        // Three columns fill the screen width minus two gaps and 16 dp of padding per side; at
        // 1080 px and density 2.0 that is (1080 − 48 − 64) / 3 = 322 px.
        val itemWidth = (screenWidth - totalSpacing - (BaseApplication.instance.resources.displayMetrics.density.times(16).plus(0.5f).toInt()) * 2) / 3

        viewModel?.gradeOptions?.forEach { grade ->
            val layout = when {
                ProfileResources.primaryGrades.contains(grade.gradeId) -> {
                    findViewById<GridLayout>(R.id.gl_select_grade_primary)
                }
                ProfileResources.juniorGrades.contains(grade.gradeId) -> {
                    findViewById<GridLayout>(R.id.gl_select_grade_junior)
                }
                ProfileResources.seniorGrades.contains(grade.gradeId) -> {
                    findViewById<GridLayout>(R.id.gl_select_grade_senior)
                }
                else -> null
            }

            // Options whose gradeId is in none of the three sets get no view.
            if (layout != null) {
                val itemView = layoutInflater.inflate(
                    R.layout.account_personal_grade_select_item,
                    layout,
                    false
                )
                val gradeItem = GradeItemViewHolder(itemView, null, GradeItemMode.RESELECT)
                gradeItems.add(gradeItem)
                val index = grade.index()
                val itemLayoutParams = ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The first column (index 0, 3, 6…) gets no left gap and the first row (index
                // below 3) no top gap, so spacing appears only between items.
                itemLayoutParams.leftMargin = if (index % 3 == 0) {
                    0
                } else {
                    itemSpacingHeight
                }
                itemLayoutParams.topMargin = if (index < 3) {
                    0
                } else {
                    itemSpacingHeight
                }
                layout.addView(gradeItem.itemView, GridLayout.LayoutParams(itemLayoutParams))
                gradeItem.bind(grade)
                // The short delay lets the new selection show before the dialog closes;
                // `isShowing` stops a submit after the user has already dismissed it.
                gradeItem.setListener {
                    if (!submitted) {
                        updateSelection(grade.gradeId)
                        BaseApplication.companion.mainHandler.postDelayed({ if (isShowing) submitGrade() }, 200)
                    }
                }
                gradeItem.refresh()
            }
        }

        viewModel?.gradeLiveData?.observe(lifecycleOwner, gradeObserver)

        // Limit the dialog to two thirds of the screen height
        val maxContentHeight = ScreenUtils.getScreenHeight(activity) * 2 / 3
        // Posting waits for layout so the body's measured height is known; on a 2400 px tall
        // screen the cap is 1600 px.
        findViewById<RoundRelativeLayout>(R.id.body_container).post {
            val bodyContainer = findViewById<RoundRelativeLayout>(R.id.body_container)
            if (bodyContainer.height > maxContentHeight) {
                window?.run {
                    attributes = attributes?.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = maxContentHeight
                    }
                }
            }
        }
    }

}
