/*
 * A FrameLayout flash button that inflates a status image and a breath image, then shows an open
 * or closed flash icon picked from three drawable attributes. A SensorStrengthDetector, given a
 * listener and registered in the constructor, drives a looping alpha animation on the breath
 * image. STRONG light stops the animation, any other level starts it, and startBreath refuses
 * while the flash is shown open. A click only reports the requested state, !flashOpen, to
 * flashSwitchListener; the icon changes only when the caller then calls setFlashOpen,
 * showOpenFlash or showCloseFlash. Detaching unregisters the detector and stops the animation.
 */
package com.bytedance.uikit.imageview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.common4.ViewUtilsKt;
import ui.sensor.SensorStrengthDetector;
import ui.sensor.StrengthLevel;

import com.belnodex.edu.ei.R;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 闪光灯控制栏
 */
public final class LightBreathView extends FrameLayout {
    public final ImageView breathImageView;
    public final ImageView statusImageView;
    /**
     * Delegates.notNull holders throw if read before being set; the constructor sets all three
     * from attributes before any getter runs.
     */
    public final ReadWriteProperty openImageRes$delegate;
    public final ReadWriteProperty closeImageRes$delegate;
    public final ReadWriteProperty breathImageRes$delegate;
    public final SensorStrengthDetector statusMonitor;
    /**
     * Starts as the no-op callback, so clicks before setFlashSwitchListener is called have no
     * effect.
     */
    public Function1<? super Boolean, Unit> flashSwitchListener;
    public ObjectAnimator animator;
    /**
     * Gates stopBreath: it does nothing unless this is true, and only startBreath sets it.
     */
    public boolean breathing;
    /**
     * Read by startBreath to refuse breathing and by the click handler to build the requested
     * state; only showOpenFlash and showCloseFlash change it.
     */
    public boolean flashOpen;
    /**
     * Index 0 is openImageRes, 1 is closeImageRes and 2 is breathImageRes, matching the accessors
     * below.
     */
    public static final KProperty[] delegatedProperties;

    /**
     * Despite the parameter's use, this only toggles the whole view between VISIBLE and GONE.
     */
    public final void setHapticFeedback(final boolean b) {
        if (b) {
            ViewUtilsKt.visible((View)this);
        } else {
            ViewUtilsKt.gone((View)this);
        }
    }

    public final void setFlashSwitchListener(@NotNull final Function1<? super Boolean, Unit> switchFlash) {
        this.flashSwitchListener = switchFlash;
    }

    public final void setFlashOpen(final boolean b) {
        if (b) {
            this.showOpenFlash();
        } else {
            this.showCloseFlash();
        }
    }

    /**
     * Stopping the breath first means opening the flash always ends the hint, and setting
     * flashOpen makes later sensor callbacks leave the breath image hidden.
     */
    public final void showOpenFlash() {
        this.stopBreath();
        this.statusImageView.setImageResource(this.getOpenImageRes());
        this.breathImageView.setVisibility(View.GONE);
        this.flashOpen = true;
    }

    public final void showCloseFlash() {
        this.stopBreath();
        this.statusImageView.setImageResource(this.getCloseImageRes());
        this.breathImageView.setVisibility(View.GONE);
        this.flashOpen = false;
    }

    public final void startBreath() {
        final ObjectAnimator animator = this.animator;
        // A running animator means breathing is already on, so repeated sensor reports do not
        // restart it.
        if (animator != null && animator.isRunning()) {
            return;
        }
        if (this.flashOpen) {
            return;
        }
        this.stopBreath();
        this.breathImageView.setVisibility(View.VISIBLE);
        // Alpha goes 0 to 1 to 0 over 1000 ms; repeat count -1 loops without end, and REVERSE
        // replays the same symmetric curve, so the image fades in and out once per second.
        final ObjectAnimator animator2 = ObjectAnimator.ofFloat(this.breathImageView, "alpha", new float[] { 0.0f, 1.0f, 0.0f });
        animator2.setDuration(1000L);
        animator2.setRepeatCount(-1);
        animator2.setRepeatMode(ValueAnimator.REVERSE);
        animator2.start();
        this.animator = animator2;
        this.breathing = true;
    }

