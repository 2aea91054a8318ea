/*
 * Feed item built on BaseComponent with an untyped model, whose defaults accept any item, report
 * no diff and order every item as equal to every other; subclasses must supply matches.
 */
package app.feed.component;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.feed.base.BaseComponent;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseItem extends BaseComponent<Object> implements Comparable<BaseItem> {
    @Override
    public int compareTo(@NotNull BaseItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Returning 0 makes every pair compare equal, so a stable sort such as Collections.sort
        // keeps the items in their input order.
        return 0;
    }

    public boolean accepts(@Nullable Object item) {
        return true;
    }

    @Nullable
    public Object computeDiff(@Nullable BaseItem other) {
        return null;
    }

    public abstract boolean matches(@Nullable Object data);
}
