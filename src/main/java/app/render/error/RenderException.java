/*
 * Checked exception type that adds no fields or messages of its own.
 */
package app.render.error;

public final class RenderException extends Exception {
}
