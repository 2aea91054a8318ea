/*
 * Orders a video engine's resolutions by the position each has in Resolution.getAllResolutions(),
 * removing Auto.
 */
package player.resolution

import com.ss.ttvideoengine.Resolution

object ResolutionSorter {
    fun sortResolutions(origin: Array<Resolution>): Array<Resolution> {
        val list = ArrayList<Resolution>()
        for (resolution in origin) {
            // Every Auto entry is dropped; duplicates of other values are kept.
            if (resolution != Resolution.Auto) {
                list += resolution
            }
        }
        list.sortWith(ResolutionComparator())
        return list.toTypedArray()
    }

    class ResolutionComparator : Comparator<Resolution> {
        override fun compare(o1: Resolution, o2: Resolution): Int {
            // Earlier positions sort first. A value missing from getAllResolutions gets index -1
            // and sorts ahead of every listed one; equal values keep their input order.
            return Resolution.getAllResolutions().indexOf(o1) - Resolution.getAllResolutions()
                .indexOf(o2)
        }
    }
}
