/*
 * Kinds of content a share carries: image, video, text and TEXT_SYS_OPT.
 */
package share.channel;

public enum ContentType {
    IMAGE,
    VIDEO,
    TEXT,
    TEXT_SYS_OPT,
}
