/*
 * Interaction styles a page can run in; describeType labels only Relay and Together.
 */
package app.courseware.lego.web;

public enum InteractiveMode {
    Relay,
    Together,
    Normal
}
