/*
 * Decodes a response body into the requested type. The charset comes from the body's content type,
 * with UTF-8 used when the type is empty. The text is then returned unchanged for String, parsed
 * by org.json for JSONObject, or passed to the injected Gson for any other type.
 */
package app.rpc.json;

import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.Type;

import app.rpc.core.body.BodyReader;
import app.rpc.core.body.CharsetUtils;
import app.rpc.transport.BodySource;
import app.rpc.core.util.RpcStrings;

import org.json.JSONObject;

public class GsonBodyReader extends BodyReader {

    public Gson gson;

    public GsonBodyReader(Gson gson, BodySource bodySource, Type type) {
        super(bodySource, type);
        this.gson = gson;
    }

    @Override
    public Object read(BodySource bs, Type type) throws Exception {
        // A null source or a null stream gives a null result rather than an exception.
        InputStream is = bs == null ? null : bs.openStream();
        if (is == null) {
            return null;
        }
        String charset = "UTF-8";
        if (RpcStrings.isNotEmpty(bs.getContentType())) {
            charset = CharsetUtils.getCharset(bs.getContentType(), charset);
        }

        if (String.class == type) {
            return RpcStrings.readString(is, charset);
        } else if (JSONObject.class == type) {
            return new JSONObject(RpcStrings.readString(is, charset));
        } else {
            String str = RpcStrings.readString(is, charset);
            return gson.fromJson(str, type);
        }
    }
}
