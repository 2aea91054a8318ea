/*
 * Builds layouts with a LayoutInflater subclass whose Factory2 is a ReflectiveViewFactory, so view
 * classes are resolved and constructed by that factory before the inflater's default path.
 * Companion.inflate creates a fresh inflater and a fresh factory on each call, so the factory's
 * constructor cache lasts for that single inflation only.
 */
package app.inflate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.core.view.LayoutInflaterCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Intro: 自定义LayoutInflater
 */
public final class LegendLayoutInflater extends LayoutInflater {

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    @NotNull
    public LayoutInflater cloneInContext(@Nullable Context newContext) {
        Context it = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(it, "context");
        // The clone is built on this inflater's own context and carries no factory.
        return (LayoutInflater) (new app.inflate.LegendLayoutInflater(it));
    }

    public LegendLayoutInflater(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public static final class Companion {
        @NotNull
        public final View inflate(@NotNull Context context, @LayoutRes int layoutRes) {
            Intrinsics.checkNotNullParameter(context, "context");
            LayoutInflater inflater = (LayoutInflater)(new app.inflate.LegendLayoutInflater(context));
            // The factory has to be set before inflate runs, and LayoutInflater accepts a factory
            // only once per instance.
            LayoutInflaterCompat.setFactory2(inflater, (LayoutInflater.Factory2) (new app.inflate.ReflectiveViewFactory()));
            // With no parent and no attach, the root view comes back detached, so it can later be
            // added to an activity's hierarchy.
            View view = inflater.inflate(layoutRes, (ViewGroup)null, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LegendLayoutInflater(con…ull, false)\n            }");
            return view;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
