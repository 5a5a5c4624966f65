/*
 * Models a reaction icon with a position and a map of named asset strings.
 */
package com.pelbetra.base.models

class ReactionIcon: Model() {

    var position = 0
    var asset: MutableMap<String, String> = HashMap()

    /**
     * Null when the map has no "standard_resolution" key.
     */
    val standardResolution: String?
        get() = asset["standard_resolution"]
}
