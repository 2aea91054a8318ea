/*
 * Three chat states with ordinals Close 0, Open 1 and InProgress 2.
 */
package app.privatechat2;

public enum PrivateChatState {
    Close,
    Open,
    InProgress
}
