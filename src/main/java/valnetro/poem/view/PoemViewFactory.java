/*
 * Builds poem card views from layouts through the shared INSTANCE. createTranslationList stacks
 * one numbered row per TranslationItem in a vertical LinearLayout. createAuthorView inflates the
 * author card, rearranges it when there is no avatar, and fills its text fields. Each optional
 * author field passes through bindOptionalText, which hides the field when its text is null or
 * empty and otherwise shows it with the text; for zi and hao it also hides or shows the row
 * container.
 */
package valnetro.poem.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.ViewContextKt;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemAuthor;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.uhdi.textview.UHDINumberTextView;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.widget.widgetlayout.layout.WrapLayout;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PoemViewFactory {

    /**
     * Holds no state; callers share this one instance.
     */
    @NotNull
    public static final PoemViewFactory INSTANCE= new PoemViewFactory();


    /**
     * Returns null for an empty list instead of an empty layout, so callers must handle a missing
     * view. Otherwise the layout is as wide as its parent and as tall as its rows.
     */
    @Nullable
    public final View createTranslationList(@NotNull Context context, @NotNull List<TranslationItem> contents) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contents, "contents");

        if (contents.isEmpty()) {
            return null;
        } else {

            LinearLayout rootLayout = new LinearLayout(context);
            rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            rootLayout.setOrientation(LinearLayout.VERTICAL);

            int position = 0;
            Iterator<TranslationItem> iterator = contents.iterator();

            while(iterator.hasNext()) {
                Object next = iterator.next();
                // Guards the row index against wrapping negative past Integer.MAX_VALUE items.
                // throwIndexOverflow throws, so the throw null after it is never reached.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                TranslationItem t = (TranslationItem)next;

                // Inflated with rootLayout as the parent for its layout parameters but not
                // attached, so the row is added exactly once, below.
                View view = LayoutInflater.from(context).inflate(R.layout.valnetro_poem_item_translation, rootLayout, false);

                Intrinsics.checkNotNullExpressionValue(view, "view");
                UHDINumberTextView tvIndex = (UHDINumberTextView)view.findViewById(R.id.tv_index_interpret);
                Intrinsics.checkNotNullExpressionValue(tvIndex, "view.tv_index_interpret");
                // Numbers rows from 1, so the third item shows 3.
                tvIndex.setText(String.valueOf(position + 1));

                UHDITextView tvTitle = (UHDITextView)view.findViewById(R.id.tv_title_interpret);
                Intrinsics.checkNotNullExpressionValue(tvTitle, "view.tv_title_interpret");
                tvTitle.setText(t.getTitle());

                // Blank means empty or whitespace only, so content of three spaces hides the
                // content view while the title still shows.
                if (!StringsKt.isBlank((CharSequence) t.getContent())) {
                    UHDITextView tvContent = (UHDITextView)view.findViewById(R.id.tv_content_interpret);
                    Intrinsics.checkNotNullExpressionValue(tvContent, "view.tv_content_interpret");
                    ViewContextKt.visible(tvContent);
                    tvContent = (UHDITextView)view.findViewById(R.id.tv_content_interpret);
                    Intrinsics.checkNotNullExpressionValue(tvContent, "view.tv_content_interpret");
                    tvContent.setText(t.getContent());
                    tvContent = (UHDITextView)view.findViewById(R.id.tv_content_interpret);
                    Intrinsics.checkNotNullExpressionValue(tvContent, "view.tv_content_interpret");
                    ViewContextKt.visible(tvContent);
                } else {
                    UHDITextView tvContent = (UHDITextView)view.findViewById(R.id.tv_content_interpret);
                    Intrinsics.checkNotNullExpressionValue(tvContent, "view.tv_content_interpret");
                    ViewContextKt.gone(tvContent);
                }

                // Rows are added in list order, so the display order matches the input list.
                rootLayout.addView(view);
                ++position;
            }

            return rootLayout;
        }
    }

    @SuppressLint({"InflateParams"})
    @NotNull
    public final View createAuthorView(@NotNull Context context, @NotNull Model_Ai_Poem$PoemAuthor poemAuthor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(poemAuthor, "poemAuthor");

        // Inflated without a parent, which the InflateParams suppression acknowledges, so layout
        // attributes on the layout's root element are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.valnetro_poem_item_author, null);
        // The avatar counts as missing when it is null or has length 0; any other string, even
        // whitespace, is passed to setImageURI.
        boolean isMissing = poemAuthor.avatar == null;
        boolean avatarEmpty;
        if (isMissing) {
            avatarEmpty = true;
        } else {
            isMissing = poemAuthor.avatar.length() == 0;
            if (isMissing) {
                avatarEmpty = true;
            } else {
                avatarEmpty = false;
            }
        }

        // Without an avatar, the avatar view is hidden and the name loses its left margin. The
        // info block gets a fixed width, no left margin and a top margin.
        if (avatarEmpty) {

            Intrinsics.checkNotNullExpressionValue(view, "view");
            SimpleDraweeView avatarView = (SimpleDraweeView)view.findViewById(R.id.sdv_poem_author);
            Intrinsics.checkNotNullExpressionValue(avatarView, "view.sdv_poem_author");
            ViewContextKt.gone(avatarView);

            UHDITextView tvName = (UHDITextView)view.findViewById(R.id.tv_author_name);
            Intrinsics.checkNotNullExpressionValue(tvName, "view.tv_author_name");
            Object nameParams = tvName.getLayoutParams();
            // Margins are changed only when the parameters are ConstraintLayout ones; any other
            // type yields null here, and the adjustment is skipped.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)(nameParams instanceof ConstraintLayout.LayoutParams ? nameParams : null);
            if (layoutParams != null) {

                Resources resource = BaseApplication.companion.getInstance().getResources();
                Intrinsics.checkNotNullExpressionValue(resource, "BaseApplication.instance.resources");
                // Zero dp converts to 0 px at any density. Dimensions come from the application's
                // resources rather than the passed context.
                layoutParams.leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0F, resource.getDisplayMetrics());
            }

            tvName = (UHDITextView)view.findViewById(R.id.tv_author_name);
            Intrinsics.checkNotNullExpressionValue(tvName, "view.tv_author_name");
            // The same parameter object is set back so that the view requests a new layout with
            // the changed margin.
            tvName.setLayoutParams(layoutParams);

            WrapLayout wlInfo = (WrapLayout)view.findViewById(R.id.wl_author_info);
            Intrinsics.checkNotNullExpressionValue(wlInfo, "view.wl_author_info");
            Object infoParams = wlInfo.getLayoutParams();
            ViewGroup.MarginLayoutParams wrapLayoutParams = (ConstraintLayout.LayoutParams)(infoParams instanceof ConstraintLayout.LayoutParams ? infoParams : null);
            if (wrapLayoutParams != null) {

                Resources resource = BaseApplication.companion.getInstance().getResources();
                Intrinsics.checkNotNullExpressionValue(resource, "BaseApplication.instance.resources");
                // applyDimension multiplies by the display density, and the int cast truncates: at
                // density 2.0, 380 dp gives 760 px and the 10 dp top margin gives 20 px.
                wrapLayoutParams.width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 380.0F, resource.getDisplayMetrics());
            }

            if (wrapLayoutParams != null) {
                Resources resource = BaseApplication.companion.getInstance().getResources();
                Intrinsics.checkNotNullExpressionValue(resource, "BaseApplication.instance.resources");
                wrapLayoutParams.leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0F, resource.getDisplayMetrics());
            }

            if (wrapLayoutParams != null) {

                Resources resource = BaseApplication.companion.getInstance().getResources();
                Intrinsics.checkNotNullExpressionValue(resource, "BaseApplication.instance.resources");
                wrapLayoutParams.topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resource.getDisplayMetrics());
            }

            wlInfo = (WrapLayout)view.findViewById(R.id.wl_author_info);
            Intrinsics.checkNotNullExpressionValue(wlInfo, "view.wl_author_info");
            wlInfo.setLayoutParams((android.view.ViewGroup.LayoutParams)wrapLayoutParams);
        } else {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            SimpleDraweeView avatarView = (SimpleDraweeView)view.findViewById(R.id.sdv_poem_author);
            // Only this branch loads an image; the layout keeps its default margins and widths.
            avatarView.setImageURI(poemAuthor.avatar);
        }

        UHDITextView textView = (UHDITextView)view.findViewById(R.id.tv_author_name);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tv_author_name");
        // Mask 4 leaves out the container, so name, dynasty and biography are each hidden or shown
        // on their own.
        bindOptionalText$default(this, textView, poemAuthor.name, (View)null, 4, null);

        textView = (UHDITextView)view.findViewById(R.id.tv_dynasty);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tv_dynasty");
        bindOptionalText$default(this, textView, poemAuthor.dynasty, (View)null, 4, null);

        textView = (UHDITextView)view.findViewById(R.id.tv_biography);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tv_biography");
        bindOptionalText$default(this, textView, poemAuthor.biography, (View)null, 4, null);
        textView = (UHDITextView)view.findViewById(R.id.tv_zi_content);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tv_zi_content");
        // Zi and hao pass their row containers, so an empty value hides the whole ll_zi or ll_hao
        // row, not just the text.
        this.bindOptionalText(textView, poemAuthor.zi, (View)((LinearLayout)view.findViewById(R.id.ll_zi)));
        textView = (UHDITextView)view.findViewById(R.id.tv_hao_content);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tv_hao_content");
        LinearLayout lhHao = (LinearLayout)view.findViewById(R.id.ll_hao);
        this.bindOptionalText(textView, poemAuthor.hao, (View)lhHao);
        return view;
    }

    // Container defaults to null when it was not passed.
    public static void bindOptionalText$default(PoemViewFactory factory, UHDITextView textView, String text, View container, int mask, Object marker) {

        // Bit value 4 of mask forces the container to null. Other bits pass the given container
        // through, and marker is not read.
        factory.bindOptionalText(textView, text, (mask & 4) != 0 ? null : container);
    }

    // Hides the view and its container when the text is empty, otherwise shows them with the text.
    public final void bindOptionalText(UHDITextView $this$bindOptionalText, String text, View container) {
        // Unlike createTranslationList, which tests for blank, only null or zero-length text hides
        // here, so a single space is still shown.
        if (text == null || text.length() == 0) {
            if (container != null) {
                ViewContextKt.gone(container);
            }

            // Hiding does not clear the view's earlier text; that text is only overwritten when
            // non-empty text arrives.
            ViewContextKt.gone($this$bindOptionalText);
        } else {
            if (container != null) {
                ViewContextKt.visible(container);
            }

            ViewContextKt.visible($this$bindOptionalText);
            $this$bindOptionalText.setText(text);
        }
    }

}
