// Stand-in for the network library's service factory (the TTNet Retrofit fork's createSsService,
// which no registry serves), under the name its callers import: create(baseUrl, service) makes the
// service over the Retrofit stand-in (real HTTP), with String and raw bodies converted.
package k.i.c1.n;

import com.sdk.http.client.ConverterFactory;
import com.sdk.rest.Retrofit;

public final class ApiFactory {

    private ApiFactory() {
    }

    public static <S> S create(String baseUrl, Class<S> service) {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(new ConverterFactory()).build().create(service);
    }
}
