/*
 * Holds the auth key, product info and client info under the JSON names set by the SerializedName
 * annotations; QueryContext keeps its own instance's key in step through setAuthKey each time the
 * key changes.
 */
package app.query.client;

import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ClientInfo;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$ProductInfo;

import org.jetbrains.annotations.Nullable;

public final class AuthInfo {
    @SerializedName("auth_key")
    @Nullable
    public String authKey;

    @SerializedName("product_info")
    @Nullable
    public PB_QuerySdk$ProductInfo productInfo;

    @SerializedName("client_info")
    @Nullable
    public PB_QuerySdk$ClientInfo clientInfo;

    /**
     * Only the key is replaced here; productInfo and clientInfo are assigned directly.
     */
    public final void setAuthKey(@Nullable String authKey) {
        this.authKey = authKey;
    }
}
