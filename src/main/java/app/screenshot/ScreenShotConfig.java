/*
 * Immutable value pairing a capture scale with a keepOrigin flag; equality, hashing and printing
 * all use just those two fields.
 */
package app.screenshot;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 截图数据类
 * <p>
 * 包含缩放大小和是否保持原尺寸
 */
public final class ScreenShotConfig {
    public final float scale;
    public final boolean keepOrigin;

    public final float getScale() {
        return this.scale;
    }

    public final boolean isKeepOrigin() {
        return this.keepOrigin;
    }

    public ScreenShotConfig(float scale, boolean keepOrigin) {
        this.scale = scale;
        this.keepOrigin = keepOrigin;
    }

    // bits in mask select the defaults: 1 -> scale 1.0, 2 -> keepOrigin false
    public ScreenShotConfig(float scale, boolean keepOrigin, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1.0F : scale, (mask & 2) != 0 ? false : keepOrigin);
    }

    public ScreenShotConfig() {
        // Mask 3 replaces both arguments, so the no-argument config has scale 1.0 and keepOrigin
        // false, and the 0.0F passed here is never used.
        this(0.0F, false, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        boolean result;
        if (this != other) {
            differs: {
                if (other instanceof ScreenShotConfig) {
                    ScreenShotConfig config = (ScreenShotConfig)other;
                    // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                    // which keeps equals consistent with Float.hashCode in hashCode.
                    if (Float.compare(this.scale, config.scale) == 0 && this.keepOrigin == config.keepOrigin) {
                        // Leaving the labelled block skips the false return and falls through to
                        // true.
                        break differs;
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as Float.hashCode(scale) * 31 plus 1 for keepOrigin true or 0
        // for false, so equal configs share a hash.
        int result = Float.hashCode(this.scale) * 31;
        boolean keepOrigin = this.keepOrigin;
        int keepOriginHash = keepOrigin ? 1 : 0;
        return result + keepOriginHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "ScreenShotConfig(scale=" + this.scale + ", keepOrigin=" + this.keepOrigin + ")";
    }
}
