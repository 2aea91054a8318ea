/*
 * Holds a settable ExtendableContext and looks up components in it by class.
 */
package webx.context.holder;

import app.plugin.Strategy;
import app.webx.plugin.context.ExtendableContext;
import app.plugin.context.Lifecycle2;

public class ExtendableHolder {
   public ExtendableContext extendableContext;

   public void setExtendableContext(ExtendableContext context) {
        this.extendableContext = context;
    }

    public ExtendableContext getExtendableContext() {
        return this.extendableContext;
    }

    /**
     * 通过类型获取组件
     * @param componentClass 组件类型
     * @param <T> 组件泛型
     * @return 返回类型获取到的组件
     */
    public <T extends Strategy> T getComponent(Class<T> componentClass) {
        // extendableContext must be set first, or this line throws NullPointerException.
        Lifecycle2 lifecycle = extendableContext.findComponent(componentClass);
        // Yields null when nothing is found or the result has another type; isInstance is false
        // for null, so the cast cannot throw.
        return componentClass.isInstance(lifecycle) ? componentClass.cast(lifecycle) : null;
    }
}
