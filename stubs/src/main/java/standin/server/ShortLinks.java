// The stand-in server's short-code links (SchemeActivity's https://link.example/<code>): the exchange
// /h_cloud/client/share/exchange_url (Pb_In_Service.exchangeUrlRxJava) answers the link a code stands
// for, from data.json's "short_links" (code: link; links others shared). An unknown code gets an
// error in baseResp and no url.
package standin.server;

import static standin.server.StandInServer.error;
import static standin.server.StandInServer.ok;

import com.google.gson.JsonElement;
import com.welsato.h.share.proto.PB_Share$ExchangeUrlReq;
import com.welsato.h.share.proto.PB_Share$ExchangeUrlResp;

final class ShortLinks {
    private ShortLinks() {
    }

    static void register(StandInServer server) {
        server.register("h_cloud/client/share/exchange_url", call -> {
            String code = call.pb(PB_Share$ExchangeUrlReq.class).code;
            JsonElement link = code == null ? null : server.data("short_links").get(code);
            PB_Share$ExchangeUrlResp resp = new PB_Share$ExchangeUrlResp();
            resp.baseResp = link == null ? error(404, "unknown code") : ok();
            if (link != null) {
                resp.url = link.getAsString();
            }
            return Answer.pb(resp);
        });
    }
}
