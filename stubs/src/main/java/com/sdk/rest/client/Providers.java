// Stand-in for the network library's client provider (the TTNet Retrofit fork, which no registry
// serves): hands com.sdk.rest.Retrofit the HTTP client for each call.
package com.sdk.rest.client;

public final class Providers {

    private Providers() {
    }

    public interface Provider<T> {
        T get();
    }
}
