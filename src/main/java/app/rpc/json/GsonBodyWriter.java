/*
 * Turns a request body into bytes, using the charset named in the content type and UTF-8 as the
 * fallback.
 */
package app.rpc.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.rpc.core.body.BodyWriter;
import app.rpc.core.body.CharsetUtils;
import lib.rpc.core.meta.RequestMeta;
import app.rpc.core.util.RpcStrings;

import org.json.JSONObject;

public class GsonBodyWriter extends BodyWriter {

    public Gson gson;

    public GsonBodyWriter(Gson gson, Object body, RequestMeta meta) {
        super(body, meta);
        this.gson = gson;
    }


    @Override
    public byte[] write(Object body, String contentType) throws Exception {

        String charset = "UTF-8";
        if (RpcStrings.isNotEmpty(contentType)) {
            charset = CharsetUtils.getCharset(contentType, charset);
        }
        // JSONObject and Gson JsonElement values already hold JSON, so their toString text is
        // encoded directly; any other object goes through gson.toJson.
        if (body instanceof JSONObject || body instanceof JsonElement) {
            return body.toString().getBytes(charset);
        } else {
            String bodyStr = gson.toJson(body);
            return bodyStr.getBytes(charset);
        }
    }

}
