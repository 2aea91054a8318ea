/*
 * Click callback for one banner page: it keeps the banner, the adapter and the position, reports
 * the click through the adapter, and then navigates. A banner URL that starts with the
 * case-sensitive prefix "hsnapsolve" is opened as a route directly. Any other URL opens in the
 * browser activity route with a source=banner query added.
 */
package studyroom.home.list;

import android.view.View;

import app.common.UrlUtils;
import app.model.home.HomeBanner;
import app.router.RouteBuilder;
import app.router.Router;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class BannerClickListener extends Lambda implements Function1 {
    public final HomeBanner $item;
    public final BannerAdapter this$0;
    public final int $index;

    public final void onClick(@Nullable View view) {
        this.this$0.trackItem(this.$item, this.$index);
        if (StringsKt.startsWith(this.$item.getUrl(), "hsnapsolve", false)) {
            RouteBuilder route = Router.build(this.this$0.getContext(), this.$item.getUrl());
            route.open();
        } else {
            RouteBuilder route = Router.build(this.this$0.getContext(), "//common/browser_activity");
            UrlUtils urlUtils = UrlUtils.INSTANCE;
            String url = this.$item.getUrl();
            Map<String, String> queries = MapsKt.mapOf(TuplesKt.to("source", "banner"));
            // The URL is passed under the key url after UrlUtils appends source=banner. How it
            // merges with an existing query string is up to UrlUtils.
            route.put("url", urlUtils.appendQueries(url, queries));
            route.open();
        }

    }

    @Override
    public Object invoke(Object view) {
        this.onClick((View)view);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 given to Lambda matches the single View argument of invoke.
     */
    public BannerClickListener(HomeBanner item, BannerAdapter adapter, int index) {
        super(1);
        this.$item = item;
        this.this$0 = adapter;
        this.$index = index;
    }
}
