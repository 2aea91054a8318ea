/*
 * A Throwable subtype for network failures, carrying a message that callers may omit.
 */
package com.cyrerio.photosearchbiz.photosearch.exception

class NetworkException(msg: String = "") : Throwable(msg)
