/*
 * Reports a client event to the server through a single RPC endpoint. It is exposed both as an
 * interface and as a static wrapper that gets a service from ServiceFactory on each call.
 */
package app.event.report;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.welsato.h.bmw.proto.PB_Bmw$ReportEventReq;
import com.welsato.h.bmw.proto.PB_Bmw$ReportEventResp;

import io.reactivex.Observable;

import rpc.core.ServiceFactory;
import lib.rpc.core.meta.RequestMeta;

public final class EventReportApi {

    public interface EventReportService {

        /**
         * Returns an Observable, so the response reaches the caller through the stream rather than
         * as the return value.
         */
        @RpcOperation("$POST /h_cloud/tiangong/event/report")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Bmw$ReportEventResp> reportEvent(PB_Bmw$ReportEventReq request);
    }

    public static EventReportService getService() {
        return ServiceFactory.create(EventReportService.class);
    }

    public static Observable<PB_Bmw$ReportEventResp> reportEvent(PB_Bmw$ReportEventReq request) {
        EventReportService service = getService();
        return service.reportEvent(request);
    }
}
