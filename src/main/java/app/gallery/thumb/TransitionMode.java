/*
 * Lists the transition kinds: move and scale, move only, or none.
 */
package app.gallery.thumb;

/**
 * 过渡模式
 */
public enum TransitionMode {
    TransitionAndScale,
    Transition,
    None
}
