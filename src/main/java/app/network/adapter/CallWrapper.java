/*
 * Holds an OkHttp Call in a public field so it can be passed around as a CallHandle.
 */
package app.network.adapter;

import app.sdk.base.common.network.CallHandle;

import okhttp3.Call;

public class CallWrapper implements CallHandle {

    public Call call;

    public CallWrapper(Call call) {
        this.call = call;
    }
}
