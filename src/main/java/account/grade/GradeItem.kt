package account.grade

/**
 * A grade entry on screen; the grade picker keeps its entries under this type.
 */
interface GradeItem
