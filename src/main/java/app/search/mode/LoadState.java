/*
 * Three states of a load: in progress, failed or succeeded.
 */
package app.search.mode;

public enum LoadState {
    LOADING,
    ERROR,
    SUCCESS
}
