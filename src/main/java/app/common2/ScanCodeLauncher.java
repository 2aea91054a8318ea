/*
 * Opens the scan-code page through the router. launchScanCode loads a title and content from
 * string resources, records the source in a JSON object, and passes all three to openScanPage.
 * openScanPage puts them as extras on a route and opens it.
 */
package app.common2;

import android.app.Activity;

import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;
import app.router.RouteBuilder;
import app.router.Router;

import org.json.JSONObject;

public final class ScanCodeLauncher {

    public static final ScanCodeLauncher INSTANCE = new ScanCodeLauncher();

    public final void launchScanCode(Activity activity, String source) {
        // Any throwable, including a checked exception from JSONObject.put or a failed null check,
        // is rethrown unchanged through sneakyThrow, so this method needs no throws clause.
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
            String title = ViewContextKt.getAppString(R.string.context_mivibex_scan_code_title);
            String content = ViewContextKt.getAppString(R.string.context_mivibex_scan_code_content);
            JSONObject trackParams = new JSONObject();
            trackParams.put("source", source);
            openScanPage(activity, title, content, trackParams);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void openScanPage(Activity activity, String title, String content, JSONObject trackParams) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackParams, "trackParams");
        RouteBuilder buildRoute = Router.buildRoute(activity, "//common/biz_scan_code");
        buildRoute.putExtra("extra_type", "reflector");
        buildRoute.putExtra("extra_title", title);
        buildRoute.putExtra("extra_content", content);
        buildRoute.putExtra("extra_is_return_param", false);
        buildRoute.putExtra("extra_track_params", trackParams.toString());
        buildRoute.open();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the same throwable leaves unchanged. The RuntimeException return
        // type lets callers write throw sneakyThrow(...) to satisfy flow analysis, though no value
        // is ever returned.
        throw (T) thrown;
    }
}
