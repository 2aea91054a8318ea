/*
 * Measures the soft keyboard from global layout passes of a root view and reports it to registered
 * listeners. Each onGlobalLayout call subtracts the status bar, the stable bottom inset (read by
 * reflection) and the visible window frame from the root height. It saves heights above a 100dp
 * threshold to the "keyboard.info" preferences and the shared KeyboardHeightCache, then fires
 * height-change and shown/hidden callbacks. activity, rootView, visibleFrame and
 * keyboardStateListeners are lateinit and must be set before the first layout pass. After it
 * reports a hide, the detector removes itself as a layout listener.
 */
package com.fenrozo.common.utility.ui

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import lib.edu.common.base.app.AppContextHolder
import lib.edu.common.base.storage.PreferenceHelper
import lib.edu.common.base.widget.KeyboardHeightCache
import lib.edu.common.base.widget.KeyboardStateListener
import lib.edu.common.base.widget.ReflectionFieldCache
import lib.utility.ui.dimension.DimensionUtils
import java.lang.reflect.Field
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 软键盘检测与回调
 */
class KeyboardDetector: ViewTreeObserver.OnGlobalLayoutListener, LifecycleObserver {
    lateinit var activity: FragmentActivity
    lateinit var rootView: View
    /**
     * Reused as the out-parameter of getWindowVisibleDisplayFrame on every pass, so no Rect is
     * allocated per layout.
     */
    lateinit var visibleFrame: Rect

    /**
     * Lower bound applied only to visible heights; at 0 it has no effect.
     */
    var minKeyboardHeight = 0
    /**
     * Last height reported as shown. It is not reset on hide, so a re-show at the same height is
     * caught through keyboardShowing rather than keyboardVisibilityChanged.
     */
    var lastKeyboardHeight = 0
    /**
     * Last height that passed the 100dp threshold, kept so the actual height is written to
     * preferences only when it changes.
     */
    var savedKeyboardHeight = 0
    var keyboardShowing = false
    var isListening = false
    /**
     * When true, the next hide updates keyboardShowing but fires no onKeyboardHidden; any visible
     * pass clears it.
     */
    var pendingHide = false
    /**
     * Copy-on-write, so listeners can be added or removed while a callback loop iterates its
     * snapshot.
     */
    lateinit var keyboardStateListeners: CopyOnWriteArrayList<KeyboardStateListener>

