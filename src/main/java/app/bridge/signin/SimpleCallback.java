/*
 * A one-method callback that signals some work has finished.
 */
package app.bridge.signin;

public interface SimpleCallback {

    public void onComplete();
}
