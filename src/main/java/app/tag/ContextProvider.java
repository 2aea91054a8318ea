/*
 * Supplies the trigger type and new-user flag for request tags.
 */
package app.tag;

/**
 * 请求标签的上下文提供者
 */
public interface ContextProvider {
    int triggerType();

    boolean markAsNewUser();
}
