// Stand-in for the log-upload SDK's file consumer under its shrunk name (no registry serves it):
// a(start, end, params) gives the log files of a time range for an upload command, a() says
// whether the last lookup found any.
package k.d0.a.c;

import java.util.List;

import org.json.JSONObject;

import k.d0.a.d.ConsumerResult;

public interface c {
    ConsumerResult a();

    List<String> a(long startTime, long endTime, JSONObject params);
}
