/*
 * Shows a Chinese multi-word result list as selectable tags and fetches the detail for the tag the
 * user picks. The view model is created lazily and scoped to this fragment through the owner and
 * store producers. initListeners observes the view model's preview list, and each emission adds
 * one tag per preview to the tag container. initViews registers a listener on the same container;
 * selecting a tag reads the preview stored on it and asks the view model for Chinese detail by
 * word and id. Both paths call getView(), so they need the fragment's view to exist. Tags are
 * appended, and nothing here removes earlier ones.
 */
package com.fenrozo.business.valnetro.dictionary.fragment;

import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.fenrozo.business.valnetro.dictionary.fragment.base.ChineseListFragment;
import com.fenrozo.business.valnetro.dictionary.viewmodel.ChineseMultiWordsListViewModel;
import com.fenrozo.business.valnetro.dictionary.viewmodel.base.BaseDictionaryViewModel;
import com.fenrozo.business.valnetro.widget.TagContainerView;
import com.fenrozo.business.valnetro.widget.TagWordSelect;
import com.belnodex.edu.ei.R;

import java.util.Iterator;
import java.util.List;

import app.common.ViewContextKt;
import app.dict.mapper.DictionaryChinesePreview;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public final class ChineseMultiWordsListFragment extends ChineseListFragment {
    /**
     * Kotlin Lazy that yields the fragment-scoped view model on first access.
     */
    public final Lazy viewModelDelegate;

    public final ChineseMultiWordsListViewModel getMViewModel() {
        return (ChineseMultiWordsListViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // resume if the view is recreated.
        this.getMViewModel().getPreviews().observe(this.getViewLifecycleOwner(), new Observer<List<DictionaryChinesePreview>>() {
            @Override
            public void onChanged(List<DictionaryChinesePreview> it) {
                ChineseMultiWordsListFragment fragment = ChineseMultiWordsListFragment.this;
                fragment.initRawItemView(it);
            }
        });
    }


    /**
     * Numbers tags from 1 in list order and attaches each preview to its tag, so the selection
     * listener can read the word and id back.
     */
    public final void initRawItemView(List<DictionaryChinesePreview> list) {
        int index = 0;
        Iterator<DictionaryChinesePreview> it = list.iterator();

        while(it.hasNext()) {
            Object item = it.next();
            // Tag numbers are 1-based: the first preview gets 1 and the third gets 3.
            int nextIndex = index + 1;
            // The counter goes negative only after int overflow, past Integer.MAX_VALUE items; in
            // that case it throws instead of wrapping.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            DictionaryChinesePreview data = (DictionaryChinesePreview) item;
            String word = data.getWord();
            TagWordSelect wordView = new TagWordSelect(this.requireContext(), null, 0, 6, null);
            wordView.setIndex(nextIndex);
            // The whole word is passed both as the text and as the target, from offset 0, with the
            // highlight color.
            wordView.setText(ViewContextKt.setTargetWordColor(word, 0, word, ViewContextKt.getAppColor(R.color.color_4673fa)));
            wordView.setChineseData(data);
            ((TagContainerView) this.getView().findViewById(R.id.container_chinese_select_multi_words_tags)).addView(wordView);
            index = nextIndex;
        }

    }

    @Override
    public void initViews(@NotNull View view) {
        super.initViews(view);
        ((TagContainerView) this.getView().findViewById(R.id.container_chinese_select_multi_words_tags)).addTagListener(new TagContainerView.TagListener() {
            @Override
            public void onTagSelected(@NotNull View tag, int index) {
                TagContainerView.TagListener.TagListenerDefaults.onTagDeselected(this, tag, index);
                // Views that are not TagWordSelect are ignored.
                TagWordSelect wordView = tag instanceof TagWordSelect ? (TagWordSelect) tag : null;
                if (wordView != null) {
                    // Sends the word, the fixed type string "chinese" and the preview id; the
                    // remaining arguments are left to the method's defaults.
                    BaseDictionaryViewModel.fetchDetail$default(ChineseMultiWordsListFragment.this.getMViewModel(), wordView.getChineseData().getWord(), "chinese", wordView.getChineseData().getId(), null, null, 24, null);
                }

            }

            @Override
            public void onTagDeselected(@NotNull View tag, int index) {
                TagContainerView.TagListener.TagListenerDefaults.onTagSelected(this, tag, index);
            }
        });
    }

    @Override
    @NotNull
    public ChineseMultiWordsListViewModel getViewModel() {
        // Exposes the same lazily created instance to the base class.
        return this.getMViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.valnetro_dictionary_fragment_chinese_select_multi_words;
    }

    public ChineseMultiWordsListFragment() {
        // With no factory producer passed, the library falls back to the fragment's default
        // factory; the creation extras come from the fragment's defaults.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChineseMultiWordsListViewModel.class), new ViewModelStoreProducer(new FragmentOwnerProducer(this)), this::getDefaultViewModelCreationExtras, null);
    }
}
