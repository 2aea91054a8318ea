/*
 * Fills a rounded card, laid out vertically, from an inflated dictionary layout. It shows a row of
 * characters paired with pinyin, an image loaded through Fresco from a list of candidate URLs, and
 * a description block of radical, structure and multi-pinyin rows. showJiegou, setRadical and
 * setMultiPinyin each show or hide their own rows and then call updateDescriptionVisibility, which
 * keeps the description container visible while any of the three titles is visible. setMultiPinyin
 * reads the radical title's visibility, so calling setRadical first decides where the multi-pinyin
 * row is anchored. Views are found by id through a lazily filled cache.
 */
package com.fenrozo.business.valnetro.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.ViewContextKt;
import valnetro.dictionary.model.CnWord;
import app.ui.ViewUtils;
import app.ui.font.FontFace;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.fenrozo.business.valnetro.widget.cnwidget.HanziContainerView;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.roundview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DictionaryChineseMainCard extends RoundLinearLayout implements LayoutContainer {
    /**
     * Created on the first lookup; it maps a view id to the view found for it. A null result is
     * stored but looked up again next time, because it reads as a miss.
     */
    public HashMap _$_findViewCache;
    /**
     * Builds the image listener on first use through IvControllerFactory, so every setImageUrls
     * call attaches the same listener instance.
     */
    public final Lazy ivControllerLazy = LazyKt.lazy(new IvControllerFactory());
    /**
     * Set in the constructor from the inflated layout; the setters below replace only these
     * fields, while methods that look views up by id keep using the inflated ones.
     */
    @NotNull
    public ListenPinyinBtn pinyinBtn;
    @NotNull
    public HanziContainerView cnWordView;
    @NotNull
    public TagContainerView multiPinyinTagsContainer;
    /**
     * The card is its own container view for the LayoutContainer contract.
     */
    @NotNull
    public final View containerView = this;

    @JvmOverloads
    public DictionaryChineseMainCard(@NotNull Context context) {
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public DictionaryChineseMainCard(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public DictionaryChineseMainCard(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout must be inflated into this card before the lookups below, whose null checks
        // fail if an id is missing from it.
        LayoutInflater.from(context).inflate(R.layout.valnetro_dictionary_chinese_main_card, this);
        // The overriding setOrientation ignores this argument and sets VERTICAL.
        setOrientation(LinearLayout.HORIZONTAL);
        ListenPinyinBtn listenPinyinBtn = (ListenPinyinBtn) _$_findCachedViewById(R.id.btn_dictionary_pinyin);
        Intrinsics.checkExpressionValueIsNotNull(listenPinyinBtn, "btn_dictionary_pinyin");
        this.pinyinBtn = listenPinyinBtn;
        HanziContainerView hanziContainerView = (HanziContainerView) _$_findCachedViewById(R.id.container_hanzi);
        Intrinsics.checkExpressionValueIsNotNull(hanziContainerView, "container_hanzi");
        this.cnWordView = hanziContainerView;
        TagContainerView tagContainerView = (TagContainerView) _$_findCachedViewById(R.id.container_duoyin_tags);
        Intrinsics.checkExpressionValueIsNotNull(tagContainerView, "container_duoyin_tags");
        this.multiPinyinTagsContainer = tagContainerView;
        this.multiPinyinTagsContainer.setCanSelectSameTag(false);
    }

    /**
     * Bit 2 of flags swaps attrs for null and bit 4 swaps defStyle for 0, so the 6 passed by the
     * one-argument constructor yields (context, null, 0).
     */
    public DictionaryChineseMainCard(Context context, AttributeSet attrs, int defStyle, int flags, DefaultConstructorMarker marker) {
        this(context, (flags & 2) != 0 ? null : attrs, (flags & 4) != 0 ? 0 : defStyle);
    }

    private final IvControllerListener getIvController() {
        return (IvControllerListener) this.ivControllerLazy.getValue();
    }

    /**
     * An empty list hides the image and returns without building a controller, so the view keeps
     * whatever controller it had.
     */
    public final void setImageUrls(@NotNull List<String> urlList) {
        Intrinsics.checkNotNullParameter(urlList, "urlList");
        if (urlList.isEmpty()) {
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) _$_findCachedViewById(R.id.iv_dictionary_chinese);
            Intrinsics.checkExpressionValueIsNotNull(simpleDraweeView, "iv_dictionary_chinese");
            simpleDraweeView.setVisibility(View.GONE);
            return;
        }
        SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) _$_findCachedViewById(R.id.iv_dictionary_chinese);
        Intrinsics.checkExpressionValueIsNotNull(simpleDraweeView2, "iv_dictionary_chinese");
        simpleDraweeView2.setVisibility(View.VISIBLE);
        SimpleDraweeView simpleDraweeView3 = (SimpleDraweeView) _$_findCachedViewById(R.id.iv_dictionary_chinese);
        Intrinsics.checkExpressionValueIsNotNull(simpleDraweeView3, "iv_dictionary_chinese");
        AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        // The shared listener is attached before build, so the built controller reports the final
        // image or the failure, and the placeholder background is updated.
        controllerBuilder.setControllerListener(getIvController());
        PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder) controllerBuilder;
        // collectionSizeOrDefault returns the list's own size here, since every List is a
        // Collection; 10 applies only to other iterables.
        ArrayList<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(urlList, 10));
        for (String url : urlList) {
            uris.add(Uri.parse(url));
        }
        ArrayList<ImageRequest> requests = new ArrayList<>(uris.size());
        for (Uri uri : uris) {
            requests.add(ImageRequest.fromUri(uri));
        }
        // Each URL becomes one request, kept in the list's order, and Fresco shows the first of
        // them it can provide rather than loading them all.
        builder.setFirstAvailableImageRequests(requests.toArray(new ImageRequest[0]));
        simpleDraweeView3.setController(builder.build());
    }

    public final void showJiegou(@Nullable String jiegou) {
        // Null, empty or whitespace-only text hides both the title and the content; otherwise both
        // are shown.
        if (jiegou == null || StringsKt.isBlank(jiegou)) {
            UHDITextView uHDITextView = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_jiegou_title);
            Intrinsics.checkExpressionValueIsNotNull(uHDITextView, "tv_chinese_jiegou_title");
            uHDITextView.setVisibility(View.GONE);
            UHDITextView uHDITextView2 = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_jiegou_content);
            Intrinsics.checkExpressionValueIsNotNull(uHDITextView2, "tv_chinese_jiegou_content");
            uHDITextView2.setVisibility(View.GONE);
        } else {
            UHDITextView uHDITextView3 = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_jiegou_title);
            Intrinsics.checkExpressionValueIsNotNull(uHDITextView3, "tv_chinese_jiegou_title");
            uHDITextView3.setVisibility(View.VISIBLE);
            UHDITextView uHDITextView4 = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_jiegou_content);
            Intrinsics.checkExpressionValueIsNotNull(uHDITextView4, "tv_chinese_jiegou_content");
            uHDITextView4.setVisibility(View.VISIBLE);
            TextView contentView = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_jiegou_content);
            Intrinsics.checkExpressionValueIsNotNull(contentView, "tv_chinese_jiegou_content");
            // The app string is used as a format pattern, with jiegou as its only argument.
            String string = ViewContextKt.getAppString(R.string.valnetro_dictionary_jiegou);
            Object[] copy = {jiegou};
            String format = String.format(string, Arrays.copyOf(copy, copy.length));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(this, *args)");
            contentView.setText(format);
        }
        // Runs after the visibility change, so the container reflects the title just shown or
        // hidden.
        updateDescriptionVisibility();
    }

    public final void setRadical(@Nullable String radical) {
        // The blank rule is the same as in showJiegou, but the text is shown as given, with no
        // format pattern.
        if (radical == null || StringsKt.isBlank(radical)) {
            UHDITextView uHDITextView = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_bushou_title);
            Intrinsics.checkExpressionValueIsNotNull(uHDITextView, "tv_chinese_bushou_title");
            uHDITextView.setVisibility(View.GONE);
            UHDITextView uHDITextView2 = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_bushou_content);
            Intrinsics.checkExpressionValueIsNotNull(uHDITextView2, "tv_chinese_bushou_content");
            uHDITextView2.setVisibility(View.GONE);
        } else {
            UHDITextView uHDITextView3 = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_bushou_title);
            Intrinsics.checkExpressionValueIsNotNull(uHDITextView3, "tv_chinese_bushou_title");
            uHDITextView3.setVisibility(View.VISIBLE);
            UHDITextView uHDITextView4 = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_bushou_content);
            Intrinsics.checkExpressionValueIsNotNull(uHDITextView4, "tv_chinese_bushou_content");
            uHDITextView4.setVisibility(View.VISIBLE);
            TextView contentView = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_bushou_content);
            Intrinsics.checkExpressionValueIsNotNull(contentView, "tv_chinese_bushou_content");
            contentView.setText(radical);
        }
        updateDescriptionVisibility();
    }

    /**
     * Pairs pinyin and characters by index and stops at the shorter input. Example: three pinyin
     * strings and a two-char word give two CnWords, and the third pinyin is dropped. Each pair
     * takes one UTF-16 char of the word.
     */
    public final void setHanziPinyin(@NotNull List<String> pinyinList, @NotNull String word) {
        Intrinsics.checkNotNullParameter(pinyinList, "pinyinList");
        Intrinsics.checkNotNullParameter(word, "word");
        ArrayList<CnWord> cnWords = new ArrayList<>();
        int min = Math.min(pinyinList.size(), word.length());
        for (int index = 0; index < min; index++) {
            cnWords.add(new CnWord(pinyinList.get(index), String.valueOf(word.charAt(index))));
        }
        // With no pairs, the container is hidden and setWords is skipped, so the words it already
        // held are not replaced. The container is found by id, not through cnWordView, so
        // setCnWordView does not change which view is filled.
        if (cnWords.isEmpty()) {
            HanziContainerView hanziContainerView = (HanziContainerView) _$_findCachedViewById(R.id.container_hanzi);
            Intrinsics.checkExpressionValueIsNotNull(hanziContainerView, "container_hanzi");
            hanziContainerView.setVisibility(View.GONE);
            return;
        }
        HanziContainerView hanziContainerView2 = (HanziContainerView) _$_findCachedViewById(R.id.container_hanzi);
        Intrinsics.checkExpressionValueIsNotNull(hanziContainerView2, "container_hanzi");
        hanziContainerView2.setVisibility(View.VISIBLE);
        ((HanziContainerView) _$_findCachedViewById(R.id.container_hanzi)).setWords(cnWords);
    }

    public final void setMultiPinyin(@NotNull List<String> pinyinList) {
        Intrinsics.checkNotNullParameter(pinyinList, "pinyinList");
        // Zero or one pinyin hides the title and the tag container, and clearTags is not called on
        // this branch.
        if (pinyinList.size() <= 1) {
            UHDITextView uHDITextView = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_duoyin_title);
            Intrinsics.checkExpressionValueIsNotNull(uHDITextView, "tv_chinese_duoyin_title");
            uHDITextView.setVisibility(View.GONE);
            this.multiPinyinTagsContainer.setVisibility(View.GONE);
        } else {
            UHDITextView uHDITextView2 = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_duoyin_title);
            Intrinsics.checkExpressionValueIsNotNull(uHDITextView2, "tv_chinese_duoyin_title");
            uHDITextView2.setVisibility(View.VISIBLE);
            // clearTags runs before any new tag view is added, and only when there are at least
            // two readings.
            this.multiPinyinTagsContainer.clearTags();
            this.multiPinyinTagsContainer.setVisibility(View.VISIBLE);
            // This check sees the radical title as setRadical last left it, so its result depends
            // on the order of the two calls.
            UHDITextView uHDITextView3 = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_bushou_title);
            Intrinsics.checkExpressionValueIsNotNull(uHDITextView3, "tv_chinese_bushou_title");
            // Without a radical row, the multi-pinyin row moves up to the top of the description block.
            if (!(uHDITextView3.getVisibility() == View.VISIBLE)) {
                UHDITextView uHDITextView4 = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_duoyin_title);
                Intrinsics.checkExpressionValueIsNotNull(uHDITextView4, "tv_chinese_duoyin_title");
                ViewGroup.LayoutParams duoyinTitleLayoutParams = uHDITextView4.getLayoutParams();
                ConstraintLayout.LayoutParams duoyinTitleParams = (ConstraintLayout.LayoutParams) (duoyinTitleLayoutParams instanceof ConstraintLayout.LayoutParams ? duoyinTitleLayoutParams : null);
                if (duoyinTitleParams != null) {
                    duoyinTitleParams.topToTop = R.id.container_description;
                }
                ViewGroup.LayoutParams layoutParams = this.multiPinyinTagsContainer.getLayoutParams();
                ConstraintLayout.LayoutParams tagsParams = (ConstraintLayout.LayoutParams) (layoutParams instanceof ConstraintLayout.LayoutParams ? layoutParams : null);
                if (tagsParams != null) {
                    tagsParams.topToTop = R.id.container_description;
                }
            }
            for (String pinyin : pinyinList) {
                LayoutInflater from = LayoutInflater.from(getContext());
                // Inflating with the tag container as parent but without attaching gives the view
                // layout params from that container; addView then attaches it. A root that is not
                // a TextView is still added, but without text or font.
                View view = from.inflate(R.layout.valnetro_dictionary_item_tag_multi_pinyin, this.multiPinyinTagsContainer, false);
                TextView tagTv = (TextView) (view instanceof TextView ? view : null);
                if (tagTv != null) {
                    tagTv.setText(pinyin);
                    ViewUtils.applyFontIfValid(tagTv, FontFace.Geometr706_Md_BT_Medium);
                }
                this.multiPinyinTagsContainer.addView(view);
            }
        }
        updateDescriptionVisibility();
    }

    /**
     * Checks only the three title views, never the content views, in the order radical, structure,
     * multi-pinyin; the first visible one makes the container VISIBLE and returns. Example: with
     * radical and structure gone but multi-pinyin visible, the container stays VISIBLE; with all
     * three gone, it becomes GONE.
     */
    public final void updateDescriptionVisibility() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.container_description);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "container_description");
        UHDITextView uHDITextView = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_bushou_title);
        Intrinsics.checkExpressionValueIsNotNull(uHDITextView, "tv_chinese_bushou_title");
        boolean bushouVisibile = uHDITextView.getVisibility() == View.VISIBLE;
        // The double negation is true when the radical title is visible.
        if (!(!bushouVisibile)) {
            constraintLayout.setVisibility(View.VISIBLE);
            return;
        }
        UHDITextView uHDITextView2 = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_jiegou_title);
        Intrinsics.checkExpressionValueIsNotNull(uHDITextView2, "tv_chinese_jiegou_title");
        boolean jiegouVisible = uHDITextView2.getVisibility() == View.VISIBLE;
        if (!(!jiegouVisible)) {
            constraintLayout.setVisibility(View.VISIBLE);
            return;
        }
        UHDITextView uHDITextView3 = (UHDITextView) _$_findCachedViewById(R.id.tv_chinese_duoyin_title);
        Intrinsics.checkExpressionValueIsNotNull(uHDITextView3, "tv_chinese_duoyin_title");
        boolean duoyinVisibile = uHDITextView3.getVisibility() == View.VISIBLE;
        if (!duoyinVisibile) {
            constraintLayout.setVisibility(View.GONE);
        } else {
            constraintLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NotNull
    public View getContainerView() {
        return this.containerView;
    }

    /**
     * Searches this card's hierarchy with findViewById and caches the result by id, creating the
     * map on the first call. A miss is cached as null, which reads the same as no entry, so
     * missing ids are searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    // The card always lays out vertically, whatever orientation is requested.
    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(LinearLayout.VERTICAL);
    }

    @NotNull
    public final ListenPinyinBtn getPinyinBtn() {
        return this.pinyinBtn;
    }

    /**
     * This replaces only the field, and nothing else in this class reads it.
     */
    public final void setPinyinBtn(@NotNull ListenPinyinBtn listenPinyinBtn) {
        Intrinsics.checkNotNullParameter(listenPinyinBtn, "<set-?>");
        this.pinyinBtn = listenPinyinBtn;
    }

    @NotNull
    public final HanziContainerView getCnWordView() {
        return this.cnWordView;
    }

    public final void setCnWordView(@NotNull HanziContainerView hanziContainerView) {
        Intrinsics.checkNotNullParameter(hanziContainerView, "<set-?>");
        this.cnWordView = hanziContainerView;
    }

    @NotNull
    public final TagContainerView getMultiPinyinTagsContainer() {
        return this.multiPinyinTagsContainer;
    }

    /**
     * Replacing the container redirects setMultiPinyin and setTagListener to the new one, while
     * updateDescriptionVisibility still reads only the inflated title views.
     */
    public final void setMultiPinyinTagsContainer(@NotNull TagContainerView tagContainerView) {
        Intrinsics.checkNotNullParameter(tagContainerView, "<set-?>");
        this.multiPinyinTagsContainer = tagContainerView;
    }

    /**
     * Registers on whichever container the field holds at call time, so a later
     * setMultiPinyinTagsContainer leaves the listener on the old one.
     */
    public final void setTagListener(@NotNull TagContainerView.TagListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.multiPinyinTagsContainer.addTagListener(listener);
    }

    // Clears the placeholder background once the image is shown and restores it when loading fails.
    private final class IvControllerListener extends BaseControllerListener<ImageInfo> {
        @Override
        public void onFinalImageSet(@Nullable String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            super.onFinalImageSet(id, imageInfo, animatable);
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) _$_findCachedViewById(R.id.iv_dictionary_chinese);
            if (simpleDraweeView != null) {
                simpleDraweeView.setBackground(null);
            }
        }

        @Override
        public void onFailure(@Nullable String id, @Nullable Throwable throwable) {
            // On failure the placeholder drawable is put back as the background, loaded through
            // the card's context.
            super.onFailure(id, throwable);
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) _$_findCachedViewById(R.id.iv_dictionary_chinese);
            if (simpleDraweeView != null) {
                simpleDraweeView.setBackground(ViewContextKt.getDrawableFromContext(R.drawable.valnetro_dictionary_pic_placeholder, DictionaryChineseMainCard.this.getContext()));
            }
        }
    }

    /**
     * The factory passed to LazyKt.lazy; invoke runs on the first access to ivControllerLazy and
     * creates a listener tied to this card, since the listener is an inner class.
     */
    private final class IvControllerFactory extends Lambda<IvControllerListener> implements Function0<IvControllerListener> {
        IvControllerFactory() {
            // Arity 0 marks this as a function with no parameters.
            super(0);
        }

        @Override
        @NotNull
        public final IvControllerListener invoke() {
            return new IvControllerListener();
        }
    }
}
