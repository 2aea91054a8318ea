/*
 * Declares a single callback, onAction, that takes no arguments and returns nothing.
 */
package solution.crop;

public interface CropActionListener {
   void onAction();
}
