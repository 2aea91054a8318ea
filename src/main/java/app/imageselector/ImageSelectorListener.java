/*
 * Declares three callbacks: one for a picked result, one for a cancel and one for a dismissal.
 */
package app.imageselector;

import com.cyrerio.commonbiz.imgselector.model.ImageResult;

import org.jetbrains.annotations.NotNull;

public interface ImageSelectorListener {

    void onResult(@NotNull ImageResult imageResult);

    void onCancel();

    void onDismiss();
}
