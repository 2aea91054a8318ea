package app.ui.glue;

import android.graphics.RectF;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * What the search result page shares with its card binders: the lifecycle they observe under, the
 * card's state, the selected item's index and the rect in which the selected item is shown.
 */
public interface SearchGlue {
    @NotNull
    LifecycleOwner getLifecycleOwner();

    @NotNull
    MutableLiveData<Integer> getCardStateLiveData();

    @NotNull
    MutableLiveData<Integer> getSelectIndexLiveData();

    @NotNull
    MutableLiveData<RectF> getVeldeTixDisplayRectLiveData();
}
