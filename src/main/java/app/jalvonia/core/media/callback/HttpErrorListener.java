package app.jalvonia.core.media.callback;

/** Told whether a video address could be loaded: its playable address, a failure or an error. */
public interface HttpErrorListener {
    void onSuccess(String url);

    void onFailure();

    void onError(String code, String message);
}
