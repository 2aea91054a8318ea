/*
 * A Function0 task that rewrites a share content's target URL so that it carries the clicked
 * channel type as a platform query parameter. ShareHandler passes the same ShareContent as both
 * source and target and runs the task through ViewContextKt.runSafely; invoke just calls
 * appendPlatform and returns Unit.
 */
package k.c0.c.m.miniprogram;

import android.net.Uri;

import k.i.f1.a.b.b.share.ChannelItem;
import lib.social.share.sdk.core.api.model.ShareContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlatformUrlOpener extends Lambda implements Function0 {
    public final ShareContent openTarget;
    public final ShareContent sourceContent;
    public final ChannelItem panelItem;

    @Override
    public Object invoke() {
        this.appendPlatform();
        return Unit.INSTANCE;
    }

    // Adds the clicked platform as the "platform" query parameter of the target URL.
    public final void appendPlatform() {
        Uri uri = Uri.parse(this.sourceContent.getTargetUrl());
        ChannelItem item = this.panelItem;
        // A null item makes the value the text "null", because String.valueOf on a null object
        // returns that. appendQueryParameter adds a new parameter and leaves any existing platform
        // parameter in place.
        uri = uri.buildUpon().appendQueryParameter("platform", String.valueOf(item != null ? item.getChannelType() : null)).build();
        this.openTarget.setTargetUrl(uri.toString());
    }

    public PlatformUrlOpener(ShareContent openTarget, ShareContent sourceContent, ChannelItem panelItem) {
        // Arity 0 marks a no-argument lambda.
        super(0);
        this.openTarget = openTarget;
        this.sourceContent = sourceContent;
        this.panelItem = panelItem;
    }
}
