package lib.app.business.debug

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenrozo.business.debug.DebugPanelActivity

/**
 * The pages of DebugPanelActivity, in the order of its fragments list.
 */
class DebugPagerAdapter(
    private val activity: DebugPanelActivity,
    fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int = activity.fragments.size

    override fun getItem(position: Int): Fragment = activity.fragments[position]
}
