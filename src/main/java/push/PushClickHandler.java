/*
 * Handles a tap on a push notification. It opens the scheme activity in a new task with the body's
 * schema, or the home schema when there is none. It then logs an h_push_click event with title,
 * content and the body's c value under two keys, and returns null to the push SDK.
 */
package push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.common.utility.Logger;
import com.bytedance.push.PushBody;
import com.fenrozo.common.utility.context.BaseApplication;

import common.tracking.AppLogSender;

import push.core.api.PushClickCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class PushClickHandler implements PushClickCallback {
    public final BaseApplication application;

    @Override
    @Nullable
    public final JSONObject onPushClick(@NotNull Context context, int type, PushBody pushBody) {
        String schema;
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.i("PushSdkInitHelper", "click push message ,url:" + (pushBody != null && pushBody.p != null ? pushBody.p : ""));
        schema = null;
        if (pushBody != null) {
            schema = pushBody.p;
        }
        // A null body, a null p or an empty p all fall back to the home schema; otherwise p is
        // used unchanged.
        if (schema == null || schema.length() == 0) {
            schema = "hsnapsolve://home/home_main";
        } else {
            schema = pushBody.p;
        }

        Intent intent = new Intent();
        // The activity is named by class within this app's own package, so no direct class
        // reference is needed.
        intent.setClassName(context.getPackageName(), "com.fenrozo.business.deeplink.SchemeActivity");
        intent.putExtra("key_schema", schema);
        intent.putExtra("key_from_push", true);
        intent.putExtra("key_push_rule_id", pushBody != null ? pushBody.c : 0);
        // NEW_TASK is required because the intent is started from the application rather than from
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        application.startActivity(intent);

        Bundle params = new Bundle();
        String title = "";
        String content = "";
        long ruleId = 0L;
        if (pushBody != null) {
            title = pushBody.m;
        }
        // A null body or a null m becomes an empty string, so the bundle never holds a null title;
        // content gets the same treatment below.
        if (title == null) {
            title = "";
        }
        params.putString("title", title);
        if (pushBody != null) {
            content = pushBody.l;
        }
        if (content == null) {
            content = "";
        }
        params.putString("content", content);
        if (pushBody != null) {
            ruleId = pushBody.c;
        }
        // rid and rid64 carry the same c value, and both are 0 when there is no body.
        params.putLong("rid", ruleId);
        if (pushBody != null) {
            ruleId = pushBody.c;
        }
        params.putLong("rid64", ruleId);

        Logger.i("PushSdkInitHelper", "event=h_push_click,params=" + params);
        AppLogSender.sendEvent("h_push_click", params);
        return null;
    }

    public PushClickHandler(BaseApplication application) {
        super();
        this.application = application;
    }
}
