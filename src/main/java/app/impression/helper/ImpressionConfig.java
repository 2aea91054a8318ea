/*
 * Empty interface in the helper package for impression configuration types.
 */
package app.impression.helper;

public interface ImpressionConfig {

}
