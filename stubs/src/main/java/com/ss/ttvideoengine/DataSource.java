package com.ss.ttvideoengine;

/**
 * Stand-in for DataSource of the video engine SDK (served by no registry): where the engine gets the
 * address of a video by its id. The stand-in engine plays nothing, so it never asks.
 */
public interface DataSource {
}
