// Stand-in for the request Priority annotation of the TTNet Retrofit fork (shrunk name d.a.a.f.h.l.b.i.Priority),
// which no registry serves.
package d.a.a.f.h.l.b.i;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The priority the network layer gives this request; Retrofit itself does not read it. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Priority {
    int value();
}
