/*
 * Declares a single method that returns an AndroidX Fragment for the caller to host.
 */
package com.fenrozo.commonbusiness.service.practice

import androidx.fragment.app.Fragment

interface IPracticeService {

    fun getPracticeFragment(): Fragment
}
