/*
 * Collects five optional callbacks in a Builder. They are a ready check returning Single<Boolean>,
 * a synchronous Boolean check, a three-string signer and a four-string fetcher both returning
 * Single<String>, and a two-string preload returning Completable. Every handler starts null and
 * its getter returns null until a caller assigns the public field. build() passes the builder to
 * the constructor. NetworkHooks itself declares no fields, so the callbacks are reachable only
 * through the Builder.
 */
package classroom.config;

import com.edu.classroom.base.config.ClassroomConfigDsl;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Completable;

public final class NetworkHooks {
  public NetworkHooks(Builder builder) {
    // Reads every handler without keeping it.
    builder.getFetchHandler();
    builder.getPreloadHandler();
    builder.getSignHandler();
    builder.getCheckHandler();
    builder.getReadyHandler();
  }

  public NetworkHooks(Builder builder, DefaultConstructorMarker marker) {
    this(builder);
  }

  @ClassroomConfigDsl
  public static final class Builder {
    @Nullable
    public Function0<? extends Single<Boolean>> readyHandler;

    @Nullable
    public Function0<Boolean> checkHandler;

    @Nullable
    public Function3<? super String, ? super String, ? super String, ? extends Single<String>> signHandler;

    @Nullable
    public Function4<? super String, ? super String, ? super String, ? super String, ? extends Single<String>> fetchHandler;

    @Nullable
    public Function2<? super String, ? super String, ? extends Completable> preloadHandler;

    @Nullable
    public final Function0<Single<Boolean>> getReadyHandler() {
      // The double cast drops the wildcard bounds; the same function object comes back, or null
      // when unset.
      return (Function0<Single<Boolean>>) (Function0) this.readyHandler;
    }

    @Nullable
    public final Function0<Boolean> getCheckHandler() {
      return this.checkHandler;
    }

    @Nullable
    public final Function3<String, String, String, Single<String>> getSignHandler() {
      // Same narrowing cast as getReadyHandler, for the three-argument signer.
      return (Function3<String, String, String, Single<String>>) (Function3) this.signHandler;
    }

    @Nullable
    public final Function4<String, String, String, String, Single<String>> getFetchHandler() {
      return (Function4<String, String, String, String, Single<String>>) (Function4) this.fetchHandler;
    }

    @Nullable
    public final Function2<String, String, Completable> getPreloadHandler() {
      return (Function2<String, String, Completable>) this.preloadHandler;
    }

    @NotNull
    public final NetworkHooks build() {
      return new NetworkHooks(this, null);
    }
  }
}
