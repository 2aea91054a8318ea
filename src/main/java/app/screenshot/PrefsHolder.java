/*
 * Supplies the SharedPreferences file named classroom, opened in private mode, to any caller
 * holding a Context.
 */
package app.screenshot;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

import app.storage2.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsHolder {

    public static SharedPreferences prefs;

    public static final PrefsHolder INSTANCE = new PrefsHolder();

    @NotNull
    public final SharedPreferences getPrefs(@NotNull Context ctx) {
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        // When the static prefs field is set, it is returned as is. Otherwise the preferences come
        // from PreferenceUtils for the given context, and a null result there throws instead of
        // being returned.
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                throw null;
            }
        } else {
            sharedPreferences = PreferenceUtils.getSharedPreferences(ctx, "classroom", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "ctx.getSharedPreferences\u2026ME, Context.MODE_PRIVATE)");
        }

        return sharedPreferences;
    }
}
