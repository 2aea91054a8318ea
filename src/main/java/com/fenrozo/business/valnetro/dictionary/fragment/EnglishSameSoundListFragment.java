/*
 * The view model's previews stream drives the list: initWordViews turns each emission into tags in
 * the tag container. Selecting a tag passes the preview stored on it (word and id) to refetch on
 * the same view model. Unlike the same-meaning list, this fragment sets no title from an items
 * stream.
 */
package com.fenrozo.business.valnetro.dictionary.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.fenrozo.business.valnetro.dictionary.fragment.base.EnglishListFragment;
import com.fenrozo.business.valnetro.dictionary.viewmodel.EnglishSameSoundViewModel;
import com.fenrozo.business.valnetro.widget.TagContainerView;
import com.fenrozo.business.valnetro.widget.TagWordSelect;
import com.belnodex.edu.ei.R;

import java.util.List;

import app.dict.mapper.EnglishPreviewWord;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Lists the English words that sound like the spoken one. Each word shows as a numbered, selectable tag; selecting one loads that word's detail
 * card.
 */
public final class EnglishSameSoundListFragment extends EnglishListFragment {
    public final Lazy viewModelDelegate;

    public EnglishSameSoundListFragment() {
        // One view model per card, created on first use with the default factory.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EnglishSameSoundViewModel.class), new ViewModelStoreProducer(new FragmentOwnerProducer(this)), this::getDefaultViewModelCreationExtras, null);
    }

    /**
     * Forces the lazy; the first call creates the view model, later calls reuse it, and
     * getViewModel returns this same instance.
     */
    public final EnglishSameSoundViewModel getMViewModel() {
        return (EnglishSameSoundViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    @NotNull
    public EnglishSameSoundViewModel getViewModel() {
        return getMViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.valnetro_dictionary_fragment_english_same_sound;
    }

    @Override
    public void initViews(@NotNull View view) {
        super.initViews(view);
        ((TagContainerView) view.findViewById(R.id.container_english_select_words_tags)).addTagListener(new TagContainerView.TagListener() {
            @Override
            public void onTagSelected(@NotNull View tag, int index) {
                // Views in the container that aren't TagWordSelect are ignored.
                TagWordSelect wordView = tag instanceof TagWordSelect ? (TagWordSelect) tag : null;
                if (wordView != null) {
                    // Word and id come from the preview that initWordViews stored on this tag.
                    getMViewModel().refetch(wordView.getEnglishData().word, wordView.getEnglishData().getId());
                }
            }

            @Override
            public void onTagDeselected(@NotNull View tag, int index) {
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Observed with the view lifecycle owner, so tags are built only while the view exists;
        // each emission adds its tags to those already in the container.
        getMViewModel().getPreviews().observe(getViewLifecycleOwner(), this::initWordViews);
    }

    public final void initWordViews(List<EnglishPreviewWord> list) {
        TagContainerView container = (TagContainerView) getView().findViewById(R.id.container_english_select_words_tags);
        // Example: previews [a, b, c] become tags 1, 2 and 3, in list order.
        int index = 0;
        for (EnglishPreviewWord data : list) {
            index++;
            TagWordSelect wordView = new TagWordSelect(requireContext(), null, 0, 6, null);
            // Tags are numbered from 1.
            wordView.setIndex(index);
            // A null word shows as an empty tag that still takes its number.
            wordView.setText(data.word == null ? "" : data.word);
            wordView.setEnglishData(data);
            container.addView(wordView);
        }
    }
}
