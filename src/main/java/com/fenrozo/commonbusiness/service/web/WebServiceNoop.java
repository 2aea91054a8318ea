/*
 * Implements IWebService with empty bodies, so every call does nothing and onDialogDismiss is
 * never invoked.
 */
package com.fenrozo.commonbusiness.service.web;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import app.albedor.EventHandler;

import com.welsato.h.bmw.proto.Model_Bmw$ResourceMaterial;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Keep
public final class WebServiceNoop implements IWebService {
    /**
     * 初始化WebView
     */
    @Override
    public void initWebView(@NotNull Context context) {

    }

    /**
     * 显示弹窗
     *
     * @param removeDialogWhenDismiss 消失时是否销毁
     */
    @Override
    public void showWebDialog(@NotNull Activity activity, @NotNull LifecycleOwner lifecycleOwner, @Nullable EventHandler eventHandler, @NotNull String url, @NotNull Model_Bmw$ResourceMaterial material, boolean removeDialogWhenDismiss, @Nullable Function0<Unit> onDialogDismiss) {

    }

    /**
     * 清理所有WebDialog
     */
    @Override
    public void clearWebDialog() {

    }
}
