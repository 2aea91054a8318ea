/*
 * Injectable concrete BaseQuizApi; it passes the ServiceFactory straight to the base constructor.
 */
package quiz.provider;

import app.network3.ServiceFactory;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class QuizApi extends BaseQuizApi {
    @Inject
    public QuizApi(@NotNull ServiceFactory retrofit) {
        super(retrofit);
    }
}
