package classroom.config;

import app.classroom.featureconfig.EmptyStringProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Where the classroom clock syncs from. ntpServers gives a JSON array of host names; the default
 * gives an empty string, so the SNTP client keeps its own default servers.
 */
public final class NtpConfig {
    @NotNull
    public kotlin.jvm.functions.Function0<String> ntpServers = EmptyStringProvider.INSTANCE;

    @NotNull
    public final kotlin.jvm.functions.Function0<String> getNtpServers() {
        return this.ntpServers;
    }
}
