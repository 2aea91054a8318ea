/*
 * The two request methods that HttpRequest supports, GET being its default.
 */
package app.network4;

public enum HttpMethod {
    GET,
    POST;

    private HttpMethod() {
    }
}
