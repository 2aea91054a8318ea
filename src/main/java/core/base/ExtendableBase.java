package core.base;

import app.plugin.Plugin;
import app.plugin.context.Holder;
import app.plugin.context.Lifecycle2;

public abstract class ExtendableBase<T extends Lifecycle2> {
    public T context; // context其实是一个拓展属性
    public Holder helper;

    public abstract Plugin getPlugin();

    /**
     * Resolved from the plugin on the first call and then cached. Later changes to the plugin's
     * data are not seen here.
     */
    @SuppressWarnings("unchecked")
    public T getContext() {
        if (context == null) {
            context = (T) getPlugin().getData();
        }
        return context;
    }

    public Holder getHelper() {
        if (helper == null) {
            helper = getPlugin().getContext();
        }
        return helper;
    }

    /**
     * The plugin context this extension is subscribed in (the same as getHelper).
     */
    public Holder getExtendableContext() {
        return getHelper();
    }

    /**
     * The object this extension extends (the same as getContext).
     */
    public T getExtendable() {
        return getContext();
    }
}
