package k.c0.a.k.login;

/**
 * 登入结果
 */
public enum LoginStatus {
    /**
     * WrapperLoginInfo has no default for this value, so every result must name one of these.
     */
    SUCCESS,//登入成功
    CHILD_SELECT,//选择孩子
    FAIL//登入失败
}
