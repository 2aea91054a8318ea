/*
 * Shows one poem as a card: the title, an author line, the poem body, a detail card with
 * translation and author tabs, and a player that reads the poem aloud. initData takes the PoemInfo
 * from the card's extra data and registers the TTS listener, and initViews then builds every view
 * from poemItemDetail and wires the view model. A player click writes PoemViewModel's start event,
 * whose observer speaks or cancels under the "poem_tts" id. TTS callbacks flip the loading state,
 * whose observer starts or stops the player's wave. poemInfo must be assigned by initData before
 * initVoiceViews or the start observer read it, or an uninitialized-property exception is thrown.
 */
package com.fenrozo.business.valnetro.poem.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemAuthor;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemItemDetail;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemSentence;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemTranslation;
import com.fenrozo.business.voiceassistant.card.BaseCardFragment;
import com.fenrozo.business.valnetro.baike.widget.VoicePlayerView;
import com.fenrozo.business.valnetro.poem.viewmodel.PoemViewModel;
import com.fenrozo.business.valnetro.widget.DictionaryTabLayout;
import com.fenrozo.business.valnetro.widget.TabMountedScrollView;
import com.fenrozo.business.valnetro.widget.detailcard.DictionaryDetailCard;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;

import app.assistant.VoiceAssistant;
import app.voiceassist.container.CardContainer;
import valnetro.poem.view.PoemViewFactory;
import valnetro.poem.view.TranslationItem;
import valnetro.dictionary.ui.TitledView;
import ui.antishake.ViewClickKt;
import app.common.ViewContextKt;
import app.core.platform.model.PoemInfo;
import app.speech.TtsPlayerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

public final class PoemDetailFragment extends BaseCardFragment
{
  @NotNull
  public static final String POEM_TTS_ID = "poem_tts";
  @NotNull
  public static final String TAG = "PoemDetailFragment";
  @NotNull
  public static final Companion Companion = new Companion(null);

