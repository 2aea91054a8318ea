package jwt

/**
 * A parsed token: header, payload and, when the token had a third part, the signature bytes.
 */
class JwtToken<H : JwtHeader, P : JwtPayload>(
    val header: H,
    val payload: P,
    val signature: ByteArray? = null
)
