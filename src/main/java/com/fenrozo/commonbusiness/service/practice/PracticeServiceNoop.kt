/*
 * Fallback that builds a new, empty AndroidX Fragment on every call.
 */
package com.fenrozo.commonbusiness.service.practice

import androidx.fragment.app.Fragment

class PracticeServiceNoop : IPracticeService {

    override fun getPracticeFragment(): Fragment {
        return Fragment()
    }
}
