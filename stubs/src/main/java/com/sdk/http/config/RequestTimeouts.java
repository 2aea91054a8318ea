// Stand-in for the network library's request options (the TTNet Retrofit fork, which no registry
// serves): per-call timeouts in milliseconds, passed to a service method as its @ExtraInfo.
package com.sdk.http.config;

public class RequestTimeouts {

    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
    /** The caller's flag that its timeouts are to be used; HttpClient uses them whenever set. */
    public boolean customTimeouts;
    /** The caller's wish that a failed call be tried again; HttpClient makes one attempt. */
    public boolean retryEnabled;
}
