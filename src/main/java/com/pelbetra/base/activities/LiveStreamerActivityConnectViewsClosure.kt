/*
 * Renders each LiveStreamerPresenter.Model it receives as an RxJava Consumer onto the views of the
 * wrapped LiveStreamerActivity's binding. Every call first copies the viewer count and user into
 * the chat views, then branches on the model's view state to set overlay colour, container
 * visibility, texts and button styling for that stage. The class keeps no fields of its own beyond
 * the activity, so all state lives in the binding. Any view a branch does not touch keeps whatever
 * an earlier model set, which makes the order of emitted models part of what the screen shows.
 */
package com.pelbetra.base.activities

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.pelbetra.base.R
import com.pelbetra.base.presenters.LiveStreamerPresenter
import com.pelbetra.base.utils.AndroidUtils

import io.reactivex.functions.Consumer

/**
 * Holds only the activity reference and writes to its binding. It does not check which thread it
 * runs on, so the subscriber must deliver models on the main thread.
 */
internal class LiveStreamerActivityConnectViewsClosure(val activity: LiveStreamerActivity) : Consumer<LiveStreamerPresenter.Model> {

    override fun accept(model: LiveStreamerPresenter.Model) {

        // These two assignments run before the branch for every model, including a null view
        // state, so chat viewers and input user stay current in every stage.
        activity.binding.chatView.viewers = model.viewers
        activity.binding.chatInput.user = model.user

        // The null branch at the end does nothing, so only the two assignments above take effect
        // while the view state is unset.
        when (model.viewState) {

            is LiveStreamerPresenter.ViewState.Configuring -> {

                activity.binding.btnClose.visibility = View.VISIBLE
                activity.binding.btnEndLive.visibility = View.GONE

                activity.binding.ctnrInput.visibility = View.VISIBLE
                activity.binding.ctnrInfo.visibility = View.GONE

                activity.binding.ctnrFooterEnd.visibility = View.GONE

                // With the keyboard up, the overlay uses a more opaque black than the other
                // branch, and the controls and start footer are hidden so the input area has room.
                if (model.isKeyboardShowing) {
                    activity.binding.overlay.setBackgroundColor(Color.parseColor("#E0000000"))

                    activity.binding.ctnrControls.visibility = View.GONE

                    activity.binding.ctnrFooterStart.visibility = View.GONE
                } else {
                    activity.binding.overlay.setBackgroundColor(Color.parseColor("#80000000"))

                    activity.binding.ctnrControls.visibility = View.VISIBLE

                    activity.binding.ctnrFooterStart.visibility = View.VISIBLE
                }

                // getDrawable may return null, hence the safe calls below; the start button then
                // gets a null background.
                val drawable = ContextCompat.getDrawable(activity, R.drawable.bg_live_button_corners)
                // The explicit cast reads canStart from the subtype; the surrounding when branch
                // guarantees it succeeds. Full alpha (255) with black text marks an enabled
                // button, and alpha 128 with white text marks a disabled one.
                if ((model.viewState as LiveStreamerPresenter.ViewState.Configuring).canStart) {
                    drawable?.alpha = 255
                    activity.binding.btnStart.setTextColor(Color.BLACK)
                    activity.binding.btnStart.isEnabled = true
                } else {
                    drawable?.alpha = 128
                    activity.binding.btnStart.setTextColor(Color.WHITE)
                    activity.binding.btnStart.isEnabled = false
                }
                activity.binding.btnStart.background = drawable

                // The live pill is filled only when a user is present; otherwise it keeps its
                // earlier content.
                model.user?.let { user ->
                    activity.binding.viewLivePill.user = user
                    activity.binding.viewLivePill.text = user.usernameDisplay
                }
            }
            is LiveStreamerPresenter.ViewState.StartingStream -> {
                activity.binding.overlay.setBackgroundColor(Color.parseColor("#80000000"))

                activity.binding.ctnrControls.visibility = View.VISIBLE
                activity.binding.btnClose.visibility = View.VISIBLE
                activity.binding.btnEndLive.visibility = View.GONE

                activity.binding.ctnrInput.visibility = View.GONE
                activity.binding.ctnrInfo.visibility = View.VISIBLE

                activity.binding.ctnrFooterStart.visibility = View.GONE
                activity.binding.ctnrFooterEnd.visibility = View.GONE

                val stream = model.viewState as LiveStreamerPresenter.ViewState.StartingStream

                // While waiting on the network only a status message shows. Otherwise the
                // countdown shows stream.time as plain text, e.g. a time of 3 displays "3".
                if (stream.isWaitingNetwork) {
                    activity.binding.txtInfo.setText(R.string.activity_live_streamer_coonfiguring_stream)
                    activity.binding.txtCountDown.visibility = View.GONE
                } else {
                    activity.binding.txtInfo.setText(R.string.activity_live_streamer_going_live_in)
                    activity.binding.txtCountDown.visibility = View.VISIBLE
                    activity.binding.txtCountDown.text = stream.time.toString()
                }
            }
            is LiveStreamerPresenter.ViewState.Streaming -> {

                activity.binding.overlay.setBackgroundColor(Color.parseColor("#00000000"))

                activity.binding.ctnrControls.visibility = View.VISIBLE
                activity.binding.btnClose.visibility = View.GONE
                activity.binding.btnEndLive.visibility = View.VISIBLE

                activity.binding.ctnrInput.visibility = View.GONE
                activity.binding.ctnrInfo.visibility = View.GONE
                activity.binding.ctnrFooterStart.visibility = View.GONE
                activity.binding.ctnrFooterEnd.visibility = View.GONE

                // Chat visibility is decided only when a post exists. With a null post, chatInput
                // and chatView keep their previous visibility. The input is always shown with a
                // post, while the chat list shows only if that post has chat.
                model.post?.let {
                    activity.binding.chatInput.hasChat = it.hasChat
                    activity.binding.chatInput.visibility = View.VISIBLE
                    activity.binding.chatView.visibility = if (it.hasChat) View.VISIBLE else View.GONE
                }

                // Requests a new layout pass for the controls container after the visibility
                // changes above.
                activity.binding.ctnrControls.requestLayout()

                activity.binding.viewLivePill.binding.pill.setBackgroundColor(Color.parseColor("#AAD0021B"))

                // A null post sets a null title, which clears the text.
                activity.binding.metadataTitle.text = model.post?.title
                // model.viewers serves both as the plural quantity and as the format argument, so
                // 1 selects the singular form and 5 the plural form with "5" inserted.
                activity.binding.metadataViewers.text = activity.resources.getQuantityString(R.plurals.activity_live_streamer_viewers, model.viewers, model.viewers)
                activity.binding.metadataMore.text = activity.getString(R.string.small_dot_dot_dot)
            }
            is LiveStreamerPresenter.ViewState.Reconnecting -> {
                activity.binding.overlay.setBackgroundColor(Color.parseColor("#80000000"))

                activity.binding.ctnrControls.visibility = View.VISIBLE
                activity.binding.btnClose.visibility = View.VISIBLE
                activity.binding.btnEndLive.visibility = View.GONE

                activity.binding.ctnrInput.visibility = View.GONE
                activity.binding.ctnrInfo.visibility = View.VISIBLE
                activity.binding.ctnrFooterStart.visibility = View.GONE
                activity.binding.ctnrFooterEnd.visibility = View.GONE
                activity.binding.chatView.visibility = View.GONE

                // Hiding the input and dismissing the soft keyboard on its inner text field go
                // together, so a keyboard opened while streaming does not stay over the reconnect
                // message.
                activity.binding.chatInput.visibility = View.GONE
                AndroidUtils.hideKeyboard(activity.binding.chatInput.binding.viewLiveChatInput)

                activity.binding.txtInfo.setText(R.string.activity_live_streamer_reconnecting_stream)
                activity.binding.txtCountDown.visibility = View.GONE
            }
            is LiveStreamerPresenter.ViewState.Disconnected -> {
                activity.binding.overlay.setBackgroundColor(Color.parseColor("#80000000"))

                activity.binding.ctnrControls.visibility = View.VISIBLE
                // Unlike Reconnecting, this state offers the end-live button instead of close.
                activity.binding.btnClose.visibility = View.GONE
                activity.binding.btnEndLive.visibility = View.VISIBLE

                activity.binding.ctnrInput.visibility = View.GONE
                activity.binding.ctnrInfo.visibility = View.VISIBLE
                activity.binding.ctnrFooterStart.visibility = View.GONE
                activity.binding.ctnrFooterEnd.visibility = View.GONE
                activity.binding.chatView.visibility = View.GONE

                activity.binding.chatInput.visibility = View.GONE
                AndroidUtils.hideKeyboard(activity.binding.chatInput.binding.viewLiveChatInput)

                activity.binding.txtInfo.setText(R.string.activity_live_streamer_connectibity_issues)
                activity.binding.txtCountDown.visibility = View.GONE
            }
            is LiveStreamerPresenter.ViewState.EndingStream -> {
                activity.binding.overlay.setBackgroundColor(Color.parseColor("#80000000"))

                activity.binding.ctnrControls.visibility = View.VISIBLE
                activity.binding.btnClose.visibility = View.VISIBLE
                activity.binding.btnEndLive.visibility = View.GONE

                activity.binding.ctnrInput.visibility = View.GONE
                activity.binding.ctnrInfo.visibility = View.VISIBLE
                activity.binding.ctnrFooterStart.visibility = View.GONE
                activity.binding.chatView.visibility = View.GONE

                activity.binding.chatInput.visibility = View.GONE
                AndroidUtils.hideKeyboard(activity.binding.chatInput.binding.viewLiveChatInput)

                // ctnrFooterEnd is set in both branches below rather than once up front, because
                // it shows only during the countdown and not while waiting on the network.
                val stream = model.viewState as LiveStreamerPresenter.ViewState.EndingStream
                if (stream.isWaitingNetwork) {
                    activity.binding.txtInfo.setText(R.string.activity_live_streamer_wraping_up)
                    activity.binding.txtCountDown.visibility = View.GONE
                    activity.binding.ctnrFooterEnd.visibility = View.GONE
                } else {
                    activity.binding.txtInfo.setText(R.string.activity_live_streamer_ending_live_in)
                    activity.binding.txtCountDown.text = stream.time.toString()
                    activity.binding.txtCountDown.visibility = View.VISIBLE
                    activity.binding.ctnrFooterEnd.visibility = View.VISIBLE
                }
            }
            is LiveStreamerPresenter.ViewState.FinishedStream -> {
                // Only the overlay changes here. Every other view keeps the state left by the
                // previous model.
                activity.binding.overlay.setBackgroundColor(Color.parseColor("#FF000000"))
            }
            is LiveStreamerPresenter.ViewState.ControlsChanged -> {
                val changed = model.viewState as LiveStreamerPresenter.ViewState.ControlsChanged
                // Each flag starts its own animation, so both may run at once. The end actions
                // receive the activity and this model and run only after their animation finishes.
                if (changed.cameraChanged) {
                    activity.binding.btnFlip.animate().rotationBy(180f).setDuration(200).withEndAction(LiveStreamerActivityConnectViewsClosure1x3(activity, model)).start()
                }
                if (changed.lightChanged) {
                    // A 100 ms scale-up of the flash button, with its end action attached to run
                    // when it completes.
                    activity.binding.btnFlash.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).withEndAction(LiveStreamerActivityConnectViewsClosure1x4(activity, model)).start()
                }
            }
            is LiveStreamerPresenter.ViewState.ChatChanged -> {
                activity.binding.chatView.viewers = model.viewers

                val changed = model.viewState as LiveStreamerPresenter.ViewState.ChatChanged
                activity.binding.chatView.showHeader = changed.isExpanded
                activity.binding.chatInput.isTextFieldFocused = changed.isKeyboardShowing
                // The second argument is true when the inner text field holds any text;
                // isNullOrEmpty treats null and "" alike as empty.
                activity.binding.chatInput.updateInputStyle(changed.isKeyboardShowing, !activity.binding.chatInput.binding.viewLiveChatInput.text.isNullOrEmpty())

                // Expanded chat darkens the overlay, hides the metadata and sets a zero chat
                // offset. Collapsed chat clears the overlay, shows the metadata and picks the
                // offset by keyboard state.
                if (changed.isExpanded) {
                    activity.binding.overlay.setBackgroundColor(Color.parseColor("#80000000"))
                    activity.binding.ctnrMetadata.visibility = View.GONE
                    activity.binding.chatView.chatOffset = 0
                } else {
                    activity.binding.overlay.setBackgroundColor(Color.parseColor("#00000000"))

                    activity.binding.ctnrMetadata.visibility = View.VISIBLE

                    // Keyboard showing gives a chatOffset of 50, and keyboard hidden gives 300.
                    if (changed.isKeyboardShowing) {
                        activity.binding.chatView.chatOffset = 50
                    } else {
                        activity.binding.chatView.chatOffset = 300
                    }
                }
            }
            null -> {}
        }
    }
}
