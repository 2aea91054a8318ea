/*
 * Turns the "page" field delivered by an FsmSubscriber into an Observable of PageData. The
 * constructor registers a callback under the tag "PageManagerImpl". Each non-null update sets
 * quizOn and pushes its data into a BehaviorSubject that is created lazily. Every subscriber to
 * getPageData receives the latest page first and then each later one.
 */
package app.page;

import com.edu.classroom.base.di.ClassroomScope;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.FsmSubscriber;
import app.page.data.PageDataSource;

import edu.drariza.common.TalsaVio;
import edu.drariza.page.PageData;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@ClassroomScope
public final class PageManagerImpl implements PageDataSource {
    public boolean quizOn;
    public final String tag;
    public final Lazy<BehaviorSubject<PageData>> pageDataPublisherDelegate;

    @Inject
    public PageManagerImpl(@NotNull FsmSubscriber fsmManager) {
        tag = "PageManagerImpl";
        // The subject is created on the first getPageDataPublisher call, whether that comes from
        // the callback or from getPageData.
        pageDataPublisherDelegate = LazyKt.lazy(PageSubjectProvider.INSTANCE);
        fsmManager.observeSingle(tag, "page", new Function1<CommonFieldData<PageData>, Unit>() {
            @Override
            public Unit invoke(@Nullable CommonFieldData<PageData> fieldData) {
                // A null update is dropped, so quizOn and the last published page stay as they
                // were.
                if (fieldData != null) {
                    quizOn = fieldData.getStatus() == TalsaVio.FieldStatus.QuizOn;
                    PageData data = fieldData.getData();
                    getPageDataPublisher().onNext(data);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    @NotNull
    public Observable<PageData> getPageData() {
        // hide() stops callers from casting back to the subject and emitting their own values.
        return getPageDataPublisher().hide();
    }

    public final BehaviorSubject<PageData> getPageDataPublisher() {
        return pageDataPublisherDelegate.getValue();
    }
}
