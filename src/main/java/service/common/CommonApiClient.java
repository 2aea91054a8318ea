package service.common;

/**
 * The query SDK's common service (the base requests of com.dalrivo.q.speechsdk.comm_base). Callers
 * only name its service class, to bind the SDK's interceptors to it.
 */
public final class CommonApiClient {

    public interface CommonService {
    }

    private CommonApiClient() {
    }

    public static Class<CommonService> getService() {
        return CommonService.class;
    }
}
