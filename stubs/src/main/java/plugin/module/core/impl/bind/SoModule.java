package plugin.module.core.impl.bind;

/**
 * Stand-in for the reader SDK's native-library binding module of the click-read reader engine (its SDK and native reader exist nowhere in
 * the sources and no registry serves them). Only its class is registered.
 */
public class SoModule {
}
