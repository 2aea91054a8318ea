/*
 * Shows one Chinese word as a dictionary card: a main card with hanzi, pinyin, images, radical and
 * structure, and a detail card whose titled sections are built from the view model's current
 * ChineseDetail. initData hands the card arguments to the view model and creates the reporter.
 * initViews picks views by screen type and binds the word-group tabs. initListeners then observes
 * the view model's LiveData to redraw both cards, and to push a new instance of this fragment when
 * a result arrives. Pinyin is spoken through TtsPlayer with a callback that animates the listen
 * button; the TTS listener registered in initListeners is removed in onDestroyView.
 */
package com.fenrozo.business.valnetro.dictionary.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.fenrozo.business.voiceassistant.card.BaseCardFragment;
import com.fenrozo.business.valnetro.dictionary.fragment.base.BaseDictionaryCardFragment;
import com.fenrozo.business.valnetro.dictionary.viewmodel.ChnWordViewModel;
import com.fenrozo.business.valnetro.dictionary.viewmodel.base.BaseDictionaryViewModel;
import com.fenrozo.business.valnetro.widget.DictionaryChineseMainCard;
import com.fenrozo.business.valnetro.widget.DictionaryTabLayout;
import com.fenrozo.business.valnetro.widget.ListenPinyinBtn;
import com.fenrozo.business.valnetro.widget.TabMountedScrollView;
import com.fenrozo.business.valnetro.widget.TagContainerView;
import com.fenrozo.business.valnetro.widget.WordGroupTabLayout;
import com.fenrozo.business.valnetro.widget.cnwidget.HanziContainerView;
import com.fenrozo.business.valnetro.widget.detailcard.DictionaryDetailCard;
import com.belnodex.edu.ei.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ui.antishake.ViewClickKt;
import app.common.ViewContextKt;
import app.card.core.args.DictionaryArgs;
import app.assistant.VoiceAssistant;
import app.voiceassist.container.CardContainer;
import app.voiceassist.container.ScreenType;
import app.core.voice.card.TtsPlayer;
import k.c0.a.y.dict.LookupReporter;
import k.c0.a.y.dict.PinyinConverter;
import app.dict.mapper.ChineseDetail;
import app.dict.mapper.DictionaryChineseInterpret;
import app.dict.mapper.DictionaryChineseSentence;
import valnetro.dictionary.ui.DictionaryViewFactory;
import valnetro.dictionary.ui.InterpretItem;
import valnetro.dictionary.ui.TitledView;
import app.albedor.PageInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * Every tap on a related word (group word, synonym, antonym) goes through toToWordDetail, so each
 * new lookup stacks another ChnWordFragment card on the same container.
 */
public final class ChnWordFragment extends BaseDictionaryCardFragment<ChnWordViewModel> {
    /**
     * Companion.newInstance builds a fragment and attaches its card data before it is added.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved on first access through getChnWordViewModel, so every call in this class shares one
     * ChnWordViewModel instance scoped to this fragment.
     */
    public final Lazy chnWordViewModel$delegate;
    /**
     * Built in a field initializer, so it holds whatever getCardContainer() returns while the
     * fragment is being constructed, not at view creation.
     */
    public final DictionaryViewFactory creator = new DictionaryViewFactory(getCardContainer());
    /**
     * Assigned only in initData; onResume and the click and tab handlers dereference it, so
     * initData must run before any of them.
     */
    public LookupReporter logCenter;
    /**
     * The view fields below stay null until initViews assigns them, and the observers,
     * initMainCard and changeDetailCard all read them.
     */
    public TabMountedScrollView tabMountedScrollView;
    public DictionaryChineseMainCard mainCard;
    public DictionaryDetailCard detailCard;
    public WordGroupTabLayout changeWordTabLayout;
    /**
     * The mounted layout, the detail card's own tab layout and mountedView are handed together to
     * bindTabLayouts so the scroll view can switch between them.
     */
    public DictionaryTabLayout mountedTabLayout;
    public DictionaryTabLayout hiddenTabLayout;
    /**
     * In half screen this is the wrapper found by mounted_tablayout_part; in full screen it is the
     * mounted tab layout itself.
     */
    public View mountedView;

