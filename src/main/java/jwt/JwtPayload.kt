package jwt

/**
 * The claims every JWT payload carries: the issuer and the expiry (seconds since the epoch).
 */
open class JwtPayload(val iss: String, val exp: Long)
