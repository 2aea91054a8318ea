package app.user.model;

import org.jetbrains.annotations.NotNull;

/**
 * A QR code the account service hands out: the content to draw (a URL) and the token its status
 * polls name.
 */
public final class QrCodeInfo {
    @NotNull
    private final String url;
    @NotNull
    private final String token;

    public QrCodeInfo(@NotNull String url, @NotNull String token) {
        this.url = url;
        this.token = token;
    }

    @NotNull
    public String getUrl() {
        return this.url;
    }

    @NotNull
    public String getToken() {
        return this.token;
    }
}
