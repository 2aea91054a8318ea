/*
 * Runs a page-correction screen: a VeldeTix board on top and a bottom-sheet card container holding
 * the question cards. The search result comes either from the field set by newInstance or from the
 * shared CurrentSearchResult holder, and onCreate turns it into a ResultStatus on the question
 * card service. Once the view exists, a GlueDispatcher is bound to the board and a CardController,
 * then fed the search result. When that bind reports back, the result count and card behavior
 * LiveData are forwarded into the dispatcher. onAttach must run before onCreate, and initView
 * before the VeldeTix feed, because each later step uses fields the earlier one assigns.
 */
package com.cyrerio.photosearchbiz.pagesearch.correct

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.bytedance.photosearch.markboard.veldetix.VeldeTix
import com.welsato.common.fragment.FragmentAction
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.core.base.BaseFragment
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra
import com.cyrerio.photosearchbiz.pagesearch.questioncard.container.CardContainerFragment
import com.cyrerio.photosearchbiz.questioncard.core.QuestionCardImpl
import com.cyrerio.photosearchbiz.questioncard.result.QuestionCardViewModel
import app.fragment.commit.FragmentActionsKt
import app.ui.card.CardController
import lib.photo.markboard.glue.core.dispatch.GlueDispatcher
import app.common4.AppUtils2
import app.common4.SearchResponseUtils
import app.common4.isScreenPortrait
import app.util4.ScreenUtils
import app.bottomsheet.config.BottomSheetConfig
import app.questioncard.ui.QuestionCardFactory
import search.questioncard.status.ResultStatus
import app.feedback.callback.CurrentSearchResult

class PageCorrectFragment : BaseFragment() {

    /**
     * Set in initData from the host activity. It picks the ratio used by getCardController and is
     * passed to both glue bindings.
     */
    var isScreenPortrait: Boolean = true
    private lateinit var questionCardViewModel: QuestionCardViewModel

    /**
     * Assigned directly by newInstance or in initData. If it is still unset, onViewCreated skips
     * all view setup.
     */
    lateinit var searchResult: ImageSearchResultExtra

    private lateinit var questionCardService: QuestionCardImpl

    private lateinit var cardContainerFragment: CardContainerFragment

    private lateinit var glueDispatcher: GlueDispatcher

    /**
     * Both branches build the same controller and differ only in the sheet ratio. For example, a
     * ratio of 0.3 on a 2000 px screen gives expandHeight = (0.7 * 2000).toInt() = 1400. The
     * callbacks reach cardContainerFragment, so this must be called after initView has created it.
     */
    private fun getCardController(): CardController? {
        return if (isScreenPortrait) {
            val expandHeight =
                ((1f - BottomSheetConfig.expandRatio) * ScreenUtils.getScreenHeight(
                    AppUtils2.getAppContext()
                )).toInt()
            // CardController(top, bottom of the rect the board shows the selection in, select,
            // current selection, card state)
            CardController(
                0,
                expandHeight,
                {
                    cardContainerFragment.setSelectIndex(it)
                },
                {
                    questionCardViewModel.resultCount.value
                },
                {
                    cardContainerFragment.setCardBehavior(it)
                }
            )
        } else {
            // Landscape ignores the expandRatio that newInstance stores and uses
            // computeDefaultRatio instead.
            val expandHeight =
                ((1f - BottomSheetConfig.INSTANCE.computeDefaultRatio()) * ScreenUtils.getScreenHeight(
                    AppUtils2.getAppContext()
                )).toInt()
            CardController(
                0,
                expandHeight,
                {
                    cardContainerFragment.setSelectIndex(it)
                },
                {
                    questionCardViewModel.resultCount.value
                },
                {
                    cardContainerFragment.setCardBehavior(it)
                }
            )
        }
    }

    private fun initData() {
        val hostActivity: FragmentActivity = this.requireActivity()
        this.isScreenPortrait = hostActivity.isScreenPortrait()
        // The directly assigned field wins. The holder written by buildArguments is the fallback
        // when the field was never set.
        val searchResultExtra =
            if (::searchResult.isInitialized) searchResult else CurrentSearchResult.extra
        // With neither source, the host is finished and no status is written. searchResult stays
        // uninitialized, which onViewCreated checks.
        if (searchResultExtra == null) {
            activity?.finish()
            return
        }
        searchResult = searchResultExtra
        // No result gives NO_RESULT. A result with full marks gives ALL_RIGHT, and any other
        // result gives NORMAL.
        questionCardService.cardData.value =
            if (SearchResponseUtils.isHasResult(searchResult.imageSearchResult)) {
                if (SearchResponseUtils.isFullMarks(searchResult.imageSearchResult)) {
                    ResultStatus.ALL_RIGHT
                } else {
                    ResultStatus.NORMAL
                }
            } else {
                ResultStatus.NO_RESULT
            }

    }

    /**
     * VeldeTix
     */
    private fun initVeldeTixBackground() {
        // The emitted value only decides when to feed; what is fed is always this fragment's own
        // searchResult. The observer stays registered, so every later non-null result with a
        // non-blank image path feeds the board again.
        if (searchResult.questionImgPath.isBlank()) {
            // No image path yet: wait for a search result that carries one
            questionCardViewModel.searchResult.observe(viewLifecycleOwner, Observer {
                if (it == null) {
                    return@Observer
                }
                if (!SearchResponseUtils.getImagePath(it).isBlank()) {
                    feedDataToVeldeTix(searchResult)
                }
            })
        } else {
            feedDataToVeldeTix(searchResult)
        }

    }

