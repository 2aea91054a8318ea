/*
 * Opens an HTTP connection for a URL and hands its body stream and length to the fetcher base
 * class. openStream delegates to openConnection with a budget of MAX_REDIRECTS. openConnection
 * returns the connection on a 2xx response. On a redirect whose Location changes scheme, for
 * example http to https, it disconnects and recurses with one fewer redirect. Any other non-2xx
 * status, or a redirect it does not follow, ends in FetchException 10004.
 */
package app.image.network

import android.net.Uri
import java.io.InputStream
import java.net.HttpURLConnection

class HttpUrlFetcher : AbstractNetworkFetcher() {

    override fun openStream(url: String): Pair<InputStream?, Long>? {
        val connection = openConnection(url, MAX_REDIRECTS)
        // contentLength is -1 when the server sends no length, and a null connection also gives -1
        // with a null stream.
        return Pair(connection?.inputStream, connection?.contentLength?.toLong() ?: -1L)
    }

    fun openConnection(value: String, maxRedirects: Int): HttpURLConnection? {
        var url = java.net.URL(value)
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000

        // Reading responseCode performs the request, so connect and I/O errors surface here as
        // exceptions.
        val responseCode = connection.responseCode
        if (!isSuccessCode(responseCode)) {
            if (isRedirectCode(responseCode)) {
                val sourceUri = Uri.parse(value)
                val location = connection.getHeaderField("Location")
                connection.disconnect()
                var redirectUri = if (location == null) null else Uri.parse(location)
                val sourceScheme = sourceUri.scheme

                var tmpConnection: HttpURLConnection? = null
                // 仅在协议变化时手动跟随重定向
                if (maxRedirects > 0 &&
                        redirectUri != null &&
                        redirectUri.scheme != sourceScheme
                ) {
                    // Each hop subtracts one: starting from 5, a redirect arriving when the count
                    // has reached 0 fails as Redirect limit.
                    tmpConnection = openConnection(location, maxRedirects - 1)
                } else {
                    val msg = if (maxRedirects == 0) {
                        "Redirect limit"
                    } else {
                        "Redirect error"
                    }
                    throw FetchException(10004, msg)
                }
                return tmpConnection
            } else {
                connection.disconnect()
                throw FetchException(10004, "Download $value returned error_code $responseCode")
            }
        }
        return connection
    }

    fun isSuccessCode(responseCode: Int): Boolean {
        return responseCode in 200..299
    }

    fun isRedirectCode(responseCode: Int): Boolean {
        return when (responseCode) {
            HttpURLConnection.HTTP_SEE_OTHER,
            HttpURLConnection.HTTP_MOVED_TEMP,
            HttpURLConnection.HTTP_MOVED_PERM,
            HttpURLConnection.HTTP_MULT_CHOICE, 307, 308 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    companion object {
        const val MAX_REDIRECTS = 5
    }
}
