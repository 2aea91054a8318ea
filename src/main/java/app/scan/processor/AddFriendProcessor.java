/*
 * Recognizes scanned strings whose URI query has scene=add_friend and a non-blank id, and handles
 * them by opening a friend-search route seeded with that id. canHandle performs the check. process
 * reads the id again, reports the outcome through the optional callback before routing, then
 * finishes the calling activity.
 */
package app.scan.processor;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.common.utility.Logger;

import app.router.RouteBuilder;
import app.router.Router;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AddFriendProcessor implements ScanProcessor {

    /**
     * Compared with the scene query parameter in canHandle and returned by getAction.
     */
    public final String action = "add_friend";

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    @Override
    public boolean canHandle(@NotNull String data) {
        if (StringsKt.isBlank((CharSequence) data)) {
            return false;
        }
        Uri uri = Uri.parse(data);
        String scene = uri.getQueryParameter("scene");
        String friendId = uri.getQueryParameter("id");
        // Example: a query of scene=add_friend&id=42 yields true, while a missing id, a blank id
        // or any other scene yields false.
        return Intrinsics.areEqual(scene, action) && friendId != null && !StringsKt.isBlank((CharSequence) friendId);
    }

    @Override
    public void process(@NotNull FragmentActivity activity, @NotNull String data, @Nullable JSONObject userTrackJsonObj, @Nullable Function1<? super Boolean, Unit> resultCallback) {
        String friendId = Uri.parse(data).getQueryParameter("id");
        String it = friendId;
        // process does not depend on canHandle having run first: a missing or blank id is rejected
        // here with a false callback and no navigation.
        if (friendId == null || StringsKt.isBlank((CharSequence) it)) {
            Logger.e("AddFriendProcessor", "friendId is null or blank!");
            if (resultCallback != null) {
                Unit unit = resultCallback.invoke(false);
                return;
            }
            return;
        }
        // The callback receives true before the route is opened and the activity is finished.
        if (resultCallback != null) {
            Unit unit2 = resultCallback.invoke(true);
        }
        RouteBuilder routeBuilder = Router.buildRoute(activity, "//classmate/classmate_friend_search");
        routeBuilder.withParam("enter_with_friend_id", it);
        routeBuilder.open();
        // Finishing removes the scanning activity from the back stack once the friend search is
        // opened.
        activity.finish();
    }

    @Override
    @NotNull
    public String getAction() {
        return this.action;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
