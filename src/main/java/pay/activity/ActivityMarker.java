package pay.activity;

/**
 * Declares no members, so implementing it only tags a class.
 */
public interface ActivityMarker { // 标记接口

} // ActivityMarker
