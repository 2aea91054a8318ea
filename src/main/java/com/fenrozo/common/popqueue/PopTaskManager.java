/*
 * Keeps one PopupManager per Lifecycle in a static insertion-ordered map, shared through the
 * single instance. addTask creates the manager on first use, registers a destroy observer that
 * later removes the entry, and queues the task. trigger forwards a trigger name to the manager for
 * the same lifecycle.
 */
package com.fenrozo.common.popqueue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.LinkedHashMap;
import java.util.Map;

import popup.state.Task2;
import popup.state.PopupManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PopTaskManager implements LifecycleObserver {
    @NotNull
    public static final PopTaskManager instance = new PopTaskManager();

    /**
     * A null Lifecycle is a valid key here, and no observer removes its entry.
     */
    public static final Map<Object, PopupManager> tasksByLifecycle = new LinkedHashMap<>();

    public static final Map getTasksByLifecycle(PopTaskManager manager) {
        return tasksByLifecycle;
    }

    public static void trigger$default(PopTaskManager manager, String trigger, Lifecycle lifecycle, boolean force, int mask, Object handler) {
        // Mask bit 4 selects the default force value of false.
        if ((mask & 4) != 0) {
            force = false;
        }
        manager.trigger(trigger, lifecycle, force);
    }

    public final void addTask(@NotNull Task2 task, @Nullable Lifecycle lifecycle) {
        PopupManager popupManager = tasksByLifecycle.get(lifecycle);
        if (popupManager == null) {
            popupManager = new PopupManager();
            tasksByLifecycle.put(lifecycle, popupManager);
        }
        if (lifecycle != null) {
            lifecycle.addObserver(new PopTaskManager$addTask$1(lifecycle));
        }
        popupManager.addTask(task);
    }

    public final void trigger(@NotNull String trigger, @Nullable Lifecycle lifecycle, boolean force) {
        PopupManager popupManager = tasksByLifecycle.get(lifecycle);
        // A lifecycle that has had no task added has no manager, so the trigger is dropped.
        if (popupManager != null) {
            popupManager.trigger(trigger);
        }
    }
}
