package app.network2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback that ignores both outcomes; used when a request has no handler.
 */
public class NoOpCallback implements Callback {
    /**
     * Both outcomes are dropped: nothing is logged, rethrown or passed on.
     */
    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

    }
}
