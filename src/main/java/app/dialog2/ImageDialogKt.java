/*
 * Makes a fresh HDImageDialog.Builder per call, runs the configure function on it and returns it,
 * so the caller gets back the builder that function changed. A null configure throws first.
 */
package app.dialog2;

import com.fenrozo.commonbusiness.context.uistandard.HDImageDialog;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ImageDialogKt {
    @NotNull
    public static final HDImageDialog.Builder imageDialog(@NotNull Function1<? super HDImageDialog.Builder, Unit> configure) {
        Intrinsics.checkNotNullParameter(configure, "builder");
        HDImageDialog.Builder builder = new HDImageDialog.Builder();
        configure.invoke(builder);
        return builder;
    }
}
