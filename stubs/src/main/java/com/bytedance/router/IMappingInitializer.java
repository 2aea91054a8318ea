// Stands in for SmartRouter's com.bytedance.router.IMappingInitializer (no registry serves
// SmartRouter): the generated SmartrouterMapping$$<module> classes put "//host/path" -> activity
// class name into the map they are given.
package com.bytedance.router;

import java.util.Map;

public interface IMappingInitializer {
    void init(Map<String, String> mapping);
}
