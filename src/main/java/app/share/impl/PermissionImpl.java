/*
 * Checks and requests runtime permissions through PermissionUtils and PermissionRequest2 on behalf
 * of j_2 callers, forwarding the outcome to an optional callback.
 */
package app.share.impl;

import android.app.Activity;
import android.content.Context;

import k.i.f1.a.b.b.b.j_2;
import app.dialog4.PermissionRequest2;
import app.dialog4.PermissionUtils;
import lib.social.share.sdk.core.api.model.ShareContent;

public class PermissionImpl implements j_2 {
    @Override
    public boolean a(Context context, String permission) {
        return PermissionUtils.INSTANCE.isGranted(context, permission);
    }

    @Override
    public void a(Activity activity, String[] strings, ShareContent shareContent, j_2.Callback callback) {
        PermissionRequest2.Builder builder = PermissionRequest2.of(activity);
        builder.permissions(strings);
        builder.onDenied( permissionResult -> {
            if (callback != null) {
                // The callback receives the denied permissions as one string made by the
                // collection's toString; both lambdas return null to satisfy the builder's
                // function type.
                callback.a(permissionResult.getDeniedPermissions().toString());
            }
            return null;
        });
        // start comes last, after the permissions and the denial handler are set, and takes the
        // action that calls the no-argument callback.a().
        builder.start(() -> {
            if (callback != null) {
                callback.a();
            }
            return null;
        });
    }
}
