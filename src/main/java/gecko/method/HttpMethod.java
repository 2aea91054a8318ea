/*
 * Enumerates the two request methods, POST and GET.
 */
package gecko.method;

public enum HttpMethod {

    POST, GET;

}
