/*
 * Keeps the video effect and info-sticker state so it can be replayed onto a VideoProcessManager.
 * The setters record effect paths, per-key parameter values and sticker transforms in concurrent
 * collections. setEffectData then pushes all of it to the manager and records the address
 * infoStickerAdd returns for each sticker, while updateInfoSticker re-sends only position and
 * rotation. Callers find a sticker by stickerAddress, a key that updateAddress creates, but calls
 * to the manager use stickerAddressOrigin; a newly added sticker keeps stickerAddress 0 until
 * updateAddress runs for it.
 */
package com.ss.video.rtc.oner.data;

import android.content.Context;
import android.util.Pair;

import com.ss.video.rtc.oner.engine.RtcEngineWrapper;
import com.ss.video.rtc.oner.utils.TransformUtils;
import com.ss.video.rtc.oner.video.effect.VideoProcessManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OnerEffectData {

    /**
     * Effect initialisation source: initEffect uses initPath when it is non-null and falls back to
     * initHandle only when the path is null, with 0 meaning no handle.
     */
    public String initPath = null;
    public long initHandle = 0;
    public boolean enableEffect = true;
    public boolean enableHandDetect = false;
    public int detectTime = 0;
    /**
     * Keyed by effect name, so there is one entry per name and addInfoSticker ignores a name
     * already present.
     */
    public ConcurrentHashMap<String, InfoStickerParameter> infoStickerMap = new ConcurrentHashMap<>();
    /**
     * Keyed by path + "-" + key, so path "beauty" with key "smooth" is stored under
     * "beauty-smooth".
     */
    public ConcurrentHashMap<String, EffectParameter> effectList = new ConcurrentHashMap<>();
    public CopyOnWriteArrayList<String> effectPath = new CopyOnWriteArrayList<>();

    /**
     * A repeated path/key pair keeps its single existing EffectParameter and only overwrites its
     * value, so the latest value wins.
     */
    public void addEffectParameter(String path, String key, float value) {
        if (!effectList.containsKey(path + "-" + key)) {
            effectList.put(path + "-" + key, new EffectParameter(path, key, value));
        } else {
            effectList.get(path + "-" + key).value = value;
        }
    }

    public void addEffectPath(List<String> list) {
        effectPath.addAll(list);
    }

    public void addInfoSticker(String effectName) {
        if (!infoStickerMap.containsKey(effectName)) {
            infoStickerMap.put(effectName, new InfoStickerParameter());
        }
    }

    /**
     * Scans the stickers for one whose stickerAddress matches and returns its
     * stickerAddressOrigin; the result is 0 if nothing matches, if the map is empty, or if the
     * matched sticker has not been added to the manager yet.
     */
    public long getAddressOrigin(long address) {
        long result = 0;
        for (Map.Entry<String, InfoStickerParameter> entry : infoStickerMap.entrySet()) {
            InfoStickerParameter parameter = entry.getValue();

            if (parameter == null) {
                continue;
            }

            if (parameter.stickerAddress == address) {
                result = parameter.stickerAddressOrigin;
                break;
            }
        }
        return result;
    }


    /**
     * When neither a path nor a handle is set, only the enable flag reaches the manager.
     */
    public void initEffect(VideoProcessManager videoProcessManager) {
        if (initPath != null) {
            videoProcessManager.initEffectWithPath(initPath);
        } else if (initHandle != 0) {
            videoProcessManager.initEffectWithHandle(initHandle);
        }
        videoProcessManager.enableEffect(enableEffect);
    }

    public void removeEffectPath(List<String> list) {
        effectPath.removeAll(list);
    }

    /**
     * Removing while iterating is permitted by ConcurrentHashMap's weakly consistent iterators,
     * and the loop breaks right after the removal, so at most one sticker is dropped; the return
     * value is its manager address, or 0 when none matched.
     */
    public long removeInfoSticker(long address) {
        long result = 0;
        for (Map.Entry<String, InfoStickerParameter> entry : infoStickerMap.entrySet()) {
            InfoStickerParameter parameter = entry.getValue();
            String effectName = entry.getKey();

            if (parameter == null) {
                continue;
            }

            if (parameter.stickerAddress == address) {
                result = parameter.stickerAddressOrigin;
                infoStickerMap.remove(effectName);
                break;
            }
        }
        return result;
    }

    /**
     * Replays the full stored state in a fixed order: the enable flag, the effect paths, each
     * parameter value, hand detection, then every sticker with its transform.
     */
    public void setEffectData(Context context, RtcEngineWrapper rtcEngine, VideoProcessManager videoProcessManager, int cameraId) {
        videoProcessManager.enableEffect(enableEffect);
        if (effectPath.size() != 0) {
            // The manager receives a plain ArrayList snapshot of the paths rather than the live
            // CopyOnWriteArrayList.
            ArrayList<String> resources = new ArrayList<>(effectPath);
            videoProcessManager.setVideoEffectPath(resources);
        }

        if (effectList.size() != 0) {
            for (Map.Entry<String, EffectParameter> entry : effectList.entrySet()) {
                EffectParameter effectParameter = entry.getValue();
                videoProcessManager.updateVideoEffect(effectParameter.path, effectParameter.key, effectParameter.value);
            }
        }

        if (enableHandDetect) {
            videoProcessManager.startHandDetect(detectTime);
        }

        if (infoStickerMap.size() != 0) {
            for (Map.Entry<String, InfoStickerParameter> entry : infoStickerMap.entrySet()) {
                InfoStickerParameter parameter = entry.getValue();
                String effectName = entry.getKey();
                // The fresh manager address replaces stickerAddressOrigin, but stickerAddress is
                // left alone, so keys already handed out by updateAddress keep resolving to this
                // sticker.
                long stickerAddress = videoProcessManager.infoStickerAdd(effectName);

                parameter.stickerAddressOrigin = stickerAddress;

                // Every sticker first gets the camera-adjusted rotation for angle 0, which is
                // replaced below when an angle has been stored.
                videoProcessManager.infoStickerSetRotation(stickerAddress,
                        TransformUtils.formatSetInfoStickerDataRotation(context, rtcEngine, 0f, cameraId));

                if (parameter.positionX != null && parameter.positionY != null) {
                    Pair<Float, Float> position = TransformUtils.formatSetInfoStickerDataPosition(context,
                            rtcEngine, parameter.positionX, parameter.positionY, cameraId);
                    videoProcessManager.infoStickerSetPosition(stickerAddress, position.first, position.second);
                }

                if (parameter.angle != null) {
                    videoProcessManager.infoStickerSetRotation(stickerAddress,
                            TransformUtils.formatSetInfoStickerDataRotation(context, rtcEngine, parameter.angle, cameraId));
                }

                if (parameter.scaleX != null && parameter.scaleY != null) {
                    videoProcessManager.infoStickerSetScale(stickerAddress, parameter.scaleX, parameter.scaleY);
                }

                if (parameter.zOrder != null) {
                    videoProcessManager.infoStickerSetZOrder(stickerAddress, parameter.zOrder);
                }

                // isVisible starts as false rather than null, so this call runs with false unless
                // a caller stored another value or set it to null.
                if (parameter.isVisible != null) {
                    videoProcessManager.infoStickerSetVisible(stickerAddress, parameter.isVisible);
                }
            }
        }
    }


    /**
     * This setter and the ones after it follow one pattern: store the value on the sticker matched
     * by key and return its stickerAddressOrigin so the caller can apply the change to the live
     * sticker; nothing is sent to the manager here, and 0 means there is nothing to apply.
     */
    public long setInfoStickerAngle(long address, float angle) {
        long result = 0;
        for (Map.Entry<String, InfoStickerParameter> entry : infoStickerMap.entrySet()) {
            InfoStickerParameter parameter = entry.getValue();

            if (parameter == null) {
                continue;
            }

            if (parameter.stickerAddress == address) {
                parameter.angle = angle;
                result = parameter.stickerAddressOrigin;
                break;
            }
        }
        return result;
    }

    public long setInfoStickerPosition(long address, float x, float y) {
        long result = 0;
        for (Map.Entry<String, InfoStickerParameter> entry : infoStickerMap.entrySet()) {
            InfoStickerParameter parameter = entry.getValue();

            if (parameter == null) {
                continue;
            }

            if (parameter.stickerAddress == address) {
                parameter.positionX = x;
                parameter.positionY = y;
                result = parameter.stickerAddressOrigin;
                break;
            }
        }
        return result;
    }


    public long setInfoStickerScale(long address, float scaleX, float scaleY) {
        long result = 0;
        for (Map.Entry<String, InfoStickerParameter> entry : infoStickerMap.entrySet()) {
            InfoStickerParameter parameter = entry.getValue();

            if (parameter == null) {
                continue;
            }

            if (parameter.stickerAddress == address) {
                parameter.scaleX = scaleX;
                parameter.scaleY = scaleY;
                result = parameter.stickerAddressOrigin;
                break;
            }
        }
        return result;
    }

    public long setInfoStickerVisible(long address, boolean isVisible) {
        long result = 0;
        for (Map.Entry<String, InfoStickerParameter> entry : infoStickerMap.entrySet()) {
            InfoStickerParameter parameter = entry.getValue();

            if (parameter == null) {
                continue;
            }

            if (parameter.stickerAddress == address) {
                parameter.isVisible = isVisible;
                result = parameter.stickerAddressOrigin;
                break;
            }
        }

        return result;
    }

    public long setInfoStickerZOrder(long address, int zOrder) {
        long result = 0;
        for (Map.Entry<String, InfoStickerParameter> entry : infoStickerMap.entrySet()) {
            InfoStickerParameter parameter = entry.getValue();

            if (parameter == null) {
                continue;
            }

            if (parameter.stickerAddress == address) {
                parameter.zOrder = zOrder;
                result = parameter.stickerAddressOrigin;
                break;
            }
        }
        return result;
    }

    /**
     * Stores the manager's address for the named sticker and gives it a new key taken from the
     * millisecond clock, returning that key; an unknown name leaves the map unchanged and returns
     * 0.
     */
    public long updateAddress(String effectName, long address) {
        long result = 0;
        InfoStickerParameter tmp = infoStickerMap.get(effectName);
        if (tmp != null) {
            tmp.stickerAddressOrigin = address;
            result = tmp.stickerAddress = System.currentTimeMillis();
        }

        return result;
    }

    /**
     * Unlike setEffectData, a sticker without a stored position or angle is sent the
     * TransformUtils conversion of 0 instead of being skipped, and scale, z-order and visibility
     * are not re-sent.
     */
    public void updateInfoSticker(Context context, RtcEngineWrapper rtcEngine, VideoProcessManager videoProcessManager, int cameraId) {
        if (infoStickerMap.size() != 0) {
            for (Map.Entry<String, InfoStickerParameter> entry : infoStickerMap.entrySet()) {
                InfoStickerParameter parameter = entry.getValue();
                // stop at the first sticker that has not been added to the effect yet
                if (parameter == null || parameter.stickerAddressOrigin == 0) {
                    return;
                }

                if (parameter.positionX != null && parameter.positionY != null) {
                    Pair<Float, Float> position = TransformUtils.formatSetInfoStickerDataPosition(context,
                            rtcEngine, parameter.positionX, parameter.positionY, cameraId);
                    videoProcessManager.infoStickerSetPosition(parameter.stickerAddressOrigin, position.first, position.second);
                } else {
                    Pair<Float, Float> position = TransformUtils.formatSetInfoStickerDataPosition(context,
                            rtcEngine, 0f, 0f, cameraId);
                    videoProcessManager.infoStickerSetPosition(parameter.stickerAddressOrigin, position.first, position.second);
                }

                if (parameter.angle != null) {
                    videoProcessManager.infoStickerSetRotation(parameter.stickerAddressOrigin,
                            TransformUtils.formatSetInfoStickerDataRotation(context, rtcEngine, parameter.angle, cameraId));
                } else {
                    videoProcessManager.infoStickerSetRotation(parameter.stickerAddressOrigin,
                            TransformUtils.formatSetInfoStickerDataRotation(context, rtcEngine, 0f, cameraId));
                }
            }
        }
    }


    /**
     * A null boxed field means that transform was never set, so setEffectData skips it.
     */
    public class InfoStickerParameter {
        public Boolean isVisible = false;
        public Float positionX = null;
        public Float positionY = null;
        public Float scaleX = null;
        public Float scaleY = null;
        public Float angle = null;
        public Integer zOrder = null;
        public long stickerAddressOrigin = 0;
        public long stickerAddress = 0;
    }

    /**
     * value is mutable because addEffectParameter updates an existing entry in place.
     */
    public class EffectParameter {
        public String path = null;
        public String key = null;
        public float value = 0;

        public EffectParameter(String path, String key, float value) {
            this.path = path;
            this.key = key;
            this.value = value;
        }
    }
}
