/*
 * Models a typed group of reaction icons, starting with an empty type and an empty list.
 */
package com.pelbetra.base.models

class ReactionSet: Model() {

    var reactionSetType = ""
    var reactionIcons: MutableList<ReactionIcon> = mutableListOf()
}
