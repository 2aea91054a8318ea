/*
 * Deferred dismiss for a new-user guide. showNewUserGuide posts it 5000 ms after the guide shows,
 * and invoking it dismisses the guide view it was built with.
 */
package com.fenrozo.business.studyroom.widget;

import com.fenrozo.commonbusiness.context.guide.NewUserGuideView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuideHideAction extends Lambda implements Function0 {
    public final NewUserGuideView guideView;

    @Override
    public Object invoke() {
        this.invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        this.guideView.dismiss();
    }

    public GuideHideAction(NewUserGuideView guideView) {
        super(0);
        this.guideView = guideView;
    }
}
