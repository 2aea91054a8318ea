/*
 * Tracks one local render item and a map of remote items keyed by user, and drives each sink
 * through a three-state lifecycle. Every public operation resolves an item with
 * renderItemWithUser, where a null user means the local item, and then changes that item's state.
 * setRenderState turns each state change into the matching sink callbacks. New items take their
 * starting state from the data source, so setDataSource must be called before a non-null renderer
 * is registered. Subclasses build items through genVideoRenderItem and share the per-stream
 * rotation map.
 */
package com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.mediaio;

import android.view.Surface;

import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.manager.entity.ZegoUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ZegoLiveRoomVideoRendererManager {

    public IZegoLiveRoomVideoRendererStateDataSource mDataSource;
    /**
     * ConcurrentHashMap rejects null keys, so remote users must be non-null; the local item lives
     * in mLocalRenderItem instead.
     */
    public ConcurrentHashMap<ZegoUser, ZegoLiveRoomVideoRenderItem> mRemoteRenderItems =
            new ConcurrentHashMap<>();
    public ZegoLiveRoomVideoRenderItem mLocalRenderItem;
    public IVideoRendererSurfaceChangedCallback mSurfaceChangedCallback;
    public Map<String, Integer> mRotationMap = new ConcurrentHashMap<>();

    public static class ZegoLiveRoomVideoRendererState {
        public static final int NOT_INITIALIZE = 0;
        public static final int INITIALIZED = 1;
        public static final int STARTED = 2;
    }

    /**
     * Both branches return process-wide singletons, so every caller asking for the same mode
     * shares one manager and its maps.
     */
    public static ZegoLiveRoomVideoRendererManager getInstance(boolean useTextureVideo) {
        if (useTextureVideo) {
            return ZegoLiveRoomVideoTextureRendererManager.getInstance();
        } else {
            return ZegoLiveRoomVideoMemoryRendererManager.getInstance();
        }
    }

    public abstract ZegoLiveRoomVideoRenderItem genVideoRenderItem(IZegoVideoSink renderer);

    public ZegoLiveRoomVideoRenderItem renderItemWithUser(ZegoUser user) {
        if (user == null) {
            return mLocalRenderItem;
        } else {
            return mRemoteRenderItems.get(user);
        }
    }

    /**
     * Only the local item is touched; initializeAllRemoteRenderers does the same for remote items.
     */
    public void initialize() {
        ZegoLiveRoomVideoRenderItem renderItem = renderItemWithUser(null);
        if (renderItem != null) {
            renderItem.setRenderState(ZegoLiveRoomVideoRendererState.INITIALIZED);
        }
    }

    /**
     * Moving a STARTED item to NOT_INITIALIZE makes its sink receive onStop and then onDispose.
     */
    public void dispose() {
        ZegoLiveRoomVideoRenderItem renderItem = renderItemWithUser(null);
        if (renderItem != null) {
            renderItem.setRenderState(ZegoLiveRoomVideoRendererState.NOT_INITIALIZE);
        }

        for (ZegoLiveRoomVideoRenderItem item : mRemoteRenderItems.values()) {
            item.setRenderState(ZegoLiveRoomVideoRendererState.NOT_INITIALIZE);
        }
    }

    public void setDataSource(IZegoLiveRoomVideoRendererStateDataSource dataSource) {
        mDataSource = dataSource;
    }

    public void setVideoRendererSurfaceChangedCallback(IVideoRendererSurfaceChangedCallback callback) {
        mSurfaceChangedCallback = callback;
    }

    public void start(ZegoUser user) {
        ZegoLiveRoomVideoRenderItem renderItem = renderItemWithUser(user);
        if (renderItem != null) {
            renderItem.setRenderState(ZegoLiveRoomVideoRendererState.STARTED);
        }
    }

    /**
     * Stopping leaves the item initialized, so only onStop runs, not onDispose.
     */
    public void stop(ZegoUser user) {
        ZegoLiveRoomVideoRenderItem renderItem = renderItemWithUser(user);
        if (renderItem != null) {
            renderItem.setRenderState(ZegoLiveRoomVideoRendererState.INITIALIZED);
        }
    }

    public void initializeAllRemoteRenderers() {
        for (ZegoLiveRoomVideoRenderItem renderItem : mRemoteRenderItems.values()) {
            renderItem.setRenderState(ZegoLiveRoomVideoRendererState.INITIALIZED);
        }
    }

    /**
     * References are dropped without any state change, so the removed sinks receive no onStop or
     * onDispose callback.
     */
    public void removeAllVideoRenderer() {
        mLocalRenderItem = null;
        mRemoteRenderItems.clear();
        mRotationMap.clear();
    }

    /**
     * The previous local item is replaced without a state change. If the data source reports
     * STARTED, the new item moves there from NOT_INITIALIZE and its sink gets onInitialize and
     * then onStart.
     */
    public void setLocalVideoRenderer(IZegoVideoSink renderer) {
        if (renderer == null) {
            mLocalRenderItem = null;
        } else {
            mLocalRenderItem = genVideoRenderItem(renderer);
            mLocalRenderItem.setRenderState(mDataSource.rendererStateForUser(null));
        }
    }

    public void setRemoteVideoRenderer(ZegoUser user, IZegoVideoSink renderer) {
        if (renderer == null) {
            // Removal fires no callbacks either, and a null user throws NullPointerException from
            // the map.
            mRemoteRenderItems.remove(user);
        } else {
            int curState = mDataSource.rendererStateForUser(user);
            ZegoLiveRoomVideoRenderItem renderItem = genVideoRenderItem(renderer);
            renderItem.setRenderState(curState);
            mRemoteRenderItems.put(user, renderItem);
        }
    }

    public void onVideoSizeChanged(final ZegoUser user, int width, int height) {
        ZegoLiveRoomVideoRenderItem item = renderItemWithUser(user);
        if (item != null) {
            // The base item ignores this call, so the block runs only when an item subclass
            // invokes it.
            item.onVideoSizeChanged(width, height, new SurfaceChangedBlock() {
                @Override
                public void surfaceChanged(Surface surface) {
                    // The field is read once into a local variable, so a concurrent reset to null
                    // between the check and the call cannot cause a NullPointerException. The user
                    // passed on is null for the local item.
                    IVideoRendererSurfaceChangedCallback callback = mSurfaceChangedCallback;
                    if (callback != null) {
                        callback.onVideoRendererSurfaceChanged(surface, user);
                    }
                }
            });
        }
    }

    public interface SurfaceChangedBlock {
        void surfaceChanged(Surface surface);
    }

    public static abstract class ZegoLiveRoomVideoRenderItem {

        public IZegoVideoSink mRenderer;

        public int mRendererState;

        public ZegoLiveRoomVideoRenderItem(IZegoVideoSink renderer) {
            mRenderer = renderer;
            // mRendererState already defaults to 0, which is NOT_INITIALIZE, so this call returns
            // early and the sink receives no callback at construction.
            setRenderState(ZegoLiveRoomVideoRendererState.NOT_INITIALIZE);
        }

        public void setRenderState(int newState) {
            int oldState = mRendererState;
            if (oldState == newState) {
                return;
            }

            // A transition that skips a state runs both steps in order, e.g. NOT_INITIALIZE to
            // STARTED calls onInitialize then onStart. An old state outside the three constants
            // calls nothing but is still overwritten.
            switch (oldState) {
                case ZegoLiveRoomVideoRendererState.NOT_INITIALIZE: {
                    if (newState == ZegoLiveRoomVideoRendererState.INITIALIZED) {
                        mRenderer.onInitialize();
                    } else if (newState == ZegoLiveRoomVideoRendererState.STARTED){
                        mRenderer.onInitialize();
                        mRenderer.onStart();
                    }
                    break;
                }
                case ZegoLiveRoomVideoRendererState.INITIALIZED: {
                    if (newState == ZegoLiveRoomVideoRendererState.NOT_INITIALIZE) {
                        mRenderer.onDispose();
                    } else if (newState == ZegoLiveRoomVideoRendererState.STARTED){
                        mRenderer.onStart();
                    }
                    break;
                }
                case ZegoLiveRoomVideoRendererState.STARTED: {
                    if (newState == ZegoLiveRoomVideoRendererState.NOT_INITIALIZE) {
                        mRenderer.onStop();
                        mRenderer.onDispose();
                    } else if (newState == ZegoLiveRoomVideoRendererState.INITIALIZED){
                        mRenderer.onStop();
                    }
                    break;
                }
                default:
                    break;
            }

            // The state is stored only after the callbacks, so if one of them throws, the item
            // keeps its old state.
            mRendererState = newState;
        }

        public void onVideoSizeChanged(int frameWidth, int frameHeight, SurfaceChangedBlock block) {

        }
    }

}
