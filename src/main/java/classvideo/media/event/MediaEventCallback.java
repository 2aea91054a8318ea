/*
 * Declares no methods, so it acts only as a type.
 */
package classvideo.media.event;

public interface MediaEventCallback {
}
