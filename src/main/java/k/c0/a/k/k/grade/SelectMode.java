/*
 * Three policies for what a tap on an already selected grade item does.
 */
package k.c0.a.k.k.grade;

public enum SelectMode {
    NO_RESELECT,
    RESELECT,
    CANCEL_RESELECT
}
