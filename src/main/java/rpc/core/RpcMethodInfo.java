/*
 * Describes one service interface method. The constructor only locates the first parameter whose
 * raw type is RpcCallback or a subtype. Parsing of method annotations waits for the first
 * getAnnotations call, which every annotation-backed getter triggers. That parse fills operation,
 * post, path, serialization, common-params and biz-param settings, and keeps the remaining method
 * annotations. createInvocation removes the callback from the call arguments and builds an
 * RpcInvocation, and getParamAnnotations removes the same index so that arguments and annotations
 * stay aligned. A method without a non-empty RpcOperation makes the first annotation access throw.
 */
package rpc.core;

import com.bytedance.rpc.annotation.RpcBizParams;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcOption;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rpc.core.callback.RpcCallback;
import lib.rpc.core.meta.RequestMeta;
import app.rpc.core.util.RpcStrings;

/**
 * 管理定义API接口方法
 */
public class RpcMethodInfo {
    /**
     * Method annotations other than RpcOperation, RpcOption, RpcParams and RpcBizParams. Null
     * means not yet parsed; an empty array means parsed with none left.
     */
    public Annotation[] annotations;
    public Method method;
    public Type contextType;
    public Class serviceClass;
    public String operation;
    public String path;
    public boolean post;
    /**
     * Position of the callback parameter in the declared parameter list, or -1 when there is none.
     */
    public int contextIndex = -1;
    public int paramCount;
    public RequestMeta serializeType;
    public boolean commonParams;
    public String[] bizParams;

    public volatile Annotation[][] paramAnnotations;

    public RpcMethodInfo(Class serviceClass, Method method) {
        this.method = method;
        this.serviceClass = serviceClass;
        Type[] dataType = method.getGenericParameterTypes();
        this.paramCount = dataType == null ? 0 : dataType.length;
        findContextParam(dataType, paramCount);
    }

    public String[] getBizParams() {
        return bizParams;
    }

    public Method getMethod() {
        return method;
    }

    /**
     * parseAnnotations fills the derived fields before annotations is assigned, and the getters
     * treat annotations == null as "not parsed yet". If parseAnnotations throws, annotations stays
     * null and the next call parses again.
     */
    public Annotation[] getAnnotations() {
        if (annotations == null) {
            synchronized (this) {
                if (annotations == null) {
                    parseAnnotations(method);
                    Annotation[] methodAnnotations = method.getAnnotations();
                    if (methodAnnotations != null && methodAnnotations.length > 0) {
                        List<Annotation> temp = filterAnnotations(methodAnnotations);
                        if (temp.size() > 0) {
                            annotations = temp.toArray(new Annotation[temp.size()]);
                        }
                    }
                    // An empty array is stored even when nothing remains, so that later getters
                    // see parsing as done and skip it.
                    if (annotations == null) {
                        annotations = new Annotation[0];
                    }
                }
            }
        }
        return annotations;
    }

    public String getOperation() {
        if (annotations == null) {
            getAnnotations();
        }

        return operation == null ? "" : operation;
    }

    /**
     * Parameter annotations with the callback's slot removed, matching the args that
     * createInvocation produces. For example, parameters (String, RpcCallback, int) yield the
     * annotations for String and int. Without a callback parameter, the reflective array is used
     * as is.
     */
    public Annotation[][] getParamAnnotations() {
        if (paramAnnotations == null) {
            synchronized (this) {
                if (paramAnnotations == null) {
                    Annotation[][] originAnnotations = method.getParameterAnnotations();
                    if (this.contextIndex >= 0 && originAnnotations != null && originAnnotations.length >= paramCount) {
                        Annotation[][] filtered = new Annotation[originAnnotations.length - 1][];
                        copyArgsSkipping(originAnnotations, filtered, this.contextIndex);
                        paramAnnotations = filtered;
                    } else {
                        paramAnnotations = originAnnotations == null ? new Annotation[0][] : originAnnotations;
                    }
                }
            }
        }
        return paramAnnotations;
    }

    public String getPath() {
        if (annotations == null) {
            getAnnotations();
        }

        return path == null ? "" : path;
    }

    public Type getGenericReturnType() {
        return method.getGenericReturnType();
    }

    public RequestMeta getSerializeType() {
        if (annotations == null) {
            getAnnotations();
        }

        // Falls back to JSON if parsing produced no serialization setting.
        return serializeType == null ? RequestMeta.JSON : serializeType;
    }

    public Class getServiceClass() {
        return serviceClass;
    }

    public boolean hasContextParam() {
        return contextIndex >= 0;
    }

    public boolean isCommonParams() {
        if (annotations == null) {
            getAnnotations();
        }

        return commonParams;
    }

    public boolean isPost() {
        if (annotations == null) {
            getAnnotations();
        }
        return post;
    }

    public final List<Annotation> filterAnnotations(Annotation[] methodAnnotations) {
        List<Annotation> temp = new ArrayList<>(methodAnnotations.length);
        for (Annotation annotation : methodAnnotations) {
            Class clazz = annotation.annotationType();
            if (clazz == RpcOperation.class
                    || clazz == RpcOption.class
                    || clazz == RpcParams.class
                    || clazz == RpcBizParams.class) {
                continue;
            }

            temp.add(annotation);
        }
        return temp;
    }

