/*
 * Four load phases, Loading, Init, Success and Failed, with no behaviour.
 */
package app.state;

public enum LoadState {
   Loading,
   Init,
   Success,
   Failed;
}
