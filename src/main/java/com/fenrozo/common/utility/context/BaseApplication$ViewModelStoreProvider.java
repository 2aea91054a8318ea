/*
 * A single shared factory behind BaseApplication.viewModelStoreLazy. Each invoke creates an empty
 * ViewModelStore, and the lazy wrapper calls it at most once per application object.
 */
package com.fenrozo.common.utility.context;

import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BaseApplication$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public static final BaseApplication$ViewModelStoreProvider INSTANCE = new BaseApplication$ViewModelStoreProvider();

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        return new ViewModelStore();
    }

    public BaseApplication$ViewModelStoreProvider() {
        super(0);
    }
}
