/*
 * Renders a live post as a card whose pieces are filled in from three settable properties.
 * Assigning community, post or listener stores the value and calls redraw, which draws the image,
 * header, footer and click handling in that order. Each step returns early while the data it needs
 * is still null, so the card fills in as the properties arrive in any order. The image height
 * follows the post's media aspect ratio, clamped between two dp limits. Clicks go to the listener,
 * which either opens the content or shows a paywall depending on its access check.
 */
package com.pelbetra.base.views.post_views_half

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelbetra.base.R
import com.pelbetra.base.databinding.ContainerPostLiveHalfBinding
import com.pelbetra.base.models.Community
import com.pelbetra.base.models.Post
import com.pelbetra.base.utils.AndroidUtils
import com.pelbetra.base.utils.ColorUtils
import com.pelbetra.base.utils.toRelative
import com.pelbetra.base.views.PostCardView

import kotlin.math.max
import kotlin.math.min

class LivePostHalfContainer : RelativeLayout {

    companion object {
        /**
         * Height bounds are in dp and are converted with dpToPx before clamping the image height.
         */
        const val MAX_HEIGHT_DP = 260
        const val MIN_HEIGHT_DP = 120
    }

    var community: Community? = null
        set(value) {
            field = value
            redraw()
        }

    var post: Post? = null
        set(value) {
            field = value
            redraw()
        }

    var listener: PostCardView.OnInteractionListener? = null
        set(value) {
            field = value
            redraw()
        }

    /**
     * Inflation attaches the layout to this view and happens on first access, usually from the
     * first redraw after a property is set.
     */
    val binding: ContainerPostLiveHalfBinding by lazy {
        ContainerPostLiveHalfBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The shorter constructors pass null attributes and a zero default style to this one.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * ----------------------------------------------------------------------------
     * ------------------------------- Rendering ----------------------------------
     * ----------------------------------------------------------------------------
     */

    fun redraw() {
        drawImage()
        drawHeader()
        drawFooter()
        linkInteractions()
    }

    private fun drawImage() {
        val post = this.post ?: return
        val community = this.community ?: return

        // With no low-resolution media URL, the image area is filled with a darkened version of
        // the community accent color instead of loading anything.
        if (post.media.lowResolution.isNullOrEmpty()) {
            binding.containerPostLiveHalfImg.setBackgroundColor(
                ColorUtils.darkenColor(community.getAccentColor())
            )
        } else {
            // While the image loads, the preview of the post's first attachment is shown as the
            // placeholder.
            Glide
                .with(context)
                .load(post.media.lowResolution)
                .apply(RequestOptions.placeholderOf(post.firstAttachment?.getPreview(context)))
                .into(binding.containerPostLiveHalfImg)
        }

        // Calculate image geometry
        var imgHeight = AndroidUtils.dpToPx(MIN_HEIGHT_DP)
        post.mediaDimensions?.let {
            // mediaDimensions is split on "x" as width then height, so "1920x1080" gives 1920 and
            // 1080.
            val mediaRatio = it.split("x").map { it.toFloat() }
            val mediaWidth = mediaRatio[0]
            // The height keeps the media aspect ratio at this view's current width, for example
            // 1080 * (1080 / 1920) = 607 px. Before layout the width is 0, so the clamp below
            // lifts the result to the minimum height.
            val desiredHeight = (width * (mediaRatio[1] / mediaWidth)).toInt()
            // make things avoid breaking constraints
            val heightPhysicalConstraint = max(
                min(desiredHeight, AndroidUtils.dpToPx(MAX_HEIGHT_DP)),
                AndroidUtils.dpToPx(MIN_HEIGHT_DP)
            )
            // The clamped value replaces the minimum-height default, which stays in place only
            // when the post has no dimensions.
            imgHeight = heightPhysicalConstraint
        }

        // Manually resize the container and request a re-layout
        binding.root.layoutParams.height = imgHeight
        // Changing layoutParams alone does not resize the view, so a new layout pass is requested.
        binding.root.requestLayout()
    }

    private fun drawHeader() {
        val post = this.post ?: return

        binding.containerPostLiveHalfPill.apply {
            // The pill's inner view gets a fixed color, while the pill shows the live label and
            // the post's user.
            this.binding.pill.setBackgroundColor(Color.parseColor("#D0021B"))
            text = context.getString(R.string.container_post_live_half_live)
            user = post.user
        }

        binding.containerPostLiveHalfInfo.apply {
            // An empty group selects the plain title string. Otherwise a format that also includes
            // the group's "name" entry is used. The user name is HTML-encoded before being
            // inserted into the HTML string.
            text = if (post.group.isEmpty()) {
                HtmlCompat.fromHtml(
                    context.getString(
                        R.string.container_post_live_half_title,
                        TextUtils.htmlEncode(post.user.name),
                        post.createdAt.toRelative()
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                HtmlCompat.fromHtml(
                    context.getString(
                        R.string.container_post_live_half_title_with_group,
                        TextUtils.htmlEncode(post.user.name),
                        post.createdAt.toRelative(),
                        post.group["name"]
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
    }

    private fun drawFooter() {
        val post = this.post ?: return
        // The footer depends on the listener's access check, so the sponsor and lock badges stay
        // unchanged until a listener is set.
        val listener = this.listener ?: return

        if (post.sponsored) {
            binding.containerPostLiveHalfSponsored.apply {
                visibility = View.VISIBLE

                // Without a sponsor logo URL, the bundled sponsored icon is shown.
                if (post.sponsorLogo.standardResolution.isNullOrEmpty()) {
                    Glide
                        .with(this)
                        .load(R.mipmap.ic_sponsored)
                        .into(this)
                } else {
                    Glide
                        .with(this)
                        .load(post.sponsorLogo.standardResolution)
                        .into(this)
                }
            }
        } else {
            binding.containerPostLiveHalfSponsored.visibility = View.GONE
        }

        // Free posts hide the lock. Paid posts show an unlocked or locked icon, depending on
        // whether the listener grants "access_paid" for the post's HRN.
        if (post.isFree()) {
            binding.containerPostLiveHalfLock.visibility = View.GONE
        } else {
            binding.containerPostLiveHalfLock.apply {
                visibility = View.VISIBLE

                if (listener.canAccess("access_paid", post.getHRN(), post)) {
                    Glide
                        .with(this)
                        .load(R.drawable.ic_unlock_filled_white)
                        .into(this)
                } else {
                    Glide
                        .with(this)
                        .load(R.drawable.ic_lock_filled_white)
                        .into(this)
                }
            }
        }
    }

    private fun linkInteractions() {
        val post = this.post ?: return
        val listener = this.listener ?: return

        // This uses the same access check as the lock icon, so a click opens the content when the
        // icon shows unlocked and the paywall when it shows locked.
        if (listener.canAccess("access_paid", post.getHRN(), post)) {
            binding.root.setOnClickListener {
                listener.onContentClicked(post, it)
            }
        } else {
            binding.root.setOnClickListener {
                listener.showPaywall(post)
            }
        }
    }
}
