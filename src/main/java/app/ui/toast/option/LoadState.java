/*
 * Four load states with no fields or behavior.
 */
package app.ui.toast.option;

/**
 * 加载状态
 */
public enum LoadState {
    DEFAULT,
    ERROR,
    COMPLETE,
    INIT_LOAD
}
