package app.gecko;

/**
 * lego离线包的加载方式
 */
public enum CacheType {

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
