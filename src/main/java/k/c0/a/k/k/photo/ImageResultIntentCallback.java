/*
 * Receives the camera result from PhotoGotWrapper.takePhoto and passes it to
 * PersonalActivity.handlePhotoTakeResult wrapped in an Intent.
 */
package k.c0.a.k.k.photo;

import android.content.Intent;

import com.fenrozo.business.login.userinfo.page.PersonalActivity;
import com.cyrerio.commonbiz.imgselector.model.ImageResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ImageResultIntentCallback extends Lambda implements Function1 {
    public final PersonalActivity $activity;

    public ImageResultIntentCallback(PersonalActivity personalActivity) {
        super(1);
        this.$activity = personalActivity;
    }

    @Override
    public Object invoke(Object obj) {
        returnImageResult((ImageResult) obj);
        return Unit.INSTANCE;
    }

    public final void returnImageResult(@NotNull ImageResult imageResult) {
        PersonalActivity personalActivity = this.$activity;

        Intent intent = new Intent();
        // Only the image path is carried, as the "output" string extra. The Intent is otherwise
        // empty, with no action, data or component set.
        intent.putExtra("output", imageResult.getImageUrl());
        personalActivity.handlePhotoTakeResult(intent);
    }
}
