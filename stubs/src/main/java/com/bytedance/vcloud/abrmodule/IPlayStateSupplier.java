// Stand-in for com.bytedance.vcloud.abrmodule.IPlayStateSupplier of ABR engine (no registry serves it).
package com.bytedance.vcloud.abrmodule;

public interface IPlayStateSupplier {
}
