package com.belnodex.edu.ei.model

import e.e.b.x.c_2

/**
 * The config is non-null, and each new instance starts with its lookup maps unbuilt.
 */
data class GlobalConfigResp(@c_2("data") val config: GlobalConfig)
