package jwt

/**
 * Turns the decoded JSON of the header and of the payload into their classes.
 */
interface JsonDecoder<H : JwtHeader, P : JwtPayload> {
    fun headerFrom(json: String): H

    fun payloadFrom(json: String): P
}
