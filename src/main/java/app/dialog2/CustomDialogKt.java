/*
 * Builds an HDCustomDialog.Builder for the caller. Each call makes a new builder, hands it to the
 * configure function and returns it after that function runs, and a null configure throws before
 * anything is built.
 */
package app.dialog2;

import com.fenrozo.commonbusiness.context.uistandard.HDCustomDialog;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CustomDialogKt {
    @NotNull
    public static final HDCustomDialog.Builder customDialog(@NotNull Function1<? super HDCustomDialog.Builder, Unit> configure) {
        Intrinsics.checkNotNullParameter(configure, "builder");
        HDCustomDialog.Builder builder = new HDCustomDialog.Builder();
        configure.invoke(builder);
        return builder;
    }
}
