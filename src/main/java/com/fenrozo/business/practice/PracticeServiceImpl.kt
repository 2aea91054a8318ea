/*
 * Implements the practice service by creating a fresh PracticeFragment each time one is requested.
 */
package com.fenrozo.business.practice

import androidx.fragment.app.Fragment
import com.fenrozo.commonbusiness.service.practice.IPracticeService
import shared.app.business.practice.home.PracticeFragment

class PracticeServiceImpl: IPracticeService {

    override fun getPracticeFragment(): Fragment = PracticeFragment()
}
