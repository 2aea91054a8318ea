/*
 * Gives the exercise history page its title bar, refresh layout, list and two containers, each
 * found by id once when the binding is built, plus a slot for an ExerciseHistoryViewModel. Only
 * the static inflate makes one: it inflates R.layout.fragment_exercise_history and passes the view
 * to the private constructor. The class implements ViewBinding, so it fits wherever that interface
 * is expected, and getRoot is the interface's method.
 */
package com.belnodex.edu.ei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belnodex.edu.ei.R;
import com.belnodex.edu.ei.viewmodel.ExerciseHistoryViewModel;
import com.belnodex.edu.ei.views.TitleBar;

/**
 * The binding of res/layout/fragment_exercise_history.xml (what the data binding compiler makes
 * from it): the root, each view with an id and the layout's viewModel variable.
 */
public class FragmentExerciseHistoryBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final View emptyContainer;
    @NonNull
    public final View errorContainer;
    @Nullable
    private LifecycleOwner lifecycleOwner;
    @Nullable
    private ExerciseHistoryViewModel viewModel;

    /**
     * Every lookup runs once here, and the final fields keep those views for the binding's life.
     */
    private FragmentExerciseHistoryBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.titleBar);
        this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
        this.rvHistory = rootView.findViewById(R.id.rvHistory);
        this.emptyContainer = rootView.findViewById(R.id.emptyContainer);
        this.errorContainer = rootView.findViewById(R.id.errorContainer);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Nullable
    public ExerciseHistoryViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Only the reference is stored: nothing in this class reads the view model or sets a view from
     * it, so setting it changes no view.
     */
    public void setViewModel(@Nullable ExerciseHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    public static FragmentExerciseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, inflate returns the parent rather than the layout's root, and
        // getRoot() then gives the parent.
        return new FragmentExerciseHistoryBinding(inflater.inflate(R.layout.fragment_exercise_history, parent, attachToParent));
    }
}
