/*
 * Base OkHttp callback that reads each response body as a string and passes it, or a failure, to
 * the abstract handlers. Along with it, each handler gets the Request found in the OkHttp
 * request's tag, or null when the tag is not one.
 */
package app.network2;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class ResponseHandler implements Callback {

    public Request extractRequest(okhttp3.Request req){
        if (req != null) {
            Object r = req.tag();
            if (r instanceof Request) {
                return (Request) r;
            }
        }
        return null;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();

        handleFailure(extractRequest(call.request()));
    }

    /**
     * OkHttp calls this for every HTTP status, including 4xx and 5xx, so handleSuccess must check
     * response.code(); handleFailure sees only transport failures.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body into memory and closes it, so subclasses get text rather
        // than a stream.
        String res = response.body().string();
        handleSuccess(res, extractRequest(response.request()), response);
    }

    public abstract void handleSuccess(@Nullable String result, Request originalRequest, Response response);
    public abstract void handleFailure(Request originalRequest);
}
