/*
 * Binds posts whose postType is "live" into the card view held by its generated binding, along
 * with the community and listener given at construction. isDelegateForItem picks which items it
 * handles, onCreateViewHolder inflates the layout once per holder, and onBindViewHolder copies the
 * post, community and listener into the card on every bind.
 */
package com.pelbetra.base.adapters.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelbetra.base.databinding.DelegateHalfPostLiveBinding
import com.pelbetra.base.models.Community
import com.pelbetra.base.models.Model
import com.pelbetra.base.models.Post
import com.pelbetra.base.views.PostCardView

class HalfPostLiveDelegate(
    val context: Context,
    val community: Community,
    val listener: PostCardView.OnInteractionListener
) : AdapterDelegate<Model>(context) {

    override fun isDelegateForItem(item: Model, position: Int, items: MutableList<Model>): Boolean {
        // Any Model that is not a Post casts to null, so the comparison is false rather than
        // throwing.
        return (item as? Post)?.postType == "live"
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DelegateHalfPostLiveBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(item: Model, position: Int, viewHolder: RecyclerView.ViewHolder) {
        // The method returns without binding when the item or holder has an unexpected type, which
        // leaves a reused row's old content in place.
        val item = (item as? Post) ?: return
        val holder = (viewHolder as? ViewHolder) ?: return

        holder.binding.delegateHalfPostLiveContainer.post = item
        holder.binding.delegateHalfPostLiveContainer.community = community
        holder.binding.delegateHalfPostLiveContainer.listener = listener
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {

    }

    override fun onDestroy() {

    }

    class ViewHolder(
        itemView: View,
        val binding: DelegateHalfPostLiveBinding
    ) : RecyclerView.ViewHolder(itemView)
}
