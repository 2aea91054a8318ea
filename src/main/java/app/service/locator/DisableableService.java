package app.service.locator;

/**
 * A service implementation that can switch itself off: ServiceLocator skips a disabled one and hands out the next.
 */
public interface DisableableService {
    boolean isDisabled();
}
