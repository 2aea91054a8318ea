package app.sdk.api.session;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

/**
 * The SDK's running session: what the SDK's helpers read from it (FileUtils.getSignatureHash takes
 * the app's context from here).
 */
public interface ISdkSession {
    @Nullable
    Context getContext();
}
