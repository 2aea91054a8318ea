package account.profile

import androidx.annotation.StringRes
import app.user.LoginOptions

/**
 * The grade codes of the profile by school stage and their names (LoginOptions: 1-6 primary,
 * 7-9 junior, 10-12 senior).
 */
object ProfileResources {
    val primaryGrades: List<Int> = LoginOptions.instance.primaryGradeCodes
    val juniorGrades: List<Int> = LoginOptions.instance.juniorGradeCodes
    val seniorGrades: List<Int> = listOf(10, 11, 12)

    @StringRes
    fun gradeResId(gradeId: Int): Int = LoginOptions.getGradeName(gradeId)
}
