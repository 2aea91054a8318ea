/*
 * Logger2 named "sign", with one shared INSTANCE for reuse.
 */
package app.signin.repo;

import app.logging2.Logger2;

public final class SignSceneKey extends Logger2 {
    public static final SignSceneKey INSTANCE = new SignSceneKey();

    public SignSceneKey() {
        super("sign");
    }
}
