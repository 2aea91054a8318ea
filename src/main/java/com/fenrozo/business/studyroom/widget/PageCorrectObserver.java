/*
 * Registered by observeViewModel on the view model's total-seconds LiveData, it keeps the
 * page-correct button's description in step with that count. Reaching 0 is also when
 * getCanPageCorrect turns true, so the redraw at that point lifts the 0.4 dimming unless a seat
 * request is pending.
 */
package com.fenrozo.business.studyroom.widget;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.belnodex.edu.ei.R;

import k.c0.a.s.track.RoomTracker;

// 剩余时间为 0 时清空描述并刷新按钮, 否则显示剩余分钟数
public final class PageCorrectObserver<T> implements Observer<Long> {
    public final BottomButtonContainer container;

    @Override
    public final void onChanged(Long value) {
        if (value != null && value.longValue() == 0L) {
            RoundDoubleLineButton pageCorrectBtn = (RoundDoubleLineButton) this.container.findViewCached(R.id.page_correct_btn);
            pageCorrectBtn.setDescText("");

            // The tracker report is skipped when no tracker is set.
            RoomTracker obj = this.container.getRoomTrackCenter();
            if (obj != null) {
                obj.reportPageCorrectShow();
            }

            this.container.refreshButtons();
        } else {
            // Rounds up to whole minutes: 61 s gives 2, 60 s gives 1, and 1 s gives 1.
            long timeLeftMinutes = (value - 1L) / 60 + 1;

            RoundDoubleLineButton pageCorrectBtn = (RoundDoubleLineButton) this.container.findViewCached(R.id.page_correct_btn);
            Context context = this.container.getContext();

            String desc = context.getResources()
                    .getString(R.string.studyroom_page_correct_time_left, String.valueOf(timeLeftMinutes));
            pageCorrectBtn.setDescText(desc);
        }
    }

    public PageCorrectObserver(LifecycleOwner owner, BottomButtonContainer container) {
        this.container = container;
    }
}
