/*
 * Callback that receives a GsonBuilder so a caller can add its own settings to it.
 */
package app.rpc.json;

import com.google.gson.GsonBuilder;

public interface GsonConfigurer {

    void configure(GsonBuilder gsonBuilder);
}
