/*
 * Empty marker interface; implementations need no methods at all.
 */
package app.render.listener;

public interface RenderTag {}
