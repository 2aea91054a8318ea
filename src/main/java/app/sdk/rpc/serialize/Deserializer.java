package app.sdk.rpc.serialize;

/**
 * Reads one response body into the declared response type.
 */
public interface Deserializer {

    Object deserialize() throws Exception;
}