    private fun initView() {
        // One instance is kept so that showCard, the controller callbacks and
        // bindGlueWithQuestionCard all talk to the same container. The two configs are built with
        // true and false respectively.
        cardContainerFragment = CardContainerFragment.newInstance(
            searchResult,
            BottomSheetConfig.INSTANCE.createBehaviorConfig(true),
            BottomSheetConfig.INSTANCE.createBehaviorConfig(false)
        )
        // The dispatcher is tied to the view lifecycle and is created anew each time the view is
        // created.
        glueDispatcher = GlueDispatcher(viewLifecycleOwner)
        glueDispatcher.bindVeldeTix(
            this.requireView().findViewById<VeldeTix>(R.id.pagecorrect_veldetix),
            isScreenPortrait
        )
        glueDispatcher.bindCardController(getCardController(), isScreenPortrait)
        // Hands the question card service the middle frame together with its id, pairing the view
        // with the container id.
        questionCardService.slotLayouts.value = Pair(
            this.requireView().findViewById<FrameLayout>(R.id.pagecorrect_fl_middle_business),
            R.id.pagecorrect_fl_middle_business
        )
        // With no arguments, the answer card is shown. With arguments, the flag defaults to true
        // when the key is absent.
        if (this.arguments == null) {
            showAnswer(true)
        } else {
            showAnswer(arguments!!.getBoolean(EXTRA_ENABLE_ANSWER, true))
        }

    }

    /**
     * Only toggles the card container frame between VISIBLE and GONE. showCard still adds the
     * fragment either way.
     */
    private fun showAnswer(show: Boolean) {
        if (show) {
            this.requireView().findViewById<FrameLayout>(R.id.pagecorrect_fl_card_container).visibility =
                View.VISIBLE
        } else {
            this.requireView().findViewById<FrameLayout>(R.id.pagecorrect_fl_card_container).visibility =
                View.GONE
        }
    }


    /**
     * Places cardContainerFragment into the card container frame.
     */
    private fun showCard() {
        FragmentActionsKt.fragment(this, false) {
            it.setContentId(R.id.pagecorrect_fl_card_container)
            it.fragment = cardContainerFragment
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both are obtained from the host activity here, before onCreate, because initData writes
        // questionCardService.cardData.
        questionCardService = QuestionCardFactory.INSTANCE
            .createCard(requireActivity()) as QuestionCardImpl
        questionCardViewModel = QuestionCardViewModel.companion.obtain(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_fragment_page_correct, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = false
        initData()
    }

    override fun onDestroyView() {
        // This clears the ViewModels in this fragment's own store each time its view is destroyed,
        // not only when the fragment itself is destroyed.
        viewModelStore.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reached unset only when initData found no result and finished the activity, so no views
        // are bound.
        if (!::searchResult.isInitialized) {
            return
        }
        // initView must come first: it creates glueDispatcher and cardContainerFragment, which the
        // VeldeTix feed and showCard use.
        initView()
        initVeldeTixBackground()
        showCard()
    }

    /**
     * Called only from the bindSearchResult callback. Every call adds another pair of observers,
     * which are removed when the view lifecycle ends. Null emissions are ignored.
     */
    fun bindGlueWithQuestionCard() {
        questionCardViewModel.resultCount.observe(viewLifecycleOwner, Observer { t ->
            if (t == null) {
                return@Observer
            }
            glueDispatcher.applySelectIndex(t)
        })

        cardContainerFragment.getCardBehaviorLiveData(requireActivity()).observe(viewLifecycleOwner,
            Observer { behavior ->
                if (behavior == null) {
                    return@Observer
                }
                glueDispatcher.applyCardBehavior(behavior)
            })

    }

    /**
     * The lambda runs bindGlueWithQuestionCard, so the count and behavior links are made only
     * after the dispatcher reports the bind.
     */
    fun feedDataToVeldeTix(imageSearchResultExtra: ImageSearchResultExtra) {
        glueDispatcher.bindSearchResult(imageSearchResultExtra) {
            bindGlueWithQuestionCard()
        }
    }

    companion object {

        const val TAG = "RenderTag_PageCorrectFragment"

        const val EXTRA_ENABLE_ANSWER = "extra_enable_answer"

        /**
         * Applies the sheet ratios, then creates the fragment for the given search result.
         */
        fun newInstance(
            imageSearchResultExtra: ImageSearchResultExtra,
            collapsedCardHeightPxIfD: Float? = null,
            collapsedCardHeightPx: Float? = null,
            enableAnswer: Boolean = true
        ): PageCorrectFragment {
            // This writes shared config before the fragment exists. It changes expandRatio, and so
            // the portrait expandHeight of every later controller.
            BottomSheetConfig.INSTANCE.setExpandRatio(collapsedCardHeightPxIfD, collapsedCardHeightPx)
            val f = PageCorrectFragment()
            val arguments = buildArguments(imageSearchResultExtra, enableAnswer)
            f.arguments = arguments
            // Set directly so initData prefers it over the CurrentSearchResult holder.
            f.searchResult = imageSearchResultExtra
            return f
        }

        fun buildArguments(
            imageSearchResultExtra: ImageSearchResultExtra,
            enableAnswer: Boolean = true
        ): Bundle {
            // The result is kept in the shared CurrentSearchResult holder, not in the Bundle;
            // initData reads it back from there in onCreate when searchResult is unset, so only
            // the answer flag travels in the arguments.
            CurrentSearchResult.extra = imageSearchResultExtra
            val args = Bundle()
            args.putBoolean(EXTRA_ENABLE_ANSWER, enableAnswer)
            return args
        }


    }
}