  /**
   * The view model is created on the first getPoemViewModel call and kept in this fragment's own
   * ViewModelStore, reached through FragmentProvider(this). Its creation extras come from
   * getDefaultViewModelCreationExtras, and the null factory producer leaves the default factory in
   * use.
   */
  public final Lazy poemViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PoemViewModel.class), new ViewModelStoreProducer(new FragmentProvider(this)), this::getDefaultViewModelCreationExtras, null);

  /**
   * Replaced in initData only when the card carries extra data; otherwise the views are built from
   * this default-constructed instance.
   */
  public Model_Ai_Poem$PoemItemDetail poemItemDetail = new Model_Ai_Poem$PoemItemDetail();

  /**
   * Stays null until initData finds extra data; every read checks it and throws an
   * uninitialized-property exception when it is still null.
   */
  public PoemInfo poemInfo;

  /**
   * Registered in initData and removed in onDestroy. The callbacks take no utterance id, so they
   * cannot tell this poem's playback apart from any other speech the listener is told about.
   */
  public final TtsPlayerListener ttsListener = new TtsPlayerListener()
  {
    @Override
    public void onTTSPlayerBegin()
    {
      // Showing loading starts the player's wave through the loading observer, and makes the next
      // player click send false (cancel).
      PoemDetailFragment.this.getPoemViewModel().showLoading();
    }

    @Override
    public void onTTSPlayerEnd()
    {
      PoemDetailFragment.this.getPoemViewModel().hideLoading();
      // Once playback has finished, the enclosing card container is asked to run its action;
      // nothing happens when the card is not in a container.
      CardContainer cardContainer = PoemDetailFragment.this.getCardContainer();
      if (cardContainer != null) {
        cardContainer.triggerAction();
      }
    }

    @Override
    public void onTTSPlayerError()
    {
      // An error only clears the loading state and, unlike a normal end, does not trigger the
      // container's action.
      PoemDetailFragment.this.getPoemViewModel().hideLoading();
    }

    @Override
    public void onTTSRequestBegin() {}

    @Override
    public void onTTSRequestEnd() {}
  };

  /**
   * Returns poemInfo, or throws an uninitialized-property exception if initData never assigned it;
   * the start-event observer reads poemInfo through this method.
   */
  public static final PoemInfo access$getPoemInfo$p(PoemDetailFragment fragment)
  {
    PoemInfo info = fragment.poemInfo;
    if (info == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("poemInfo");
      throw null;
    }
    return info;
  }

  public final PoemViewModel getPoemViewModel()
  {
    return (PoemViewModel)poemViewModel$delegate.getValue();
  }

  private final void initPoemMainBodyView()
  {
    // Titles of 8 or more characters shrink to 30sp; a 7-character title keeps the size set in the
    // layout.
    if (poemItemDetail.title.length() >= 8)
    {
      UHDITextView tvPoemTitleLong = (UHDITextView)getView().findViewById(R.id.tv_poem_title);
      Intrinsics.checkExpressionValueIsNotNull(tvPoemTitleLong, "tv_poem_title");
      tvPoemTitleLong.setTextSize(30.0F);
    }
    UHDITextView tvPoemTitle = (UHDITextView)getView().findViewById(R.id.tv_poem_title);
    Intrinsics.checkExpressionValueIsNotNull(tvPoemTitle, "tv_poem_title");
    tvPoemTitle.setText(poemItemDetail.title);
    CharSequence dynasty = poemItemDetail.dynasty;
    String authorInfoStr;
    // With a dynasty the line reads "dynasty/name"; with a null or empty dynasty it is just the
    // author's name.
    if (dynasty == null || dynasty.length() == 0) {
      authorInfoStr = poemItemDetail.authorInfo.name;
    } else {
      authorInfoStr = poemItemDetail.dynasty + "/" + poemItemDetail.authorInfo.name;
    }
    UHDITextView tvPoemAuthorInfo = (UHDITextView)getView().findViewById(R.id.tv_poem_author_info);
    Intrinsics.checkExpressionValueIsNotNull(tvPoemAuthorInfo, "tv_poem_author_info");
    tvPoemAuthorInfo.setText(authorInfoStr);
    UHDITextView tvPoemAuthorInfo2 = (UHDITextView)getView().findViewById(R.id.tv_poem_author_info);
    Intrinsics.checkExpressionValueIsNotNull(tvPoemAuthorInfo2, "tv_poem_author_info");
    Intrinsics.checkExpressionValueIsNotNull(authorInfoStr, "authorInfoStr");
    // The author line is hidden when the text is empty, for example when there is no dynasty and
    // the author's name is empty.
    tvPoemAuthorInfo2.setVisibility(authorInfoStr.length() > 0 ? View.VISIBLE : View.GONE);
    List<Model_Ai_Poem$PoemSentence> sentences = poemItemDetail.sentences;
    Intrinsics.checkExpressionValueIsNotNull(sentences, "poemItemDetail.sentences");
    // With no sentences the body view is left untouched and keeps whatever text the layout gives
    // it.
    if (sentences.isEmpty()) {
      return;
    }
    List<Model_Ai_Poem$PoemSentence> sentencesToScan = poemItemDetail.sentences;
    Intrinsics.checkExpressionValueIsNotNull(sentencesToScan, "poemItemDetail.sentences");
    // Find the sentence with the longest content
    Iterator<Model_Ai_Poem$PoemSentence> iterator = sentencesToScan.iterator();
    Model_Ai_Poem$PoemSentence longestSentence;
    if (!iterator.hasNext())
    {
      longestSentence = null;
    }
    else
    {
      // Only the length of the longest sentence is used, and the strict comparison keeps the first
      // of several equally long sentences.
      longestSentence = iterator.next();
      if (iterator.hasNext())
      {
        int maxLength = longestSentence.content.length();
        do
        {
          Model_Ai_Poem$PoemSentence candidate = iterator.next();
          int candidateLength = candidate.content.length();
          if (maxLength < candidateLength)
          {
            longestSentence = candidate;
            maxLength = candidateLength;
          }
        } while (iterator.hasNext());
      }
    }
    String longestContent;
    Integer longestLength;
    // A longest sentence with null content yields a null length, so no layout choice is made and
    // the body text is cleared.
    if (longestSentence != null && (longestContent = longestSentence.content) != null) {
      longestLength = longestContent.length();
    } else {
      longestLength = null;
    }
    String poemText = null;
    if (longestLength != null)
    {
      // Long sentences are joined into one flowing text, short ones are shown one per line
      if (longestLength.intValue() > 10)
      {
        List<Model_Ai_Poem$PoemSentence> joinedSentences = poemItemDetail.sentences;
        Intrinsics.checkExpressionValueIsNotNull(joinedSentences, "poemItemDetail.sentences");
        // Sentences are concatenated with no separator and the text view wraps them; two
        // 12-character sentences become one 24-character string. The -1 limit means nothing is
        // truncated, so the "..." marker is never added.
        poemText = CollectionsKt.joinToString(joinedSentences, "", "", "", -1, "...", SentenceContentMapper.INSTANCE);
      }
      else
      {
        // Short lines get fixed side margins of 39dp left and 9dp right, converted to pixels with
        // the application's display metrics; at density 2.0 that is 78px and 18px.
        UHDITextView tvPoemContentForParams = (UHDITextView)getView().findViewById(R.id.tv_poem_content);
        Intrinsics.checkExpressionValueIsNotNull(tvPoemContentForParams, "tv_poem_content");
        ViewGroup.LayoutParams layoutParams = tvPoemContentForParams.getLayoutParams();
        ConstraintLayout.LayoutParams contentParams = !(layoutParams instanceof ConstraintLayout.LayoutParams) ? null : (ConstraintLayout.LayoutParams)layoutParams;
        if (contentParams != null)
        {
          Resources resources = BaseApplication.companion.getInstance().getResources();
          Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApplication.instance.resources");
          contentParams.leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, resources.getDisplayMetrics());
        }
        if (contentParams != null)
        {
          Resources resources = BaseApplication.companion.getInstance().getResources();
          Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApplication.instance.resources");
          contentParams.rightMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, resources.getDisplayMetrics());
        }
        UHDITextView tvPoemContentWithParams = (UHDITextView)getView().findViewById(R.id.tv_poem_content);
        Intrinsics.checkExpressionValueIsNotNull(tvPoemContentWithParams, "tv_poem_content");
        // The adjusted parameters are set back on the view so the margin change takes effect.
        tvPoemContentWithParams.setLayoutParams(contentParams);
        List<Model_Ai_Poem$PoemSentence> joinedSentences = poemItemDetail.sentences;
        Intrinsics.checkExpressionValueIsNotNull(joinedSentences, "poemItemDetail.sentences");
        // Each sentence goes on its own line, separated by "\n"; the mapper itself adds no line
        // break.
        poemText = CollectionsKt.joinToString(joinedSentences, "\n", "", "", -1, "...", SentenceLineMapper.INSTANCE);
      }
    }
    UHDITextView tvPoemContent = (UHDITextView)getView().findViewById(R.id.tv_poem_content);
    Intrinsics.checkExpressionValueIsNotNull(tvPoemContent, "tv_poem_content");
    // poemText is still null when the longest sentence had no content, which clears the view.
    tvPoemContent.setText(poemText);
  }

  private final void initPoemDetailCardView()
  {
    // Items are passed to the card in the order they are added here, translation first and author
    // second.
    ArrayList<TitledView> detailItems = new ArrayList<>();
    Iterable<Model_Ai_Poem$PoemTranslation> translations = poemItemDetail.translations;
    View translationView = null;
    ArrayList<TranslationItem> translationItems;
    if (translations != null)
    {
      // Capacity is the collection's size, or 10 when the iterable does not report a size.
      translationItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(translations, 10));
      for (Model_Ai_Poem$PoemTranslation translation : translations)
      {
        String content = translation.content;
        Intrinsics.checkExpressionValueIsNotNull(content, "it.content");
        String translationText = translation.translation;
        Intrinsics.checkExpressionValueIsNotNull(translationText, "it.translation");
        translationItems.add(new TranslationItem(content, translationText));
      }
    }
    else
    {
      translationItems = null;
    }
    // A null translations list leaves translationItems null, so no translation view is created and
    // no translation tab is added.
    if (translationItems != null)
    {
      PoemViewFactory translationFactory = PoemViewFactory.INSTANCE;
      Context translationContext = requireContext();
      Intrinsics.checkExpressionValueIsNotNull(translationContext, "requireContext()");
      translationView = translationFactory.createTranslationList(translationContext, translationItems);
    }
    // The translation tab is added only when the factory returned a view.
    if (translationView != null)
    {
      String translationTitle = ViewContextKt.getAppString(R.string.valnetro_poem_translation);
      detailItems.add(new TitledView(translationTitle, translationView));
    }
    Model_Ai_Poem$PoemAuthor poemAuthor = poemItemDetail.authorInfo;
    PoemViewFactory authorFactory = PoemViewFactory.INSTANCE;
    Context authorContext = requireContext();
    Intrinsics.checkExpressionValueIsNotNull(authorContext, "requireContext()");
    Intrinsics.checkExpressionValueIsNotNull(poemAuthor, "poemAuthor");
    // The author view is built before the author fields are checked and is dropped if they are all
    // empty.
    View authorView = authorFactory.createAuthorView(authorContext, poemAuthor);
    CharSequence dynasty = poemAuthor.dynasty;
    Intrinsics.checkExpressionValueIsNotNull(dynasty, "poemAuthor.dynasty");
    // Without any author details only the translation part decides the card's visibility
    if (dynasty.length() <= 0)
    {
      CharSequence zi = poemAuthor.zi;
      Intrinsics.checkExpressionValueIsNotNull(zi, "poemAuthor.zi");
      if (zi.length() <= 0)
      {
        CharSequence hao = poemAuthor.hao;
        Intrinsics.checkExpressionValueIsNotNull(hao, "poemAuthor.hao");
        if (hao.length() <= 0)
        {
          CharSequence biography = poemAuthor.biography;
          Intrinsics.checkExpressionValueIsNotNull(biography, "poemAuthor.biography");
          if (biography.length() <= 0)
          {
            // In this path the card gets only the translation item, if any, and the tab layouts
            // are not bound to the scroll view.
            DictionaryDetailCard emptyAuthorCard = (DictionaryDetailCard)getView().findViewById(R.id.card_poem_detail);
            Intrinsics.checkExpressionValueIsNotNull(emptyAuthorCard, "card_poem_detail");
            emptyAuthorCard.setContents(detailItems);
            emptyAuthorCard.setVisibility(detailItems.isEmpty() ? View.GONE : View.VISIBLE);
            return;
          }
        }
      }
    }
    // The author tab always follows the translation tab, when there is one.
    String authorTitle = ViewContextKt.getAppString(R.string.valnetro_poem_author);
    detailItems.add(new TitledView(authorTitle, authorView));
    ((DictionaryDetailCard)getView().findViewById(R.id.card_poem_detail)).setContents(detailItems);
    TabMountedScrollView tmsvContainerPoem = (TabMountedScrollView)getView().findViewById(R.id.tmsv_container_poem);
    LinearLayout mountedTabLayoutPart = (LinearLayout)getView().findViewById(R.id.mounted_tablayout_part);
    Intrinsics.checkExpressionValueIsNotNull(mountedTabLayoutPart, "mounted_tablayout_part");
    DictionaryTabLayout cardTabLayout = ((DictionaryDetailCard)getView().findViewById(R.id.card_poem_detail)).getTabLayout();
    DictionaryTabLayout mountedTabLayout = (DictionaryTabLayout)getView().findViewById(R.id.tl_mounted);
    Intrinsics.checkExpressionValueIsNotNull(mountedTabLayout, "tl_mounted");
    // Hands the scroll view the mounted tab strip and its container, together with the card's own
    // tab layout and item views, so that it can coordinate them while scrolling.
    tmsvContainerPoem.bindTabLayouts(mountedTabLayoutPart, cardTabLayout, mountedTabLayout, ((DictionaryDetailCard)getView().findViewById(R.id.card_poem_detail)).getTabLayout(), ((DictionaryDetailCard)getView().findViewById(R.id.card_poem_detail)).getItemViewList());
    DictionaryDetailCard cardPoemDetail = (DictionaryDetailCard)getView().findViewById(R.id.card_poem_detail);
    Intrinsics.checkExpressionValueIsNotNull(cardPoemDetail, "card_poem_detail");
    // detailItems holds at least the author item here, so this branch always makes the card
    // visible.
    cardPoemDetail.setVisibility(detailItems.isEmpty() ? View.GONE : View.VISIBLE);
  }

  private final void initVoiceViews()
  {
    // Clearing the enabled flag before speaking means the poem is read out automatically only once
    // per view model. Because the view model lives in the fragment's store, a later initViews call
    // on the same fragment does not speak again.
    if (getPoemViewModel().getEnabled())
    {
      getPoemViewModel().setEnabled(false);
      PoemInfo info = poemInfo;
      if (info == null)
      {
        Intrinsics.throwUninitializedPropertyAccessException("poemInfo");
        throw null;
      }
      // The explicit speak text is preferred, the detail's NLG content is the fallback, and
      // nothing is spoken when both are null.
      String speakText = info.getSpeakText();
      if (speakText == null)
      {
        PoemInfo fallbackInfo = poemInfo;
        if (fallbackInfo == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("poemInfo");
          throw null;
        }
        speakText = fallbackInfo.getPoemItemDetail().nlg.nlgContent;
      }
      if (speakText != null)
      {
        // Mask 4 leaves the third argument at its default value
        VoiceAssistant.INSTANCE.speak(speakText, POEM_TTS_ID, null);
      }
    }
  }

  @Override
  public void initData()
  {
    // Without extra data, poemInfo stays unset and poemItemDetail keeps its default instance.
    PoemInfo extraCardData = (PoemInfo)getExtraCardDataOrNull();
    if (extraCardData != null)
    {
      poemInfo = extraCardData;
      poemItemDetail = extraCardData.getPoemItemDetail();
    }
    // Paired with removeTtsListener in onDestroy; removing that call would leave the listener
    // registered after the fragment is destroyed.
    VoiceAssistant.INSTANCE.addTtsListener(ttsListener);
    CardContainer cardContainer = getCardContainer();
    if (cardContainer != null) {
      // Passes 180 as the auto-close time only when the card sits in a container.
      cardContainer.setAutoCloseTime(180);
    }
  }

  @Override
  public void initListeners()
  {
    super.initListeners();
    VoicePlayerView poemPlayer = (VoicePlayerView)getView().findViewById(R.id.poem_player);
    Intrinsics.checkExpressionValueIsNotNull(poemPlayer, "poem_player");
    // Toggles the start event on each click of the player
    final class PlayerClickAction
      extends Lambda<Unit>
      implements Function1<View, Unit>
    {
      public final void onPlayerClick(@Nullable View clicked)
      {
        // Sets the start event from the current playback state. The observer in initViewModel turns
        // true into speaking and false into cancelling.
        PoemDetailFragment.this.getPoemViewModel().getStartEvent().setValue(!Intrinsics.areEqual((Boolean)PoemDetailFragment.this.getPoemViewModel().getLoadingState().getValue(), Boolean.valueOf(true)));
      }

      /**
       * Adapts onPlayerClick to Function1 by returning Unit.
       */
      @Override
      public Unit invoke(View clicked)
      {
        onPlayerClick(clicked);
        return Unit.INSTANCE;
      }

      /**
       * Arity 1, matching the single View argument of invoke.
       */
      public PlayerClickAction()
      {
        super(1);
      }
    }
    // The click action is registered through ViewClickKt instead of a plain OnClickListener.
    ViewClickKt.setUnShakeOnClickBlock(poemPlayer, new PlayerClickAction());
  }

  @Override
  public void initViews(@NotNull View view)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    // The order matters: the body and detail card need the data from initData, the automatic
    // speech runs before any observer exists, and the observers are registered last.
    super.initViews(view);
    initPoemMainBodyView();
    initPoemDetailCardView();
    initVoiceViews();
    TabMountedScrollView tmsvContainerPoem = (TabMountedScrollView)getView().findViewById(R.id.tmsv_container_poem);
    Intrinsics.checkExpressionValueIsNotNull(tmsvContainerPoem, "tmsv_container_poem");
    // On every layout pass the gradient is shown while the scroll view can still scroll down
    // (direction 1) and hidden once the bottom is reached. The listener is never removed.
    tmsvContainerPoem.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
    {
      @Override
      public final void onGlobalLayout()
      {
        View gradient = PoemDetailFragment.this.getView().findViewById(R.id.view_gradient);
        Intrinsics.checkExpressionValueIsNotNull(gradient, "view_gradient");
        gradient.setVisibility(((TabMountedScrollView)PoemDetailFragment.this.getView().findViewById(R.id.tmsv_container_poem)).canScrollVertically(1) ? View.VISIBLE : View.GONE);
      }
    });
    initViewModel();
  }

  private final void initViewModel()
  {
    // Both observers use the fragment, not its view lifecycle, as owner, so they follow the
    // fragment's own lifecycle.
    getPoemViewModel().getStartEvent().observe(this, new Observer<Boolean>()
    {
      @Override
      public final void onChanged(Boolean it)
      {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (it)
        {
          String speakText = PoemDetailFragment.access$getPoemInfo$p(PoemDetailFragment.this).getSpeakText();
          // Same fallback as initVoiceViews: the speak text first, then the NLG content.
          String text = speakText == null ? PoemDetailFragment.access$getPoemInfo$p(PoemDetailFragment.this).getPoemItemDetail().nlg.nlgContent : speakText;
          if (text != null)
          {
            // "poem_tts" is the same value as POEM_TTS_ID, so the cancelSpeak below targets the
            // utterance started here and in initVoiceViews.
            VoiceAssistant.INSTANCE.speak(text, "poem_tts", null);
          }
        }
        else
        {
          // A false event cancels only speech under the poem id.
          VoiceAssistant.INSTANCE.cancelSpeak("poem_tts");
        }
      }
    });
    getPoemViewModel().getLoadingState().observe(this, new Observer<Boolean>()
    {
      @Override
      public final void onChanged(Boolean it)
      {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // true, set by onTTSPlayerBegin, starts the player's wave; false, set on end or error,
        // stops it.
        if (it) {
          ((VoicePlayerView)PoemDetailFragment.this.getView().findViewById(R.id.poem_player)).startWave();
        } else {
          ((VoicePlayerView)PoemDetailFragment.this.getView().findViewById(R.id.poem_player)).stopWave();
        }
      }
    });
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Unregisters the listener added in initData.
    VoiceAssistant.INSTANCE.removeTtsListener(ttsListener);
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.valnetro_poem_fragment;
  }

  /**
   * Holds no state; the constants are declared on the outer class.
   */
  public static final class Companion
  {
    public Companion() {}

    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