    /**
     * Runs on ON_DESTROY only for a lifecycle this observer has been added to.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearAllStateListener() {
        keyboardStateListeners.clear()
    }

    fun removeLayoutChangeListener() {
        isListening = false
        val observer = rootView.viewTreeObserver
        // Removing from a ViewTreeObserver that is no longer alive throws IllegalStateException,
        // hence the check; isListening is cleared either way.
        if (observer.isAlive) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    override fun onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        // 状态栏高度
        var statusBarHeight = 0
        // A top of 0 means the visible frame starts at the screen edge, so nothing is subtracted;
        // otherwise the larger of the frame top and the measured status bar is used.
        if (visibleFrame.top != 0) {
            statusBarHeight = Math.max(visibleFrame.top, DimensionUtils.getStatusBarHeight(activity))
        }
        val availableHeight = rootView.height - statusBarHeight
        // 通过反射读取 mStableInsets.bottom，即虚拟按键的高度
        val stableInsetsBottom: Int
        // The Field objects are looked up once and kept in ReflectionFieldCache. Any reflection
        // failure, a null attach info or an API level below KITKAT yields 0, leaving frame-only
        // arithmetic.
        stableInsetsBottom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                var mAttachInfoField: Field? = null
                if (ReflectionFieldCache.attachInfoField == null) {
                    mAttachInfoField = View::class.java.getDeclaredField("mAttachInfo")
                    ReflectionFieldCache.attachInfoField = mAttachInfoField
                    mAttachInfoField.isAccessible = true
                } else {
                    mAttachInfoField = ReflectionFieldCache.attachInfoField
                }
                val mStableInsetsField: Field?
                val mAttachInfo = mAttachInfoField?.get(rootView)
                if (mAttachInfo != null) {
                    var mStableInsets: Rect
                    if (ReflectionFieldCache.stableInsetsField == null) {
                        mStableInsetsField = mAttachInfo.javaClass.getDeclaredField("mStableInsets")
                        ReflectionFieldCache.stableInsetsField = mStableInsetsField
                        mStableInsetsField.isAccessible = true
                    } else {
                        mStableInsetsField = ReflectionFieldCache.stableInsetsField
                    }
                    mStableInsets = mStableInsetsField?.get(mAttachInfo) as Rect
                    mStableInsets.bottom
                } else {
                    0
                }
            } catch (ex: Exception) {
                0
            }
        } else {
            0
        }
        val realHeight = availableHeight - stableInsetsBottom
        // 获得键盘高度
        var keyboardHeight = realHeight - visibleFrame.height()
        // Example: root height 2340, status bar 80, stable inset 130 and visible frame height 1230
        // give 2340 - 80 - 130 - 1230 = 900 px, so the keyboard counts as visible.
        val visible = keyboardHeight > 0
        if (visible) {
            pendingHide = false
        }
        // 100dp converted to pixels, e.g. density 3 gives 300.5, truncated to 300; only heights
        // above it are stored as the actual keyboard height.
        val screenSize = AppContextHolder.instance.resources.displayMetrics.density * 100 + 0.5f
        if (keyboardHeight > screenSize.toInt()
            && savedKeyboardHeight != keyboardHeight
        ) { // 保存键盘实际高度
            savedKeyboardHeight = keyboardHeight
            if (KeyboardHeightCache.actualKeyboardHeight != keyboardHeight) {
                PreferenceHelper.get(activity, "keyboard.info").store.storeInt("sp.key.keyboard.actualheight", keyboardHeight)
                KeyboardHeightCache.actualKeyboardHeight = keyboardHeight
            }
        }
        if (visible) {
            // E.g. with a minimum of 600, a measured 500 is reported as 600.
            keyboardHeight = Math.max(keyboardHeight, minKeyboardHeight)
        }
        // True only while visible and at a new height; a hide never sets it.
        val keyboardVisibilityChanged = lastKeyboardHeight != keyboardHeight && visible
        if (keyboardVisibilityChanged) {
            val previousHeight = lastKeyboardHeight
            lastKeyboardHeight = keyboardHeight
            // 持久化键盘高度，并更新记录的最大高度
            val height = lastKeyboardHeight
            // Cache and preferences are written only on a change. The stored maximum becomes the
            // largest of the cached height, the previously stored maximum (275 when absent) and
            // the new height; the cache then holds the new height.
            if (KeyboardHeightCache.keyboardHeight != height) {
                val preferences = PreferenceHelper.get(activity, "keyboard.info")
                preferences.store.storeInt("sp.key.keyboard.height", height)
                val cachedHeight = KeyboardHeightCache.keyboardHeight
                if (cachedHeight == 0 || cachedHeight == 275) {
                    KeyboardHeightCache.keyboardHeight = PreferenceHelper.get(activity, "keyboard.info").store.getInt("sp.key.keyboard.height", 275)
                }
                if (KeyboardHeightCache.keyboardHeight == 0) {
                    KeyboardHeightCache.keyboardHeight = 275
                }
                preferences.putInt(
                    "sp.key.keyboard.maxheight",
                    Math.max(
                        Math.max(
                            KeyboardHeightCache.keyboardHeight,
                            PreferenceHelper.get(activity, "keyboard.info").getInt("sp.key.keyboard.maxheight", 275)
                        ),
                        height
                    )
                )
                KeyboardHeightCache.keyboardHeight = height
            }
            // Every listener gets the height change, while only listeners reporting isActive get
            // the shown/hidden calls below.
            for (listener in keyboardStateListeners) {
                listener.onKeyboardHeightChanged(previousHeight, keyboardHeight)
            }
        }
        if (keyboardShowing != visible || keyboardVisibilityChanged) {
            keyboardShowing = visible
            // A hide while pendingHide is set still records keyboardShowing = false but skips
            // onKeyboardHidden.
            if (visible || !pendingHide) {
                for (listener in keyboardStateListeners) {
                    if (listener.isActive()) {
                        if (visible) {
                            listener.onKeyboardShown(lastKeyboardHeight)
                        } else {
                            listener.onKeyboardHidden()
                        }
                    }
                }
            }
            // After a reported hide the detector detaches itself, so later layout passes of this
            // root view no longer reach onGlobalLayout.
            if (!visible && isListening) {
                removeLayoutChangeListener()
            }
        }
    }
}
