// Stand-in for com.bytedance.vcloud.abrmodule.IABRInfoListener of ByteDance's ABR engine (no registry serves it).
package com.bytedance.vcloud.abrmodule;

public interface IABRInfoListener {
}
