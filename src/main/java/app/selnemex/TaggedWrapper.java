/*
 * Marker interface with no methods; SourceTagWrapper implements it.
 */
package app.selnemex;

public interface TaggedWrapper {}
