/*
 * Declares an empty interface that only extends Feature, adding nothing.
 */
package webx.container.factory;

import app.plugin.Feature;

public interface ContainerHook extends Feature {}
