/*
 * Zero-argument function used as the lazy initializer in WebResourceCache. Each invoke builds a
 * new GeckoResLoader for the configured bucket over SchemeHandler's cache directory.
 */
package app.gecko;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import classroom.config.ClassroomConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sdk.falconx.loader.GeckoResLoader;

public final class ResLoaderFactory extends Lambda<GeckoResLoader> implements Function0<GeckoResLoader> {

    public static final ResLoaderFactory instance = new ResLoaderFactory();

    public ResLoaderFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    @NotNull
    public final GeckoResLoader invoke() {
        ClassroomConfig config = ClassroomConfig.Companion.getInstance();
        return new GeckoResLoader(config.getAppContext(), config.getGeckoConfig().getBucket(), new File(SchemeHandler.instance.getCacheDir()));
    }
}
