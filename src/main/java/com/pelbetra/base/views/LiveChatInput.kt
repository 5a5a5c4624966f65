/*
 * Live chat bar holding a text field with a send button, the user's avatar, a row of reaction
 * buttons and a disabled placeholder. A caller-supplied `Listener` receives chat bodies and
 * reaction ids. `hasChat` switches between the input views and the placeholder. Each text change
 * restyles the border, avatar and send button through `updateInputStyle`. `isTextFieldFocused` is
 * only stored here and read on those text changes, so the caller must keep it current.
 */
package com.pelbetra.base.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.github.florent37.shapeofview.shapes.CircleView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.pelbetra.base.databinding.ViewLiveChatInputBinding
import com.pelbetra.base.models.ReactionSet
import com.pelbetra.base.models.User
import com.pelbetra.base.utils.AndroidUtils

import io.reactivex.android.schedulers.AndroidSchedulers

class LiveChatInput
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: ViewLiveChatInputBinding by lazy {
        ViewLiveChatInputBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var isTextFieldFocused = false
        set(value) {
            field = value
            // Setting true does not request focus; only false acts on the field.
            if (!value) binding.viewLiveChatInput.clearFocus()
        }

    var listener: Listener? = null
        set(value) {
            field = value
            // The handler reads `listener` at click time, so a later null listener still clears
            // the field, just without sending anything; empty text is passed through as is.
            binding.viewLiveChatSend.setOnClickListener {
                listener?.createChat(binding.viewLiveChatInput.text.toString())
                binding.viewLiveChatInput.setText("")
            }
        }

    var user: User? = null
        set(value) {
            field = value
            value?.let {
                Glide.with(context).load(it.squareIcon).into(binding.viewLiveChatImgIcon)
            }
        }


    var hasChat = false
        set(value) {
            field = value
            if (value) {
                binding.viewLiveChatImgIcon.visibility = View.VISIBLE
                binding.viewLiveChatInput.visibility = View.VISIBLE
                // Send stays hidden until the field has text, matching `updateInputStyle`.
                binding.viewLiveChatSend.visibility = if (binding.viewLiveChatInput.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
                binding.viewLiveChatDisabled.visibility = View.GONE
            } else {
                binding.viewLiveChatImgIcon.visibility = View.GONE
                binding.viewLiveChatInput.visibility = View.GONE
                binding.viewLiveChatSend.visibility = View.GONE
                binding.viewLiveChatDisabled.visibility = View.VISIBLE
            }
        }

    var reactionSet: ReactionSet? = null
        set(value) {
            field = value
            // Clearing first stops repeated assignments from stacking duplicate buttons; null
            // leaves the row empty.
            binding.viewLiveChatReactionsContainer.removeAllViews()
            value?.let { reactionSet ->
                reactionSet.reactionIcons.forEach { reactionIcon ->
                    reactionIcon.standardResolution?.let {
                        // Each button is a 46dp circle with a 5dp start margin, holding a
                        // translucent white layer that takes the clicks and a centred 30dp image.
                        val iconSize = AndroidUtils.dpToPx(46)
                        val iconBackground = CircleView(context)
                        binding.viewLiveChatReactionsContainer.addView(iconBackground, LinearLayout.LayoutParams(iconSize, iconSize).also {
                            it.marginStart = AndroidUtils.dpToPx(5)
                        })
                        val backgroundRelative = RelativeLayout(context)
                        backgroundRelative.setBackgroundColor(Color.parseColor("#33FFFFFF"))
                        backgroundRelative.setOnClickListener { view ->
                            reactionClicked(view, reactionIcon.id)
                        }
                        iconBackground.addView(backgroundRelative, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        val imgSize = AndroidUtils.dpToPx(30)
                        val img = ImageView(context)
                        Glide.with(context).load(it).into(img)
                        backgroundRelative.addView(img, RelativeLayout.LayoutParams(imgSize, imgSize).also {
                            it.addRule(RelativeLayout.CENTER_IN_PARENT)
                        })
                    }
                }
            }
            binding.viewLiveChatReactionsContainer.forceLayout()
        }

    init {
        // Constructing the view touches `binding`, which inflates the layout here. RxBinding emits
        // the current text on subscribe, so the bar starts dimmed as `updateInputStyle(false,
        // false)`.
        RxTextView.textChangeEvents(binding.viewLiveChatInput as TextView).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateInputStyle(isTextFieldFocused, binding.viewLiveChatInput.text.isNullOrEmpty().not())
                    // Resets the scroll view to its start after every edit.
                    binding.viewLiveChatScroll.scrollTo(0, 0)
                }
        binding.viewLiveChatInput.setOnTouchListener { v, event ->
            binding.viewLiveChatScroll.scrollTo(0, 0)
            // Returning false lets the text field still handle the touch itself.
            return@setOnTouchListener false
        }
    }

    fun reactionClicked(view: View, iconId: String) {
        // Pulses the view to 110% over 100ms and back over another 100ms. The reaction is reported
        // at once, not after the animation.
        view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }.start()
        listener?.createReaction(iconId)
    }

    fun updateInputStyle(isActive: Boolean, hasText: Boolean) {
        // Focused or non-empty gives an opaque white border; otherwise a faint border and 0.3
        // alpha. For example, focused with empty text gives the bright style but still hides send.
        if (isActive || hasText) {
            binding.viewLiveChatContainer.setBorderColor(Color.parseColor("#FFFFFFFF"))
            binding.viewLiveChatImgIcon.alpha = 1f
            binding.viewLiveChatSend.alpha = 1f
            binding.viewLiveChatSend.visibility = if (hasText) View.VISIBLE else View.GONE
        } else {
            binding.viewLiveChatContainer.setBorderColor(Color.parseColor("#4DFFFFFF"))
            binding.viewLiveChatImgIcon.alpha = 0.3f
            binding.viewLiveChatSend.alpha = 0.3f
            binding.viewLiveChatSend.visibility = View.GONE
        }
    }

    // Callbacks for the send button and the reaction buttons.
    interface Listener {
        fun createChat(body: String)
        fun createReaction(iconId: String)
    }
}
