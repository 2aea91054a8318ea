package e.c.c.a.a.c.e;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for the JS bridge library's handler annotation (a shrunk name): the URL prefix of a
 * bridge call from the page and the names of its query parameters.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface c_2 {
    String urlPrefix();

    String data();

    String invokeJsPrefix();

    String action();

    String callback();
}
