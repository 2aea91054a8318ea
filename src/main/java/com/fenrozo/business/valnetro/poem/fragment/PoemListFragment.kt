/*
 * Shows a scrollable list of poem previews under a highlighted title, and opens a detail card when
 * a preview is tapped. The view model is built from the card's PoemListInfo extra. initViews sets
 * up the RecyclerView first and then starts two collectors on the view model. One rebuilds the
 * header and list on each screen state, and the other shows or hides a loading dialog or pushes a
 * PoemDetailFragment for each launch effect. Taps are sent back to the view model as PreviewLoaded
 * events.
 */
package com.fenrozo.business.valnetro.poem.fragment

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.voiceassist.container.ScreenType
import valnetro.poem.PoemHighlighter
import valnetro.poem.state.PoemLaunchState
import valnetro.poem.state.PoemPreviewState
import app.core.platform.model.PoemInfo
import app.core.platform.model.PoemListInfo
import app.ui.ViewUtils.applyFontIfValid
import app.ui.ViewUtils
import app.ui.font.FontFace
import app.loading.dialog.LoadingDialog2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalrivo.q.speechsdk.model_ai_poem.proto.`Model_Ai_Poem$PoemItemPreview` as PoemItemPreview
import com.fenrozo.business.voiceassistant.card.BaseCardFragment
import com.fenrozo.business.valnetro.poem.viewmodel.PoemListViewModel
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView
import com.belnodex.edu.ei.R
import kotlinx.coroutines.flow.collect

class PoemListFragment : BaseCardFragment() {

    /**
     * Built on first access, which may be an effect or onDestroyView's dismiss call, so screenType
     * is read at that point rather than when the fragment is constructed.
     */
    val loading: LoadingDialog2 by lazy {
        LoadingDialog2(
            callback = {
                // In half-screen mode the dialog sits at the right edge, raised from the bottom
                it.gravity = (
                    if (screenType == ScreenType.HALF_SCREEN) {
                        Gravity.RIGHT or Gravity.CENTER_VERTICAL
                    } else {
                        Gravity.CENTER
                    }
                )
                it.marginBottom = (
                    if (screenType == ScreenType.HALF_SCREEN) {
                        174
                    } else {
                        0
                    }
                )
            }
        )
    }

    val viewModel: PoemListViewModel by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Reflection requires PoemListViewModel to have a constructor taking exactly one
                // PoemListInfo, and the !! throws if the card carries no such extra.
                return modelClass.getConstructor(PoemListInfo::class.java)
                    .newInstance(getExtraCardDataOrNull<PoemListInfo>()!!)
            }
        }
    })
    /**
     * A single adapter is held for the fragment's lifetime, so its header and items persist across
     * view recreation until the next state replaces them.
     */
    private val adapter: PoemListAdapter = PoemListAdapter()
    override fun getLayoutId(): Int = R.layout.valnetro_poem_fragment_list

    private fun initObserver() {
        lifecycleScope.launchWhenStarted {
            // Each emission builds a fresh title view and removes the old header first, so headers
            // never stack, then setList swaps in the whole preview list.
            viewModel.stateFlow.collect { screen ->
                val titleView = UHDITextView(requireContext()).apply {
                    text = "${screen.title.text}："
                    textSize = 26f
                    applyFontIfValid(this, FontFace.FZLanTingHeiS_DB1_GB)
                    // Converts 20dp to pixels with the application's display metrics, giving equal
                    // top and bottom padding.
                    val padding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        BaseApplication.instance!!.resources.displayMetrics
                    ).toInt()
                    setPadding(0, padding, 0, padding)
                }
                // Only the title's listed words get the brand colour; the trailing colon added
                // above stays plain.
                PoemHighlighter.setHighLight(titleView, screen.title.words, ViewUtils.getColor(titleView, R.color.uhdi_color_brand_01))
                adapter.removeAllHeaderView()
                adapter.addHeaderView(titleView)
                adapter.setList(screen.poemPreviewList)
            }
        }
        // Runs in its own coroutine so effects are handled independently of state updates;
        // launchWhenStarted pauses both collectors while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.getEffectFlow().collect { state ->
                when (state) {
                    is PoemLaunchState.Dismissed -> {
                        loading.show(requireActivity())
                    }
                    is PoemLaunchState.Closed -> {
                        loading.dismiss()
                    }
                    is PoemLaunchState.DetailLaunch -> {
                        // If the fragment has no card container, the detail card is silently not
                        // shown.
                        cardContainer?.addCard(
                            PoemDetailFragment().apply {
                                setData(PoemInfo(state.launchType, null, state.detail))
                            }, false
                        )
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview).apply {
            this.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // safeTop is treated as dp and converted to pixels, falling back to 0 without a
                // container; for example, 24 at density 2.0 gives a 48 px top margin.
                topMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    (cardContainer?.containerInfo?.safeTop ?: 0).toFloat(),
                    BaseApplication.instance!!.resources.displayMetrics
                ).toInt()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = this@PoemListFragment.adapter.apply {
                setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // The safe cast sends a null preview if the item at this position is not a
                        // PoemItemPreview.
                        viewModel.sendEvent(PoemPreviewState.PreviewLoaded((adapter.getItem(position) as? PoemItemPreview)))
                    }
                })
            }
            setHasFixedSize(true)
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // The RecyclerView and adapter are wired before the collectors start, so the first state
        // has an attached list to fill.
        initRecyclerView()
        initObserver()
        // Reading the delegate forces the view model to be created now, because the collectors
        // only touch it once the fragment is started.
        viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides any loading dialog still on screen when the view goes away.
        loading.dismiss()
    }

}
