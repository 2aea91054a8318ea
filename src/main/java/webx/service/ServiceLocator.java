package webx.service;

import app.plugin.Component2;

/**
 * Looks up a service by its class
 */
public interface ServiceLocator {

    <T extends Component2> T getService(Class<T> serviceClass);

}
