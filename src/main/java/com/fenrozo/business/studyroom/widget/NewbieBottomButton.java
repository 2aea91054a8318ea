/*
 * A single button that steps through four seat-booking states, each with its own label and enabled
 * flag. The state field decides what a click does: only states 0 and 2 call into the
 * ActionListener, as onGrabSeat and onQuickOrder. Callers switch states through the show methods,
 * and the button starts in state 0.
 */
package com.fenrozo.business.studyroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.belnodex.edu.ei.R;

import ui.antishake.ViewClickKt;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewbieBottomButton extends UHDIButton implements View.OnClickListener {
    /**
     * State 3, set by showOrderSuccess; onClick has no branch for it.
     */
    private static final int CLICK_NOTHING = 3;

    static {
        new Companion(null);
    }

    /**
     * May stay null, in which case clicks are dropped.
     */
    public ActionListener actionListener;
    public int state;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Bit 2 of the mask replaces the attribute set with null and bit 4 replaces the style with 0,
     * so the shorter constructors can pass placeholders.
     */
    public NewbieBottomButton(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    @JvmOverloads
    public NewbieBottomButton(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public NewbieBottomButton(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public NewbieBottomButton(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Registers the button as its own click handler, so its clicks go to onClick.
        ViewClickKt.setUnShakeOnClickListener(this, this);
        // Puts the button into state 0 before any caller can change it.
        showGrabSeat();
    }

    public final void setActionListener(@NotNull ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public final void showGrabSeat() {
        this.state = 0;
        setText(getResources().getString(R.string.studyroom_rab_a_seat));
        setEnabled(true);
    }

    public final void showSeatRequested() {
        this.state = 1;
        setText(getResources().getString(R.string.studyroom_request_seat_success));
        // Disabled, so state 1 never dispatches a click.
        setEnabled(false);
    }

    public final void showQuickOrder() {
        this.state = 2;
        setText(getResources().getString(R.string.studyroom_quick_order_study_room));
        setEnabled(true);
    }

    public final void showOrderSuccess() {
        this.state = CLICK_NOTHING;
        setEnabled(false);
        setText(getResources().getString(R.string.studyroom_order_success));
        // Clears the compound drawables on all four sides; the other show methods leave them as
        // they are.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void onClick(@NotNull View view) {
        // States 1 and 3, and any other value, fall through without a call.
        int i = this.state;
        if (i == 0) {
            ActionListener actionListener = this.actionListener;
            if (actionListener != null) {
                actionListener.onGrabSeat();
            }
        } else if (i == 2) {
            ActionListener actionListener2 = this.actionListener;
            if (actionListener2 != null) {
                actionListener2.onQuickOrder();
            }
        }
    }

    public interface ActionListener {
        void onGrabSeat();

        void onQuickOrder();
    }
}
