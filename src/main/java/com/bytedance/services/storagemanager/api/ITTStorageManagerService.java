/*
 * Declares the contract of a storage-manager service: modules are registered and unregistered by
 * TagMarker, their occupied or clearable sizes are queried one at a time by module name or across
 * all modules, and clearing one module or all of them returns a long result.
 */
package com.bytedance.services.storagemanager.api;

import com.bytedance.news.common.service.manager.IService;

import java.util.Map;

import apm.tag.TagMarker;

public interface ITTStorageManagerService extends IService
{
  void registerModule(TagMarker tagMarker);

  void unregisterModule(TagMarker tagMarker);

  Map<String, Long> getTotalOccupiedSizeAndPathByModule(String moduleName);

  Map<String, Long> getCouldClearedSizeAndPathByModule(String moduleName);

  long getTotalOccupiedSizeByModule(String moduleName);

  long getCouldClearedSizeByModule(String moduleName);

  long clearModule(String moduleName);

  long clearTotalModule();

  /**
   * Returns nested maps: the outer key is a String and the inner maps have the same String-to-Long
   * shape as the per-module queries.
   */
  Map<String, Map<String, Long>> getTotalModuleOccupiedSizeAndPath();

  Map<String, Map<String, Long>> getTotalModuleCouldClearedSizeAndPath();

  long getTotalModuleOccupiedSize();

  long getTotalModuleCouldClearedSize();

  long getTotalModuleOfTTOccupiedSize();

  Map<String, Map<String, Long>> getTotalModuleOfTTOccupiedSizeAndPath();
}
