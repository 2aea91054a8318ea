/*
 * Mutable set of settings for one playback: source (url or VideoModel), start position, mute,
 * loop, retries, loading limits, listener, controller, layers, resolution and resume bounds. Every
 * field is public, and getters and setters wrap some of them. retryCount, controller, key,
 * coverLayer, controlLayer and the two save bounds have no setter, so they are written through the
 * fields. Nothing here checks values or ties fields together, such as url against videoModel.
 */
package player.callback;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoModel;

import app.media.video.kit.api.PlayController;
import app.media.video.kit.api.PlayListener;
import video.layer.base.BaseLayer;
import app.video.gesture.ConfigExtra;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoConfig {
    @Nullable
    public LoadingConfig loadingConfig;

    @Nullable
    public PlayListener listener;

    @Nullable
    public VideoModel videoModel;

    @Nullable
    public String url;

    /**
     * Boxed, so it can be null as well as 0; getPosition returns it as it is, null included.
     */
    @Nullable
    public Long position;

    public boolean muted;

    public boolean loop;

    @Nullable
    public Integer retryCount;

    @Nullable
    public PlayController controller;

    @Nullable
    public String key;

    @Nullable
    public BaseLayer coverLayer;

    @Nullable
    public BaseLayer controlLayer;
    /**
     * Defaults to true, unlike the other booleans, which start false.
     */
    public boolean enableAutoRotate = true;

    public boolean resumeFromLastPosition;

    /**
     * The two save bounds default to 0.95 and 0.05 and have no setters; nothing checks that the
     * minimum stays below the maximum.
     */
    public float saveMaxProgress = 0.95F;

    public float saveMinProgress = 0.05F;

    /**
     * Starts as Resolution.Auto but stays nullable; setResolution(null) is accepted and stored.
     */
    @Nullable
    public Resolution resolution = Resolution.Auto;

    @Nullable
    public final BaseLayer getControlLayer() {
        return this.controlLayer;
    }

    @Nullable
    public final Integer getRetryCount() {
        return this.retryCount;
    }

    public final boolean getLoop(){
        return this.loop;
    }

    @Nullable
    public final LoadingConfig getLoadingConfig() {
        return this.loadingConfig;
    }

    @Nullable
    public final Long getPosition() {
        return this.position;
    }

    @Nullable
    public final Resolution getResolution() {
        return this.resolution;
    }

    public final boolean getResumeFromLastPosition() {
        return this.resumeFromLastPosition;
    }

    public final float getSaveMaxProgress() {
        return this.saveMaxProgress;
    }

    public final float getSaveMinProgress() {
        return this.saveMinProgress;
    }

    public final boolean getMuted() {
        return this.muted;
    }

    @Nullable
    public final String getKey(){
        return this.key;
    }

    @Nullable
    public final PlayController getController() {
        return this.controller;
    }

    @Nullable
    public final VideoModel getVideoModel() {
        return this.videoModel;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints only seven fields; url, listener, key, muted, loop and the layers are left out,
        // so two configs that differ only in url print alike.
        return "VideoConfig(enableAutoRotate=" + this.enableAutoRotate + ", resolution=" + this.resolution + ", position=" + this.position + ", videoModel=" + this.videoModel + ", resumeFromLastPosition=" + this.resumeFromLastPosition + ", saveMaxProgress=" + this.saveMaxProgress + ", saveMinProgress=" + this.saveMinProgress + ')';
    }

    public final void setResolution(@Nullable Resolution resolution) {
        this.resolution = resolution;
    }

    public final void setLoop(boolean loop){
        this.loop = loop;
    }

    @Nullable
    public final PlayListener getListener(){
        return listener;
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
    }

    public final void setPosition(@Nullable Long position) {
        this.position = position;
    }

    public final void setVideoModel(@Nullable VideoModel videoModel) {
        this.videoModel = videoModel;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    public final void setLoadingConfig(@Nullable LoadingConfig loadingConfig) {
        this.loadingConfig = loadingConfig;
    }

    public final void setListener(@Nullable PlayListener listener) {
        this.listener = listener;
    }

    public final void setEnableAutoRotate(boolean enableAutoRotate) {
        this.enableAutoRotate = enableAutoRotate;
    }

    public final boolean getEnableAutoRotate() {
        return this.enableAutoRotate;
    }

    public final void setResumeFromLastPosition(boolean resumeFromLastPosition) {
        this.resumeFromLastPosition = resumeFromLastPosition;
    }

    public final void setExtra(@Nullable ConfigExtra extra){
    }

    @Nullable
    public final BaseLayer getCoverLayer() {
        return this.coverLayer;
    }
}