    {
        // The instance initializer runs before any constructor body, so the lazy exists by the
        // time any other method can ask for the view model; nothing is created until its first
        // getValue.
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        this.chnWordViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChnWordViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, null);
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        // Creates the "look_up_result" page info on the first call and returns the stored one on
        // every later call.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("look_up_result"));
        }
        return getCurPageInfo();
    }

    /**
     * Each interpret becomes one item: its explanation plus its examples joined with a full-width
     * semicolon, with every full-width full stop removed and a single one appended only if text
     * remains. Example: ["他很好。", "好人"] becomes "他很好；好人" and then "他很好；好人。"; an empty example list
     * gives "", which gets no stop.
     */
    private final View createInterpretView(List<DictionaryChineseInterpret> list) {
        ArrayList<InterpretItem> arrayList = new ArrayList<>(list.size());
        for (DictionaryChineseInterpret dictionaryChineseInterpret : list) {
            String explain = dictionaryChineseInterpret.getExplain();
            String examples = TextUtils.join("；", dictionaryChineseInterpret.getExampleList()).replace("。", "");
            if (!isBlank(examples)) {
                examples = examples + "。";
            }
            arrayList.add(new InterpretItem(explain, examples));
        }
        DictionaryViewFactory dictionaryViewFactory = this.creator;
        Context requireContext = requireContext();
        return dictionaryViewFactory.createInterpretList(requireContext, arrayList);
    }

    /**
     * The tag listener maps the selected tag index straight back into list, so the tags must be
     * laid out in the same order as the list passed in.
     */
    private final View createGroupWordView(final String str, final List<String> list) {
        TagContainerView.TagListener tagListener = new TagContainerView.TagListener() {

            @Override
            public void onTagDeselected(@NotNull View tag, int index) {
                TagContainerView.TagListener.TagListenerDefaults.onTagDeselected(this, tag, index);
            }

            @Override
            public void onTagSelected(@NotNull View tag, int index) {
                TagContainerView.TagListener.TagListenerDefaults.onTagSelected(this, tag, index);
                // Selecting a group word starts a fresh lookup of that word rather than changing
                // this card.
                ChnWordFragment.this.toToWordDetail(list.get(index));
            }
        };
        DictionaryViewFactory dictionaryViewFactory = this.creator;
        Context requireContext = requireContext();
        return dictionaryViewFactory.createTagGroupView(requireContext, str, list, tagListener);
    }

    /**
     * Only the sentence text of each DictionaryChineseSentence is kept; the word is passed on to
     * the factory alongside the strings.
     */
    private final View createExampleView(String word, List<DictionaryChineseSentence> list) {
        ArrayList<String> arrayList = new ArrayList<>(list.size());
        for (DictionaryChineseSentence dictionaryChineseSentence : list) {
            arrayList.add(dictionaryChineseSentence.getSentence());
        }
        DictionaryViewFactory dictionaryViewFactory = this.creator;
        Context context = this.requireContext();
        return dictionaryViewFactory.createExampleList(context, word, arrayList);
    }

    /**
     * Clicking the story view asks the view model to play its video; this view is built only when
     * hasVideo() is true, which changeDetailCard checks.
     */
    private final View createListenToStoryView() {
        Function1<View, Unit> onStoryClick = new Function1<View, Unit>() {

            @Override
            public Unit invoke(@Nullable View view) {
                ChnWordFragment.this.getChnWordViewModel().playVideo();
                return Unit.INSTANCE;
            }
        };
        DictionaryViewFactory dictionaryViewFactory = this.creator;
        Context requireContext = requireContext();
        return dictionaryViewFactory.createVideoView(requireContext, onStoryClick);
    }

    /**
     * Two separate listeners are needed because each resolves the tapped index against its own
     * list: list for synonyms, list2 for antonyms.
     */
    private final View createSynonymsAntonymsView(final List<String> list, final List<String> list2) {
        TagContainerView.TagListener synonymsListener = new TagContainerView.TagListener() {

            @Override
            public void onTagDeselected(@NotNull View tag, int index) {
                TagContainerView.TagListener.TagListenerDefaults.onTagDeselected(this, tag, index);
            }

            @Override
            public void onTagSelected(@NotNull View tag, int index) {
                TagContainerView.TagListener.TagListenerDefaults.onTagSelected(this, tag, index);
                ChnWordFragment.this.toToWordDetail(list.get(index));
            }
        };
        TagContainerView.TagListener antonymsListener = new TagContainerView.TagListener() {

            @Override
            public void onTagDeselected(@NotNull View tag, int index) {
                TagContainerView.TagListener.TagListenerDefaults.onTagDeselected(this, tag, index);
            }

            @Override
            public void onTagSelected(@NotNull View tag, int index) {
                TagContainerView.TagListener.TagListenerDefaults.onTagSelected(this, tag, index);
                ChnWordFragment.this.toToWordDetail(list2.get(index));
            }
        };
        DictionaryViewFactory dictionaryViewFactory = this.creator;
        Context requireContext = requireContext();
        return dictionaryViewFactory.createSynonymsAntonymsView(requireContext, list, list2, synonymsListener, antonymsListener);
    }

    /**
     * The auto-play flag is cleared before reporting, so the page-show event is sent at most once
     * per flag set, not on every later resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.getChnWordViewModel().isAutoPlay()) {
            this.getChnWordViewModel().setAutoPlay(false);
            LookupReporter lookupReporter = this.logCenter;
            lookupReporter.reportPageShow(this.getChnWordViewModel().getFirstWords(), this.getChnWordViewModel().getGroupIndex());
        }
    }

    /**
     * Undoes the registration made in initListeners, keeping one listener per view lifecycle.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.removeTTSListener();
    }

    /**
     * Starts a Chinese lookup of word in the view model; opening the new card is left to the
     * result observer set up in initListeners.
     */
    public final void toToWordDetail(String word) {
        BaseDictionaryViewModel.fetchDetail$default(this.getChnWordViewModel(), word, "chinese", 0L, null, null, 28, null);
    }

    /**
     * Wires three inputs on the main card: a pinyin tag picks and plays that reading, and both the
     * pinyin button and the hanzi view speak pinyinPartlyRead() through one shared TTS callback.
     */
    private final void initMainCard() {
        DictionaryChineseMainCard tagCard = this.mainCard;
        tagCard.setTagListener(new TagContainerView.TagListener() {

            @Override
            public void onTagDeselected(@NotNull View tag, int index) {
                TagContainerView.TagListener.TagListenerDefaults.onTagDeselected(this, tag, index);
            }

            @Override
            public void onTagSelected(@NotNull View tag, int index) {
                // Selecting first matters: playCurrentPinyin plays whatever reading the view model
                // now holds as current.
                ChnWordFragment.this.getChnWordViewModel().selectPinyin(index);
                ChnWordFragment.this.getChnWordViewModel().playCurrentPinyin(true);
            }
        });
        // Shared by both speak calls below; start and completion notify the card container, while
        // start, stop and completion drive the listen button's animation.
        final TtsPlayer.TtsCallback ttsCallback = new TtsPlayer.TtsCallback() {

            @Override
            public void onStart(@Nullable View view) {
                TtsPlayer.TtsCallback.DefaultImpls.onStart(this, view);
                CardContainer cardContainer = ChnWordFragment.this.getCardContainer();
                if (cardContainer != null) {
                    cardContainer.triggerAction();
                }
                // The view is whatever was passed to speak; only a ListenPinyinBtn is animated,
                // and any other view or null is ignored.
                ListenPinyinBtn btn = view instanceof ListenPinyinBtn ? (ListenPinyinBtn) view : null;
                if (btn != null) {
                    btn.startAnimation();
                }
            }

            @Override
            public void onStop(@Nullable View view) {
                TtsPlayer.TtsCallback.DefaultImpls.onStop(this, view);
                ListenPinyinBtn btn = view instanceof ListenPinyinBtn ? (ListenPinyinBtn) view : null;
                if (btn != null) {
                    btn.stopAnimation();
                }
            }

            @Override
            public void onComplete(@Nullable View view) {
                TtsPlayer.TtsCallback.DefaultImpls.onComplete(this, view);
                CardContainer cardContainer = ChnWordFragment.this.getCardContainer();
                if (cardContainer != null) {
                    cardContainer.triggerAction();
                }
                ListenPinyinBtn btn = view instanceof ListenPinyinBtn ? (ListenPinyinBtn) view : null;
                if (btn != null) {
                    btn.stopAnimation();
                }
            }
        };
        DictionaryChineseMainCard pinyinCard = this.mainCard;
        ViewClickKt.setUnShakeOnClickBlock(pinyinCard.getPinyinBtn(), new Function1<View, Unit>() {

            @Override
            public Unit invoke(@Nullable View view) {
                // With no current detail, the click neither speaks nor reports.
                ChineseDetail chineseDetail = ChnWordFragment.this.getChnWordViewModel().getCurrentDetail().getValue();
                if (chineseDetail != null) {
                    String text = ChnWordFragment.this.pinyinPartlyRead();
                    TtsPlayer.INSTANCE.speak(text, ChnWordFragment.access$getMainCard$p(ChnWordFragment.this).getPinyinBtn(), ttsCallback, null);
                    // The report carries the localized button label and the word that was spoken.
                    ChnWordFragment.access$getLogCenter$p(ChnWordFragment.this).reportResultClick(ViewContextKt.getAppString(R.string.valnetro_dictionary_pinyin_btn), chineseDetail.getWord());
                }
                return Unit.INSTANCE;
            }
        });
        DictionaryChineseMainCard hanziCard = this.mainCard;
        // Tapping the hanzi speaks the same text as the button but sends no click report.
        hanziCard.getCnWordView().setHanziClickListener(new HanziContainerView.HanziClickListener() {

            @Override
            public void onHanziClick() {
                String text = ChnWordFragment.this.pinyinPartlyRead();
                TtsPlayer.INSTANCE.speak(text, ChnWordFragment.access$getMainCard$p(ChnWordFragment.this).getPinyinBtn(), ttsCallback, null);
            }
        });
    }

    private final void initTTSListener() {
        // Hooks TtsPlayer's listener into the voice assistant so playback events reach it;
        // removeTTSListener takes the same instance back off.
        VoiceAssistant.INSTANCE.addTtsListener(TtsPlayer.INSTANCE.getTtsListener());
    }

    private final void removeTTSListener() {
        VoiceAssistant.INSTANCE.removeTtsListener(TtsPlayer.INSTANCE.getTtsListener());
    }

    @Override
    public void initData() {
        super.initData();
        // The card data is expected to be ChineseDetailArgs; when it is null the view model keeps
        // whatever state it already had.
        DictionaryArgs.ChineseDetailArgs args = (DictionaryArgs.ChineseDetailArgs) this.getExtraCardDataOrNull();
        if (args != null) {
            this.getChnWordViewModel().applyData(args);
        }
        // Created after applyData, so the launch type is read once the arguments have been
        // applied.
        this.logCenter = new LookupReporter(this, this.getChnWordViewModel().getLaunchType());
    }

    @Override
    public int getLayoutId() {
        // Half screen uses the one-column layout and every other screen type the two-column one;
        // initViews and changeDetailCard look up ids from whichever was inflated.
        return this.getScreenType() == ScreenType.HALF_SCREEN
                ? R.layout.valnetro_dictionary_fragment_chinese_one_column
                : R.layout.valnetro_dictionary_fragment_chinese_two_column;
    }

    @Override
    public void initViews(@NotNull View view) {
        super.initViews(view);
        this.tabMountedScrollView = (TabMountedScrollView) view.findViewById(R.id.container_dictionary);
        this.mainCard = (DictionaryChineseMainCard) view.findViewById(R.id.card_chinese_main);
        this.detailCard = (DictionaryDetailCard) view.findViewById(R.id.card_chinese_detail);
        // In two-column mode the word tabs live outside the main card, so the copy inside the main
        // card is found and hidden to avoid showing two tab rows.
        if (this.getScreenType() == ScreenType.HALF_SCREEN) {
            this.changeWordTabLayout = (WordGroupTabLayout) view.findViewById(R.id.tl_card_word_change);
        } else {
            this.changeWordTabLayout = (WordGroupTabLayout) view.findViewById(R.id.tl_card_word_change_two_column);
            DictionaryChineseMainCard card = this.mainCard;
            View innerTabLayout = (WordGroupTabLayout) card._$_findCachedViewById(R.id.tl_card_word_change);
            innerTabLayout.setVisibility(View.GONE);
        }
        this.mountedTabLayout = (DictionaryTabLayout) view.findViewById(R.id.tl_mounted);
        this.hiddenTabLayout = this.detailCard.getTabLayout();
        View mounted;
        if (this.getScreenType() == ScreenType.HALF_SCREEN) {
            mounted = view.findViewById(R.id.mounted_tablayout_part);
        } else {
            mounted = this.mountedTabLayout;
        }
        this.mountedView = mounted;
        WordGroupTabLayout wordTabLayout = this.changeWordTabLayout;
        // The tabs start at the view model's current group index.
        wordTabLayout.bindTabs(this.getChnWordViewModel().getFirstWords(), this.getChnWordViewModel().getGroupIndex(), new WordGroupTabLayout.TabChangeListener() {

            @Override
            public final void onTabChanged(int index, boolean programmatic) {
                // Programmatic tab changes are ignored, so only a user switch selects a group and
                // sends a report; a missing detail or word is reported as "".
                if (!programmatic) {
                    ChnWordFragment.this.getChnWordViewModel().selectGroup(index);
                    ChineseDetail chineseDetail = ChnWordFragment.this.getChnWordViewModel().getCurrentDetail().getValue();
                    String word;
                    if (chineseDetail == null || (word = chineseDetail.getWord()) == null) {
                        word = "";
                    }
                    ChnWordFragment.access$getLogCenter$p(ChnWordFragment.this).reportSwitch(word);
                }
            }
        });
        // Runs last so the main card found above is set before its listeners are attached.
        this.initMainCard();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Every observer uses the view lifecycle owner, so they detach when the view is destroyed
        // and are added again when it is recreated.
        this.getChnWordViewModel().getWords().observe(this.getViewLifecycleOwner(), new Observer<List<String>>() {

            @Override
            public final void onChanged(List<String> list) {
                DictionaryChineseMainCard card = ChnWordFragment.access$getMainCard$p(ChnWordFragment.this);
                card.setMultiPinyin(list);
            }
        });
        this.getChnWordViewModel().getDetailList().observe(this.getViewLifecycleOwner(), new Observer<List<ChineseDetail>>() {

            @Override
            public final void onChanged(List<ChineseDetail> list) {
                // Only the first detail drives the main card; an empty list leaves the card as it
                // was.
                ChineseDetail first = !list.isEmpty() ? list.get(0) : null;
                if (first != null) {
                    ChnWordFragment.this.changeMainCard(first);
                }
            }
        });
        this.getChnWordViewModel().getCurrentDetail().observe(this.getViewLifecycleOwner(), new Observer<ChineseDetail>() {

            @Override
            public final void onChanged(ChineseDetail chineseDetail) {
                // Marks the pinyin tag at the view model's index, refreshes the hanzi and pinyin,
                // then rebuilds every detail section for the new reading.
                ChnWordFragment.access$getMainCard$p(ChnWordFragment.this).getMultiPinyinTagsContainer().markSelected(ChnWordFragment.this.getChnWordViewModel().getPinyinIndex());
                ChnWordFragment.access$getMainCard$p(ChnWordFragment.this).setHanziPinyin(chineseDetail.getPinyin(), chineseDetail.getWord());
                ChnWordFragment chnWordFragment = ChnWordFragment.this;
                chnWordFragment.changeDetailCard(chineseDetail);
            }
        });
        this.getChnWordViewModel().getResult().observe(this.getViewLifecycleOwner(), new Observer<DictionaryArgs.ChineseDetailArgs>() {

            @Override
            public final void onChanged(DictionaryArgs.ChineseDetailArgs chineseDetailArgs) {
                ChnWordFragment chnWordFragment = ChnWordFragment.this;
                // Each result opens a new word card on top of this one.
                chnWordFragment.enterWordDetailPage(chineseDetailArgs);
            }
        });
        // Registered here and removed in onDestroyView, pairing the listener with the view's
        // lifetime.
        this.initTTSListener();
    }

    public final void changeMainCard(ChineseDetail chineseDetail) {
        DictionaryChineseMainCard card = this.mainCard;
        card.setHanziPinyin(chineseDetail.getPinyin(), chineseDetail.getWord());
        card.setImageUrls(chineseDetail.getChildImage().getUrlList());
        card.setRadical(chineseDetail.getRadical());
        // Sets hanzi and pinyin, image URLs, radical and structure from the given detail.
        card.showJiegou(chineseDetail.getStructure());
    }

    /**
     * Sections are added in a fixed order (interpret, group words, examples, synonyms and
     * antonyms, then the story only when hasVideo() is true), and the tabs follow the same order.
     */
    public final void changeDetailCard(ChineseDetail chineseDetail) {
        ArrayList<TitledView> arrayList = new ArrayList<TitledView>();
        View interpretView = this.createInterpretView(chineseDetail.getInterprets());
        if (interpretView != null) {
            arrayList.add(new TitledView(ViewContextKt.getAppString(R.string.valnetro_dictionary_interpret), interpretView));
        }
        View groupWordView = this.createGroupWordView(chineseDetail.getWord(), chineseDetail.getGroupWords());
        if (groupWordView != null) {
            arrayList.add(new TitledView(ViewContextKt.getAppString(R.string.valnetro_dictionary_group_word), groupWordView));
        }
        View exampleView = this.createExampleView(chineseDetail.getWord(), chineseDetail.getExampleSentences());
        if (exampleView != null) {
            arrayList.add(new TitledView(ViewContextKt.getAppString(R.string.valnetro_dictionary_example), exampleView));
        }
        View synonymsAntonymsView = this.createSynonymsAntonymsView(chineseDetail.getSynonymsList(), chineseDetail.getAntonymsList());
        if (synonymsAntonymsView != null) {
            arrayList.add(new TitledView(ViewContextKt.getAppString(R.string.valnetro_dictionary_synonyms_antonyms), synonymsAntonymsView));
        }
        if (this.getChnWordViewModel().hasVideo()) {
            View storyView = this.createListenToStoryView();
            if (storyView != null) {
                arrayList.add(new TitledView(ViewContextKt.getAppString(R.string.valnetro_dictionary_story), storyView));
            }
        }
        // With no sections the detail card is hidden.
        this.detailCard.setVisibility(!arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        // In full screen the right column follows the detail card's visibility.
        if (this.getScreenType() == ScreenType.FULL_SCREEN) {
            View cardRight = (FrameLayout) this.getView().findViewById(R.id.container_card_right);
            cardRight.setVisibility(this.detailCard.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            View cardRightCheck = (FrameLayout) this.getView().findViewById(R.id.container_card_right);
            if (cardRightCheck.getVisibility() != View.VISIBLE) {
                // No right column: stretch the left column to the right edge of the layout
                FrameLayout leftColumn = (NestedScrollView) this.getView().findViewById(R.id.container_two_column_left);
                ViewGroup.LayoutParams layoutParams = leftColumn != null ? leftColumn.getLayoutParams() : null;
                ConstraintLayout.LayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams
                        ? (ConstraintLayout.LayoutParams) layoutParams : null;
                if (params != null) {
                    // A value of -1 clears the left column's end-to-start link to the right
                    // column, and rightToRight pins its end to the two-column constraint layout,
                    // so it spans the full width.
                    params.rightToLeft = -1;
                    params.rightToRight = R.id.constraint_two_column;
                }
            }
        }
        // Contents go in before bindTabLayouts, so the item view list passed there matches the
        // sections just built.
        this.detailCard.setContents(arrayList);
        TabMountedScrollView tabMountedScrollView = this.tabMountedScrollView;
        tabMountedScrollView.bindTabLayouts(this.mountedView, this.hiddenTabLayout, this.mountedTabLayout, this.hiddenTabLayout, this.detailCard.getItemViewList());
    }

    @Override
    public boolean openRepeatPageCheck() {
        // Returns false for the base class's repeat-page check hook.
        return false;
    }

    /**
     * Creates a new instance of this fragment by reflection, gives it the result args and adds it
     * to the card container with false as the flag; if there is no container the new card is
     * dropped. Any exception from creation is rethrown unchecked through sneakyThrow.
     */
    public final void enterWordDetailPage(DictionaryArgs cardData) {
        try {
            BaseCardFragment fragment = ChnWordFragment.class.newInstance();
            fragment.setData(cardData);
            CardContainer cardContainer = this.getCardContainer();
            if (cardContainer != null) {
                cardContainer.addCard(fragment, false);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the SSML text that TtsPlayer speaks for the current detail, or "" when there is none.
     */
    public final String pinyinPartlyRead() {
        ChineseDetail chineseDetail = this.getChnWordViewModel().getCurrentDetail().getValue();
        if (chineseDetail == null) {
            return "";
        }
        String result;
        // With several readings the word is wrapped with its pinyin and followed by the spoken
        // pinyin: the list joined by spaces, or pinyinSpecial when the list is empty.
        if (this.getChnWordViewModel().hasMultiplePinyin()) {
            String text = PinyinConverter.INSTANCE.wrapWithPinyin(chineseDetail.getWord(), chineseDetail.getPinyin())
                    + (!chineseDetail.getPinyin().isEmpty() ? TextUtils.join(" ", chineseDetail.getPinyin()) : chineseDetail.getPinyinSpecial());
            result = PinyinConverter.INSTANCE.toSsml(text);
        } else {
            // With one reading a non-blank pinyinSpecial wins; otherwise the list is joined, for
            // example ["hǎo"] with a blank special gives "hǎo".
            String pinyin = isBlank(chineseDetail.getPinyinSpecial()) ? TextUtils.join(" ", chineseDetail.getPinyin()) : chineseDetail.getPinyinSpecial();
            result = PinyinConverter.INSTANCE.toSimpleSsml(chineseDetail.getWord(), pinyin);
        }
        return result;
    }

    @Override
    @NotNull
    public ChnWordViewModel getViewModel() {
        // The base class reaches the shared view model through this override.
        return this.getChnWordViewModel();
    }

    /**
     * Static accessors that the anonymous listeners use to read mainCard and logCenter.
     */
    public static final DictionaryChineseMainCard access$getMainCard$p(ChnWordFragment fragment) {
        return fragment.mainCard;
    }

    public static final LookupReporter access$getLogCenter$p(ChnWordFragment fragment) {
        return fragment.logCenter;
    }

    /**
     * Every getter call returns the one lazily created instance.
     */
    public final ChnWordViewModel getChnWordViewModel() {
        return (ChnWordViewModel) this.chnWordViewModel$delegate.getValue();
    }

    /** Empty or only whitespace/space characters, as Kotlin's isBlank judges it. */
    private static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // A character counts as blank if either test says so; a no-break space, for instance,
            // fails isWhitespace but passes isSpaceChar. An empty sequence returns true.
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        return true;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast does nothing at run time, so thrown leaves exactly as it came in; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker argument is ignored; this just delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final ChnWordFragment newInstance(@Nullable Serializable serializable) {
            // The data is set before the fragment is returned, so it is already in place when
            // initData reads it.
            ChnWordFragment chnWordFragment = new ChnWordFragment();
            chnWordFragment.setData(serializable);
            return chnWordFragment;
        }
    }

}
