/*
 * Two display modes for a container; ContainerInfo defaults to HALF_SCREEN.
 */
package app.voiceassist.container;

public enum ScreenType {
    FULL_SCREEN,
    HALF_SCREEN;

    ScreenType() {
    }
}
