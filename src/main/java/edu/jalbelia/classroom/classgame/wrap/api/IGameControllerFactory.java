/*
 * Declares a factory contract: init and release hooks, a device support check for a Context, and
 * creation of a ControllerCallback from a ControllerConfig.
 */
package edu.jalbelia.classroom.classgame.wrap.api;

import android.content.Context;

import androidx.annotation.Keep;

import controller.mode.ControllerCallback;
import module.game.controller.api.base.mode.ControllerConfig;

import org.jetbrains.annotations.NotNull;

@Keep
public interface IGameControllerFactory {

    @NotNull
    ControllerCallback createController(@NotNull ControllerConfig controllerConfig);

    boolean isSupported(@NotNull Context context);

    void release();

    void init();
}
