/*
 * Custom player widget that pairs a play/stop icon with an animated wave image loaded through
 * Fresco. Each constructor inflates the player layout, shows the stop icon, starts loading the
 * wave animation and installs a click listener that calls back into this view. startWave and
 * stopWave swap the icon, start or stop the wave's Animatable and keep the waving flag in step.
 * The load listener in setWaveImage reads the same flag, so a wave that finishes loading after
 * startWave still begins animating. Child views are fetched through a per-instance id cache.
 */
package com.fenrozo.business.valnetro.baike.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import k.c0.a.y.c.callback.Formatting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VoicePlayerView extends LinearLayout implements Formatting {
    /**
     * Optional formatter that the click listener queries; set through setController.
     */
    public Formatting.Formatter controller;

    /**
     * Optional callback that the click listener runs first on every click.
     */
    public Function0<Unit> onPlayerClick;

    /**
     * True between startWave and stopWave; the click listener and the image-load listener both
     * read it.
     */
    public boolean waving;

    /**
     * Lazily created id-to-view map used only by _$_findCachedViewById.
     */
    public HashMap viewCache;

    /**
     * The icon is switched before the running check, so it changes even when the method returns
     * early.
     */
    public void startWave() {
        ((ImageView) _$_findCachedViewById(R.id.tts_icon)).setImageResource(R.drawable.valnetro_baike_player_playing_icon);
        DraweeView ttsWave = (SimpleDraweeView) _$_findCachedViewById(R.id.tts_wave);
        DraweeController controller1 = ttsWave.getController();
        if (controller1 != null) {
            Animatable animatable = controller1.getAnimatable();
            // An animation that is already running ends the method here, so waving is left as it
            // was.
            if (animatable != null && animatable.isRunning()) {
                return;
            }
        }

        // The Animatable can still be null if the wave image has not finished loading; waving is
        // set anyway, so the load listener starts the animation once the image arrives.
        DraweeView ttsWave1 = (SimpleDraweeView) _$_findCachedViewById(R.id.tts_wave);
        DraweeController controller2 = ttsWave1.getController();
        if (controller2 != null) {
            Animatable animatable = controller2.getAnimatable();
            if (animatable != null) {
                animatable.start();
            }
        }
        this.waving = true;
    }

    /**
     * Works even before the image loads: stopping is skipped, and waving false stops the load
     * listener from starting the animation later.
     */
    public void stopWave() {
        ((ImageView) _$_findCachedViewById(R.id.tts_icon)).setImageResource(R.drawable.valnetro_baike_palyer_stop_icon);
        DraweeView ttsWave = (SimpleDraweeView) _$_findCachedViewById(R.id.tts_wave);
        DraweeController controller1 = ttsWave.getController();
        if (controller1 != null) {
            Animatable animatable = controller1.getAnimatable();
            if (animatable != null) {
                animatable.stop();
            }
        }
        this.waving = false;
    }

    public void setController(@Nullable Formatting.Formatter controller) {
        this.controller = controller;
    }

    // Loads the animated wave from this app's resources; without a package name only a static placeholder is shown.
    private final void setWaveImage(int resAnim) {
        String packageName = BaseApplication.Companion.getInstance().getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            DraweeView ttsWave = (SimpleDraweeView) _$_findCachedViewById(R.id.tts_wave);
            GenericDraweeHierarchy ttsWaveHierarchy = (GenericDraweeHierarchy) ttsWave.getHierarchy();
            ttsWaveHierarchy.setPlaceholderImage(R.drawable.valnetro_baike_tts_player_wave);
            return;
        }

        // The resource id is put into the URI as a decimal number.
        ImageRequestBuilder density = ImageRequestBuilder.newBuilderWithSource(Uri.parse("res://" + packageName + "/" + resAnim));
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(density.build());
        // Once the final image is set, its Animatable is started only if startWave was called
        // meanwhile and the animation is not already running.
        builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(@Nullable String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                if (VoicePlayerView.this.waving && animatable != null && !animatable.isRunning()) {
                    animatable.start();
                }
            }
        });

        DraweeView ttsWave = (SimpleDraweeView) _$_findCachedViewById(R.id.tts_wave);
        // Replacing the controller starts the load; until it finishes, the wave's controller has
        // no Animatable.
        ttsWave.setController(builder.build());
    }

    /**
     * Replaces any earlier callback; only one click callback is held at a time.
     */
    public final void setOnPlayerClickListener(@NotNull Function0<Unit> onClick) {
        onPlayerClick = onClick;
    }

    static {
        new Companion(null);
    }

    /**
     * Inflation must come first, because the icon and wave lookups below find their views only in
     * the inflated layout.
     */
    public VoicePlayerView(@NotNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.valnetro_baike_player_layout, this);
        ((ImageView) _$_findCachedViewById(R.id.tts_icon)).setImageResource(R.drawable.valnetro_baike_palyer_stop_icon);

        // The wave loads asynchronously; the view starts in the stopped state with waving false.
        setWaveImage(R.drawable.valnetro_baike_tts_player_waving);
        // The listener keeps a reference to this view and reads its callback, flag and formatter
        // on each click.
        setOnClickListener(
            (View.OnClickListener) (new PlayClickListener(this)));
    }

    /**
     * Same setup as the single-argument constructor, with XML attributes passed to LinearLayout.
     */
    public VoicePlayerView(@NotNull Context context, @Nullable AttributeSet set) {
        super(context, set);
        LayoutInflater.from(getContext()).inflate(R.layout.valnetro_baike_player_layout, this);
        ((ImageView) _$_findCachedViewById(R.id.tts_icon)).setImageResource(R.drawable.valnetro_baike_palyer_stop_icon);

        setWaveImage(R.drawable.valnetro_baike_tts_player_waving);
        setOnClickListener(
            (View.OnClickListener) (new PlayClickListener(this)));
    }

    /**
     * Same setup again, with a default style attribute as well.
     */
    public VoicePlayerView(@NotNull Context context, @Nullable AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.valnetro_baike_player_layout, this);
        ((ImageView) _$_findCachedViewById(R.id.tts_icon)).setImageResource(R.drawable.valnetro_baike_palyer_stop_icon);

        setWaveImage(R.drawable.valnetro_baike_tts_player_waving);
        setOnClickListener(
            (View.OnClickListener) (new PlayClickListener(this)));
    }

    // Looks up child views by id once and caches them.
    public View _$_findCachedViewById(int id) {
        // A null returned by findViewById is stored too, but get then returns null, so a missing
        // id is looked up again on each call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Holds no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
