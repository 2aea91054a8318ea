package app.photo.core.gesture;

import android.view.View;

/**
 * A callback to be invoked when the Photo is tapped with a single
 * tap.
 */
public interface PhotoTapListener {

	/**
	 * A callback to receive where the user taps on a photo. You will only
	 * receive a callback if the user taps on the actual photo, tapping on 'whitespace' will be ignored.
	 * 
	 * @param view
	 *            - The View the photo is currently set to.
	 * @param x
	 *            - where the user tapped the photo on the x-axis,
	 *            relative to the photo width (0 to 1)
	 * @param y
	 *            - where the user tapped the photo on the y-axis,
	 *            relative to the photo height (0 to 1)
	 */
	public void onPhotoTap(View view, float x, float y);
}
