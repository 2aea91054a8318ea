/*
 * Rewrites each outgoing request's headers before passing it down the chain. A Classroom-Token
 * header carrying the placeholder user_id=0; gets the id stored in ClassroomConfig, and an
 * x-tt-env header is appended when boe applies. Every other header is copied in its original
 * order, and the response from chain.proceed is returned as received.
 */
package app.classroom.config;

import com.sdk.rest.Response2;
import com.sdk.rest.client.Header2;
import com.sdk.rest.client.Request;
import com.sdk.rest.intercept.Interceptor;
import app.service.locator.ServiceLocator;
import app.common2.ChannelUtil;
import app.util.AppProperties;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClassroomTokenInterceptor implements Interceptor {
   static {
      new ClassroomTokenInterceptor.Companion(null);
   }

   public ClassroomTokenInterceptor() {
      ILoginService loginService = ServiceLocator.getService(ILoginService.class);
   }

   @Override
   @NotNull
   public Response2<?> intercept(@NotNull Interceptor.Chain chain) throws Exception {
      Intrinsics.checkNotNullParameter(chain, "chain");
      Request request = chain.request();
      Intrinsics.checkExpressionValueIsNotNull(request, "request");
      List<Header2> headers = request.getHeaders();
      ArrayList<Header2> newHeaders = new ArrayList<>();
      Iterator<Header2> iterator = headers.iterator();

      while(iterator.hasNext()) {
         Header2 header = iterator.next();
         Intrinsics.checkExpressionValueIsNotNull(header, "header");
         // The header name match ignores case, but a rewritten header is always named exactly
         // Classroom-Token; the placeholder match is case sensitive.
         if (StringsKt.equals("Classroom-Token", header.getName(), true)) {
            String headerValue = header.getValue();
            Intrinsics.checkExpressionValueIsNotNull(headerValue, "headerValue");
            // put the stored user id in place of the empty placeholder
            if (StringsKt.contains((CharSequence)headerValue, (CharSequence)"user_id=0;", false)) {
               // Every occurrence is replaced: "a=1;user_id=0;b=2" with stored id "42" becomes
               // "a=1;user_id=42;b=2". If the stored id is still "0", the value comes out the
               // same.
               String tokenValue = StringsKt.replace(headerValue, "user_id=0;", "user_id=" + ClassroomConfig.instance.getUserId() + ';', false);
               newHeaders.add(new Header2("Classroom-Token", tokenValue));
               Logger.i("ClassRoomInterceptor", "isEnterRoomLogin tokenValue updated");
               continue;
            }
         }

         newHeaders.add(header);
      }

      // Same boe condition as BoeConfigBuilder, evaluated on each request. The env header is added
      // only when boe holds and getBoeHeader returns a non-null, non-empty value.
      String boeValue = ServiceLocator.getService(IDebugService.class).getBoeHeader();
      boolean boe = false;
      if (ServiceLocator.getService(IDebugService.class).isBoeEnabled()) {
         BaseApplication application = BaseApplication.Companion.getInstance();
         if (ChannelUtil.INSTANCE.isDebugEnable(application) || Intrinsics.areEqual(AppProperties.getInstance(application).getObject("is_boe"), "true")) {
            boe = true;
         }
      }

      boolean emptyBoeValue = boeValue == null || boeValue.length() == 0;
      if (!emptyBoeValue && boe) {
         // Appended after the copied headers with no check for an existing x-tt-env, so one
         // already on the request is kept alongside it.
         newHeaders.add(new Header2("x-tt-env", boeValue));
      }

      Request.Builder newRequest = request.newBuilder();
      // The rewritten list is set as the header list of the rebuilt request, and it already holds
      // every header kept from the original.
      newRequest.headers(newHeaders);
      Response2<?> response = chain.proceed(newRequest.build());
      Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request)");
      return response;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
