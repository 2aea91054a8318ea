/*
 * Creates a new HDDialog.Builder on every call, lets the configure function set it up, then
 * returns that same builder. A null configure is rejected before anything is built.
 */
package app.dialog2;

import com.fenrozo.commonbusiness.context.uistandard.HDDialog;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DialogKt {
    @NotNull
    public static final HDDialog.Builder dialog(@NotNull Function1<? super HDDialog.Builder, Unit> configure) {
        Intrinsics.checkNotNullParameter(configure, "builder");
        HDDialog.Builder builder = new HDDialog.Builder();
        configure.invoke(builder);
        return builder;
    }
}
