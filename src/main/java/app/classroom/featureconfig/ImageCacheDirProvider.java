/*
 * Supplies the fixed directory name image_cache; FeatureConfigBuilder.cacheDirName defaults to
 * this INSTANCE unless a caller assigns another function.
 */
package app.classroom.featureconfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class ImageCacheDirProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final ImageCacheDirProvider INSTANCE = new ImageCacheDirProvider();

    public ImageCacheDirProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final String invoke() {
        return "image_cache";
    }
}