    /**
     * Each setting is resolved in order of precedence. A dedicated annotation (RpcBizParams,
     * RpcParams, RpcSerializer) wins over the matching RpcOption attribute, which wins over the
     * default: empty biz params, common params on, JSON.
     */
    public final void parseAnnotations(Method clazz) {
        RpcOperation rpcOperation = clazz.getAnnotation(RpcOperation.class);
        RpcSerializer rpcSerializer = clazz.getAnnotation(RpcSerializer.class);
        RpcParams clientRpcParams = clazz.getAnnotation(RpcParams.class);
        RpcOption rpcOption = clazz.getAnnotation(RpcOption.class);
        RpcBizParams rpcBizParams = clazz.getAnnotation(RpcBizParams.class);

        boolean commons = rpcOption == null ? true : rpcOption.commonParams();
        RequestMeta serialize = rpcOption == null ? RequestMeta.JSON : rpcOption.serialize();
        String[] bizParamsValue = rpcOption == null ? RpcStrings.EMPTY_STRINGS : rpcOption.bizParams();

        this.bizParams = rpcBizParams != null ? rpcBizParams.value() : bizParamsValue;
        this.commonParams = clientRpcParams != null ? clientRpcParams.value() : commons;
        this.serializeType = rpcSerializer != null ? rpcSerializer.value() : serialize;
        this.operation = rpcOperation == null ? "" : rpcOperation.value();

        // The text after the first '$' up to the next space is the HTTP method, and the rest is
        // the path. For example, "$POST /api/item" gives fromIndex 1 and nextSpace 5, so post is
        // true and path is "/api/item". Without '$', indexOf returns -1, fromIndex becomes 0 and
        // parsing starts at the beginning. If no space follows, post stays false and path stays
        // null, so getPath returns "".
        String operation = this.operation;
        if (!RpcStrings.isEmpty(operation)) {
            int fromIndex = operation.indexOf('$') + 1;
            int nextSpace = operation.indexOf(' ', fromIndex);
            if (fromIndex >= 0 && nextSpace > fromIndex) {
                String method = operation.substring(fromIndex, nextSpace).trim();
                this.post = "POST".equalsIgnoreCase(method);
                this.path = operation.substring(nextSpace + 1).trim();
            }
        } else {
            throw new RuntimeException(String.format("%s#%s should use annotation with "
                    + "RpcOperation", serviceClass.getSimpleName(), clazz.getName()));
        }
    }

    /**
     * Copies origin into target without the element at contextIndex; target must be exactly one
     * shorter than origin. For example, origin [a, ctx, b] with index 1 copies [a], then [b] from
     * index 2, giving [a, b]. Index 0 shifts everything left by one, and an index equal to
     * target's length copies only the prefix.
     */
    public final void copyArgsSkipping(Object[] origin, Object[] target, int contextIndex) {
        int targetLen = target.length;
        if (targetLen > 0) {
            if (contextIndex != 0 && contextIndex != targetLen) {
                // context参数在中间
                System.arraycopy(origin, 0, target, 0, contextIndex);
                System.arraycopy(origin, contextIndex + 1, target, contextIndex, targetLen - contextIndex);
            } else {
                if (contextIndex > 0) {
                    // context参数在最后
                    System.arraycopy(origin, 0, target, 0, targetLen);
                } else {
                    // context参数在第一个
                    System.arraycopy(origin, 1, target, 0, targetLen);
                }
            }
        }
    }

    /**
     * Stops at the first match. contextType keeps the full generic type, so RpcInvocation can
     * later read its type argument. Parameters that are type variables or generic arrays are never
     * matched.
     */
    public final void findContextParam(Type[] dataType, int paramCount) {
        if (paramCount > 0) {
            for (int i = 0; i < paramCount; i++) {
                Type item = dataType[i];
                Type temp;
                if (item instanceof Class) {
                    if (RpcCallback.class.isAssignableFrom((Class<?>) dataType[i])) {
                        this.contextIndex = i;
                        this.contextType = item;
                        break;
                    }
                } else if (item instanceof ParameterizedType) {
                    temp = ((ParameterizedType) item).getRawType();
                    if (temp instanceof Class && RpcCallback.class.isAssignableFrom((Class<?>) temp)) {
                        this.contextIndex = i;
                        this.contextType = item;
                        break;
                    }
                }
            }
        }
    }

    /**
     * The callback is removed only when args holds at least all declared parameters; otherwise
     * args pass through unchanged and the callback is null. Null args become the shared empty
     * array, and contextType is handed on as the callback type to resolve.
     */
    public RpcInvocation createInvocation(RpcFilterChain filterChain, Object[] args) {
        RpcCallback callback = null;
        Object[] tempArgs = args;
        int ctxIndex = contextIndex;
        if (ctxIndex >= 0 && args != null && args.length >= paramCount) {
            callback = (RpcCallback) args[ctxIndex];
            tempArgs = new Object[args.length - 1];
            copyArgsSkipping(args, tempArgs, ctxIndex);
        }
        return new RpcInvocation(filterChain, this, tempArgs == null ? RpcStrings.EMPTY_OBJECTS : tempArgs, callback, contextType);
    }
}
