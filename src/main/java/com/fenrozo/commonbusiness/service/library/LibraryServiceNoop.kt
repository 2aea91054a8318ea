/*
 * Gives fixed answers for the library contract. Most methods ignore their type or id argument, and
 * the fragment getter builds a new, blank Fragment.
 */
package com.fenrozo.commonbusiness.service.library

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.belnodex.edu.ei.R
import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder

/**
 * 习题库提供的服务
 */
class LibraryServiceNoop : ILibraryService {

    override fun getExerciseListFragment(bundle :Bundle?): Fragment {
        return Fragment()
    }

    override fun getSubjectSortComparator(): Comparator<Int> =
        SubjectSortComparator

    /**
     * A singleton that reports every pair as equal.
     */
    object SubjectSortComparator : Comparator<Int> {

        /**
         * With every pair equal, a stable sort such as sortedWith keeps the original order.
         */
        override fun compare(o1: Int, o2: Int): Int = 0
    }

    /**
     * Ignores type and always resolves the exam label from the application's string resources.
     */
    override fun getBookTypeString(type: Int) =
        AppContextHolder.instance.getString(R.string.library_book_type_exam)


    /**
     * Returns 0 for every type.
     */
    override fun getBookCoverBgResByType(type: Int): Int{
        return 0
    }

    /**
     * -1 as an ARGB color int is opaque white.
     */
    override fun getBookCoverNameColor(type: Int):Int{
        return -1
    }
    override fun getBookTypeColor(type: Int): Int {
        return -1
    }

    /**
     * Returns an empty string, never null, for every id.
     */
    override fun getSubjectNameById(id: Int) =
        ""

}
