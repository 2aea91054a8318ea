/*
 * Factory for the application Context: get forwards to the static proxy, which
 * ComponentImpl.getContext calls directly. A null context from ComponentModule throws
 * NullPointerException instead of being returned.
 */
package app.di.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
    public ProvideContextFactory() {
    }

    @Override
    public Context get() {
        return proxyProvideContext();
    }

    public static Context proxyProvideContext() {
        return Preconditions.checkNotNull(ComponentModule.INSTANCE.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
