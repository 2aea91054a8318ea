/*
 * Inflates the practice home layout as the learning tab's page and keeps no state of its own.
 */
package shared.app.business.practice.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belnodex.edu.ei.R

/**
 * 学习tab：MainActivity的"learning_fragment"页，由PracticeServiceImpl每次新建一个。
 */
class PracticeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.practice_fragment_home, container, false)
    }
}
