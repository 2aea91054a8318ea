/*
 * Lazily created shared map from a pattern's source text to an offline directory. lookup returns
 * null for unknown keys, and a null key throws NullPointerException from ConcurrentHashMap.
 */
package gecko.intercept;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PathMapping {
	public static PathMapping instance;
	public Map<String, String> mapping = new ConcurrentHashMap<String, String>();

	public PathMapping() {
	}

	public static synchronized PathMapping getInstance() {
		if (instance == null) {
			instance = new PathMapping();
		}
		return instance;
	}

	public String lookup(String regExpression) {
		return mapping.get(regExpression);
	}

}
