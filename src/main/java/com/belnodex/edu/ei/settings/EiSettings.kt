/*
 * Declares an empty settings interface that only inherits the ISettings contract.
 */
package com.belnodex.edu.ei.settings

import com.bytedance.news.common.settings.api.annotation.ISettings

interface EiSettings : ISettings
