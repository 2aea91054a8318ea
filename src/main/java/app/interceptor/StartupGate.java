package app.interceptor;

public interface StartupGate {
    public static final class Instance {
        public static final Instance instance = new Instance();
    }

    /**
     * Runs when the interface is initialized, and that also initializes Instance.
     */
    boolean begun = begin();

    static boolean begin() {
        // Reading the field loads the nested class
        Instance instance = Instance.instance;
        return true;
    }
}
