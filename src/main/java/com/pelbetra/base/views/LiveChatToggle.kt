/*
 * Acts as a chat on/off switch: a switch next to a text label whose colors and text follow the
 * switch state. Every checked-state change first restyles the label and the switch's thumb and
 * track, then reports the new state to the listener. The switch itself holds the state, and
 * `hasChat` only reads it back. The constructor forces the switch on, and the listener is still
 * null at that point, so nothing is reported.
 */
package com.pelbetra.base.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.pelbetra.base.R
import com.pelbetra.base.databinding.ViewLiveChatToggleBinding

class LiveChatToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view on first access; the init block touches it first, so the
     * child views exist before any handler is installed.
     */
    val binding: ViewLiveChatToggleBinding by lazy {
        ViewLiveChatToggleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var listener: Listener? = null

    /**
     * Holds no state of its own, so it always matches the switch, including changes made directly
     * through the binding.
     */
    val hasChat: Boolean
        get() {
            return binding.viewLiveChatToggleSwitch.isChecked
        }

    init {
        // Drawing runs before notifying, so a listener that inspects the view sees the new styling
        // already applied.
        binding.viewLiveChatToggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            drawToggle(isChecked)
            listener?.toggledChat(isChecked)
        }

        // If the switch was unchecked, this fires the handler above and draws the on state; no
        // listener can be attached yet, so nothing is reported.
        binding.viewLiveChatToggleSwitch.isChecked = true
    }

    private fun drawToggle(isToggled: Boolean) {

        // The two branches swap black and white between thumb and track; SRC_ATOP tints only the
        // drawable's opaque pixels, so the switch's shapes are kept.
        if (isToggled) {
            binding.viewLiveChatToggleText.setTextColor(Color.WHITE)
            binding.viewLiveChatToggleText.text = context.getString(R.string.view_live_chat_toggle_on)
            binding.viewLiveChatToggleSwitch.thumbDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.BLACK,
                    BlendModeCompat.SRC_ATOP
                )
            binding.viewLiveChatToggleSwitch.trackDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.WHITE,
                    BlendModeCompat.SRC_ATOP
                )
        }
        else {
            binding.viewLiveChatToggleText.setTextColor(Color.parseColor("#D2D4D6"))
            binding.viewLiveChatToggleText.text = context.getString(R.string.view_live_chat_toggle_off)
            binding.viewLiveChatToggleSwitch.thumbDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.WHITE,
                    BlendModeCompat.SRC_ATOP
                )
            binding.viewLiveChatToggleSwitch.trackDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.BLACK,
                    BlendModeCompat.SRC_ATOP
                )
        }
    }

    /**
     * Called after each checked-state change, with true when chat is on.
     */
    interface Listener {
        fun toggledChat(hasChat: Boolean)
    }
}
