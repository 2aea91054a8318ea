/*
 * Base for quiz network APIs. It stores a ServiceFactory and prepares a lazy loader whose invoke
 * builds the QuizService by calling create on that factory. The static block builds a Kotlin
 * reflective property reference for quizApi and stores it in a one-element array local to the
 * block.
 */
package quiz.provider;

import app.network3.ServiceFactory;

import com.edu.classroom.quiz.api.apiservice.QuizService;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

/**
 * Base quiz network api built on a retrofit service factory.
 */
public abstract class BaseQuizApi implements QuizApiSource {
    public final ServiceFactory retrofit;

    static {
        KProperty[] delegatedProperties = new KProperty[1];
        // The third argument is the JVM getter signature that the reference describes.
        PropertyReference1Impl quizApiProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseQuizApi.class), "quizApi", "getQuizApi()Lcom/edu/drariza/quiz/api/apiservice/QuizService;");
        Reflection.property1(quizApiProperty);
        delegatedProperties[0] = quizApiProperty;
    }

    public BaseQuizApi(@NotNull ServiceFactory retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        this.retrofit = retrofit;
        // Creates the QuizService from the service factory when first needed
        final class QuizApiLoader extends Lambda<QuizService> implements Function0<QuizService> {
            @Override
            @NotNull
            public final QuizService invoke() {
                return BaseQuizApi.this.retrofit.create(QuizService.class);
            }

            public QuizApiLoader() {
                // Arity 0 matches Function0, since invoke takes no arguments.
                super(0);
            }
        }
        // Kotlin's lazy defers invoke until the value is first read, and in its default mode
        // synchronizes so that invoke runs at most once.
        LazyKt.lazy(new QuizApiLoader());
    }
}
