package app.plugin.context;

/**
 * A plugin's context: holds the object the plugin extends (Plugin.getData casts it).
 */
public class Holder {
    public Object data;

    public Holder(Object data) {
        this.data = data;
    }

    public Object getData() {
        return this.data;
    }
}
