/*
 * Two constants, used as the stage field of BookAddingStep.
 */
package app.bookshelf;

public enum BookSelectStep {
   BookSeriesSelect,
   DetailedBookSelect;
}
