/*
 * Names the three outcomes tracked for a dictionary load: in progress, succeeded and failed.
 */
package k.c0.a.y.dict;

public enum LoadState {
    Loading,
    Success,
    Failed
}
