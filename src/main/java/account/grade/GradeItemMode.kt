package account.grade

/**
 * How a grade item reacts to taps. RESELECT: the grade picker shown again to a user who already
 * has a grade, so the current grade may be tapped again.
 */
enum class GradeItemMode {
    RESELECT
}
