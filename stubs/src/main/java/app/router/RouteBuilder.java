// Stands in for SmartRouter's SmartRoute (no registry serves SmartRouter): collects the
// extras, flags and animations of one route, then opens the activity that the route maps to.
package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public final class RouteBuilder {
    private final Context context;
    private final String url;
    private final Intent intent = new Intent();
    private int enterAnim = -1;
    private int exitAnim = -1;

    RouteBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public String getUrl() { return url; }

    public Intent getIntent() { return intent; }

    public RouteBuilder withParam(String key, String value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, CharSequence value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, boolean value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, byte value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, char value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, short value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, int value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, long value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, float value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, double value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, Bundle value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, Parcelable value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, Serializable value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, ArrayList value) { intent.putExtra(key, (Serializable) value); return this; }
    public RouteBuilder withParam(String key, String[] value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, CharSequence[] value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, Parcelable[] value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, boolean[] value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, byte[] value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, char[] value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, int[] value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, long[] value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, float[] value) { intent.putExtra(key, value); return this; }
    public RouteBuilder withParam(String key, double[] value) { intent.putExtra(key, value); return this; }

    public RouteBuilder withIntegerArrayList(String key, ArrayList<Integer> value) { intent.putIntegerArrayListExtra(key, value); return this; }
    public RouteBuilder withStringArrayList(String key, ArrayList<String> value) { intent.putStringArrayListExtra(key, value); return this; }
    public RouteBuilder withParcelableArrayList(String key, ArrayList<? extends Parcelable> value) { intent.putParcelableArrayListExtra(key, value); return this; }

    public RouteBuilder withString(String key, String value) { return withParam(key, value); }
    public RouteBuilder put(String key, String value) { return withParam(key, value); }
    public RouteBuilder putString(String key, String value) { return withParam(key, value); }
    public RouteBuilder putBoolean(String key, boolean value) { return withParam(key, value); }
    public RouteBuilder putExtra(String key, String value) { return withParam(key, value); }
    public RouteBuilder putExtra(String key, boolean value) { return withParam(key, value); }
    public RouteBuilder putExtra(String key, int value) { return withParam(key, value); }
    public RouteBuilder putExtra(String key, long value) { return withParam(key, value); }
    public RouteBuilder putExtra(String key, Serializable value) { return withParam(key, value); }
    public RouteBuilder putExtra(String key, Parcelable value) { return withParam(key, value); }

    public RouteBuilder withParams(Bundle extras) { if (extras != null) intent.putExtras(extras); return this; }
    public RouteBuilder withExtras(Bundle extras) { return withParams(extras); }
    public RouteBuilder withBundle(Bundle extras) { return withParams(extras); }

    public RouteBuilder addFlags(int flags) { intent.addFlags(flags); return this; }

    public RouteBuilder withAnimation(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /** Opens the route; false when no activity is mapped to it or an interceptor took it. */
    public boolean open() {
        if (!prepare()) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity && enterAnim != -1 && exitAnim != -1) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
        return true;
    }

    /** Opens the route for a result: from an Activity through startActivityForResult, else as open(). */
    public boolean open(int requestCode) {
        if (!(context instanceof Activity)) {
            return open();
        }
        if (!prepare()) {
            return false;
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
        return true;
    }

    /** Points the intent at the route's activity with the url's parameters; false when none is mapped or an interceptor took it. */
    private boolean prepare() {
        RouteIntent route = new RouteIntent(url, intent, enterAnim, exitAnim);
        if (Router.intercepted(context, route)) {
            return false;
        }
        String target = Router.targetOf(url);
        if (target == null || context == null) {
            return false;
        }
        intent.setClassName(context, target);
        if (Router.isWebUrl(url)) {
            if (!intent.hasExtra("url")) intent.putExtra("url", url);
            return true;
        }
        Router.putQueryParams(url, intent);
        // A url with a query also travels as the intent's data (pages that read their parameters from getData()).
        if (intent.getData() == null && url.contains("?")) {
            intent.setData(android.net.Uri.parse(url));
        }
        return true;
    }

    public boolean startForResult(int requestCode) { return open(requestCode); }

    public boolean start() { return open(); }
    public boolean go() { return open(); }
    public boolean navigate() { return open(); }
}
