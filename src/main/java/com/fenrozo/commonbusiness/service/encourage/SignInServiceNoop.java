/*
 * Implements ISignInService as if the user had never signed in: isSignInToday returns false, both
 * day counts return 0, and loadSignIn, updateSignIn and the setter and UI methods return without
 * doing any work. Their only effect is Kotlin null checks on parameters marked non-null.
 */
package com.fenrozo.commonbusiness.service.encourage;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.welsato.h.bmw.proto.Model_Bmw$ResourceMaterial;

import java.util.Map;

import app.albedor.EventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class SignInServiceNoop implements ISignInService {


    @Override
    public void loadSignIn() {
    }

    @Override
    public boolean isSignInToday() {
        return false;
    }

    @Override
    public int getConsecutiveSignInDays() {
        return 0;
    }

    @Override
    public int getAccumulateSignInDays() {
        return 0;
    }

    @Override
    public void setSignInDialogMaterial(@NotNull Model_Bmw$ResourceMaterial material) {
        Intrinsics.checkNotNullParameter(material, "material");
    }

    /**
     * The JSON data may be null and is ignored, so the day counts stay at 0 after any update.
     */
    @Override
    public void updateSignIn(@Nullable JSONObject data) {

    }

    @Override
    public void showSignInDialog(@NotNull Activity activity, @NotNull LifecycleOwner lifecycleOwner, @Nullable EventHandler eventHandler, @Nullable Map<String, String> map) {
        // The event handler and parameter map are nullable and unused, so no dialog appears.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

    }

    @Override
    public void shareForRedPacket(long signDay, @NotNull FragmentActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
