/*
 * Holds the configuration enum tables as Gson-parsed lists and offers a map per table, keyed by
 * each entry's key. Each accessor fills its private cache from its list on the first call and
 * returns that same cache afterwards, so each list is scanned only once.
 */
package com.belnodex.edu.ei.model

import com.google.gson.annotations.SerializedName as c_2

data class GlobalConfig(
    @c_2("grade") val grade: ArrayList<Grade>,
    @c_2("subject") val subject: ArrayList<Subject>,
    @c_2("language") val language: ArrayList<Language>,
    @c_2("grade_main_type") val gradeMainType: ArrayList<GradeMainType>,
    @c_2("business_id") val business: ArrayList<Business>,
    @c_2("zone") val zone: ArrayList<Zone>
) {

    /**
     * Stays null until gradeMap() first runs; the four caches below follow the same rule.
     */
    private var gradeMap: MutableMap<Int, Grade>? = null
    private var subjectMap: MutableMap<Int, Subject>? = null
    private var languageMap: MutableMap<Int, Language>? = null
    private var businessMap: MutableMap<Int, Business>? = null
    private var zoneMap: MutableMap<Int, Zone>? = null

    fun gradeMap(): Map<Int, Grade> {
        if (gradeMap == null) {
            gradeMap = mutableMapOf()
            // If two entries share a key, the later one in the list replaces the earlier one.
            grade.forEach { gradeMap!![it.key] = it }
        }
        // The map is returned as first built, so later changes to the grade list do not show in
        // it.
        return gradeMap!!
    }

    fun subjectMap(): Map<Int, Subject> {
        if (subjectMap == null) {
            subjectMap = mutableMapOf()
            subject.forEach { subjectMap!![it.key] = it }
        }
        return subjectMap!!
    }

    fun languageMap(): Map<Int, Language> {
        if (languageMap == null) {
            languageMap = mutableMapOf()
            language.forEach { languageMap!![it.key] = it }
        }
        return languageMap!!
    }

    fun businessMap(): Map<Int, Business> {
        if (businessMap == null) {
            businessMap = mutableMapOf()
            business.forEach { businessMap!![it.key] = it }
        }
        return businessMap!!
    }

    fun zoneMap(): Map<Int, Zone> {
        if (zoneMap == null) {
            zoneMap = mutableMapOf()
            zone.forEach { zoneMap!![it.key] = it }
        }
        return zoneMap!!
    }
}
