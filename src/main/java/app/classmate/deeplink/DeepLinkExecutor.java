/*
 * Runs the deep-link SDK's background tasks on the app's shared async executor instead of threads
 * of its own.
 */
package app.classmate.deeplink;

import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor;

import app.common.AppExecutors;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkExecutor implements IExecutor {

  @Override
  public void execute(@NotNull Runnable command) {
    Intrinsics.checkNotNullParameter(command, "command");
    AppExecutors.INSTANCE.getAsyncExecutor().execute(command);
  }
}
