/*
 * Holds the lightning-card page URL in a mutable static field that is shared through INSTANCE. The
 * setter rejects null and replaces the value for the whole process.
 */
package app.config2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class UrlConfig2 {
    @NotNull
    public static final UrlConfig2 INSTANCE = new UrlConfig2();

    @NotNull
    public static String lightningCardUrl = "https://h5.service.example/fe_page/lightning_question_card/v2";

    @NotNull
    public final String getLightningCardUrl() {
        return lightningCardUrl;
    }

    public final void setLightningCardUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        lightningCardUrl = url;
    }
}
