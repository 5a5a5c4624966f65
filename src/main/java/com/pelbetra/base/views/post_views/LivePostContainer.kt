/*
 * Renders a live post card: a low-resolution image sized to the media's aspect ratio, a live pill
 * with the author, a title and subtitle, a featured view, a sponsor logo, and a lock or menu
 * footer. Setting post, community or listener each calls redraw, which draws the image, header and
 * footer, then wires clicks and starts the unlock animation, in that order. Each step returns
 * early until the values it needs are set, so the card is only fully drawn once post, community
 * and listener are all present.
 */
package com.pelbetra.base.views.post_views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelbetra.base.R
import com.pelbetra.base.animation.BaseAnimatorListener
import com.pelbetra.base.databinding.ContainerPostLiveBinding
import com.pelbetra.base.models.Community
import com.pelbetra.base.models.Post
import com.pelbetra.base.utils.AndroidUtils
import com.pelbetra.base.utils.ColorUtils
import com.pelbetra.base.utils.toRelative
import com.pelbetra.base.views.PostCardView
import org.ocpsoft.prettytime.PrettyTime

class LivePostContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Each of these three setters redraws the whole card, so assigning all three runs redraw three
     * times.
     */
    var post: Post? = null
        set(value) {
            field = value
            redraw()
        }

    var community: Community? = null
        set(value) {
            field = value
            redraw()
        }

    var listener: PostCardView.OnInteractionListener? = null
        set(value) {
            field = value
            redraw()
        }

    val binding: ContainerPostLiveBinding by lazy {
        ContainerPostLiveBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Fades the lock out and the menu in, one after the other.
    val animator: AnimatorSet by lazy {
        val unlock = ObjectAnimator.ofFloat(binding.containerPostLiveLock, "alpha", 0f)
        val menu = ObjectAnimator.ofFloat(binding.containerPostLiveMenu, "alpha", 1f)
        AnimatorSet().apply {
            addListener(object : BaseAnimatorListener() {
                // Resets the lock to opaque and the menu to transparent, both visible, at the
                // start of every run, so the fade always begins from the locked look even after a
                // previous run.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    binding.containerPostLiveLock.apply {
                        visibility = VISIBLE
                        alpha = 1f
                    }
                    binding.containerPostLiveMenu.apply {
                        visibility = VISIBLE
                        alpha = 0f
                    }
                }
            })
            playSequentially(unlock, menu)
            // The one-and-a-half-second delay applies to the set as a whole, while AnimatorSet's
            // duration is passed to each child, so the lock fades over 150 ms and then the menu
            // fades in over another 150 ms.
            startDelay = 1500
            duration = 150
        }
    }

    /**
     * Formats the post's creation time as relative text for the subtitle.
     */
    val prettyTime: PrettyTime by lazy { PrettyTime() }

    //region DRAWING

    fun redraw() {
        drawImage()
        drawHeader()
        drawFooter()
        linkInteractions()
        linkAnimations()
    }

    private fun drawImage() {
        // The image and the header need both post and community, and nothing is drawn until both
        // are set.
        val post = post ?: return
        val community = community ?: return

        // Draw the low resolution image or default
        // the background to the dark community color otherwise.
        if (!post.media.lowResolution.isNullOrEmpty()) {
            Glide.with(context)
                .load(post.media.lowResolution)
                .apply(RequestOptions.placeholderOf(post.firstAttachment?.getPreview(context)))
                .into(binding.containerPostLiveImg)
        } else {
            binding.containerPostLiveImg.setBackgroundColor(ColorUtils.darkenColor(community.accentColor))
        }

        // Size the container from the media dimensions, within the min and max heights.
        val collapsedHeight = AndroidUtils.dpToPx(MIN_HEIGHT_DP)
        val defaultHeight = AndroidUtils.dpToPx(MIN_HEIGHT_DP)
        val maxHeight = AndroidUtils.dpToPx(MAX_HEIGHT_DP)
        binding.root.run {
            // For mediaDimensions "1080x1920" on a root 360 px wide, the height is 360 * (1920 /
            // 1080) = 640, then capped at the max and raised to the min in pixels. Null dimensions
            // use the min height. Width is the current laid-out width, so before layout it is 0
            // and the result becomes the min.
            when (val mediaDimensions = post.mediaDimensions) {
                null -> defaultHeight
                else -> mediaDimensions.split("x").map { it.toFloat() }.let { dimensions ->
                    (width * (dimensions[1] / dimensions[0])).toInt()
                        .coerceAtMost(maxHeight).coerceAtLeast(collapsedHeight)
                }
            }
        }.also {
            binding.root.layoutParams.height = it
            // requestLayout makes the changed height take effect.
            binding.root.requestLayout()
        }
    }

    private fun drawHeader() {
        val post = post ?: return
        val community = community ?: return

        binding.containerPostLivePill.apply {
            // Inside apply, binding, text and user resolve to the pill view's own members, so this
            // colours the pill's background and sets its text and user icon.
            binding.pill.setBackgroundColor(Color.parseColor("#D0021B"))
            text = context.getString(R.string.container_post_live_live)
            user = post.user
        }

        binding.containerPostLiveTitle.text = post.title
        // Uses the format that includes the group when the post's group map is non-empty, reading
        // the value stored under the name key.
        binding.containerPostLiveSubtitle.text = when {
            post.group.isEmpty() -> {
                context.getString(
                    R.string.container_post_live_title,
                    post.user.name,
                    post.createdAt.toRelative(prettyTime)
                )
            }
            else -> {
                context.getString(
                    R.string.container_post_live_title_with_group,
                    post.user.name,
                    post.createdAt.toRelative(prettyTime),
                    post.group["name"]
                )
            }
        }

        binding.containerPostLiveFeatured.let {
            it.post = post
            it.community = community
        }

        when {
            // Sponsored posts show the sponsor logo, or the bundled sponsored icon when the logo
            // URL is null or empty. Other posts hide the logo view.
            post.sponsored -> {
                binding.containerPostLiveSponsored.apply {
                    visibility = VISIBLE

                    val sponsorUrl = post.sponsorLogo.standardResolution
                    when {
                        sponsorUrl.isNullOrEmpty() -> Glide.with(this)
                            .load(R.mipmap.ic_sponsored)
                            .into(this)
                        else -> Glide.with(this)
                            .load(sponsorUrl)
                            .into(this)
                    }
                }
            }
            else -> {
                binding.containerPostLiveSponsored.apply {
                    visibility = GONE
                }
            }
        }
    }

    private fun drawFooter() {
        // The footer, click wiring and animation all need the listener for the access check, so
        // they stay untouched until it is set.
        val post = post ?: return
        val listener = listener ?: return

        // Free posts show the menu directly. Other posts show the lock, drawn open or closed by
        // the same paid-access check that linkInteractions uses.
        when {
            post.isFree -> {
                binding.containerPostLiveMenu.visibility = VISIBLE
                binding.containerPostLiveLock.visibility = GONE
            }
            else -> {
                binding.containerPostLiveMenu.visibility = GONE
                binding.containerPostLiveLock.visibility = VISIBLE

                binding.containerPostLiveLock.let { view ->
                    if (listener.canAccess("access_paid", post.getHRN(), post)) {
                        Glide.with(view).load(R.drawable.ic_unlock_filled_white).into(view)
                    } else {
                        Glide.with(view).load(R.drawable.ic_lock_filled_white).into(view)
                    }
                }
            }
        }
    }

    private fun linkInteractions() {
        val post = post ?: return
        val listener = listener ?: return

        // With access, tapping the card opens the content and the action button opens the menu.
        // Without it, both open the paywall.
        when {
            listener.canAccess("access_paid", post.getHRN(), post) -> {
                binding.root.setOnClickListener { listener.onContentClicked(post, it) }
                binding.containerPostLiveAction.setOnClickListener { listener.onMenuClicked(post) }
            }
            else -> {
                binding.root.setOnClickListener { listener.showPaywall(post) }
                binding.containerPostLiveAction.setOnClickListener { listener.showPaywall(post) }
            }
        }
    }

    private fun linkAnimations() {
        val post = post ?: return
        val listener = listener ?: return

        // Only paid posts the user can access play the lock-to-menu animation. Cancel then start
        // restarts it from the beginning on each redraw, so repeated setter calls don't overlap
        // runs.
        if (post.paid && listener.canAccess("access_paid", post.getHRN(), post)) {
            animator.cancel()
            animator.start()
        }
    }

    //endregion

    companion object {
        /**
         * Height bounds in dp, converted to pixels in drawImage.
         */
        const val MAX_HEIGHT_DP = 520
        const val MIN_HEIGHT_DP = 225
    }
}
