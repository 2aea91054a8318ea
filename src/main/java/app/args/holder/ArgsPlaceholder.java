/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.args.holder;

public final class ArgsPlaceholder {

}
