/*
 * Implements IUserService by passing user, profile and resource lookups to UserRepository and
 * ProfileResources. Role and grade are read from the in-memory user first and come from
 * UserPreferences when that value is 0 or less. The region, app language and content language are
 * fixed values. It also builds the grade-selection dialog and the fixed class and board lists,
 * where a level missing from the lookup maps defaults to 100, the value getHomeTitleText shows as
 * "other".
 */
package com.fenrozo.business.account.userinfo.service

import account.profile.ProfileResources
import account.repository.UserRepository
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import base.core.app.AppContextHolder
import com.bytedance.common.utility.Logger
import com.fenrozo.business.account.userinfo.page.SelectGradeDialog
import com.fenrozo.commonbusiness.service.account.IUserService
import com.belnodex.edu.ei.R
import common.activity.prefs.UserPreferences
import common.model.ProLearnerData
import common.model.ProfileBoard
import common.model.ProfileClass
import common.user.User

class UserServiceImpl : IUserService {

    override fun updateProLearnerData(block: ((ProLearnerData) -> Unit)?) {
        UserRepository.updateProLearnerData(block)
    }

    /**
     * A role of 0 or below (or no user) counts as unset, so e.g. an in-memory role of 0 returns
     * whatever UserPreferences.savedRole() holds.
     */
    override fun getUserRole(): Int {
        val currentUser = getCurrentUser()
        var role = currentUser?.role ?: 0
        if (role > 0) {
            Logger.d("UserRepository", "getUserRole mem $role")
        } else {
            Logger.d("UserRepository", "getUserRole sp ${UserPreferences.savedRole()}")
            role = UserPreferences.savedRole()
        }
        return role
    }

    /**
     * Same fallback as getUserRole: a grade of 0 or below is replaced by the saved grade.
     */
    override fun getUserGrade(): Int {
        val currentUser = getCurrentUser()
        var grade = currentUser?.grade ?: 0
        if (grade > 0) {
            Logger.d("UserRepository", "getUserGrade mem $grade")
        } else {
            Logger.d("UserRepository", "getUserGrade sp ${UserPreferences.savedGrade()}")
            grade = UserPreferences.savedGrade()
        }
        return grade
    }

    override fun getUserRegion(context: Context?): String {
        return ""
    }

    override fun getAppLang(context: Context?): String {
        return "cn"
    }

    override fun getContentLang(context: Context?): String {
        return ""
    }

    override fun getSelectGradeDialog(
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Int?>,
    ): Dialog {
        return SelectGradeDialog(activity, lifecycleOwner, observer)
    }

    override fun saveUser(user: User?) {
        user ?: return
        UserRepository.saveUser(user, null, null)
    }

    override fun getRoleResId(role: Int): Int {
        return ProfileResources.roleResId(role)
    }

    override fun getGradeResId(grade: Int): Int {
        return ProfileResources.gradeResId(grade)
    }

    override fun getClassResId(board: Int): Int {
        return ProfileResources.classResId(board)
    }

    /**
     * Reverse lookup: boardLevels maps string resource ids to board values, and the first key
     * whose value matches is returned; an unknown value falls back to the central-board string.
     */
    override fun getBoardResId(boardValue: Int): Int {
        ProfileResources.boardLevels.forEach { entry ->
            if (entry.value == boardValue) {
                return entry.key
            }
        }
        return R.string.account_board_central_board
    }

    override fun getProLearnerData(): ProLearnerData {
        return UserRepository.proLearnerData
    }

    override fun getCurrentUser(): User {
        return UserRepository.currentUser
    }

    override fun getHomeTitleText(): String {
        val classValue = UserRepository.currentUser.board
        var title: String
        // 100 is the level buildClassItem and buildBoardItem give to entries missing from the
        // lookup maps.
        if (classValue == 100) {
            title = AppContextHolder.context.getString(R.string.account_other_grade)
        } else if (classValue != null) {
            val resId = ProfileResources.classResId(classValue)
            // getString throws for a resource id that does not exist, so an unmatched level falls
            // back to the "select your grade" text.
            title = try {
                AppContextHolder.context.getString(resId)
            } catch (e: Exception) {
                AppContextHolder.context.getString(R.string.account_select_your_grade)
            }
        } else {
            title = AppContextHolder.context.getString(R.string.account_select_your_grade)
        }
        return title
    }

    /**
     * The order here is the order shown to the user: classes 12 down to 9, then "other".
     */
    override fun getProfileClasses(): List<ProfileClass> {
        val list = ArrayList<ProfileClass>()
        list.add(buildClassItem(R.string.account_class_12))
        list.add(buildClassItem(R.string.account_class_11))
        list.add(buildClassItem(R.string.account_class_10))
        list.add(buildClassItem(R.string.account_class_9))
        list.add(buildClassItem(R.string.account_class_other))
        return list
    }

    override fun getProfileBoards(): List<ProfileBoard> {
        val list = ArrayList<ProfileBoard>()
        list.add(buildBoardItem(R.string.account_board_central_board))
        list.add(buildBoardItem(R.string.account_board_up_board))
        list.add(buildBoardItem(R.string.account_board_bihar_board))
        list.add(buildBoardItem(R.string.account_board_madhya_pradesh_board))
        list.add(buildBoardItem(R.string.account_board_rajasthan_board))
        list.add(buildBoardItem(R.string.account_board_maharashtra_board))
        list.add(buildBoardItem(R.string.account_board_other_state_board))
        return list
    }


    private fun buildClassItem(value: Int): ProfileClass{
        val text = AppContextHolder.context.getString(value)
        // The string resource id doubles as the lookup key, and it is also stored in the item as
        // its value.
        val boardValue = ProfileResources.classLevels.getOrElse(value) {
            100
        }
        return ProfileClass(text, value, boardValue)
    }


    private fun buildBoardItem(value: Int): ProfileBoard {
        val text = AppContextHolder.context.getString(value)
        val boardValue = ProfileResources.boardLevels.getOrElse(value) {
            100
        }
        return ProfileBoard(text, value, boardValue)
    }
}
