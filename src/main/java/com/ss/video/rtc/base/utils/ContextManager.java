/*
 * Keeps one process-wide Context behind a weak reference, inside a singleton held by a nested
 * holder class. setContext replaces the reference, and getContext returns null until a Context is
 * set or once nothing else keeps it alive.
 */
package com.ss.video.rtc.base.utils;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ContextManager {

	public WeakReference<Context> mContextWeakReference;
	
	public static class SingletonHelper {
		/**
		 * The JVM creates this once, when SingletonHelper is first loaded, and class loading is
		 * thread-safe.
		 */
		public static final ContextManager INSTANCE = new ContextManager();
	}

	public static ContextManager instance() {
		return SingletonHelper.INSTANCE;
	}

	public Context getContext() {
		if (mContextWeakReference != null && mContextWeakReference.get() != null) {
			return mContextWeakReference.get();
		} else {
			return null;
		}
	}
	
	public void setContext(Context appContext) {
		if (mContextWeakReference != null) {
			mContextWeakReference = null;
		}
		mContextWeakReference = new WeakReference<Context>(appContext);
	}
}
