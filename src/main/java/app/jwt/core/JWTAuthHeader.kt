package app.jwt.core

import jwt.JwtHeader

/**
 * The header of the classroom's authorization JWT: signing algorithm and token type, as Gson reads them.
 */
class JWTAuthHeader(
    val alg: String? = null,
    val typ: String? = null
) : JwtHeader()
