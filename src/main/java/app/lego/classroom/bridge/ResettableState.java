/*
 * Contract for state that can report whether it is ready and can be returned to its initial
 * condition.
 */
package app.lego.classroom.bridge;

public interface ResettableState {
   boolean isReady();

   void reset();
}
