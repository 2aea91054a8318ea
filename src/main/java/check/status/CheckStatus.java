package check.status;

/**
 * Declaration order fixes ordinal(), with Init first as the original state.
 */
public enum CheckStatus {
    //原始状态
    Init,
    //已完成
    Checked,
    //检测中
    Checking
}
