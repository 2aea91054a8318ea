/*
 * Persists one boolean flag in its own preference store, through a PrefDelegate bound to key
 * is_login_status_migrate with default false. The static property array is filled before instance
 * and the delegate exist, and supplies the KProperty that both accessors pass on.
 */
package app.account.prefs;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class LoginStatusPrefs extends SharedPrefs {

    public static final KProperty[] properties;

    static {
        KProperty[] refs = new KProperty[1];
        MutablePropertyReference1Impl migrateRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginStatusPrefs.class),
                "isLoginStatusMigrate", "isLoginStatusMigrate()Z");
        Reflection.mutableProperty1(migrateRef);
        refs[0] = migrateRef;
        properties = refs;
    }

    public static final LoginStatusPrefs instance = new LoginStatusPrefs();

    public LoginStatusPrefs() {
        super("com.h.edu.account.status_record", 0, 2, null);
    }

    /**
     * Declared after instance, so static initialization hands the delegate a non-null store; above
     * instance it would receive null and fail the delegate's not-null check.
     */
    @NotNull
    public static final PrefDelegate migrateDelegate =
        new PrefDelegate(instance, "is_login_status_migrate", Boolean.valueOf(false));

    public final boolean isLoginStatusMigrate() {
        return ((Boolean) migrateDelegate.getValue(this, properties[0])).booleanValue();
    }

    public final void setLoginStatusMigrate(boolean login)  {
      migrateDelegate.setValue(this, properties[0], login);
    }

}
