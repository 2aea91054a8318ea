/*
 * Dagger factory that builds a SurveyRecordCache through its constructor. Each get or create call
 * returns a new cache instance, while getInstance returns the one shared factory.
 */
package app.survey.manager.record;

import dagger.internal.Factory;

public final class SurveyRecordCacheProvider implements Factory<SurveyRecordCache> {

    public static final class InstanceHolder {
        public static final SurveyRecordCacheProvider INSTANCE = new SurveyRecordCacheProvider();
    }

    public static SurveyRecordCacheProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SurveyRecordCache create() {
        return new SurveyRecordCache();
    }

    @Override
    public SurveyRecordCache get() {
        return create();
    }
}
