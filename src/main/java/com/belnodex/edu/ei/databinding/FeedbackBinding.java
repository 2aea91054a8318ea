/*
 * Gives the feedback page its views, each found by id once when the binding is built, so the page
 * needs no lookups of its own. Only the static inflate makes a binding: it inflates
 * R.layout.feedback and passes the view to the private constructor, which runs every lookup. The
 * page then works through the public fields and getRoot. Nothing in this class reads the lifecycle
 * owner; it is only stored and returned.
 */
package com.belnodex.edu.ei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belnodex.edu.ei.R;
import com.belnodex.edu.ei.views.GridImagePicker;
import com.belnodex.edu.ei.views.TitleBar;

/**
 * The binding of res/layout/feedback.xml (what the data binding compiler makes from it):
 * the root and each view with an id.
 */
public class FeedbackBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final EditText etFeedback;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final GridImagePicker imageGrid;
    @NonNull
    public final View layoutPhone;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final View btnSubmit;
    @Nullable
    private LifecycleOwner lifecycleOwner;

    /**
     * The fields are final, so each keeps the view found here for the binding's life, and views
     * added to the tree later are not picked up.
     */
    private FeedbackBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.titleBar);
        this.etFeedback = rootView.findViewById(R.id.etFeedback);
        this.tvCount = rootView.findViewById(R.id.tvCount);
        this.imageGrid = rootView.findViewById(R.id.imageGrid);
        this.layoutPhone = rootView.findViewById(R.id.layoutPhone);
        this.etPhone = rootView.findViewById(R.id.etPhone);
        this.btnSubmit = rootView.findViewById(R.id.btnSubmit);
    }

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

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent true, LayoutInflater.inflate returns the parent itself,
        // so getRoot() is then the parent and the lookups search the parent's whole tree.
        return new FeedbackBinding(inflater.inflate(R.layout.feedback, parent, attachToParent));
    }
}
