/*
 * Member-less common parent of AbrEventListener and AbrStatsListener.
 */
package app.abr;

public interface AbrListenerBase {}
