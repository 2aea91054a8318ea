// Stands in for SmartRouter's SmartRouter (no registry serves it): an intent that came
// through a route is marked once, and its url's query parameters become extras.
package app.router;

import android.content.Intent;
import android.os.Bundle;

public final class SmartRouter extends Router {
    private static final String SMART_INTENT = "smart_router_parsed";

    private SmartRouter() {}

    public static boolean isSmartIntent(Intent intent) {
        return intent != null && intent.getBooleanExtra(SMART_INTENT, false);
    }

    public static Intent smartIntent(Intent intent) {
        Intent smart = new Intent(intent);
        if (intent.getData() != null) putQueryParams(intent.getData().toString(), smart);
        smart.putExtra(SMART_INTENT, true);
        return smart;
    }

    public static SmartBundle smartBundle(Bundle bundle) {
        return new SmartBundle(bundle);
    }
}
