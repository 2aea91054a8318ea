/*
 * Empty concrete class implementing TaggedWrapper, with no state or behavior.
 */
package app.selnemex;

public class SourceTagWrapper implements TaggedWrapper {}
