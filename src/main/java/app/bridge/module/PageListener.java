/*
 * Callbacks fired by the classroom.pageLoad and classroom.close bridge calls.
 */
package app.bridge.module;

public interface PageListener {
    public void onPageLoad();
    public void close();
}
