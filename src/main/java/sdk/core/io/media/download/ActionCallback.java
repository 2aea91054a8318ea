/*
 * Callback that runs one action taking no arguments and returning nothing.
 */
package sdk.core.io.media.download;

public interface ActionCallback {

    void invoke();

}
