/*
 * Empty final class listed in the entity's TypeConverters annotation; it declares no converter
 * methods.
 */
package online.drabelix.cache;

public final class AnswerTypeConverters {
}
