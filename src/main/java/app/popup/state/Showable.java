/*
 * Reports whether a popup is still displayed; CheckTask polls this.
 */
package app.popup.state;

public interface Showable {

    boolean isShowing();
}
