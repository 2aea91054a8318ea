/*
 * Empty base type shared by crop outputs such as CroppedImage.
 */
package bralarix.sdk.crop;

public class CropResult {
}
