package bytedance.device.sdk.core;

import bytedance.device.policy.Policy;

public class PolicyFactory {
    public static IPolicy sPolicy;

    /**
     * Stores a Policy in sPolicy once, yet returns a fresh Policy on every call.
     */
    public static IPolicy getPolicy(){
        if(sPolicy == null){
            synchronized (PolicyFactory.class){
                if(sPolicy == null){
                    sPolicy = new Policy();
                }
            }
        }
        return new Policy();
    }
}
