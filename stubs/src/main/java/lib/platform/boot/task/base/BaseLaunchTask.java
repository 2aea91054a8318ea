package lib.platform.boot.task.base;

/**
 * Launch-stage boot task with the default settings (the boot library's base class, missing from the sources).
 */
public abstract class BaseLaunchTask extends LaunchTask {
}
