// Shrunk name of the network library's Converter (the TTNet Retrofit fork, which no registry serves):
// turns a response body into an object (a) and an object into a request body. f_2.a is its Factory,
// which com.sdk.rest.Retrofit (the stand-in) asks for each method's body and response types.
package k.i.u0;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import k.i.u0.d0.g_2;
import k.i.u0.d0.h_2;

public interface f_2<F, T> {

    T a(F value) throws IOException;

    /** Converter factory: null means "not mine", and the Retrofit asks the next factory. */
    abstract class a {

        /** Request body converter for a @Body parameter of the given type. */
        public f_2<?, h_2> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, r_2 retrofit) {
            return null;
        }

        /** Response body converter for the given response type. */
        public f_2<g_2, ?> c(Type type, Annotation[] annotations, r_2 retrofit) {
            return null;
        }
    }
}
