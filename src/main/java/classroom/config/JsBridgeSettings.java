package classroom.config;

import app.classroom.featureconfig.TrueProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Switch of the web pages' JS bridge; on unless the host turns it off.
 */
public final class JsBridgeSettings {
    @NotNull
    @SuppressWarnings("unchecked")
    public kotlin.jvm.functions.Function0<Boolean> jsBridgeEnabled = (kotlin.jvm.functions.Function0<Boolean>) TrueProvider.INSTANCE;

    @NotNull
    public final kotlin.jvm.functions.Function0<Boolean> getJsBridgeEnabled() {
        return this.jsBridgeEnabled;
    }
}
