/*
 * Receives the image result from the album picker started by PhotoGotWrapper.pickPhoto. It hands
 * that result to PersonalActivity.handleLocalPickerResult as a LocalPickerMedia built from a file
 * URI.
 */
package k.c0.a.k.k.photo;

import android.net.Uri;

import k.c0.c.m.picker.LocalPickerMedia;

import com.fenrozo.business.login.userinfo.page.PersonalActivity;
import com.cyrerio.commonbiz.imgselector.model.ImageResult;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ImageCropCallback extends Lambda implements Function1 {
    public final PersonalActivity $activity;

    public ImageCropCallback(PersonalActivity personalActivity) {
        super(1);
        this.$activity = personalActivity;
    }

    @Override
    public Object invoke(Object obj) {
        onImageSelected((ImageResult) obj);
        return Unit.INSTANCE;
    }

    public final void onImageSelected(@NotNull ImageResult imageResult) {
        // The value of getImageUrl is treated as a file-system path. Uri.fromFile then turns it
        // into a file: URI, so a value that is not a local path would produce a URI pointing at a
        // file that does not exist.
        File localPath = new File(imageResult.getImageUrl());

        PersonalActivity personalActivity = this.$activity;
        Uri fromFile = Uri.fromFile(localPath);
        personalActivity.handleLocalPickerResult(new LocalPickerMedia(fromFile, null, null, 6, null));
    }
}
