package account.viewmodel

import account.grade.GradeOption
import account.profile.ProfileResources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.getAppString

/**
 * The grade picker's state: the grades on offer and the grade the user picked.
 */
class SelectGradeViewModel : ViewModel() {

    /** The picked grade code; unset until the user picks one. */
    val gradeLiveData = MutableLiveData<Int>()

    var gradeOptions: List<GradeOption> = emptyList()
        private set

    /**
     * Builds the grades on offer, primary, junior then senior, with currentValue (the user's
     * grade now) marked selected. value is the code picked so far (0: none); a positive one is
     * taken as picked.
     */
    fun load(value: Int, currentValue: Int) {
        val options = ArrayList<GradeOption>()
        for (stage in listOf(ProfileResources.primaryGrades, ProfileResources.juniorGrades, ProfileResources.seniorGrades)) {
            stage.forEachIndexed { index, code ->
                options.add(
                    GradeOption(code, code, ProfileResources.gradeResId(code).getAppString(), index, code == currentValue)
                )
            }
        }
        gradeOptions = options
        if (value > 0) {
            gradeLiveData.value = value
        }
    }

    fun selectGrade(value: Int) {
        gradeLiveData.value = value
    }
}
