package app.classmate.deeplink;

import com.fenrozo.business.deeplink.SchemeActivity;

public final class SchemeRouter {

    public static final void openScheme(String url) {
        // Every URL goes to SchemeActivity.exchangeCode with no checks here.
        SchemeActivity.Companion.exchangeCode(url);
    }
}
