package player.impl

import com.ss.ttvideoengine.DataSource

/**
 * The video engine's data source for one video: the engine asks it for the address of the video [vid]
 * (the class video sets it with the vid it plays).
 */
class FetcherDataSource(val vid: String) : DataSource
