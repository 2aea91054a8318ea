package jwt

/**
 * Decodes one Base64 segment of a token.
 */
interface Base64Decoder {
    fun decode(bytes: ByteArray): ByteArray
}
