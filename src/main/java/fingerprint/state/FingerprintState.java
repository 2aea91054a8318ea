package fingerprint.state;

public enum FingerprintState {
    /**
     * 状态  未检测到手指
     */
    NOT_DETECT_FINGER(0),
    /**
     * 状态  检测到手指
     */
    DETECT_FINGER(1),
    /***
     * 展示状态  加载中
     */
    LOADING(2);

    /**
     * The value argument is never stored; only the name and ordinal remain.
     */
    FingerprintState(int value) {
    }
}
