/*
 * Declares no methods.
 */
package sdk.core.io.media.download;

public interface TaskStateListener {
}
