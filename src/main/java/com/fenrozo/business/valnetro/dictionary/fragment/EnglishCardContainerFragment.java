/*
 * initData hands the card's args to EnWordContainerViewModel, and initViews builds the entry tabs
 * from the view model's current data. initListeners wires two LiveData streams. Each detail state
 * redraws the card through showEntry, and each lookup result opens as a new card of this class on
 * the card container. Tab taps call selectItem and variant taps call fetchDetail on the view
 * model, whose answers come back through those two streams. The view model is created lazily and
 * scoped to this fragment.
 */
package com.fenrozo.business.valnetro.dictionary.fragment;

import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishDetail;
import com.fenrozo.business.valnetro.dictionary.fragment.base.BaseDictionaryCardFragment;
import com.fenrozo.business.valnetro.dictionary.viewmodel.EnWordContainerViewModel;
import com.fenrozo.business.valnetro.widget.WordGroupTabLayout;
import com.fenrozo.business.valnetro.widget.detailcard.DictionaryDetailCard;
import com.fenrozo.business.valnetro.widget.encard.EnglishMainCard;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.List;

import app.albedor.PageInfo;
import app.card.core.args.DictionaryArgs;
import app.card.core.args.EnglishEntry;
import valnetro.dictionary.ui.EnglishDetailCard;
import valnetro.dictionary.ui.TitledView;
import valnetro.engine.state.EngineMixState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * The English word card: the entries of the args (words, then phrases) as tabs when there are
 * several, the main card of the entry shown (word or phrase, sound marks, meanings) and, for a
 * word, its detail sections. Showing an entry reads it aloud.
 */
public final class EnglishCardContainerFragment extends BaseDictionaryCardFragment<EnWordContainerViewModel> {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public final Lazy viewModelDelegate;

    public EnglishCardContainerFragment() {
        // One view model per card, created on first use with the default factory.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EnWordContainerViewModel.class), new ViewModelStoreProducer(new FragmentOwnerProducer(this)), this::getDefaultViewModelCreationExtras, null);
    }

    @NotNull
    @Override
    public EnWordContainerViewModel getViewModel() {
        // Each call reads the lazy, so the first call creates the view model and later calls
        // return that same instance.
        return (EnWordContainerViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.valnetro_dictionary_fragment_english_card;
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        // Created on the first call and kept on the base class, so every later call returns the
        // same look_up_result page info.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("look_up_result"));
        }
        return getCurPageInfo();
    }

    @Override
    public void initData() {
        super.initData();
        // The extra card data is cast to English detail args; when there is none, setData is
        // skipped.
        DictionaryArgs.EnglishDetailArgs args = (DictionaryArgs.EnglishDetailArgs) getExtraCardDataOrNull();
        if (args != null) {
            getViewModel().setData(args);
        }
    }

    @Override
    public void initViews(@NotNull View view) {
        super.initViews(view);
        // Tabs come from the data initData passed to the view model; with no data, names stays
        // empty and the tab bar is hidden.
        DictionaryArgs.EnglishDetailArgs data = getViewModel().getCurrentData();
        WordGroupTabLayout tabLayout = (WordGroupTabLayout) view.findViewById(R.id.tl_english_word_change);
        List<String> names = new ArrayList<>();
        if (data != null) {
            for (EnglishEntry entry : data.getItems()) {
                // One label per item in item order: the word for a word entry, the phrase preview
                // for a phrase, an empty label otherwise.
                names.add(entry.isWord() ? entry.getEnglishDetail().word : entry.isPhrase() ? entry.getPhraseDetail().phrasePreview : "");
            }
        }
        // One entry needs no tabs.
        if (names.size() > 1) {
            // Example: items [word "run", phrase "run out"] give names ["run", "run out"], two
            // labels, so the tabs show.
            tabLayout.setVisibility(View.VISIBLE);
            // data is non-null here, since names has entries only when data had items. The tab at
            // data.getIndex() starts selected, and only taps that are not programmatic reach
            // selectItem, so selecting a tab from code doesn't call back into the view model.
            tabLayout.bindTabs(names, data.getIndex(), (index, programmatic) -> {
                if (!programmatic) {
                    getViewModel().selectItem(index);
                }
            });
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Null states are skipped; observing with the view lifecycle owner stops redraws once the
        // view is destroyed.
        getViewModel().getDetail().observe(getViewLifecycleOwner(), state -> {
            if (state != null) {
                showEntry(state.getEngMix());
            }
        });
        getViewModel().getResult().observe(getViewLifecycleOwner(),
                result -> {
                    // Every result opens a new card of this class; it is dropped when the fragment
                    // has no card container.
                    EnglishCardContainerFragment fragment = Companion.start(result);
                    if (getCardContainer() != null) {
                        getCardContainer().addCard(fragment, false);
                    }
                });
    }

    public final void showEntry(@NotNull EnglishEntry entry) {
        // A state that arrives without a view is ignored.
        View view = getView();
        if (view == null) {
            return;
        }
        EnglishMainCard mainCard = (EnglishMainCard) view.findViewById(R.id.card_english_main);
        DictionaryDetailCard detailCard = (DictionaryDetailCard) view.findViewById(R.id.card_english_detail);
        // Sections go in display order (variants, examples, collocations, spell video), and
        // addSection skips missing ones, so the detail card gets tabs only for sections that
        // exist.
        ArrayList<TitledView> sections = new ArrayList<>();
        if (entry.isWord()) {
            Model_Ai_Dict$EnglishDetail detail = entry.getEnglishDetail();
            mainCard.bindWord(detail);
            EnglishDetailCard builder = new EnglishDetailCard(requireContext(), detail);
            addSection(sections, builder.buildVariantSection(variant -> {
                // A variant is looked up as an English word; its card opens on the result.
                getViewModel().fetchDetail(variant.getWord(), "english", 0L, "", "");
                return Unit.INSTANCE;
            }));
            addSection(sections, builder.buildExampleSection());
            addSection(sections, builder.buildCollocationSection());
            addSection(sections, builder.buildSpellVideoSection());
        } else if (entry.isPhrase()) {
            // A phrase adds no sections, so the detail card below is hidden.
            mainCard.bindPhrase(entry.getPhraseDetail());
        }
        detailCard.setVisibility(sections.isEmpty() ? View.GONE : View.VISIBLE);
        // Called even with an empty list, so sections of a previously shown word are cleared.
        detailCard.setContents(sections);
        if (getViewModel().isAutoPlay()) {
            // The entry goes back to the view model only when auto play is on.
            getViewModel().loadData(entry);
        }
    }

    private static void addSection(List<TitledView> sections, @Nullable TitledView section) {
        // Null sections are left out, so no tab appears without content.
        if (section != null) {
            sections.add(section);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final EnglishCardContainerFragment newInstance(@NotNull DictionaryArgs.EnglishDetailArgs data) {
            EnglishCardContainerFragment fragment = new EnglishCardContainerFragment();
            fragment.setData(data);
            return fragment;
        }

        @NotNull
        public final EnglishCardContainerFragment start(@NotNull DictionaryArgs args) {
            // Builds the card the same way as newInstance but takes any DictionaryArgs; initData
            // casts them to English detail args.
            EnglishCardContainerFragment fragment = new EnglishCardContainerFragment();
            fragment.setData(args);
            return fragment;
        }
    }
}
