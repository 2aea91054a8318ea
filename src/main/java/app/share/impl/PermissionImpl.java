package app.share.impl;

import android.app.Activity;
import android.content.Context;

import k.i.f1.a.b.b.b.j_2;
import app.dialog4.b;

public class PermissionImpl implements j_2 {
    @Override
    public boolean a(Context context, String permission) {
        return k.q0.d.e.f_2.a.a(context, permission);
    }

    @Override
    public void a(Activity activity, String[] strings, k.i.f1.a.b.b.c.g_2 shareContent, k.i.f1.a.b.b.a.i_2 callback) {
        b.a builder = b.a(activity);
        builder.a(strings);
        builder.b( permissionResult -> {
            if (callback != null) {
                callback.a(permissionResult.a().toString());
            }
            return null;
        });
        builder.a(() -> {
            if (callback != null) {
                callback.a();
            }
            return null;
        });
    }
}
