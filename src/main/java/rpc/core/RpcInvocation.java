/*
 * Holds one call's resolved data: method metadata, filter chain, arguments with any callback
 * removed, the callback, a generated id, and the types used to decode the result. The main
 * constructor draws a fresh id from a generator shared by all invocations and unwraps the method's
 * generic return type into responseType. dataType then comes from the declared callback type when
 * the method has a callback parameter. Otherwise it comes from responseType, replaced by a Class
 * argument when that type is Object. Most getters delegate to RpcMethodInfo, which parses
 * annotations lazily. The copy constructor assigns every field from the source, so both share the
 * same args array and id.
 */
package rpc.core;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Map;

import rpc.core.callback.RpcCallback;
import lib.rpc.core.meta.RequestMeta;
import app.util2.ReflectionUtils;
import rpc.core.util.RpcIdGenerator;

public class RpcInvocation {
    public static RpcIdGenerator idGenerator = new RpcIdGenerator(1, 999999999);
    public RpcMethodInfo methodInfo;
    public RpcFilterChain filterChain;
    public Object[] args;
    public RpcCallback callback;
    public int id;
    public Type responseType;
    public Type dataType;
    public RpcListener listener;

    public RpcInvocation(RpcInvocation other) {
        if (other != null) {
            this.filterChain = other.filterChain;
            this.methodInfo = other.methodInfo;
            this.args = other.args;
            this.callback = other.callback;
            this.dataType = other.dataType;
            this.responseType = other.responseType;
            this.id = other.id;
            this.listener = other.listener;
        }
    }

    public RpcInvocation(RpcFilterChain filterChain, RpcMethodInfo methodInfo, Object[] args, RpcCallback callback, Type callbackType) {
        this.filterChain = filterChain;
        this.methodInfo = methodInfo;
        this.args = args;
        this.callback = callback;
        this.id = idGenerator.nextId();

        // responseType must be set before the branch below, because the no-callback path derives
        // dataType from it.
        this.responseType = ReflectionUtils.unwrapType(methodInfo.getGenericReturnType());
        if (hasContextParam()) {
            this.dataType = resolveCallbackType(callback, callbackType);
        } else {
            this.dataType = resolveDataType(args, responseType);
        }
    }

    public Object[] getArgs() {
        return args;
    }

    public RpcCallback getCallback() {
        return callback;
    }

    public Method getMethod() {
        return methodInfo.getMethod();
    }

    public String getOperation() {
        return methodInfo.getOperation();
    }

    public String getPath() {
        return methodInfo.getPath();
    }

    public int getId() {
        return id;
    }

    public Type getDataType() {
        return dataType;
    }

    public Type getResponseType() {
        return responseType;
    }

    public RpcFilterChain getFilterChain() {
        return filterChain;
    }

    public RpcMethodInfo getMethodInfo() {
        return methodInfo;
    }

    public RequestMeta getSerializeType() {
        return methodInfo.getSerializeType();
    }

    public Class getServiceClass() {
        return methodInfo.getServiceClass();
    }

    public boolean hasContextParam() {
        return methodInfo.hasContextParam();
    }

    public boolean isCommonParams() {
        return methodInfo.isCommonParams();
    }

    public boolean isPost() {
        return methodInfo.isPost();
    }

    /**
     * Returns true only if every name in the method's bizParams matches through the filter chain.
     * With no bizParams, a single matches call with a null name decides. For example, bizParams
     * {"a","b"} where only "a" matches gives matchCount 1, not 2, so the result is false.
     */
    public boolean matchFilters(Map<String, String> headers, Map<String, String> queryParams) {
        String[] matchers = methodInfo.getBizParams();
        int len = matchers == null ? 0 : matchers.length;
        if (len == 0) {
            return filterChain.matches(null, headers, queryParams);
        } else {
            int matchCount = 0;
            for (int i = 0; i < len; i++) {
                if (filterChain.matches(matchers[i], headers, queryParams)) {
                    matchCount++;
                }
            }
            return matchCount == len;
        }
    }

    /**
     * Only a declared type of Object is refined: each Class found among args overwrites it, so the
     * last one wins. For example, args ("x", Foo.class, Bar.class) yield Bar. Other declared types
     * come back unchanged. args must be non-null; createInvocation substitutes an empty array for
     * null.
     */
    public final Type resolveDataType(Object[] args, Type dataType) {
        if (dataType == Object.class) {
            //Object 类型必须从参数中解析出类型T
            if (args.length > 0) {
                for (Object item : args) {
                    if (item instanceof Class) {
                        dataType = (Type) item;
                    }
                }
            }
        }

        return dataType;
    }

    /**
     * Takes the first type argument of the declared callback type, e.g. String for
     * RpcCallback<String>. If that argument is a wildcard, as in RpcCallback<?>, it falls back to
     * the first type argument of the callback object's first generic interface, so an anonymous
     * RpcCallback<User> gives User. A raw, non-parameterized callback type yields null.
     */
    public final Type resolveCallbackType(RpcCallback callback, Type dataType) {
        Type first = null;
        if (dataType instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) dataType).getActualTypeArguments();
            first = types == null || types.length == 0 ? null : types[0];
        }

        if (first instanceof WildcardType) {
            Type[] genericTypes = callback == null ? null : callback.getClass().getGenericInterfaces();
            if (genericTypes != null && genericTypes.length > 0 && genericTypes[0] instanceof ParameterizedType) {
                first = ((ParameterizedType) genericTypes[0]).getActualTypeArguments()[0];
            }
        }

        return first;
    }
}
