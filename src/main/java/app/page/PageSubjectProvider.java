/*
 * Stateless Function0 passed to LazyKt.lazy. Each invoke returns a new subject.
 */
package app.page;

import edu.drariza.page.PageData;

import io.reactivex.subjects.BehaviorSubject;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

// Creates the subject behind PageManagerImpl's lazy page data publisher.
public final class PageSubjectProvider implements Function0<BehaviorSubject<PageData>> {
    public static final PageSubjectProvider INSTANCE = new PageSubjectProvider();

    @Override
    @NotNull
    public final BehaviorSubject<PageData> invoke() {
        // The subject starts with no default value, so subscribers receive nothing until the first
        // page is emitted.
        return BehaviorSubject.create();
    }
}
