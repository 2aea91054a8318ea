/*
 * A listener told when a verification finishes or fails with a code and a message.
 */
package eltato.core;

public interface VerifyListener {

    public abstract void onFinish();

    public abstract void onError(int code, String message);
}
