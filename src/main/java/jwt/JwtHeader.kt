package jwt

/**
 * The header part of a JWT; the token's own header class adds its fields.
 */
open class JwtHeader
