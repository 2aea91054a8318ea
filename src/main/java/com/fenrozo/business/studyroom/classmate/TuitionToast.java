/*
 * Banner view that appears when show is called and hides itself after five seconds or when tapped.
 * show stores the click action and posts message 1 to a main-looper handler. Message 1 makes the
 * view visible and schedules message 2 after 5000 ms, which calls hide. hide clears every pending
 * handler message, so a tap cuts the timer short. Detaching from the window also clears pending
 * messages.
 */
package com.fenrozo.business.studyroom.classmate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.common.utility.Logger;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TuitionToast extends LinearLayout {
    public final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NotNull Message msg) {
            switch (msg.what) {
                case 1:
                    Logger.i("TuitionToast", "show toast");
                    // isShowing is true from this point until hide resets it.
                    TuitionToast.this.isShowing = true;
                    TuitionToast.this.setVisibility(View.VISIBLE);
                    // show does not clear earlier messages. If show is called again within five
                    // seconds, the banner still hides when the first pending message 2 arrives.
                    Message message = obtainMessage();
                    message.what = 2;
                    sendMessageDelayed(message, 5000L);
                    return;
                case 2:
                    TuitionToast.this.hide();
                    Logger.i("TuitionToast", "hide toast and show next");
                    return;
                default:
                    return;

            }

        }

    };
    public boolean isShowing;
    public Function0<Unit> onClickAction = EmptyClickClosure.INSTANCE;

    static {
        new Companion(null);
    }

    public TuitionToast(@NotNull Context context) {
        // Both shorter constructors chain to the three-argument one, passing null attrs and
        // defStyleAttr 0 as needed.
        this(context, null);
    }

    public TuitionToast(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TuitionToast(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.studyroom_tuition_toast_layout, this);
        setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // The stored action runs before hide, so the action still sees the banner as
                // showing.
                onClickAction.invoke();
                hide();
            }

        });
    }

    public final void hide() {
        // A null token removes all pending callbacks and messages, including a scheduled message
        // 2.
        this.handler.removeCallbacksAndMessages(null);
        this.isShowing = false;
        setVisibility(View.GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing before detaching stops a pending message from changing the visibility of a view
        // that has left the window.
        this.handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public final void show(@NotNull Function0<Unit> onClickClosure) {
        // The action is replaced on every show, so a tap runs whichever action was passed most
        // recently.
        this.onClickAction = onClickClosure;
        Message message = this.handler.obtainMessage();
        message.what = 1;
        this.handler.sendMessage(message);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
