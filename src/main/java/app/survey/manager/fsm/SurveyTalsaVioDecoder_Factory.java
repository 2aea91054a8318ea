/*
 * Dagger factory for SurveyTalsaVioDecoder, which has no dependencies. create hands out one shared
 * factory kept in a nested holder class. get and newInstance build a new decoder on every call.
 */
package app.survey.manager.fsm;

import dagger.internal.Factory;

public final class SurveyTalsaVioDecoder_Factory implements Factory<SurveyTalsaVioDecoder> {

    @Override
    public SurveyTalsaVioDecoder get() {
        return newInstance();
    }

    public static SurveyTalsaVioDecoder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SurveyTalsaVioDecoder newInstance() {
        return new SurveyTalsaVioDecoder();
    }

    public static final class InstanceHolder {
        public static final SurveyTalsaVioDecoder_Factory INSTANCE = new SurveyTalsaVioDecoder_Factory();
    }
}
