/*
 * Supplies the Handler behind AppExecutors.getMainHandler by returning the one
 * BaseApplication.Companion holds; the lazy in AppExecutors calls it only once.
 */
package app.common;

import android.os.Handler;

import com.fenrozo.common.utility.context.BaseApplication;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda<Handler> implements Function0<Handler> {
  public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();
  
  @Override
  @NotNull
  public final Handler invoke() {
    return BaseApplication.Companion.getMainHandler();
  }
  
  public MainHandlerProvider() {
    super(0);
  }
}
