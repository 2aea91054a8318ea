/*
 * Hosts a search result card in a bottom-sheet container and picks the portrait or landscape
 * BehaviorConfig by the current orientation. newInstance puts the search extra on the instance and
 * in the shared CurrentSearchResult holder. onCreate runs initData, which finishes the activity if
 * the extra or the chosen config is missing. Once the view exists, the init steps run in a fixed
 * order, and initQuestionCard relies on the controller that initCardContainer builds. Sheet state
 * changes are copied into the question card service's pageTotal, while values from its pageIndex
 * and calls to setCardBehavior and setSelectIndex pass through LiveData tied to the view
 * lifecycle.
 */
package com.cyrerio.photosearchbiz.pagesearch.questioncard.container

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.fragment.commit.FragmentActionsKt
import app.common4.AppUtils2.getAppContext
import app.common4.isGone
import app.common4.ViewUtilsKt.isScreenPortrait
import app.common4.setGone
import app.common4.setVisible
import app.feedback.callback.CurrentSearchResult
import app.questioncard.ui.QuestionCardFactory
import app.bottomsheet.config.BottomSheetStateObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.core.base.BaseFragment
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra
import com.cyrerio.photosearchbiz.pagesearch.questioncard.behavior.BehaviorConfig
import com.cyrerio.photosearchbiz.pagesearch.questioncard.result.PageResultFragment
import com.cyrerio.photosearchbiz.questioncard.core.QuestionCardImpl

class CardContainerFragment : BaseFragment() {

    companion object {
        const val TAG = "RenderTag_PageResultContainerFragment"

        const val EXTRA_CARD_BEHAVIOR_PORTRAIT_CONFIG =
            "extra_card_container_portrait_config"

        const val EXTRA_CARD_BEHAVIOR_LANDSCAPE_CONFIG =
            "extra_card_container_landscape_config"

        fun createArguments(
            imageSearchResultExtra: ImageSearchResultExtra,
            portraitConfig: BehaviorConfig?,
            landscapeConfig: BehaviorConfig?
        ): Bundle {

            // The search extra is passed through the shared CurrentSearchResult holder, not the
            // Bundle. Only the two behavior configs survive in the arguments, and initData reads
            // the extra back from the holder when the field is unset.
            CurrentSearchResult.extra = imageSearchResultExtra

            return Bundle().apply {
                putParcelable(EXTRA_CARD_BEHAVIOR_PORTRAIT_CONFIG, portraitConfig)
                putParcelable(EXTRA_CARD_BEHAVIOR_LANDSCAPE_CONFIG, landscapeConfig)
            }
        }

        fun newInstance(
            imageSearchResultExtra: ImageSearchResultExtra,
            portraitConfig: BehaviorConfig?,
            landscapeConfig: BehaviorConfig?
        ): CardContainerFragment {
            return CardContainerFragment().apply {
                arguments =
                    createArguments(imageSearchResultExtra, portraitConfig, landscapeConfig)
                // Setting the field directly makes initData prefer this value over the shared
                // holder.
                this.imageSearchResultExtra = imageSearchResultExtra
            }
        }

    }

    /**
     * Set from the activity in initData; it decides which config argument is read and whether the
     * bottom container is shown.
     */
    private var isScreenPortrait: Boolean = true

    private lateinit var imageSearchResultExtra: ImageSearchResultExtra
    /**
     * Left unset when initData finishes the activity early, and onViewCreated checks that before
     * building any views.
     */
    private lateinit var behaviorConfig: BehaviorConfig
    private lateinit var pageResultFragment: PageResultFragment

    private lateinit var cardBehaviorController: BottomSheetStateObserver
    private lateinit var questionCardService: QuestionCardImpl

