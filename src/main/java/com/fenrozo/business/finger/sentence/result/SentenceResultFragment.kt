/*
 * Shows a scrolling list of recognized sentences from the activity-scoped SentenceViewModel and
 * reads the newest one aloud through VoiceAssistant text-to-speech. Each new list emission is
 * diffed into the adapter, spoken and scrolled to. startSpeech sets the item's finished flag,
 * refreshes its row and stores it in ttsItem. The TTS end and error callbacks later reset that
 * flag, refresh the row and trigger the card container's action. The fragment registers as a TTS
 * listener in initViews and unregisters in onDestroyView. A global layout listener switches the
 * list between top and bottom stacking, depending on whether its content overflows.
 */
package com.fenrozo.business.finger.sentence.result

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.Logger
import com.fenrozo.business.finger.sentence.viewmodel.SentenceViewModel
import com.fenrozo.business.voiceassistant.card.BaseCardFragment
import com.fenrozo.common.uistandard.decoration.ItemDividerDecoration
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.roundview.RoundFrameLayout
import speech.callback.SpeechListener
import speech.model.SpeechResult
import speech.model.SpeechResult.BralaRixCnResult
import speech.model.SpeechResult.BralaRixEnResult
import app.assistant.VoiceAssistant
import app.voiceassist.container.ScreenType
import app.toast.ToastUtil
import app.util.NetworkUtils
import app.speech.TtsPlayerListener
import app.albedor.PageInfo

