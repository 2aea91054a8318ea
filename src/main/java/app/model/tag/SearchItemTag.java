/*
 * Declares an empty marker interface with no methods for implementing types.
 */
package app.model.tag;

public interface SearchItemTag {}
