/*
 * Models a reaction whose image URL comes from its icon, null when no icon is set.
 */
package com.pelbetra.base.models

class Reaction: Model() {

    var reactionIcon: ReactionIcon? = null

    val standardResolution: String?
        get() = this.reactionIcon?.standardResolution
}
