// Stand-in for the network library's Call (the TTNet Retrofit fork, which no registry serves): one
// service call, run with execute() on the caller's thread, or with enqueue() on a thread of its own,
// which then hands the answer to the callback.
package com.sdk.rest;

public interface Call<T> {

    Response2<T> execute() throws Exception;

    default void enqueue(final Callback<T> callback) {
        final Call<T> call = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Response2<T> response;
                try {
                    response = call.execute();
                } catch (Throwable t) {
                    callback.onFailure(call, t);
                    return;
                }
                callback.onResponse(call, response);
            }
        }, "sdk-rest-call").start();
    }
}
