/*
 * Opens image previews by routing to a preview screen. The two open methods wrap a preview
 * dependency in a PreviewController, register it with ActivityDataRegistry for the calling
 * activity, and pass the returned integer as the "bundle_token" route parameter. previewImage
 * skips the router and launches PreviewActivity directly with one image URL.
 */
package com.fenrozo.business.preview;

import android.app.Activity;

import app.lifecycle.ActivityDataRegistry;
import app.preview.PreviewController;
import app.gallery.thumb.TransitionMode;
import app.router.RouteBuilder;
import app.router.Router;
import com.fenrozo.business.preview.v2.PreviewActivity;
import com.fenrozo.commonbusiness.service.preview.IPreviewDepend;
import com.fenrozo.commonbusiness.service.preview.IPreviewService;

import org.jetbrains.annotations.NotNull;

public final class PreviewServiceImpl implements IPreviewService {
    @Override
    public void openPreviewImage(@NotNull Activity activity, @NotNull IPreviewDepend previewDepend) {
        PreviewController controller = new PreviewController(previewDepend);
        // Only this token travels through the route, not the controller itself, so registration
        // must happen before open is called.
        int bundleToken = ActivityDataRegistry.INSTANCE.register(activity, controller);
        RouteBuilder it = Router.route(activity, "//preview/image");
        it.withParam("bundle_token", bundleToken);
        it.withParam("delay_override_activity_trans", true);
        it.withParam("activity_trans_type", -1);
        it.open();
    }

    @Override
    public void openPreviewImageFromOrder(@NotNull Activity activity, @NotNull String tosKey, @NotNull String orderId) {
        // The dependency is built from the storage key alone, so this preview shows a single image
        // with no source view rectangle.
        TosPreviewDepend depend = new TosPreviewDepend(tosKey);
        PreviewController controller = new PreviewController(depend);
        int bundleToken = ActivityDataRegistry.INSTANCE.register(activity, controller);
        RouteBuilder it = Router.route(activity, "//preview/image");
        it.withParam("bundle_token", bundleToken);
        // Adds the origin tag and order id on top of the same parameters that openPreviewImage
        // sends.
        it.withParam("preview_tag", "tutor_receive_order");
        it.withParam("preview_order_id", orderId);
        it.withParam("delay_override_activity_trans", true);
        it.withParam("activity_trans_type", -1);
        it.open();
    }

    @Override
    public void previewImage(@NotNull Activity activity, @NotNull String imageUrl) {
        // Mask 4 leaves the float argument at its default value.
        PreviewActivity.Companion.launch(activity, imageUrl, 0.0F, TransitionMode.TransitionAndScale);
    }
}
