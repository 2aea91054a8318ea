/*
 * Lists the three display states of a tip.
 */
package app.bookshelf2;

public enum TipShowState {
  Normal,//默认
  Showing,//展示
  Showed;

  TipShowState() {
  }
}
