/*
 * Loads a DoodlePage, reporting page selection through the given SelectionListener; loadWithCache
 * adds a cache-all flag.
 */
package doodle.callback;

import core.classroom.feature.doodle.model.DoodlePage;

import org.jetbrains.annotations.NotNull;

public interface LoadCallback {

    void load(@NotNull DoodlePage frame, @NotNull SelectionListener listener);

    void loadWithCache(@NotNull DoodlePage doodlePage, boolean cacheAll, @NotNull SelectionListener listener);

}
