/*
 * Shows a chat list in a RecyclerView laid out in reverse, so position 0 sits at the bottom and
 * higher positions stack upward. Above it are a header with a viewer count and a bubble that jumps
 * back to position 0. Each property setter stores its value and updates the views at once.
 * Assigning `listener` installs the scroll-to-top pagination hook and the header click handler.
 * Both handlers read `adapter` and `listener` only when they fire, so values reassigned later
 * still take effect.
 */
package com.pelbetra.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelbetra.base.R
import com.pelbetra.base.adapters.LiveChatAdapter
import com.pelbetra.base.databinding.ViewLiveChatBinding
import com.pelbetra.base.listeners.GestureDetectorListener
import com.pelbetra.base.utils.AndroidUtils

class LiveChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    val binding: ViewLiveChatBinding by lazy {
        ViewLiveChatBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Assigning null clears the field but leaves the RecyclerView's current adapter attached.
     */
    var adapter: LiveChatAdapter? = null
        set(value) {
            field = value

            value?.let {
                binding.recyclerView.adapter = value
            }
        }

    var viewers: Int = 0
        set(value) {
            field = value

            // The count is formatted into the string resource; for example, 0 is shown until the
            // first assignment.
            binding.txtChatting.text = context.getString(R.string.view_live_chat_chatting, field)
        }

    var showHeader: Boolean = false
        set(value) {
            field = value
            binding.ctnrHeader.visibility = if (field) { View.VISIBLE} else { View.GONE }
        }

    var canShowChatBubble: Boolean = false
        set(value) {
            field = value
            // The bubble is shown only when allowed and the list's vertical scroll offset is above
            // zero; otherwise it is hidden.
            binding.newChats.visibility = if(value && binding.recyclerView.computeVerticalScrollOffset() > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    var chatOffset: Int = 0
        set(value) {
            field = value

            (binding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The value is treated as dp and converted to pixels; nothing happens unless the
                // layout params are margin params, and assigning them back requests a new layout.
                it.topMargin = AndroidUtils.dpToPx(field)
                binding.recyclerView.layoutParams = it
            }
        }

    interface Listener {
        fun paginateChat(paginationId: String)
        fun toggleExpandChat()
    }

    var listener: Listener? = null
        set(value) {
            field = value

            // Installed on every assignment, even null, replacing any earlier position listener.
            binding.recyclerView.setOnPositionListener(object : EndlessRecyclerView.OnPositionListener {
                override fun onScrolledToTop() {
                    adapter?.let {
                        if(it.itemCount > 0) {
                            // The highest adapter position is drawn at the top of the reversed
                            // list, so its id is passed on as the pagination cursor; an empty
                            // adapter sends no request.
                            val chat = it.getItem(it.itemCount - 1)
                            listener?.paginateChat(chat.id)
                        }
                    }
                }
            })
            binding.ctnrHeader.setOnClickListener {
                listener?.toggleExpandChat()
            }
        }


    init {
        val layoutManager = EndlessLinearLayoutManager(context)
        layoutManager.reverseLayout = true

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setFadingEdgeStrength(1.0f, 0.2f)

        // The detector's result is returned as the touch listener's result, so an event it reports
        // as handled is not passed on to the RecyclerView.
        binding.recyclerView.setOnTouchListener { v, event ->
            val listener = object : GestureDetectorListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return false
                }
            }

            GestureDetector(context, listener).onTouchEvent(event)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // When the list cannot scroll further downward, it is at the position-0 end, so
                // the bubble is hidden.
                if(!recyclerView.canScrollVertically(1)) {
                    binding.newChats.visibility = View.GONE
                }
            }
        })
        // Position 0 is the bottom of the reversed list.
        binding.newChats.setOnClickListener {
            binding.recyclerView.scrollToPosition(0)
        }
    }
}
