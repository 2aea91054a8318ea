/*
 * Routes container creation through EventManager when ContainerConfig is enabled. Each creation
 * method looks up a dispatcher by event name. If it is a BaseEventFactory, the call runs down that
 * chain, each link asking for the next, and the last link falls back to this factory's createBase
 * or newBase methods. A null entry sits on the thread's ScopeStack while the chain runs. Disabled
 * or undispatched calls go straight to the superclass.
 */
package webx.container.factory;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.webx.core.webview.WebViewContainer;
import com.bytedance.webx.event.EventManager;

import app.plugin.Feature;
import app.plugin.Scope2;
import app.plugin.Settings2;
import core.base.ExtendableBase;
import webx.context.holder.ContainerStacks;
import app.webx.plugin.extension.factory.base.BaseContainerFactory;

/**
 * 开启EventManager的ContainerFactory
 */
public class EventContainerFactory extends BaseContainerFactory {

    @Override
    public WebViewContainer createContainer(Context context,
                                     @Nullable Settings2 settings) {
        // When disabled, there is no EventManager lookup and no scope push, so ScopeStack depth is
        // untouched.
        if (!ContainerConfig.isEnabled()) {
            return super.createContainer(context, settings);
        }
        // This overload and createTyped share the event name createContainer. Anything not a
        // BaseEventFactory, null included, skips the chain.
        ExtendableBase dispatcher = EventManager.a(getExtendableContext(),
                "createContainer");
        WebViewContainer me;
        if (dispatcher instanceof BaseEventFactory) {
            // The pop sits in finally so the depth returns to its previous value even if creation
            // throws; otherwise entries would pile up on this thread. Each nested creation raises
            // the depth by one.
            ContainerStacks.scopeStacks.get().pushScope();
            try {
                me = ((BaseEventFactory) dispatcher).createContainer(context, settings);
            } finally {
                ContainerStacks.scopeStacks.get().popScope();
            }
        } else {
            me = super.createContainer(context, settings);
        }
        return me;
    }

    /**
     * Chain exit point: it calls the superclass directly, skipping this class's overrides, so
     * there is no second lookup or scope push.
     */
    public WebViewContainer createBaseContainer(Context context, @Nullable Settings2 settings) {
        return super.createContainer(context, settings);
    }

    public <T extends Feature> T createBaseTyped(Context context, @Nullable Class<T> containerClass) {
        return super.createTyped(context, containerClass);
    }

    public <T extends Feature> T newBaseTyped(Context context, @Nullable Class<T> containerClass) {
        return super.newTyped(context, containerClass);
    }

    @Override
    public <T extends Feature> T newTyped(Context context, @Nullable Class<T> containerClass) {
        if (!ContainerConfig.isEnabled()) {
            return super.newTyped(context, containerClass);
        }
        ExtendableBase dispatcher = EventManager.a(getExtendableContext(),
                "newContainer");
        T temp;
        if (dispatcher instanceof BaseEventFactory) {
            ContainerStacks.scopeStacks.get().pushScope();
            try {
                temp = ((BaseEventFactory) dispatcher).newContainer(context, containerClass);
            } finally {
                ContainerStacks.scopeStacks.get().popScope();
            }
        } else {
            temp = super.newTyped(context, containerClass);
        }
        return temp;
    }

    @Override
    public <T extends Feature> T createTyped(
            Context context, @Nullable Class<T> containerClass) {
        if (!ContainerConfig.isEnabled()) {
            return super.createTyped(context, containerClass);
        }
        ExtendableBase dispatcher = EventManager.a(getExtendableContext(),
                "createContainer");
        T temp;
        if (dispatcher instanceof BaseEventFactory) {
            ContainerStacks.scopeStacks.get().pushScope();
            try {
                temp = ((BaseEventFactory) dispatcher).createContainer(context, containerClass);
            } finally {
                ContainerStacks.scopeStacks.get().popScope();
            }
        } else {
            temp = super.createTyped(context, containerClass);
        }
        return temp;
    }

    /**
     * Pushes the Scope2 array onto this thread's ClassStack, where code reached from createTyped
     * can read it with peekClasses; the finally block pops it even on failure. With no varargs, a
     * zero-length array is pushed, not null. A nested call shadows the outer array until it
     * returns.
     */
    public <T extends Feature> T createContainerWith(Context context, @Nullable Class<T> containerClass,
                                                       Scope2... feature) {
        ContainerStacks.containerStacks.get().pushClasses(feature);
        try {
            return createTyped(context, containerClass);
        } finally {
            ContainerStacks.containerStacks.get().popClasses();
        }
    }

    /**
     * One link in the dispatch chain. Each method asks EventManager, via getHelper and this link,
     * for the next dispatcher under the same event name. It forwards to that dispatcher if it is a
     * BaseEventFactory, and otherwise ends in getContext's base method.
     */
    public static abstract class BaseEventFactory extends ExtendableBase<EventContainerFactory>
            implements ContainerFactory {

        @Override
        public WebViewContainer createContainer(Context context,
                                         @Nullable Settings2 settings) {
            ExtendableBase dispatcher = EventManager.a(getHelper(),
                    this, "createContainer");
            if (dispatcher instanceof BaseEventFactory) {
                return ((BaseEventFactory) dispatcher).createContainer(context, settings);
            }
            // Calling the base method rather than createContainer avoids starting the lookup
            // again.
            return getContext().createBaseContainer(context, settings);
        }

        public <T extends Feature> T newContainer(Context context,
                                                    @Nullable Class<T> containerClass) {

            ExtendableBase dispatcher = EventManager.a(getHelper(),
                    this, "newContainer");
            if (dispatcher instanceof BaseEventFactory) {
                return ((BaseEventFactory) dispatcher).newContainer(context, containerClass);
            }
            return getContext().newBaseTyped(context, containerClass);
        }

        public <T extends Feature> T createContainer(
                Context context, @Nullable Class<T> containerClass) {
            ExtendableBase dispatcher = EventManager.a(getHelper(),
                    this, "createContainer");
            if (dispatcher instanceof BaseEventFactory) {
                return ((BaseEventFactory) dispatcher).createContainer(context, containerClass);
            }

            return getContext().createBaseTyped(context, containerClass);
        }
    }
}
