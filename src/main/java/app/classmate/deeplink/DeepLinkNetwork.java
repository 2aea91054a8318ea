/*
 * Carries the deep-link SDK's HTTP traffic over the app's networking helpers. The header-map post
 * flattens headers into NameValuePair entries and posts them through NetworkUtils. get sends
 * through the default NetworkClient, with the boolean flag set as the request's withContext. The
 * byte-array post forwards its body to NetworkClient.post.
 */
package app.classmate.deeplink;

import com.bytedance.common.utility.Logger;
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.platform.common.utility.NetworkClient;
import app.platform.common.utility.NetworkException;
import app.platform.network.client.core.http.error.HttpStatusException;
import app.shared.common.lib.net.NetworkUtils;
import app.shared.common.http.message.param.NameValuePair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkNetwork implements INetwork {

  static {
    new DeepLinkNetworkDefaults(null);
  }

  public static final class DeepLinkNetworkDefaults {
    public DeepLinkNetworkDefaults() {
    }

    public DeepLinkNetworkDefaults(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  @Nullable
  @Override
  public String post(@Nullable String url, @Nullable Map<String, String> requestHeaders , boolean context) throws HttpStatusException {
    // A null header map yields an empty list, so the request still goes out, just with no headers.
    List<NameValuePair> headers = new ArrayList<>();
    if (requestHeaders != null) {
      for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
        headers.add(new NameValuePair(entry.getKey(), entry.getValue()));
      }
    }
    try {
      return NetworkUtils.post(20480, url, headers);
    } catch (Exception e) {
      // Of all failures, only HttpStatusException leaves the method, rebuilt with the same status
      // code and message. Any other exception becomes a null result.
      if (e instanceof HttpStatusException) {
        HttpStatusException httpStatusException = (HttpStatusException) e;
        throw new HttpStatusException(httpStatusException.getStatusCode(), e.getMessage());
      }
      return null;
    }
  }

  @NotNull
  @Override
  public String get(@Nullable String url, @Nullable Map<String, String> requestHeaders, boolean context, long mediaType) throws Exception {
    NetworkClient.RequestParams requestParams = new NetworkClient.RequestParams();
    requestParams.withContext = context;
    String result = NetworkClient.getDefault().request(url, requestHeaders, requestParams);
    // Throws if the client returns null, because the method promises the SDK a non-null string.
    Intrinsics.checkExpressionValueIsNotNull(result, "NetworkClient.getDefault… requestHeaders, context)");
    return result;
  }

  @Nullable
  @Override
  public String post(@Nullable String url, @Nullable Map<String, String> extraHeaders, @Nullable byte[] bytes, long context, boolean timeout, @Nullable String mediaType, boolean client) {
    try {
      return NetworkClient.getDefault().post(url, bytes, timeout, mediaType, client);
    } catch (NetworkException e) {
      Logger.e("INetworkImpl", "post exception", e);
      return null;
    }
  }
}
