/*
 * Callback contract for activity lifecycle events, foreground and background transitions, and a
 * change notice that carries an Activity together with a Fragment.
 */
package apm.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface AppStateListener {

	void onBackground(Activity activity);

	void onFront(Activity activity);

	void onChange(Activity activity, Fragment fragment);

	void onActivityCreated(Activity activity, Bundle savedInstanceState);

	void onActivityStarted(Activity activity);

	void onActivityResume(Activity activity);

	void onActivityPause(Activity activity);

}
