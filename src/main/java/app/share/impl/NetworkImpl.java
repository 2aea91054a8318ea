/*
 * Routes requests to b.a. The two-argument a passes its arguments through. The JSON overload
 * serializes jsonObject to bytes and passes -1 in place of i, along with l_2.a.GZIP and a UTF-8
 * JSON content type. The no-argument a returns a fixed host.
 */
package app.share.impl;

import k.i.f1.a.b.b.b.i_2;
import k.i.l.f.l_2;
import k.r0.b.l.i.b;

import org.json.JSONObject;

public class NetworkImpl implements i_2 {

    @Override
    public String a(int i, String s) throws Exception {
        return b.a(i, s);
    }

    @Override
    public String a(int i, String s, JSONObject jsonObject) throws Exception {
        return b.a(-1, s, jsonObject.toString().getBytes(), l_2.a.GZIP, "application/json; charset=utf-8");
    }

    @Override
    public int a(Throwable throwable) {
        return 0;
    }

    @Override
    public String a() {
        return "https://share.service.example";
    }
}
