/*
 * The two tool modes: drawing and erasing.
 */
package k.p.c.i0.tool;

public enum ToolMode {
    Draw,
    Erase;
}
