/*
 * Assigning `post` fills in the whole view at once. It loads the user's icon, sets the title from
 * the display name, and picks one of two text sets plus the action button's behavior. The choice
 * rests on whether the post's live stream reports itself finished. Assigning null clears the field
 * but leaves the previous content on screen. Listener callbacks look up `listener` only at click
 * time.
 */
package com.pelbetra.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.pelbetra.base.R
import com.pelbetra.base.databinding.ViewLiveDialogBinding
import com.pelbetra.base.models.Post
import com.pelbetra.base.models.User
import android.widget.RelativeLayout

/**
 * Dialog for a live post: shows the streamer and either a close or a view-post action,
 * depending on whether the stream's playback is still processing.
 */

class LiveDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val binding: ViewLiveDialogBinding by lazy {
        ViewLiveDialogBinding.inflate(LayoutInflater.from(context), this, true)
    }

    interface Listener {
        fun dialogOpenPost(post: Post)
        fun dialogOpenUser(user: User)
        fun dialogClose()
    }

    var listener: Listener? = null

    var post: Post? = null
        set(value) {
            field = value
            value?.let {
                // Glide ties the image load to the view's context.
                Glide.with(context).load(it.user.squareIcon).into(binding.icon)
                binding.icon.setOnClickListener {
                    // Passes the user of the post captured at assignment, not whatever `post`
                    // holds when clicked.
                    listener?.dialogOpenUser(value.user)
                }

                binding.title.text = context.getString(R.string.view_live_dialog_title, value.user.usernameDisplay)


                // True only when a live stream exists and reports finished; a null stream falls
                // into the else branch.
                if (value.liveStream?.isFinished() == true) {
                    binding.hero.text = context.getString(R.string.view_live_dialog_hero_live)
                    binding.detail.text = context.getString(R.string.view_live_dialog_detail_playback_processing)
                    binding.action.text = context.getString(R.string.view_live_dialog_close)
                    // Each assignment replaces the action's click handler, so only the branch
                    // chosen last responds.
                    binding.action.setOnClickListener {
                        listener?.dialogClose()
                    }
                }
                else {
                    binding.hero.text = context.getString(R.string.view_live_dialog_hero_live_complete)
                    binding.detail.text = context.getString(R.string.view_live_dialog_detail_playback_ready)
                    binding.action.text = context.getString(R.string.view_live_dialog_view_post)
                    binding.action.setOnClickListener {
                        // Sends the post captured at assignment time.
                        listener?.dialogOpenPost(value)
                    }
                }
                // Marks the root for a full layout on the next layout pass, since the text lengths
                // may have changed.
                binding.root.forceLayout()
            }
        }
}
