/*
 * Shows Chinese single-character results grouped by pronunciation: each group has a pinyin heading
 * over a row of selectable word tags, and the tag the user picks has its detail refetched. The
 * view model is scoped to this fragment through the producer functions and emits a list of groups.
 * initListeners observes that list, and homophoneList hands each emission to initHomophoneView.
 * That method adds one inflated item view per group to the single-word container, puts a hint
 * label before the second group and fills each item's tag row with one tag per preview. Each
 * group's tag container gets its own listener, which calls refetch with the chosen preview's word
 * and id.
 */
package com.fenrozo.business.valnetro.dictionary.fragment;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.fenrozo.business.valnetro.dictionary.fragment.base.ChineseListFragment;
import com.fenrozo.business.valnetro.dictionary.viewmodel.ChineseSingleWordViewModel;
import com.fenrozo.business.valnetro.widget.TagContainerView;
import com.fenrozo.business.valnetro.widget.TagWordSelect;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.ViewContextKt;
import app.common.guide.GuideLayoutParams;
import app.ui.ViewUtils;
import app.ui.font.FontFace;
import app.dict.mapper.DictionaryChinesePreview;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class ChineseSingleWordListFragment extends ChineseListFragment {
    /**
     * Kotlin Lazy that yields the fragment-scoped view model on first access.
     */
    public final Lazy viewModelDelegate;

    public final ChineseSingleWordViewModel getMViewModel() {
        return (ChineseSingleWordViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Observed with the view lifecycle owner; each emission adds views and removes none.
        this.getMViewModel().getGroupedPreviews().observe(this.getViewLifecycleOwner(), new Observer<List<? extends List<DictionaryChinesePreview>>>() {
            @Override
            public void onChanged(List<? extends List<DictionaryChinesePreview>> it) {
                ChineseSingleWordListFragment fragment = ChineseSingleWordListFragment.this;
                fragment.homophoneList(it);
            }
        });
    }


    /**
     * The group counter starts at 0, so the hint is added once, just before the second group; an
     * empty list adds nothing, and a single group gets no hint.
     */
    private final void initHomophoneView(List<? extends List<DictionaryChinesePreview>> list) {
        int index = 0;
        Iterator<? extends List<DictionaryChinesePreview>> groupIterator = list.iterator();

        while(groupIterator.hasNext()) {
            List<DictionaryChinesePreview> group = groupIterator.next();
            // Words of the other tones follow the first group under a hint line
            if (index == 1) {
                TextView otherHomophoneHintView = new UHDITextView(this.requireContext());
                // Both dimensions are wrap-content and all margins are passed as 0 here; only the
                // top margin is set below.
                ViewGroup.MarginLayoutParams params = GuideLayoutParams.createMarginParams$default(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0, 60, null);
                Resources resources = BaseApplication.Companion.getInstance().getResources();
                // 32 dp is converted to pixels with the app's display metrics and truncated by the
                // cast; at density 2.0 this gives 64 px.
                params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F, resources.getDisplayMetrics());

                otherHomophoneHintView.setLayoutParams(params);
                // Hint label text that goes before the groups after the first.
                otherHomophoneHintView.setText("其他声调：");
                otherHomophoneHintView.setTextColor(ViewContextKt.getAppColor(R.color.uhdi_color_text_gray_02));
                // setTextSize(float) takes scaled pixels (sp).
                otherHomophoneHintView.setTextSize(22.0F);
                FontFace fontFace = FontFace.FZLanTingHeiS_DB1_GB;
                ViewUtils.applyFontIfValid(otherHomophoneHintView, fontFace);
                ((LinearLayout) this.getView().findViewById(R.id.container_chinese_select_single_word)).addView(otherHomophoneHintView);
            }

            // Each group must be non-empty, since get(0) throws otherwise; the first preview's
            // pinyin labels the whole group.
            DictionaryChinesePreview firstData = group.get(0);
            ArrayList<String> pinyinList = firstData.getPinyin();
            LinearLayout root = (LinearLayout) this.getView().findViewById(R.id.container_chinese_select_single_word);
            // Inflated against the container so its layout params resolve, but not attached yet;
            // it is added only after its tags are filled.
            View view = this.getLayoutInflater().inflate(R.layout.valnetro_dictionary_item_chinese_select_single_word, root, false);
            TextView pinyinView = (TextView) view.findViewById(R.id.tv_chinese_select_single_word_pinyin);
            // Joins with single spaces, no prefix or suffix and no limit, so the "..." marker is
            // never used; ["ni", "hao"] becomes "ni hao".
            String pinyinStr = CollectionsKt.joinToString(pinyinList, " ", "", "", -1, "...", null);
            pinyinView.setText(pinyinStr);
            ((TagContainerView) view.findViewById(R.id.container_chinese_select_single_word_tags)).addTagListener(new TagContainerView.TagListener() {
                @Override
                public void onTagSelected(@NotNull View tag, int index) {
                    TagContainerView.TagListener.TagListenerDefaults.onTagDeselected(this, tag, index);
                    TagWordSelect wordView = tag instanceof TagWordSelect ? (TagWordSelect) tag : null;
                    if (wordView != null) {
                        // Uses refetch with the preview's word and id, rather than a typed detail
                        // fetch.
                        ChineseSingleWordListFragment.this.getMViewModel().refetch(wordView.getChineseData().getWord(), wordView.getChineseData().getId());
                    }

                }

                @Override
                public void onTagDeselected(@NotNull View tag, int index) {
                    TagContainerView.TagListener.TagListenerDefaults.onTagSelected(this, tag, index);
                }
            });
            Iterator<DictionaryChinesePreview> wordIterator = group.iterator();

            // Tag numbering restarts at 1 for every group.
            int i = 0;

            while(wordIterator.hasNext()) {
                DictionaryChinesePreview data = wordIterator.next();
                String word = data.getWord();
                CharSequence groupWord = (CharSequence) CollectionsKt.getOrNull(data.getGroupWords(), 0);
                String origin;
                // If the preview has a non-blank first group word, the label becomes that word,
                // then 的, then the character; for example, "春天" and "春" give "春天的春". Otherwise the
                // label is the character alone.
                if (groupWord != null && !StringsKt.isBlank(groupWord)) {
                    origin = data.getGroupWords().get(0) + "的" + word;
                } else {
                    origin = word;
                }
                TagWordSelect wordView = new TagWordSelect(this.requireContext(), null, 0, 6, null);
                i++;
                wordView.setIndex(i);
                // The offset length-1 points at the last character, so in "春天的春" offset 3
                // highlights the trailing "春"; for a bare character the offset is 0.
                wordView.setText(ViewContextKt.setTargetWordColor(origin, origin.length() - 1, word, ViewContextKt.getAppColor(R.color.color_4673fa)));
                wordView.setChineseData(data);
                ((TagContainerView) view.findViewById(R.id.container_chinese_select_single_word_tags)).addView(wordView);
            }

            ((LinearLayout) this.getView().findViewById(R.id.container_chinese_select_single_word)).addView(view);
            // The counter is used only to decide where the hint label goes.
            ++index;
        }

    }

    /**
     * Entry point the observer uses; it only forwards to the view builder.
     */
    public final void homophoneList(List<? extends List<DictionaryChinesePreview>> homophoneList) {
        this.initHomophoneView(homophoneList);
    }

    @Override
    @NotNull
    public ChineseSingleWordViewModel getViewModel() {
        return this.getMViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.valnetro_dictionary_fragment_chinese_select_single_word;
    }

    public ChineseSingleWordListFragment() {
        // With no factory producer passed, the library falls back to the fragment's default
        // factory.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChineseSingleWordViewModel.class), new ViewModelStoreProducer(new FragmentOwnerProducer(this)), this::getDefaultViewModelCreationExtras, null);
    }
}
