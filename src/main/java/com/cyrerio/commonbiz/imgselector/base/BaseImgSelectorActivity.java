/*
 * Base activity that sets a subclass's layout and runs the setup hooks preInit, initViews and
 * onPostInit in that order. It keeps the launch intent's extras across recreation by copying them
 * into the saved-state bundle and back into the intent.
 */
package com.cyrerio.commonbiz.imgselector.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseImgSelectorActivity extends AppCompatActivity {
	@LayoutRes
	public abstract int getLayoutId();
	
	
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Merging saved state into the intent before setup lets subclasses read their arguments
		// from getIntent() after recreation as on first launch.
		if (savedInstanceState != null) {
			this.getIntent().putExtras(savedInstanceState);
		}

		super.onCreate(savedInstanceState);
		int layoutId = this.getLayoutId();
		// Both -1 and 0 mean no layout, leaving setContentView to the subclass.
		if (layoutId != -1 && layoutId != 0) {
			this.setContentView(layoutId);
		}

		this.preInit();
		this.initViews();
		this.onPostInit();

	}
	
	public void preInit() {
	}
	
	public abstract void initViews();
	
	public void onPostInit() {
	}
	
	public void onSaveInstanceState(@NotNull Bundle outState) {
		Intrinsics.checkNotNullParameter(outState, "outState");
		super.onSaveInstanceState(outState);
		Intent intent = this.getIntent();
		Intrinsics.checkNotNullExpressionValue(intent, "intent");
		Bundle extras = intent.getExtras();
		if (extras != null) {
			outState.putAll(extras);
		}

	}
}
