package app.gecko;

/**
 * lego离线包的加载方式
 */
public enum LegoVersion {

    /**
     * lego v1
     */
    Lego1,
    /**
     * lego v2
     */
    Lego2,

    /**
     * 不使用离线包
     */
    NoCache
}
