// Stand-in for the network library's Callback (the TTNet Retrofit fork, which no registry serves):
// the answer to Call.enqueue, a response or the failure.
package com.sdk.rest;

public interface Callback<T> {

    void onResponse(Call<T> call, Response2<T> response);

    void onFailure(Call<T> call, Throwable t);
}
