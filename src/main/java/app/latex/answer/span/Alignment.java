/*
 * Lists three alignment choices, centre, top and bottom, with no behaviour attached here.
 */
package app.latex.answer.span;

public enum Alignment {
    CENTER,
    TOP,
    BOTTOM
}
