// Stand-in for com.bytedance.vcloud.abrmodule.ABRResult of ABR (adaptive bitrate) engine, which no
// registry serves: the result type that app.abr.AbrEngine hands back; the engine itself is native and not here.
package com.bytedance.vcloud.abrmodule;

public class ABRResult {
}
