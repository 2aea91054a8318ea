/*
 * Describes a video render target, which is a TextureView, SurfaceView or Surface, together with a
 * render mode, channel id and uid. The constructor sets only the TextureView, mode, channel and
 * uid. surface and surfaceView stay null unless the public fields are assigned directly, and the
 * getters return whatever the fields currently hold.
 */
package oner.sdk.model;

import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoCanvas2 {
    static {
        new Companion(null);
    }

    @Nullable
    public String channelId;
    /**
     * A plain int rather than RenderMode; any value is stored without a check.
     */
    public int renderMode;
    @Nullable
    public Surface surface;
    @Nullable
    public SurfaceView surfaceView;
    @Nullable
    public TextureView textureView;
    @Nullable
    public String uid;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public VideoCanvas2(@Nullable TextureView textureView, int renderMode, @Nullable String channelId, @Nullable String uid) {
        this.textureView = textureView;
        this.renderMode = renderMode;
        this.uid = uid;
        this.channelId = channelId;
    }

    @Nullable
    public final String getChannelId() {
        return this.channelId;
    }

    public final int getRenderMode() {
        return this.renderMode;
    }

    @Nullable
    public final Surface getSurface() {
        return this.surface;
    }

    @Nullable
    public final SurfaceView getSurfaceView() {
        return this.surfaceView;
    }

    @Nullable
    public final TextureView getTextureView() {
        return this.textureView;
    }

    @Nullable
    public final String getUid() {
        return this.uid;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints surfaceView, textureView, renderMode and uid, but not channelId or surface.
        return "SagitVideoCanvas{sufaceView:" + this.surfaceView + "textureView" + this.textureView + "renderMode:" + this.renderMode + "uid:" + this.uid + "}";
    }
}
