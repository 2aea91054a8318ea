/*
 * Empty marker interface; HttpClient is the type shown implementing it.
 */
package app.network2;

public interface ClientTag {
}