    /**
     * Holds a requested bottom-sheet state; observed in initQuestionCard, so only the latest value
     * reaches the controller once the view is active.
     */
    private val setCardBehaviorLiveData = MutableLiveData<Int>()
    private val setSelectIndexLiveData = MutableLiveData<Int>()


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Assigned on every attach, replacing any instance that getCardBehaviorLiveData created
        // first; the cast throws ClassCastException if the factory returns another type.
        questionCardService =
            QuestionCardFactory.INSTANCE.createCard(requireActivity()) as QuestionCardImpl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = false
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.page_fragment_card_container, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a config, initData has already finished the activity, and every init step below
        // would fail on the unset lateinit fields.
        if (!this::behaviorConfig.isInitialized) return

        initView()
        initClick()
        initCardContainer()
        initQuestionCard()

    }

    /**
     * 初始化界面
     */
    private fun initView() {

        // The card container starts visible or gone per config; the setCardBehavior path shows it
        // again before posting a state.
        if (behaviorConfig.isInitialVisible) {
            requireView().findViewById<FrameLayout>(R.id.page_card_container_fl_container)
                ?.setVisible()

        } else {
            requireView().findViewById<FrameLayout>(R.id.page_card_container_fl_container)
                ?.setGone()
        }

        if (isScreenPortrait) {

            requireView().findViewById<FrameLayout>(R.id.page_card_bottom_container).setVisible()
        } else {

            requireView().findViewById<FrameLayout>(R.id.page_card_bottom_container).setGone()
        }
    }

    private fun initCardContainer() {
        val cardContainer =
            requireView().findViewById<FrameLayout>(R.id.page_card_container_fl_container)
        cardBehaviorController = BottomSheetStateObserver(cardContainer)

        // The sizing ratios are set before the hide, drag and default-state settings that depend
        // on them.
        cardBehaviorController.setPeekHeightRatio(behaviorConfig.collapsedPercent)

        // With half-expand on, the half-expanded ratio is applied and fit-to-contents is true;
        // otherwise fit-to-contents is false and no half-expanded ratio is set.
        if (behaviorConfig.isOpenHalfExpand) {
            cardBehaviorController.setHalfExpandedRatio(behaviorConfig.halfExpandedPercent)
            cardBehaviorController.setFitToContents(true)
        } else {
            cardBehaviorController.setFitToContents(false)
        }

        cardBehaviorController.setHeightRatio(behaviorConfig.expandedPercent)

        cardBehaviorController.postHideable(behaviorConfig.isHideEnable)

        cardBehaviorController.setDraggable(behaviorConfig.isDragEnable)

        cardBehaviorController.postState(behaviorConfig.defaultBehavior)

        // Every reported state is first copied into pageTotal, which getCardBehaviorLiveData hands
        // out. Only the expanded, collapsed and half-expanded states move the bottom container,
        // and any other state leaves it where it is.
        cardBehaviorController.setStateListener { state ->
            questionCardService.pageTotal.value = state

            when (state) {
                BottomSheetBehavior.STATE_EXPANDED -> {

                    showBottomContainer()
                }
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {

                    hideBottomContainer()
                }
            }

        }

        // Called last, after the listener above has been set.
        cardBehaviorController.attachCallback()
    }

    private fun initClick() {
        // Retake closes the whole host activity rather than only this fragment.
        requireView().findViewById<TextView>(R.id.page_card_tv_retake).setOnClickListener {
            activity?.finish()
        }
    }

    private fun initData() {
        val activity = requireActivity()

        isScreenPortrait = isScreenPortrait(activity)

        // The value newInstance put into the field wins; the holder is read only when the field
        // is unset, as after a recreation.
        var imageSearchResultExtra =
            if (this::imageSearchResultExtra.isInitialized) this.imageSearchResultExtra else CurrentSearchResult.extra

        // For example, in landscape only the landscape config is read, so a null landscape config
        // finishes the activity even when a portrait one was passed.
        val behaviorConfig: BehaviorConfig? = if (isScreenPortrait) {
            arguments?.getParcelable(EXTRA_CARD_BEHAVIOR_PORTRAIT_CONFIG)
        } else {
            arguments?.getParcelable(EXTRA_CARD_BEHAVIOR_LANDSCAPE_CONFIG)
        }

        // On this path behaviorConfig and pageResultFragment stay unset, which the guard in
        // onViewCreated relies on.
        if (imageSearchResultExtra == null || behaviorConfig == null) {
            activity.finish()
            return
        }

        this.imageSearchResultExtra = imageSearchResultExtra

        this.behaviorConfig = behaviorConfig

        // Created on each onCreate and placed into the container later by initQuestionCard.
        pageResultFragment = PageResultFragment.newInstance(imageSearchResultExtra)

    }

    /**
     * 初始化详情界面
     */
    private fun initQuestionCard() {

        // Puts pageResultFragment into the card container, so initData must have completed without
        // finishing first.
        FragmentActionsKt.fragment(this, false) {
            it.setContentId(R.id.page_card_container_fl_container)
            it.fragment = pageResultFragment
        }

        // Each non-null pageIndex value is forwarded as a bottom-sheet state through
        // setCardBehavior.
        questionCardService.pageIndex.observe(viewLifecycleOwner, { total ->

            total?.let {
                setCardBehavior(it)
            }
        })


        setCardBehaviorLiveData.observe(viewLifecycleOwner, { total ->

            total?.let {

                // A card hidden by config is made visible before the state is posted, so the sheet
                // never moves a gone view.
                if (requireView().findViewById<FrameLayout>(R.id.page_card_container_fl_container)
                        ?.isGone() == true
                ) {

                    requireView().findViewById<FrameLayout>(R.id.page_card_container_fl_container)
                        ?.setVisible()

                }
                cardBehaviorController.postState(total)
            }
        })

        setSelectIndexLiveData.observe(viewLifecycleOwner, { total ->

            total?.let {

                if (this::pageResultFragment.isInitialized) {
                    pageResultFragment.setSelectIndex(total)
                }
            }
        })

    }


    /**
     * Public way to drive the sheet from outside. The value is applied only while the view
     * lifecycle is active, and a newer call before then replaces it.
     */
    fun setCardBehavior(total: Int) {
        setCardBehaviorLiveData.value = total
    }

    override fun onDestroyView() {
        viewModelStore.clear()
        super.onDestroyView()
    }


    /**
     * Goes through LiveData like setCardBehavior, so the selection reaches pageResultFragment only
     * while the view is active.
     */
    public fun setSelectIndex(selectIndex: Int) {
        setSelectIndexLiveData.value = selectIndex
    }

    /**
     * Slides the bottom container back to its resting offset over 300 ms. Any running animation is
     * cancelled first so that a show and a hide do not overlap; 0 dp converts to 0 px at any
     * density.
     */
    public fun hideBottomContainer() {

        requireView().findViewById<FrameLayout>(R.id.page_card_bottom_container)?.animate()?.cancel()
        requireView().findViewById<FrameLayout>(R.id.page_card_bottom_container)?.animate()?.translationY(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0f, getAppContext().resources.displayMetrics
            )
        )?.setDuration(300)?.start()

    }

    /**
     * With a density of 2.0, the -80 dp offset becomes -160 px and lifts the bottom container
     * above its resting place. Any running animation is cancelled first.
     */
    public fun showBottomContainer() {

        requireView().findViewById<FrameLayout>(R.id.page_card_bottom_container)?.animate()?.cancel()
        requireView().findViewById<FrameLayout>(R.id.page_card_bottom_container)?.animate()?.translationY(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -80f, getAppContext().resources.displayMetrics
            )
        )?.setDuration(300)?.start()

    }

    /**
     * Lets a caller get the state stream before onAttach has run by creating the service from the
     * given activity. onAttach assigns the service again anyway, so a stream taken earlier comes
     * from the instance it replaces.
     */
    fun getCardBehaviorLiveData(activity: FragmentActivity):MutableLiveData<Int>{

        if (!this::questionCardService.isInitialized){
            questionCardService =
                QuestionCardFactory.INSTANCE.createCard(activity) as QuestionCardImpl
        }

        return questionCardService.pageTotal
    }
}
