package app.loadstatus;

/**
 * Kinds of status screen; LoadController maps each to one registered LoadStatus class.
 */
public enum LoadStatusType {
    LOADING,
    EMPTY,
    ERROR,
    NET_ERROR,
    CUSTOM;
}
