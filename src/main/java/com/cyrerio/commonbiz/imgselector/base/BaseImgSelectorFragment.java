/*
 * Base fragment that inflates a subclass's layout into rootView and, once the view exists, runs
 * initData, initViews and fetchData in that order.
 */
package com.cyrerio.commonbiz.imgselector.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseImgSelectorFragment extends Fragment {
	public View rootView;
	
	public abstract int getLayoutId();
	
	@NotNull
	public final View getRootView() {
		// Throws if read before onCreateView has assigned the view.
		View rootView = this.rootView;
		if (rootView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rootView");
		}
		
		return rootView;
	}
	
	public final void setRootView(@NotNull
	View rootView) {
		Intrinsics.checkNotNullParameter(rootView, "<set-?>");
		this.rootView = rootView;
	}
	
	@Nullable
	public View onCreateView(@NotNull
	LayoutInflater inflater, @Nullable
	ViewGroup container, @Nullable
	Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(this.getLayoutId(), container, false);
		Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(getLayoutId(), container, false)");
		this.rootView = view;
		view = this.rootView;
		if (this.rootView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rootView");
		}
		
		return view;
	}
	
	public void onViewCreated(@NotNull
	View view, @Nullable
	Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// initData runs before initViews and fetchData runs after it, so a subclass can bind views
		// using fields set in initData and fetch into views already bound.
		this.initData();
		this.initViews(view);
		this.fetchData();
	}
	
	public void initData() {
	}
	
	public abstract void initViews(@NotNull
	View view);
	
	public void fetchData() {
	}
}
