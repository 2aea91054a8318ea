/*
 * Marks lazily loaded resource-interception plugins.
 */
package webx.intercept.extendable;

import app.plugin.Strategy;

public interface ExtendableInterceptContract extends Strategy.Lazy {
}
