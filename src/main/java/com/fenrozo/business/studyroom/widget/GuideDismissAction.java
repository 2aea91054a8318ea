/*
 * Page listener for the private-chat guide: whatever GuideBuilder it receives, it sets the
 * private-chat guide flag in NewUserGuidePrefs.
 */
package com.fenrozo.business.studyroom.widget;

import app.common.guide.GuideBuilder;
import app.prefs.store.NewUserGuidePrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

// 新手引导展示后记录已显示
public final class GuideDismissAction extends Lambda implements Function1 {
    /**
     * Shared instance handed to setPageListener in BottomButtonContainer.showNewUserGuide.
     */
    public static final GuideDismissAction INSTANCE = new GuideDismissAction();

    @Override
    public Object invoke(Object it) {
        this.markShown((GuideBuilder) it);
        return Unit.INSTANCE;
    }

    /**
     * The argument is ignored; the preference write is the only effect.
     */
    public final void markShown(@NotNull GuideBuilder it) {
        NewUserGuidePrefs.INSTANCE.setPrivateChatGuide(true);
    }

    public GuideDismissAction() {
        super(1);
    }
}
