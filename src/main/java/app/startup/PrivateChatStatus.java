package app.startup;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import rpc.core.RpcRequestConfig;
import rpc.core.ServiceException;
import rpc.core.interceptor.RpcInterceptor;

import org.jetbrains.annotations.NotNull;

/**
 * Shows what the server asks for in a response's baseResp error through the app's
 * ToastDialogProvider: the tip (nlp), a toast (type 1), a dialog with (type 2) or without (type 3)
 * its cancel button, and the expired session (type 5, code 2, as the account SDK reads it). The
 * types are those of PB_Base$BaseErrorType. The call itself always goes on.
 */
public final class PrivateChatStatus implements RpcInterceptor {
    @NotNull
    public final ToastDialogProvider provider;

    public PrivateChatStatus(@NotNull ToastDialogProvider provider) {
        this.provider = provider;
    }

    @Override
    public boolean beforeInvoke(Class<?> serviceClass, Method method, Object[] params, RpcRequestConfig modifier, String op) {
        return true;
    }

    @Override
    public boolean afterInvoke(Class<?> serviceClass, Method method, Object result, ThreadLocal<?> resultReset, Map<String, String> headers, String op) throws IllegalAccessException {
        if (result == null) {
            return true;
        }
        Field field;
        try {
            field = result.getClass().getDeclaredField("baseResp");
        } catch (NoSuchFieldException e) {
            // response without a baseResp field
            return true;
        }
        field.setAccessible(true);
        Object value = field.get(result);
        PB_Base$BaseError error = value instanceof PB_Base$BaseResp ? ((PB_Base$BaseResp) value).error : null;
        if (error == null) {
            return true;
        }
        if (error.nlp != null && error.nlp.length() > 0) {
            provider.showTip(error.nlp);
        }
        String message = error.eMessage != null ? error.eMessage : "";
        switch (error.type) {
            case 1:
                if (message.length() > 0) {
                    provider.showToast(message);
                }
                break;
            case 2:
            case 3:
                provider.showDialog(error.title != null ? error.title : "", message,
                        error.confirmButton != null ? error.confirmButton : "", error.schema != null ? error.schema : "",
                        error.type == 2, error.cancelButton);
                break;
            case 5:
                if (error.code == 2) {
                    provider.onSessionExpired();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onInvokeError(Class<?> serviceClass, Method method, ServiceException ex, String op) {
    }
}
