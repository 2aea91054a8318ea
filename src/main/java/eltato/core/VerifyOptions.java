/*
 * A marker interface with no members, used as the type that VerifyConfig.getOptions returns.
 */
package eltato.core;

public interface VerifyOptions {
}
