/*
 * Lists what other modules need from the exercise library: display values chosen by book type, a
 * fragment built from an optional Bundle, an ordering for subject ids and subject names.
 */
package com.fenrozo.commonbusiness.service.library

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 习题库提供服务
 */
interface ILibraryService {

    fun getBookTypeString(type:Int):String

    fun getBookCoverBgResByType(type: Int): Int

    fun getBookCoverNameColor(type: Int): Int

    fun getBookTypeColor(type: Int): Int

    fun getExerciseListFragment(bundle :Bundle?): Fragment

    /**
     * Returns a Comparator over subject ids for sorting subject lists.
     */
    fun getSubjectSortComparator(): Comparator<Int>

    //通过科目id获取科目名
    fun getSubjectNameById(id:Int):String?
}
