/*
 * Holds the process-wide MessageCodec, which defaults to the protobuf codec.
 */
package channel.codec;

public class CodecProvider {

    /**
     * Shared mutable static; getCodec returns whatever codec holds at call time.
     */
    public static MessageCodec defaultCodec = new ProtoMessageCodec();

    public static MessageCodec codec = defaultCodec;


    public static MessageCodec getCodec() {
        return codec;
    }
}
