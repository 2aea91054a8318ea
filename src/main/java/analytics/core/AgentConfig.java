/*
 * Holds process-wide static SDK settings: an enabled flag, which is false until it is set, and a
 * log level that starts at Debug.
 */
package analytics.core;

/**
 * 配置
 */
public class AgentConfig {

    public static boolean enabled;
    public static UmsAgent.LogLevel logLevel = UmsAgent.LogLevel.Debug;

    static {
        UmsAgent.SendPolicy sendPolicy = UmsAgent.SendPolicy.POST_NOW;
    }
}
