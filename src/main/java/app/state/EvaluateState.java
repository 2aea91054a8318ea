/*
 * Three evaluation outcomes, DONE, Error and UnEvaluate, with no behaviour.
 */
package app.state;

public enum EvaluateState {
   DONE,
   Error,
   UnEvaluate;
}
