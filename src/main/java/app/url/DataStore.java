/*
 * Interface for storing and reading string key-value pairs grouped by name.
 */
package app.url;

import java.util.List;
import java.util.Map;

public interface DataStore {

    Map<String, String> getValues(String group);

    void putValues(String group, List<DataItem> values);
}
