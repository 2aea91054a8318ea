/*
 * Interface for the dark-status manager; it declares no members.
 */
package dark.manager;

public interface DarkManager {

}
