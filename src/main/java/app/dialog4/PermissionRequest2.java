/*
 * Checks a set of runtime permissions and reports the outcome through handlers stored in a
 * PermissionConfig. Callers get a Builder from the of methods, which resolve an application
 * context through AppContextResolver. The Builder fills one config, and start creates a
 * PermissionRequest2 whose constructor runs the check immediately. When nothing is denied,
 * onGranted fires synchronously. Otherwise PermissionActivity is launched with this object as its
 * Callback, whose three methods forward to the config's handlers.
 */
package app.dialog4;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cyrerio.uikit.permission.PermissionActivity;
import com.cyrerio.uikit.permission.config.PermissionConfig;

import app.permission.config.PermissionDialogConfig;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 权限请求者
 */
public final class PermissionRequest2 implements PermissionActivity.Callback {

    public static final Factory Companion = new Factory(null);

    public final PermissionConfig config;
    public final Context appContext;

    public PermissionRequest2(Context context, PermissionConfig config) {
        this.config = config;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // Both fields are set before request runs, because the callbacks read them and onGranted
        // can already fire inside this constructor.
        this.appContext = applicationContext;

        request(context, config);
    }

    public final void request(Context context, PermissionConfig config) {

        // The denied subset, not the full list, decides the path, so no activity starts when every
        // requested permission is already granted.
        List<String> deniedPermissions = PermissionUtils.INSTANCE.getDeniedPermissions(context, config.getPermissions());

        if (deniedPermissions.isEmpty()) {
            onGranted();
        } else {
            // When the Builder came from an of method, this is an application context rather than
            // an Activity.
            PermissionActivity.Companion.launch(context, config, this);
        }
    }

    @Override
    public void onGranted() {
        Function0<Unit> onGranted = config.getOnGranted();
        if (onGranted != null) {
            onGranted.invoke();
        }
    }

    @Override
    public void onDenied(@NotNull List<String> deniedList) {
        // Without an onDenied handler, the denied list is dropped and only the config's
        // deniedMessage is shown as a short Toast.
        Function1<PermissionResult, Unit> onDenied = config.getOnDenied();
        if (onDenied != null) {
            onDenied.invoke(new PermissionResult(deniedList));
        } else {
            Toast.makeText(appContext, config.getDeniedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRationale(@NotNull PermissionDialogConfig permissionDialogConfig) {
        // With no dialogConfig handler, the rationale config is ignored.
        Function1<PermissionDialogConfig, Unit> dialogConfig = config.getDialogConfig();
        if (dialogConfig != null)  {
            dialogConfig.invoke(permissionDialogConfig);
        }
    }

    @JvmStatic
    @NotNull
    public static final Builder of(@NotNull Activity activity) {
        // Only the Activity overload is exposed here; Context and Fragment requests go through
        // Companion.of.
        return Companion.of(activity);
    }


    public static final class Factory {

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final Builder of(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Builder(AppContextResolver.instance.appContext(context));
        }

        @JvmStatic
        @NotNull
        public final Builder of(@NotNull Fragment fragment) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            // If the resolver returns null, the Builder gets a null context and start later does
            // nothing.
            return new Builder(AppContextResolver.instance.appContext(fragment));
        }

        @JvmStatic
        @NotNull
        public final Builder of(@NotNull Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            return new Builder(AppContextResolver.instance.appContext(activity));
        }
    }


    public static final class Builder {
        public final Context context;
        public final PermissionConfig config;

        public Builder(@Nullable Context context) {
            this.context = context;
            // Each Builder owns one fresh PermissionConfig; the setters below mutate it and return
            // this so that calls can be chained.
            this.config = new PermissionConfig(null, false, null,
                    0, 0, 0,0,
                    0, false, null,
                    null, null, 4095, null);
        }

        @NotNull
        public final PermissionRequest2.Builder permissions(@NotNull String... permissions) {
            Intrinsics.checkParameterIsNotNull(permissions, "permissions");
            // The varargs are copied into a new ArrayList, so later writes to the caller's array
            // do not reach the config.
            this.config.setPermissions(new java.util.ArrayList<>(CollectionsKt.listOf((String[]) Arrays.copyOf(permissions, permissions.length))));
            return this;
        }

        @NotNull
        public final PermissionRequest2.Builder onDenied(@NotNull Function1<? super PermissionResult, Unit> onDenied) {
            this.config.setOnDenied(onDenied);
            return this;
        }

        @NotNull
        public final PermissionRequest2.Builder dialogConfig(@NotNull Function1<? super PermissionDialogConfig, Unit> dialogConfig) {
            this.config.setDialogConfig(dialogConfig);
            return this;
        }

        @NotNull
        public final PermissionRequest2.Builder withRationale() {
            // Sets only the config's callOnStart flag; nothing else in this class reads it.
            this.config.setCallOnStart(true);
            return this;
        }

        public final void start(@NotNull Function0<Unit> onGranted) {
            Intrinsics.checkParameterIsNotNull(onGranted, "onGranted");
            // onGranted is stored last, and then the request starts at once. Calling start again
            // on the same Builder overwrites the handler in the same config and starts another
            // request.
            this.config.setOnGranted(onGranted);
            Context context = this.context;
            // With a null context nothing happens, and onGranted is never called.
            if (context != null)  {
                new PermissionRequest2(context,this.config);
            }
        }
    }
}
