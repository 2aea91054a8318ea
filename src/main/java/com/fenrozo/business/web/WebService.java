/*
 * Implements the web service interface by handing work to the web dialog and web view helpers.
 * showWebDialog turns the resource material into a WebDialogMaterial carrying the url, id, meta
 * key, infinite-display flag and the original material. It wraps the caller's close callback in a
 * WebDialogCallback and passes everything to a dialog action builder, whose load call comes last.
 * clearWebDialog clears the alerts held by the shared dialog manager, and initWebView initializes
 * the web view helper with the given context.
 */
package com.fenrozo.business.web;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import com.welsato.h.bmw.proto.Model_Bmw$ResourceMaterial;
import com.fenrozo.commonbusiness.service.web.IWebService;

import app.albedor.EventHandler;
import app.webdialog.WebDialogAction;
import app.webdialog.WebDialogManager;
import app.webdialog.WebDialogMaterial;
import app.webview.WebXHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class WebService implements IWebService {
    @Override
    public void clearWebDialog() {
        WebDialogManager.instance.clearAlerts();
    }

    @Override
    public void initWebView(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        WebXHelper.INSTANCE.init(context);
    }

    @Override
    public void showWebDialog(@NotNull Activity activity, @NotNull LifecycleOwner lifecycleOwner, @Nullable EventHandler eventHandler,
            @NotNull String url, @NotNull Model_Bmw$ResourceMaterial material, boolean showInfinite, @Nullable Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(material, "material");
        String str = material.id;
        // id and resourceMetaKey are checked for null before the material is built, so a material
        // lacking either fails here with an exception.
        Intrinsics.checkExpressionValueIsNotNull(str, "material.id");
        String resourceMetaKey = material.resourceMetaKey;
        Intrinsics.checkExpressionValueIsNotNull(resourceMetaKey, "material.resourceMetaKey");
        WebDialogMaterial webDialogMaterial = new WebDialogMaterial(url, str, resourceMetaKey, showInfinite, material);
        WebDialogAction.WebDialogActionBuilder webDialogActionBuilder = new WebDialogAction.WebDialogActionBuilder();
        webDialogActionBuilder.setActivity(activity);
        webDialogActionBuilder.setLifecycleOwner(lifecycleOwner);
        // The same handler fills both constructor slots; on close the callback reports first and
        // then runs the caller's callback, which may be null.
        webDialogActionBuilder.setCallback(new WebDialogCallback(callback, eventHandler, eventHandler));
        webDialogActionBuilder.setUrl(url);
        webDialogActionBuilder.setMaterial(webDialogMaterial);
        webDialogActionBuilder.load();
    }
}
