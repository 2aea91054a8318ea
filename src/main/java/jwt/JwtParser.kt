/*
 * Splits the token on dots, Base64-decodes the first two segments into header and payload text for
 * the JSON decoder, and adds the decoded third segment as signature when there are exactly three.
 */
package jwt

import java.nio.charset.Charset

object JwtParser {

    /**
     * header.payload.signature
     */
    fun <H: JwtHeader, P: JwtPayload> parse(
        jwtTokenString: String,
        jsonDecoder: JsonDecoder<H, P>,
        decoder: Base64Decoder,
        charset: Charset = Charset.forName("UTF-8")
    ): JwtToken<H, P>? {

        // Input with no dot (even an empty string) gives one segment and returns null; "a.b"
        // passes.
        val components = jwtTokenString.split('.').takeIf { it.size >= 2 } ?: return null
        val headerString = decoder.decode(components[0].toByteArray(charset)).toString(charset)
        val payloadString = decoder.decode(components[1].toByteArray(charset)).toString(charset)
        val header: H = jsonDecoder.headerFrom(headerString)
        val payload: P = jsonDecoder.payloadFrom(payloadString)
        // Two segments, or four or more, build a token without a signature.
        val jwt = if (components.size == 3){
            JwtToken(header, payload, decoder.decode(components[2].toByteArray(charset)))
        }else JwtToken(header, payload)
        return jwt
    }
}
