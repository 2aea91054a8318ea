/*
 * Member-less interface extending AbrListenerBase, implemented by AbrStatsCollector.
 */
package app.abr;

public interface AbrStatsListener extends AbrListenerBase{
}
