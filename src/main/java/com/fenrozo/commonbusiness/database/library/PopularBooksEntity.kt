/*
 * Groups popular books, each paired with an Int, with subject and grade trees, selected grade and
 * board ids, and user selections.
 */
package com.fenrozo.commonbusiness.database.library

import androidx.annotation.Keep

@Keep
data class PopularBooksEntity(
    val books: List<Pair<Int, BookEntity>>,
    val subjectTrees: ArrayList<SubjectTree>,
    val gradeTrees: ArrayList<GradeTree>,
    var allBooksGradeId: Int,
    var allBooksBoardId: Int,
    val userSelectGradeBoard: List<Any>
)
