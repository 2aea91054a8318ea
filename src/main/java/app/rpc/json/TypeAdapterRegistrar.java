/*
 * Implementations receive Gson's ConstructorConstructor and append their factories to the shared
 * list they are given.
 */
package app.rpc.json;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;

import java.util.List;

/** 注册自定义 Gson TypeAdapterFactory 的回调 */
public interface TypeAdapterRegistrar {

    void register(ConstructorConstructor constructor, List<TypeAdapterFactory> factories);
}
