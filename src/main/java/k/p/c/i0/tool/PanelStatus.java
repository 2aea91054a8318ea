/*
 * The two states of a panel: closed and open.
 */
package k.p.c.i0.tool;

public enum PanelStatus {
    STATUS_CLOSE,
    STATUS_OPEN;
}
