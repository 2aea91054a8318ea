/*
 * Exposes one shared SharedPrefs instance opened under a fixed user-agreement store name; it adds
 * no keys or accessors.
 */
package app.account.prefs;

public final class AgreementPrefs extends SharedPrefs {
    public static final AgreementPrefs instance = new AgreementPrefs();

    public AgreementPrefs() {
        super("com.h.edu.account.user_agreement", 0, 2, null);
    }

}
