/*
 * Declares init with a Container plus access to an ExtendableContext.
 */
package webx.context.holder;

import app.plugin.Container;
import app.webx.plugin.context.ExtendableContext;

public interface Extendable {
    void init(Container container);
    ExtendableContext getExtendableContext();
}
