/*
 * Binds recognized speech results into a RecyclerView list with two row layouts: one shows only
 * the original text, and the other shows the original plus its translation. The full convert picks
 * the row binder by view type, then sets up the shared speaker icon. It widens the icon's touch
 * area, matches its animation to the item's finished flag and wires a click that asks the
 * SpeechListener to speak the item. The payload convert only updates that animation, so partial
 * refreshes leave the text untouched. A tap with no network available shows a toast and speaks
 * nothing.
 */
package com.fenrozo.business.finger.sentence.result;

import android.util.TypedValue;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrozo.business.voiceassistant.widget.TTSIcon;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import java.util.List;

import speech.model.SpeechResult;
import speech.callback.SpeechListener;
import app.util.NetworkUtils;
import app.touch.TouchDelegateHelper;
import ui.antishake.ViewClickKt;
import app.toast.ToastUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SentenceAdapter extends BaseMultiItemQuickAdapter<SpeechResult, BaseViewHolder> {
    /**
     * Receives every speak request made from any row's icon; one listener is shared by all rows.
     */
    public final SpeechListener speaker;

    public SentenceAdapter(List<SpeechResult> data, SpeechListener speaker) {
        super(data);
        this.speaker = speaker;
        // view type 0: Chinese item, view type 1: English item
        addItemType(0, R.layout.finger_item_chinese);
        addItemType(1, R.layout.finger_item_english);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull SpeechResult item) {
        // The view type comes from the item, so an item reporting type 0 must be a
        // BralaRixCnResult and type 1 a BralaRixEnResult, or the cast throws ClassCastException.
        // Any other type binds no text but still sets up the icon below.
        switch (helper.getItemViewType()) {
            case 0:
                bindChineseItem(helper, (SpeechResult.BralaRixCnResult) item);
                break;
            case 1:
                bindEnglishItem(helper, (SpeechResult.BralaRixEnResult) item);
                break;
        }
        TTSIcon icon = helper.getView(R.id.icon_nlg);
        // Grows the icon's tap area by 10dp inside the row, converted to pixels with the display
        // density, e.g. 10dp becomes 20px at density 2.0.
        TouchDelegateHelper.obtainWithDelegate(icon, helper.itemView)
                .expand(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                        BaseApplication.Companion.getAppContext().getResources().getDisplayMetrics()));
        if (item.isFinished()) {
            icon.playAnimation();
        } else {
            icon.stopAnimation();
        }
        ViewClickKt.setUnShakeOnClickBlock(icon, new SpeakClickHandler(helper, item));
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull SpeechResult item, @NotNull List<? extends Object> payloads) {
        final TTSIcon icon = holder.getView(R.id.icon_nlg);
        if (item.isFinished()) {
            icon.playAnimation();
        } else {
            icon.stopAnimation();
        }
    }

    public final void bindEnglishItem(BaseViewHolder helper, SpeechResult.BralaRixEnResult item) {
        helper.setText(R.id.original, item.getContent().text);
        helper.setText(R.id.translate, item.getContent().translation);
    }

    public final void bindChineseItem(BaseViewHolder helper, SpeechResult.BralaRixCnResult item) {
        helper.setText(R.id.original, item.getContent().text);
    }

    private final class SpeakClickHandler extends Lambda implements Function1 {
        private final SpeechResult item;

        public final void onClick(@Nullable View it) {
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.Companion.getAppContext())) {
                ToastUtil.INSTANCE.showShortRes(R.string.finger_net_error);
                return;
            }

            speaker.startSpeech(item, true);
        }

        @Nullable
        @Override
        public Object invoke(Object p1) {
            this.onClick((View) p1);
            return Unit.INSTANCE;
        }

        SpeakClickHandler(BaseViewHolder holder, SpeechResult item) {
            super(1);
            this.item = item;
        }
    }

}
