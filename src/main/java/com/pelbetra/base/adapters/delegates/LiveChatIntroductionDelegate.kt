/*
 * Draws the introduction row of the live chat: the user's icon, a formatted line naming the user,
 * and a tap that asks the listener to toggle chat expansion. It is chosen only for messages whose
 * type is exactly "introduction", the same string that LiveChatAdapter maps to its intro view
 * type.
 */
package com.pelbetra.base.adapters.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelbetra.base.R
import com.pelbetra.base.adapters.LiveChatAdapter
import com.pelbetra.base.databinding.DelegateLiveChatIntroductionBinding
import com.pelbetra.base.models.ChatMessage

class LiveChatIntroductionDelegate(
    val context: Context,
    val listener: LiveChatAdapter.Listener
) : AdapterDelegate<ChatMessage>(context) {

    override fun isDelegateForItem(item: ChatMessage, position: Int, items: MutableList<ChatMessage>): Boolean {
        return "introduction" == item.type
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DelegateLiveChatIntroductionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(item: ChatMessage, position: Int, viewHolder: RecyclerView.ViewHolder) {
        val holder = (viewHolder as? ViewHolder) ?: return

        // Glide loads the user's square icon into the holder's image view, with the request tied
        // to the delegate's context.
        Glide.with(context)
            .load(item.user.squareIcon)
            .into(holder.binding.imgIcon)

        // The user's display name fills the resource's single format argument.
        holder.binding.txtIntro.text = context.getString(
            R.string.delegate_live_chat_introduction_intro,
            item.user.usernameDisplay
        )

        // This listener is set again on every bind, which replaces the one left over from the
        // holder's previous message.
        holder.binding.root.setOnClickListener {
            listener.toggleExpandChat()
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {

    }

    override fun onDestroy() {

    }

    class ViewHolder(
        val itemView: View,
        val binding: DelegateLiveChatIntroductionBinding
    ) : RecyclerView.ViewHolder(itemView)
}
