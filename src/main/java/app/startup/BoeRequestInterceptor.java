/*
 * Network interceptor that marks outgoing requests for the BOE test environment. The constructor
 * reads, once, the white list from the BOE config service and whether BOE should be used.
 * intercept then passes each request on either unchanged or rebuilt by addBoeRequestHeader, which
 * carries the header list from buildBoeHeaders. Every decision field is final, so toggling BOE
 * later only affects interceptors created afterwards.
 */
package app.startup;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.common2.ChannelUtil;
import app.net.Response;
import app.net.client.Header;
import app.net.client.Request;
import app.net.intercept.Interceptor;
import app.service.locator.ServiceLocator;
import app.util.AppProperties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class BoeRequestInterceptor implements Interceptor {
    // Requests to these hosts are sent without the BOE header
    public final List<String> boeHosts;
    public final boolean boeEnabled;
    public final List<String> whiteList;
    public final boolean shouldUseBoe;

    /**
     * Case-sensitive substring match: the url counts as white-listed if it contains any entry, so
     * an entry "abc" matches every url containing "abc". An empty list gives false.
     */
    public final boolean isInWhiteList(String url) {
        Iterator<String> iterator = this.whiteList.iterator();

        do {
            if (iterator.hasNext()) {
                String content = iterator.next();
                if (!StringsKt.contains((CharSequence) url, (CharSequence) content, false)) {
                    continue;
                }

                return true;
            }
            return false;
        } while (true);
    }

    /**
     * Builds a new request from the old one's builder with the replaced header list and the same
     * url; the original request object is not modified here.
     */
    public final Request addBoeRequestHeader(Request request) {
        Request.Builder builder = request.newBuilder();
        List<Header> headers = this.buildBoeHeaders(request.getHeaders(), request.getUrl());
        builder.headers(headers);
        builder.url(request.getUrl());
        Request newRequest = builder.build();
        return newRequest;
    }

    @Override
    @NotNull
    public Response<?> intercept(@NotNull Interceptor.Chain chain) throws Exception {
        Request request = chain.request();
        // The header path is taken only when the url is neither an exact white-list entry nor
        // contains one, and shouldUseBoe is true; every other request proceeds as it came.
        return !this.whiteList.contains(request.getUrl()) && !this.isInWhiteList(request.getUrl()) && this.shouldUseBoe ? chain.proceed(this.addBoeRequestHeader(request)) : chain.proceed(request);
    }

    /**
     * Works on a mutable copy, so the request's own list is untouched. If the url contains any
     * boeHosts entry, the copy comes back without the extra header; otherwise X-Use-Boe: 1 is
     * appended. Example: a url containing "images.example" returns its headers unchanged. A null
     * header list yields null.
     */
    public final List<Header> buildBoeHeaders(List<Header> headers, String url) {
        if (headers != null) {
            List<Header> list = CollectionsKt.toMutableList((Collection<Header>) headers);
            if (list != null) {
                Iterator<String> iterator = this.boeHosts.iterator();
                do {
                    if (!iterator.hasNext()) {
                        list.add(new Header("X-Use-Boe", "1"));
                        return list;
                    }
                } while (!StringsKt.contains((CharSequence) url, (CharSequence) iterator.next(), false));
                return list;
            }
        }

        return null;
    }

    public BoeRequestInterceptor() {
        List<String> urls = new ArrayList<>();
        IBoeConfigService whiteListService = ServiceLocator.findService(IBoeConfigService.class);
        if (whiteListService != null) {
            urls.addAll(whiteListService.getWhiteList());
        }

        this.whiteList = urls;
        Map urlMap = new LinkedHashMap<>();
        IBoeConfigService urlMapService = ServiceLocator.findService(IBoeConfigService.class);
        if (urlMapService != null) {
            urlMap.putAll(urlMapService.getUrlMap());
        }

        List<String> hosts = new ArrayList<>();
        hosts.add("storage.example/obj");
        hosts.add("images.example");
        this.boeHosts = hosts;
        // BOE is used only when the debug service has it on and either the channel is
        // debug-enabled or the app property is_boe equals the string "true"; a missing property or
        // any other value leaves it off.
        this.boeEnabled = ServiceLocator.getService(IDebugService.class).isBoeEnabled();
        boolean useBoe;
        if (this.boeEnabled) {
            BaseApplication application = BaseApplication.Companion.getInstance();
            useBoe = ChannelUtil.isDebugEnable(application) || Intrinsics.areEqual(AppProperties.getInstance(application).getObject("is_boe"), (Object) "true");
        } else {
            useBoe = false;
        }

        this.shouldUseBoe = useBoe;
    }
}
