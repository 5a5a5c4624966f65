/*
 * Draws a text chat message with an avatar, a meta line holding the username and a short time, and
 * the message body. A long press sends the message itself to LiveChatAdapter.Listener, and a short
 * tap toggles chat expansion. Both listeners are attached on every bind, and the long-press
 * listener is removed when the holder is recycled.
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
import com.pelbetra.base.databinding.DelegateLiveChatTextBinding
import com.pelbetra.base.models.ChatMessage
import com.pelbetra.base.utils.TimeUtils

import org.ocpsoft.prettytime.PrettyTime

class LiveChatTextDelegate(
    val context: Context,
    val listener: LiveChatAdapter.Listener,
) : AdapterDelegate<ChatMessage>(context) {

    val prettyTime by lazy { PrettyTime() }

    override fun isDelegateForItem(item: ChatMessage, position: Int, items: MutableList<ChatMessage>): Boolean {
        return "text" == item.type
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DelegateLiveChatTextBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(item: ChatMessage, position: Int, viewHolder: RecyclerView.ViewHolder) {
        val holder = (viewHolder as? ViewHolder) ?: return

        // Returning true consumes the long press, so Android does not also deliver the ordinary
        // click set further down.
        holder.binding.root.setOnLongClickListener {
            listener.messageLongTapped(item)
            true
        }

        Glide.with(context)
            .load(item.user.squareIcon)
            .into(holder.binding.imgIcon)

        val timeDisplay = TimeUtils.formatShortFromFromDate(context, item.createdAt)

        // The resource receives the display name first and the formatted creation time second, and
        // swapping them would swap them in the text.
        holder.binding.txtMeta.text = context.getString(
            R.string.delegate_live_chat_text_meta,
            item.user.usernameDisplay,
            timeDisplay
        )

        holder.binding.txtBody.text = item.body

        holder.binding.root.setOnClickListener {
            listener.toggleExpandChat()
        }
    }

    /**
     * Clearing the long-press listener drops its hold on the old message before the holder is
     * reused. The click listener stays in place and is overwritten on the next bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolder)?.binding?.root?.setOnLongClickListener(null)
    }


    override fun onDestroy() {

    }

    class ViewHolder(
        val itemView: View,
        val binding: DelegateLiveChatTextBinding
    ) : RecyclerView.ViewHolder(itemView)
}
