/*
 * Offers one shared entry point that hands out PhotoSearchPresenter instances bound to a
 * FragmentActivity.
 */
package app.lib.module.photosearch.api.presenter;

import androidx.fragment.app.FragmentActivity;

import com.cyrerio.photosearchbiz.photosearch.core.service.PhotoSearchImpl;

import org.jetbrains.annotations.NotNull;

public final class PhotoSearchProvider {

    @NotNull
    public static final PhotoSearchProvider instance = new PhotoSearchProvider();

    @NotNull
    public final PhotoSearchPresenter createPresenter(@NotNull FragmentActivity fragmentActivity) {
        PhotoSearchImpl.Companion companion = PhotoSearchImpl.Companion;
        return companion.create(fragmentActivity);
    }
}
