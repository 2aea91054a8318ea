/*
 * Static wrapper that forwards assertion checks and unreachable-code reports to one shared IEnsure
 * installed through setEnsurer. Every method does nothing while no ensurer is set, so reports made
 * before setEnsurer are dropped rather than queued.
 */
package apm.core;

import com.bytedance.services.apm.api.IEnsure;

import java.util.Map;

/**
 * Util class for Ensurer
 * 
 */
public class EnsureHelper {

	public static IEnsure ensurer;

	public static void setEnsurer(IEnsure ensurer) {
		EnsureHelper.ensurer = ensurer;
	}

	public static IEnsure getEnsurer() {
		return ensurer;
	}

	/**
	 * Returns expr unchanged on both paths; the ensurer only observes the condition, so a call can
	 * wrap an if test inline.
	 */
	public static boolean checkTrue(boolean expr, String message) {
		if (ensurer == null) {
			return expr;
		}
		ensurer.ensureTrue(expr, message);
		return expr;
	}

	public static void reportUnreachable(String message) {
		if (ensurer == null) {
			return;
		}
		ensurer.ensureNotReachHere(message);
	}

	public static void reportThrowable(Throwable throwable) {
		if (ensurer == null) {
			return;
		}
		ensurer.ensureNotReachHere(throwable);
	}

	public static void reportThrowableWithMessage(Throwable throwable, String message) {
		if (ensurer == null) {
			return;
		}
		ensurer.ensureNotReachHere(throwable, message);
	}

	public static void reportWithParams(String message, Map<String, String> extras) {
		if (ensurer == null) {
			return;
		}
		ensurer.ensureNotReachHere(message, extras);
	}
}
