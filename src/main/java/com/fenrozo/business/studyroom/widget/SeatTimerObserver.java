/*
 * Registered by observeViewModel on the view model's countdown LiveData. While the container's
 * status is 1, each tick rewrites the request button with the timer string and the current
 * seconds, replacing the 60 that refreshButtons puts there.
 */
package com.fenrozo.business.studyroom.widget;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.belnodex.edu.ei.R;

/**
 * 排麦等待时更新申请按钮上的倒计时
 */
public final class SeatTimerObserver<T> implements Observer<Long> {
    public final BottomButtonContainer container;

    @Override
    public final void onChanged(Long seconds) {
        // Ticks in any other status are ignored, so they cannot overwrite the labels that
        // refreshButtons sets.
        if (this.container.getStatus() == 1) {
            UHDIButton requestMicBtn = (UHDIButton) this.container.findViewCached(R.id.bt_request_mic);
            Context context = this.container.getContext();

            requestMicBtn.setText(context.getResources().getString(
                    R.string.studyroom_rab_a_seat_timer,
                    seconds));
        }
    }

    public SeatTimerObserver(LifecycleOwner owner, BottomButtonContainer container) {
        this.container = container;
    }
}
