/*
 * Creates API service proxies from one lazily built Retrofit instance. The first createService
 * call builds it from the NetworkConfig and the given global ResponseInterceptor, and later calls
 * reuse it. The build registers the HTTP client provider, the converter and call adapter
 * factories, and three built-in interceptors, and then appends any interceptors from the config.
 * The base URL combines a scheme chosen by the debug flag with the configured host, passed through
 * HostSetting.host.
 */
package app.network3;

import java.util.Iterator;
import java.util.Set;

import com.edu.classroom.base.network.adapter.call.factory.AdapterFactory;
import com.edu.classroom.base.network.adapter.service.ServiceConfig;
import app.network.wire.WireConverterFactory;
import com.sdk.http.client.ConverterFactory;
import com.sdk.net.api.base.common.intercept.CommonInterceptor;
import com.sdk.net.api.base.common.intercept.codec.extra.ExtraConverterFactory;
import com.sdk.rest.Retrofit;
import com.sdk.rest.intercept.Interceptor;

import org.jetbrains.annotations.NotNull;

import standin.server.HostSetting;

public final class RetrofitServiceFactory implements ServiceFactory {
  @NotNull
  public final ResponseInterceptor globalInterceptor;
  @NotNull
  public final NetworkConfig config;
  @NotNull
  public Retrofit retrofit;

  public RetrofitServiceFactory(@NotNull ResponseInterceptor globalRetrofitInterceptor, @NotNull NetworkConfig config) {
    super();
    this.globalInterceptor = globalRetrofitInterceptor;
    this.config = config;
  }

  @Override
  public <T> T createService(@NotNull Class<T> clazz) {
    boolean initialized;
    if (this.retrofit != null) {
      initialized = true;
    } else {
      initialized = false;
    }

    // Retrofit is built lazily on first use.
    if (!initialized) {
      // Built once; later config changes do not reach an instance that already exists.
      this.retrofit = this.buildRetrofit();
    }

    return this.retrofit.create(clazz);
  }

  @NotNull
  public final Retrofit buildRetrofit() {
      Retrofit.Builder retrofit = new Retrofit.Builder();
      String base = this.baseUrl();
      retrofit.baseUrl(base);
      // Each client is requested from ClientProvider, which builds a new HttpClient on every get
      // call.
      retrofit.client(ClientProvider.instance);
      retrofit.addConverterFactory(new ConverterFactory());
      // The global response interceptor goes in first, before ApiErrorInterceptor and
      // CommonInterceptor, and the configured interceptors follow after all three.
      retrofit.addInterceptor(globalInterceptor);
      retrofit.addInterceptor(new ApiErrorInterceptor());
      retrofit.addInterceptor(new CommonInterceptor());
      retrofit.addCallAdapterFactory(ServiceConfig.create());
      retrofit.addCallAdapterFactory(AdapterFactory.create());
      retrofit.addConverterFactory(WireConverterFactory.create());
      retrofit.addConverterFactory(ExtraConverterFactory.create());

      // A null set adds nothing. Otherwise the interceptors are added in the set's iteration
      // order.
      Set interceptors = this.config.getInterceptors();
      if (interceptors != null) {
          Iterable items = (Iterable) interceptors;
          Iterator iterator = items.iterator();

          while (iterator.hasNext()) {
              Interceptor retrofitInterceptor = (Interceptor) iterator.next();
              retrofit.addInterceptor(retrofitInterceptor);
          }
      }

        Retrofit built = retrofit.build();
        return built;
  }

    @NotNull
    public final String baseUrl() {
        return HostSetting.host((this.config.isDebug() ? "http://" : "https://") + this.config.getHost());
    }

}
