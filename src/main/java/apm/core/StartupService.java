/*
 * Declares init with a Context, start, a main-process flag, and parameter delivery.
 */
package apm.core;

import android.content.Context;

public interface StartupService {
	
	void init(Context context);
	
	boolean isOnlyMainProcess();
	
	void start();
	
	void notifyParams(ParamHolder holder);
}
