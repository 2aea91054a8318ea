package com.belnodex.edu.ei.exception

/**
 * A request that reached the server and was refused: the server's own message is shown to the user.
 */
class ApiException(val errorCode: Int, val errorMessage: String) : Exception(errorMessage)
