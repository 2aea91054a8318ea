/*
 * Fills a RecyclerView with debug rows through AllFeedBaseAdapter, building the whole list once
 * each time the view is created. Switch and click rows receive this fragment so their actions can
 * write to keyValueStore. Input rows are prefilled from the store's current values when the list
 * is built.
 */
package com.fenrozo.business.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.component.BaseItem
import app.feed.component.UpdateType
import app.galretec.KevaManager
import app.galretec.KevaStore
import com.belnodex.edu.ei.R
import com.fenrozo.commonbusiness.feed.allfeed.AllFeedBaseAdapter

/**
 * The debug page that DebugPanelActivity shows first on the local_test and automation channels:
 * one row per debug switch or input. Each row's action gets this fragment and writes its flag into
 * keyValueStore, the "debug_kv" repository that DebugServiceImpl reads the flags back from.
 */
class DebugPageFragment : Fragment() {

    /**
     * Lazy because requireContext only works once the fragment is attached; its first use is in
     * buildItems during onViewCreated. It is public so the row actions can write through it.
     */
    val keyValueStore: KevaStore by lazy { KevaManager.INSTANCE.open(requireContext(), "debug_kv") }

    /**
     * Created with the fragment and set on each new RecyclerView, so a recreated view reuses it.
     */
    private val adapter = AllFeedBaseAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.debug_page_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.debug_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // FullUpdate replaces the adapter's contents with the freshly built list.
        adapter.updateItems(buildItems(), UpdateType.FullUpdate)
    }

    /**
     * Rows appear in this order: 15 switches, 4 inputs and 3 click rows. Each input's starting
     * text is read once here, and becomes empty when its key is absent or holds null.
     */
    private fun buildItems(): List<BaseItem> = listOf(
        DebugSwitchItem(PpeSwitch(this)),
        DebugSwitchItem(NoCheckUpdateSwitch(this)),
        DebugSwitchItem(SubmitDebugEnableSwitch(this)),
        DebugSwitchItem(ForceUploadFailSwitch(this)),
        DebugSwitchItem(ForceLibraryUpdateSwitch(this)),
        DebugSwitchItem(FileUploadToastSwitch(this)),
        DebugSwitchItem(H5DebugSwitch(this)),
        DebugSwitchItem(ReturnJsonSwitch(this)),
        DebugSwitchItem(HelpCenterTestEnvSwitch(this)),
        DebugSwitchItem(TutorDebugSwitch(this)),
        DebugSwitchItem(PreSaleDebugSwitch(this)),
        DebugSwitchItem(VideoPreloadSwitch(this)),
        DebugSwitchItem(VideoDebugLayerSwitch(this)),
        DebugSwitchItem(AlwaysShowRatingSwitch(this)),
        DebugSwitchItem(ChinaTelecomSwitch(this)),
        DebugInputItem("BOE header", keyValueStore.getString("key_boe_header", "") ?: "", BoeHeaderEdit(this)),
        DebugInputItem("Tea url", keyValueStore.getString("tea_url", "") ?: "", TeaUrlEdit(this)),
        DebugInputItem("Ws url", keyValueStore.getString("ws_url", "") ?: "", WsUrlEdit(this)),
        DebugInputItem("WebView url", keyValueStore.getString("key_debug_webview_url", "") ?: "", DebugWebViewUrlEdit(this)),
        DebugClickItem("Question list", OpenQuestionListAction(this)),
        DebugClickItem("Init ws", InitWsAction),
        DebugClickItem("Scan QR", ScanQrAction(this))
    )
}
