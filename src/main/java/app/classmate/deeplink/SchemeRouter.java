package app.classmate.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.fenrozo.business.deeplink.SchemeActivity;
import com.fenrozo.common.utility.context.BaseApplication;

public final class SchemeRouter {

    public static final void openScheme(String url) {
        // Every URL goes to SchemeActivity (which exchanges a short code) with no checks here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url), BaseApplication.Companion.getInstance(), SchemeActivity.class);
        BaseApplication.Companion.getInstance().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
