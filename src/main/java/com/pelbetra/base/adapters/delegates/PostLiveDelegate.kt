/*
 * Binds posts whose postType is "live" into the card view of its generated binding, passing along
 * the community and an optional interaction listener fixed at construction. It uses the same
 * matching rule as HalfPostLiveDelegate, so isDelegateForItem alone cannot tell the two apart.
 */
package com.pelbetra.base.adapters.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelbetra.base.databinding.DelegatePostLiveBinding
import com.pelbetra.base.models.Community
import com.pelbetra.base.models.Model
import com.pelbetra.base.models.Post
import com.pelbetra.base.views.PostCardView

class PostLiveDelegate(
    val context: Context,
    val community: Community,
    val postListener: PostCardView.OnInteractionListener?
) : AdapterDelegate<Model>(context) {

    override fun isDelegateForItem(item: Model, position: Int, items: MutableList<Model>): Boolean {
        // A non-Post Model gives null here, which is not equal to "live", so it is rejected
        // without an exception.
        return (item as? Post)?.postType == "live"
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DelegatePostLiveBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(item: Model, position: Int, viewHolder: RecyclerView.ViewHolder) {
        // Non-Post items and foreign holder types are skipped silently, and the row keeps whatever
        // it showed before.
        val item = (item as? Post) ?: return
        val holder = (viewHolder as? ViewHolder) ?: return

        holder.binding.delegatePostLiveContainer.post = item
        holder.binding.delegatePostLiveContainer.community = community
        // postListener may be null, and the card receives that null unchanged.
        holder.binding.delegatePostLiveContainer.listener = postListener
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {

    }

    override fun onDestroy() {

    }

    class ViewHolder(
        itemView: View,
        val binding: DelegatePostLiveBinding
    ) : RecyclerView.ViewHolder(itemView)
}
