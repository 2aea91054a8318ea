package camera.view;

import android.view.View;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class ViewListKt {

    /**
     * Returns a new mutable list, so the result can be grown with the list overload below.
     */
    @NotNull
    public static final List<View> plus(@NotNull View first, @NotNull View second) {
        return CollectionsKt.mutableListOf(new View[]{first, second});
    }

    // Appends to the given list in place and returns the same list.
    @NotNull
    public static final List<View> plus(@NotNull List<View> list, @NotNull View view) {
        list.add(view);
        return list;
    }
}
