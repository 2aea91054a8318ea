/*
 * Watches the view model's elapsed-seconds LiveData, which observeViewModel registers together
 * with the container. A null value and every value except 120 and 900 return at once. At those two
 * values it reads the container's button state through getViewModelOf.
 */
package com.fenrozo.business.studyroom.widget;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

// 在第 120 秒 和 第 900 秒 触发
public final class HandsUpCountObserver<T> implements Observer<Long> {
    public final BottomButtonContainer container;

    @Override
    public final void onChanged(Long elapsedSeconds) {
        // Both checks must fail before it returns, so either 120 or 900 passes.
        if (elapsedSeconds == null || elapsedSeconds.longValue() != 120L) {
            if (elapsedSeconds == null || elapsedSeconds.longValue() != 900L) {
                return;
            }
        }

        Integer buttonState = BottomButtonContainer.getViewModelOf(this.container).getButtonState().getValue();
        if (buttonState == null || buttonState.intValue() == 1) {
            // do nothing
        }
    }

    public HandsUpCountObserver(LifecycleOwner owner, BottomButtonContainer container) {
        this.container = container;
    }
}
