package com.bytedance.chain.core;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.search.mode.EntryType;
import app.search.mode.SearchType;
import k.i.k.f.search.SearchMonitor;
import k.i.k.f.search.SearchMonitorRegistry;

/**
 * Base of the search screens' chain models. It holds the screen's entry mode and the SearchMonitor
 * (the chain context) that the search chains report their phases to: a photo search gets the
 * timing monitor, a photo pick the no-op one (SearchMonitorRegistry.createMonitor). The capture
 * calls open and close the monitor's pick phase in pairs.
 */
public abstract class BaseChainViewModel extends ViewModel {

    @NotNull
    private EntryType entryType = EntryType.PHOTO_SEARCH;
    @Nullable
    private SearchMonitor chainContext;

    /** Sets the entry mode; the next chain context is made for it. */
    public final void updateSearchMode(@NotNull EntryType mode) {
        if (mode != entryType) {
            chainContext = null;
        }
        entryType = mode;
    }

    @NotNull
    public final SearchMonitor getChainContext() {
        SearchMonitor monitor = chainContext;
        if (monitor == null) {
            monitor = SearchMonitorRegistry.INSTANCE.getOrCreate(System.identityHashCode(this), entryType);
            chainContext = monitor;
        }
        return monitor;
    }

    /** The camera is asked for a picture for a single question search (the default). */
    public final void startCapture(@Nullable SearchType searchType) {
        SearchMonitor monitor = getChainContext();
        monitor.createNewTask(searchType != null ? searchType : SearchType.ITEM_SEARCH);
        monitor.onCameraPickStart();
    }

    /** The camera is asked for a picture for a page search (the default). */
    public final void startPageCapture(@Nullable SearchType searchType) {
        SearchMonitor monitor = getChainContext();
        monitor.createNewTask(searchType != null ? searchType : SearchType.PAGE_SEARCH);
        monitor.onCameraPickStart();
    }

    /** The camera delivered the picture. */
    public final void onPictureTaken() {
        getChainContext().onCameraPickEnd(true, null);
    }

    /** A picture picked from the album was decoded. */
    public final void onPictureLoaded() {
        getChainContext().onAlbumPickEnd(true, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        chainContext = null;
    }
}
