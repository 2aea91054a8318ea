package app.sdk.rpc.serialize;

/**
 * Turns one request object into the bytes of a request body, with the content type that names
 * their format.
 */
public interface Serializer {

    byte[] serialize() throws Exception;

    String getContentType();
}
