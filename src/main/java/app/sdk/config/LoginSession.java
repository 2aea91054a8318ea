package app.sdk.config;

import android.content.Context;

import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The query SDK's session with its server: the app context it runs in, how a response's base
 * error resolves for a method, and a new device activation when the auth key is refused.
 */
public interface LoginSession {
    int resolveError(@NotNull PB_Base$BaseResp baseResp, @NotNull String methodName);

    @Nullable
    Context getContext();

    void reactivate();
}
