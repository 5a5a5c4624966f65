/*
 * Routes chat messages to one of three view delegates by their type string and ignores inserts of
 * messages already present. The init block pairs each delegate with a view-type number, and
 * getItemViewType must return those same numbers, so the two places have to change together.
 */
package com.pelbetra.base.adapters

import android.content.Context

import com.pelbetra.base.adapters.delegates.AdapterDelegate
import com.pelbetra.base.adapters.delegates.LiveChatIntroductionDelegate
import com.pelbetra.base.adapters.delegates.LiveChatTextDelegate
import com.pelbetra.base.models.ChatMessage

class LiveChatAdapter(
    val context: Context,
    val listener: Listener
) : BaseDelegateAdapter<ChatMessage>() {

    companion object {
        private const val VIEW_TYPE_UNDEFINED = 0
        private const val VIEW_TYPE_TEXT = 1
        private const val VIEW_TYPE_INTRO = 2
    }

    init {
        addDelegate(LiveChatTextDelegate(context, listener), VIEW_TYPE_TEXT)
        addDelegate(LiveChatIntroductionDelegate(context, listener), VIEW_TYPE_INTRO)
        addDelegate(AdapterDelegate.emptyDelegate(context), VIEW_TYPE_UNDEFINED)
    }

    override fun getItemViewType(position: Int): Int {
        // The match is exact, so a message typed "text" maps to 1 and goes to the text delegate,
        // while any other string, including "Text", maps to 0 and the empty delegate.
        return when (getItem(position).type) {
            "text" -> VIEW_TYPE_TEXT
            "introduction" -> VIEW_TYPE_INTRO
            else -> VIEW_TYPE_UNDEFINED
        }
    }

    override fun add(item: ChatMessage) {
        // The insert is skipped whenever contains reports the message, so a repeated message is
        // not shown twice.
        if (!contains(item)) {
            super.add(item)
        }
    }

    override fun add(position: Int, item: ChatMessage) {
        if (!contains(item)) {
            super.add(position, item)
        }
    }

    /**
     * Both chat delegates call these callbacks from their row click handlers.
     */
    interface Listener {
        fun messageLongTapped(chat: ChatMessage)
        fun toggleExpandChat()
    }
}
