package account.grade

/**
 * One grade the picker offers: gradeId is the grade code of LoginOptions, value the code handed to
 * the view model when it is picked, position its place within its school stage (0-based).
 */
class GradeOption(
    val gradeId: Int,
    val value: Int,
    val name: String,
    private val position: Int,
    var selected: Boolean
) {
    fun index(): Int = position
}
