/*
 * Cleanup action whose methods do nothing; start only calls noOp on it.
 */
package app.log.cleanup;

/**
 * 空清理实现
 */
public final class NoOpCleanAction implements CleanAction {
    public void noOp() {
    }

    @Override
    public void clean(int trigger_type) {
        // do nothing
    }
}
