// Stand-in for the network library's Call (the TTNet Retrofit fork, which no registry serves): one
// service call, run with execute() on the caller's thread.
package com.sdk.rest;

public interface Call<T> {

    Response2<T> execute() throws Exception;
}