class SentenceResultFragment : BaseCardFragment(), SpeechListener, TtsPlayerListener,
    ViewTreeObserver.OnGlobalLayoutListener {

    private val viewModel: SentenceViewModel by activityViewModels()

    private val adapter = SentenceAdapter(mutableListOf(), this)

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * The item whose speech was started most recently; onTTSPlayerEnd sets it back to null, so it
     * is null when no sentence is pending.
     */
    private var ttsItem: SpeechResult? = null

    override fun getLayoutId(): Int = R.layout.finger_fragment_sentence_result

    override fun getPageInfo(): PageInfo? {
            if (curPageInfo == null) {
                curPageInfo = PageInfo.create("point_read_result")
            }
            return curPageInfo
        }

    override fun initViews(view: View) {
        super.initViews(view)
        VoiceAssistant.addTtsListener(this)
        val container = this.view!!.findViewById<RoundFrameLayout>(R.id.container)
        val layoutparams = container.layoutParams as ViewGroup.MarginLayoutParams
        // Only full-screen cards get a fixed 770dp width; other screen types keep the layout's own
        // width.
        if (screenType == ScreenType.FULL_SCREEN) {
            layoutparams.width =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    770f,
                    BaseApplication.instance.resources.displayMetrics
                ).toInt()
        }
        // The top margin clears the safe area plus 24dp. For example, a safeTop of 20 gives 44dp,
        // which is then converted to pixels.
        layoutparams.topMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            (safeTop + 24).toFloat(),
            BaseApplication.instance.resources.displayMetrics
        ).toInt()
        container.layoutParams = layoutparams
        initRecyclerView()
        bindObservers()
    }

    private fun bindObservers() {
        viewModel.sentenceList.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Skipping an empty list keeps last() from throwing and leaves nothing to speak.
            if (it.isEmpty()) {
                return@Observer
            }
            adapter.setDiffNewData(it.toMutableList())
            // Only the newest sentence is spoken automatically, and passing false keeps it from
            // being reported as a read click.
            startSpeech(it.last(), false)
            view!!.findViewById<RecyclerView>(R.id.recyclerView)
                .smoothScrollToPosition(adapter.itemCount - 1)
        })
    }

    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            linearLayoutManager
        adapter.setDiffCallback(object : DiffUtil.ItemCallback<SpeechResult>() {
            // Items match only when they are the same object instance, so a list rebuilt from
            // fresh objects is diffed as entirely new rows.
            override fun areItemsTheSame(oldItem: SpeechResult, newItem: SpeechResult): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(
                oldItem: SpeechResult,
                newItem: SpeechResult
            ): Boolean {
                // Contents match only when both items are the same result subtype with equal text.
                // Mixed or other subtypes always count as changed and are rebound.
                return if (oldItem is BralaRixCnResult && newItem is BralaRixCnResult) {
                    oldItem.content.text == newItem.content.text
                } else if (oldItem is BralaRixEnResult && newItem is BralaRixEnResult) {
                    oldItem.content.text == newItem.content.text
                } else {
                    false
                }
            }
        })
        // Empty 80dp spacer shown above the first sentence
        val headerView = FrameLayout(requireContext())
        headerView.addView(View(headerView.context), ViewGroup.LayoutParams.MATCH_PARENT,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80f,
                BaseApplication.instance.resources.displayMetrics
            ).toInt())
        adapter.addHeaderView(headerView)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(
            ItemDividerDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL,
                10f,
                60f,
                60f,
                0f,
                0,
                null,
                false
            )
        )
        // onGlobalLayout runs after every layout pass of the list, so stacking is re-evaluated
        // whenever items are added or resized.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).viewTreeObserver
            .addOnGlobalLayoutListener(this)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The top mask is visible only while the list can still scroll up, that is, while
                // some content is hidden above.
                view!!.findViewById<View>(R.id.mask_top).visibility =
                    if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onGlobalLayout() {
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Stack items from the bottom only while the content is taller than the list
        val isNeedScroll =
            recyclerView.computeVerticalScrollRange() > recyclerView.computeVerticalScrollExtent()
        // When content overflows, the list stacks from the end so the newest sentence sits at the
        // bottom. Short content stacks from the top instead.
        if (isNeedScroll) {
            if (!linearLayoutManager.stackFromEnd) {
                // Changing stackFromEnd requests another layout, and this method updates the mask
                // again on that pass, which is why it returns early here.
                linearLayoutManager.stackFromEnd = true
                view!!.findViewById<View>(R.id.mask_top).visibility =
                    if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
                return
            }
        } else {
            if (linearLayoutManager.stackFromEnd) {
                linearLayoutManager.stackFromEnd = false
            }
        }
        view!!.findViewById<View>(R.id.mask_top).visibility =
            if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Speech is cancelled only on a real pause, so a sentence keeps playing through a
        // configuration change such as rotation.
        if (activity?.isChangingConfigurations != true) {
            VoiceAssistant.cancelSpeak(SENTENCE_TTS_ID)
        }
    }

    override fun onDestroyView() {
        // The listener is removed before the view is torn down, so TTS callbacks no longer reach
        // adapter rows or views that are gone.
        VoiceAssistant.removeTtsListener(this)
        super.onDestroyView()
    }

    override fun onTTSRequestBegin() {

    }

    override fun onTTSRequestEnd() {

    }

    override fun onTTSPlayerBegin() {

    }

    /**
     * Runs its work only when an item is pending. It sets finished back to false and rebinds that
     * row with payload 1, then lets the card container act.
     */
    override fun onTTSPlayerEnd() {
        ttsItem?.let {
            it.finished = false
            adapter.notifyItemChanged(
                adapter.getItemPosition(it),
                1
            )
            cardContainer?.triggerAction()
        }
        ttsItem = null
    }

    /**
     * With a connection, the same sentence is retried, which also sets ttsItem again. Offline,
     * playback is ended as normal and a network error toast is shown.
     */
    override fun onTTSPlayerError() {
        Logger.e(TAG, "onTTSPlayerError")
        (ttsItem)?.let {
            if (NetworkUtils.isNetworkConnected(BaseApplication.instance)) {
                startSpeech(it, false)
            } else {
                onTTSPlayerEnd()
                ToastUtil.showShortRes(R.string.finger_net_error)
            }
        }
    }

    /**
     * Cn results are reported with type "1" and En results with type "2", and both speak their
     * nlgContent. Any other result type returns at once and nothing is spoken.
     */
    override fun startSpeech(item: SpeechResult, isNeedReport: Boolean) {
        val tts = when (item) {
            is BralaRixCnResult -> {
                if (isNeedReport) {
                    viewModel.cleaner.reportReadClick(
                        this,
                        item.content.text,
                        "1",
                        item.messageId,
                        item.sequenceId
                    )
                }
                item.content.nlg.nlgContent
            }
            is BralaRixEnResult -> {
                if (isNeedReport) {
                    viewModel.cleaner.reportReadClick(
                        this,
                        item.content.text,
                        "2",
                        item.messageId,
                        item.sequenceId
                    )
                }
                item.content.nlg.nlgContent
            }
            else -> return
        }
        // Ending the previous item first resets its finished flag and row, so only one row is
        // marked at a time.
        onTTSPlayerEnd()
        // Every sentence uses the same id, so a new speak call or onPause addresses whichever
        // sentence is current.
        VoiceAssistant.speak(tts, SENTENCE_TTS_ID)
        item.finished = true
        adapter.notifyItemChanged(
            adapter.getItemPosition(item),
            1
        )
        // The item is stored last, so the end and error callbacks for this speech find it in
        // ttsItem.
        ttsItem = item
    }

    companion object {
        const val SENTENCE_TTS_ID = "sentence_tts_id"
        const val TAG = "SentenceResult"
    }
}
