// Stands in for SmartRouter's SmartBundle (no registry serves SmartRouter): null-safe
// reads of the extras a route carried.
package app.router;

import android.os.Bundle;

import java.io.Serializable;

public class SmartBundle {
    private final Bundle bundle;

    public SmartBundle(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public Bundle getBundle() { return bundle; }

    public String getString(String key) { return bundle.getString(key); }

    public String getString(String key, String def) { return bundle.getString(key, def); }

    public boolean getBoolean(String key, boolean def) { return bundle.getBoolean(key, def); }

    public int getInt(String key, int def) { return bundle.getInt(key, def); }

    public long getLong(String key, long def) { return bundle.getLong(key, def); }

    public Serializable getSerializable(String key) { return bundle.getSerializable(key); }
}