    /**
     * After cancel the animator field still holds the old object, but isRunning is then false, so
     * a later startBreath builds a fresh one.
     */
    public final void stopBreath() {
        if (!this.breathing) {
            return;
        }
        this.breathImageView.setVisibility(View.GONE);
        final ObjectAnimator animator = this.animator;
        if (animator != null) {
            // Listeners are removed before cancel, so nothing attached to the animator reacts to
            // the cancellation.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        this.breathing = false;
    }

    private final int getOpenImageRes() {
        return (int)this.openImageRes$delegate.getValue(this, LightBreathView.delegatedProperties[0]);
    }

    private final void setOpenImageRes(final int n) {
        this.openImageRes$delegate.setValue(this, LightBreathView.delegatedProperties[0], n);
    }

    private final int getCloseImageRes() {
        return (int)this.closeImageRes$delegate.getValue(this, LightBreathView.delegatedProperties[1]);
    }

    private final void setCloseImageRes(final int n) {
        this.closeImageRes$delegate.setValue(this, LightBreathView.delegatedProperties[1], n);
    }

    private final int getBreathImageRes() {
        return (int)this.breathImageRes$delegate.getValue(this, LightBreathView.delegatedProperties[2]);
    }

    private final void setBreathImageRes(final int n) {
        this.breathImageRes$delegate.setValue(this, LightBreathView.delegatedProperties[2], n);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.statusMonitor.unregister();
        this.stopBreath();
    }

    /**
     * Passes the enabled state to the status image so its drawable can reflect it.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        this.statusImageView.setEnabled(enabled);
    }

    @JvmOverloads
    public LightBreathView(@NotNull final Context context, @Nullable final AttributeSet set, final int n) {
        super(context, set, n);
        // These must exist before the attribute values are stored below.
        this.openImageRes$delegate = Delegates.INSTANCE.notNull();
        this.closeImageRes$delegate = Delegates.INSTANCE.notNull();
        this.breathImageRes$delegate = Delegates.INSTANCE.notNull();
        this.statusMonitor = new SensorStrengthDetector();
        this.flashSwitchListener = FlashSwitchNoOp.INSTANCE;
        LayoutInflater.from(context).inflate(R.layout.uikit_layout_light_breath, this, true);
        final View viewById = this.findViewById(R.id.breath_iv_breath);
        this.breathImageView = (ImageView)viewById;
        // Attribute indexes follow this array, so 0 is breath_image, 1 is close_image and 2 is
        // open_image; getResourceId(2, ...) therefore reads open_image and falls back to the
        // bundled open icon when it is absent.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, new int[] { R.attr.breath_image, R.attr.close_image, R.attr.open_image });
        this.setOpenImageRes(obtainStyledAttributes.getResourceId(2, R.drawable.uikit_icon_camera_btn_flash_open));
        this.setCloseImageRes(obtainStyledAttributes.getResourceId(1, R.drawable.uikit_icon_camera_btn_flash_close));
        this.setBreathImageRes(obtainStyledAttributes.getResourceId(0, R.drawable.uikit_solid_light_breath));
        obtainStyledAttributes.recycle();
        this.breathImageView.setImageResource(this.getBreathImageRes());
        final View viewById2 = this.findViewById(R.id.breath_iv_status);
        this.statusImageView = (ImageView)viewById2;
        // Initial state: no breathing and the closed icon, which matches flashOpen's default of
        // false.
        this.breathImageView.setVisibility(View.GONE);
        this.statusImageView.setImageResource(this.getCloseImageRes());
        // Strong light stops the breathing hint, otherwise the flash button breathes
        final class StrengthChangeListener extends Lambda implements Function1 {
            /**
             * Any level other than STRONG starts breathing, and startBreath itself ignores the
             * call while the flash is open or already breathing.
             */
            public final void invoke(@NotNull StrengthLevel it) {
                if (it == StrengthLevel.STRONG) {
                    LightBreathView.this.stopBreath();
                } else {
                    LightBreathView.this.startBreath();
                }
            }

            /**
             * Generic entry used by the detector; it casts the argument to StrengthLevel and
             * returns Unit.
             */
            @Override
            public Object invoke(Object o) {
                invoke((StrengthLevel) o);
                return Unit.INSTANCE;
            }

            public StrengthChangeListener() {
                super(1);
            }
        }
        // The listener is set before register so the first reported level is handled.
        this.statusMonitor.setListener(new StrengthChangeListener());
        this.statusMonitor.register();
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LightBreathView breathView = LightBreathView.this;
                // Asks for the opposite of the current state without changing flashOpen here.
                breathView.flashSwitchListener.invoke(!breathView.flashOpen);
            }
        });
    }

    /**
     * Bit 2 of mask replaces set with null and bit 4 replaces n with 0. For example, the
     * two-argument constructor passes mask 4, so set is kept and the style becomes 0; the
     * one-argument constructor passes 6, so both are defaulted.
     */
    public LightBreathView(Context context, AttributeSet set, int n, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : set, (mask & 4) != 0 ? 0 : n);
    }

    @JvmOverloads
    public LightBreathView(@NotNull final Context context, @Nullable final AttributeSet set) {
        this(context, set, 0, 4, null);
    }

    @JvmOverloads
    public LightBreathView(@NotNull final Context context) {
        this(context, null, 0, 6, null);
    }

    static {
        // Property descriptors passed to the delegates as keys, in the order open, close, breath.
        delegatedProperties = new KProperty[] { (KProperty)Reflection.mutableProperty1((MutablePropertyReference1)new MutablePropertyReference1Impl((Class)LightBreathView.class, "openImageRes", "getOpenImageRes()I", 0)), (KProperty)Reflection.mutableProperty1((MutablePropertyReference1)new MutablePropertyReference1Impl((Class)LightBreathView.class, "closeImageRes", "getCloseImageRes()I", 0)), (KProperty)Reflection.mutableProperty1((MutablePropertyReference1)new MutablePropertyReference1Impl((Class)LightBreathView.class, "breathImageRes", "getBreathImageRes()I", 0)) };
    }
}
