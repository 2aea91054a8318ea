/*
 * Empty marker type; VideoConfig.setExtra accepts values of this type.
 */
package app.video.gesture;

public interface ConfigExtra {
}
