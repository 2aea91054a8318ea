package lib.app.business.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.component.BaseItem
import app.feed.component.UpdateType
import com.belnodex.edu.ei.R
import com.fenrozo.business.debug.DebugClickItem
import com.fenrozo.business.debug.LogUrlListAction
import com.fenrozo.commonbusiness.feed.allfeed.AllFeedBaseAdapter

/**
 * The debug page that DebugPanelActivity shows on every channel, after DebugPageFragment when that
 * one is enabled: the rows of the actions that need no debug flag store. Of those actions,
 * LogUrlListAction is listed; ClearCacheAction and ResetDeviceIdAction are not in the build yet
 * (InitWsAction is listed on DebugPageFragment).
 */
class DebugCommonPageFragment : Fragment() {

    private val adapter = AllFeedBaseAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.debug_page_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.debug_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.updateItems(listOf<BaseItem>(DebugClickItem("Log url list", LogUrlListAction)), UpdateType.FullUpdate)
    }
}
