/*
 * Dismiss callback for the greenhand dialog, kept as one shared instance. When called with the
 * dismissed dialog, it requires a non-null argument and reports a guide window dismiss through a
 * new tracker. invoke casts the argument and returns Unit.
 */
package app.studyroom.dialog;

import com.fenrozo.commonbusiness.context.uistandard.HDCustomDialog;

import k.c0.a.s.track.GuideBannerTracker;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GreenHandDismissAction extends Lambda implements Function1 {
    public static final GreenHandDismissAction INSTANCE = new GreenHandDismissAction();

    public final void onDismiss(@NotNull HDCustomDialog customDialog) {
        Intrinsics.checkNotNullParameter(customDialog, "it");
        new GuideBannerTracker(null).reportGuideWindowDismiss();
    }

    @Override
    public Object invoke(Object obj) {
        onDismiss((HDCustomDialog) obj);
        return Unit.INSTANCE;
    }

    public GreenHandDismissAction() {
        super(1);
    }
}
