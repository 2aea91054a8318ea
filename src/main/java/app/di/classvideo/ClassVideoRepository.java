/*
 * Injectable holder of the ServiceFactory that can produce a ClassVideoApi. The constructor keeps
 * the factory and builds a Kotlin lazy value whose initializer is SpringProvider, which would call
 * createService only when the lazy value is first read.
 */
package app.di.classvideo;

import app.network3.ServiceFactory;
import classvideo.media.event.MediaEventCallback;

import com.edu.classroom.classvideo.api.repo.api.ClassVideoApi;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ClassVideoRepository implements MediaEventCallback {
    public final ServiceFactory retrofit;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                ClassVideoRepository.class), "mClassVideoApi", "getMClassVideoApi()Lcom/edu/drariza/classvideo/api/repo/api/ClassVideoApi;");
        Reflection.property1(reference);
        properties[0] = reference;
    }

    @Inject
    public ClassVideoRepository(@NotNull ServiceFactory retrofit) {
        super();
        this.retrofit = retrofit;
        // the lazy API holder is created but not kept
        LazyKt.lazy(new ClassVideoRepository.SpringProvider());
    }

    /**
     * Inner class, so invoke reads the enclosing repository's retrofit field; the service is
     * created only when invoke runs, not when this object is built.
     */
    private final class SpringProvider extends Lambda<ClassVideoApi> implements Function0<ClassVideoApi> {
        SpringProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final ClassVideoApi invoke() {
            return retrofit.createService(ClassVideoApi.class);
        }
    }
}
