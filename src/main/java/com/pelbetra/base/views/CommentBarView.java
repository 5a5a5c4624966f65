/*
 * Builds a comment or chat input bar: a text field, a reply-to banner and one optional attached
 * image, video or GIF, which it hands to a CommentBarActions listener when the user posts. Callers
 * set it up in order. setUpView stores the host (activity or fragment), the colours and the input
 * type; setUpAnimations gives the bar width; setUpListener turns on typing. The media buttons
 * subscribe to RxJava observables from the host, and their results go to setMedia or setGif, which
 * then fold the media row away through toggleMediaButtons. Whether the media views are visible
 * decides whether the post and toggle buttons are enabled, and afterPost resets the bar after a
 * submission.
 */
package com.pelbetra.base.views;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.adapters.AutocompleteAdapter;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.presenters.AutocompletePresenter;
import com.pelbetra.base.rx.BaseObserver;
import com.pelbetra.base.rx.Camera;
import com.pelbetra.base.rx.Gallery;
import com.pelbetra.base.rx.Giphy;
import com.pelbetra.base.rx.ReadExternalStoragePermission;
import com.pelbetra.base.rx.Video;
import com.pelbetra.base.rx.VideoTrimmer;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.FileUtils;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.views.animations.ProgressAnimationView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

public class CommentBarView extends RelativeLayout {
    /**
     * Null until setUpAnimations runs. toggleMediaButtons dereferences it, so that setup must
     * happen before any toggle or media selection.
     */
    protected BarAnimations barAnimations;
    protected CommentBarActions barActions;
    /**
     * Passed only to the Giphy picker.
     */
    protected Config config;
    /**
     * Only one of fragment or activity is expected to be set. The host lookups check activity
     * first, and throw when both are null.
     */
    protected Fragment fragment;
    protected Activity activity;
    protected CompositeDisposable disposables;

    /**
     * URL of a picked GIF, sent as the url argument on post. removeMedia clears it along with
     * media.
     */
    protected String directUrl;
    /**
     * Picked image or video file, sent as the media argument on post. It is null when nothing is
     * attached.
     */
    protected File media;
    /**
     * False means the media buttons are not yet shown. toggleMediaButtons flips it after each
     * animation, so every call reverses the previous one.
     */
    protected boolean toggled = false;
    protected InputType inputType;

    /**
     * Hint text colour. The shorter setUpView overloads reuse the accent colour here.
     */
    int placeholderColor;
    int color;


    @BindView(R.id.view_comment_bar_container)
    protected FrameLayout commentBar;
    @BindView(R.id.view_comment_bar_progress_bar)
    protected ProgressAnimationView progressBar;

    @BindView(R.id.view_comment_bar_reply_to_bar)
    protected LinearLayout replyToBar;
    @BindView(R.id.view_comment_bar_reply_to_suggestion)
    protected RecyclerView replyToSuggestion;
    @BindView(R.id.view_comment_bar_reply_to_dismiss)
    protected AppCompatImageView replyToDismiss;
    @BindView(R.id.view_comment_bar_reply_to_name)
    protected TextView replyToName;

    /**
     * Order matters to toggleMedias: index 0 ends farthest right when the row opens and nearest
     * the toggle button when it closes.
     */
    @BindViews({R.id.view_comment_bar_btn_gif, R.id.view_comment_bar_btn_gallery,
            R.id.view_comment_bar_btn_video, R.id.view_comment_bar_btn_photo})
    protected AppCompatImageView[] btnMedias;
    @BindView(R.id.view_comment_bar_btn_toggle)
    protected AppCompatImageView btnToggle;
    @BindView(R.id.view_comment_bar_btn_post)
    protected AppCompatImageView btnPost;
    @BindView(R.id.view_comment_bar_btn_media_close)
    protected AppCompatImageView btnMediaClose;

    @BindView(R.id.view_comment_bar_input)
    protected LinearLayout commentBarInput;
    @BindView(R.id.view_comment_bar_txt_input)
    protected AutocompleteEditText txtInput;

    @BindView(R.id.view_comment_bar_media_container)
    protected FrameLayout mediaContainer;
    @BindView(R.id.view_comment_bar_media_divider)
    protected View mediaDivider;
    @BindView(R.id.view_comment_bar_media_image)
    protected AppCompatImageView mediaImage;
    @BindView(R.id.view_comment_bar_media_video)
    protected VideoView mediaVideo;

    public CommentBarView(Context context) {
        this(context, null);
    }

    public CommentBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view and then bound, so every annotated field is non-null
     * after this point. Input stays disabled until setUpListener supplies the actions that posting
     * and media selection call.
     */
    public CommentBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.view_comment_bar, this, true);
        ButterKnife.bind(this, this);

        txtInput.setEnabled(false);
        disposables = new CompositeDisposable();
    }

    public void setUpView(Activity activity, Config config, int color, InputType inputType) {
        setUpView(activity, config, null, color, color, inputType);
    }

    public void setUpView(Activity activity, Config config, int color, int placeholderColor, InputType inputType) {
        setUpView(activity, config, null, color, placeholderColor, inputType);
    }

    public void setUpView(Fragment fragment, Config config, int color, InputType inputType) {
        setUpView(fragment, config, null, color, color, inputType);
    }

    public void setUpView(Fragment fragment, Config config, int color, int placeholderColor, InputType inputType) {
        setUpView(fragment, config, null, color, placeholderColor, inputType);
    }

    /**
     * The fields are assigned before the helpers run because setAccentColor and setTextInput
     * switch on inputType and read color and placeholderColor. A null inputType would make those
     * switches throw.
     */
    public void setUpView(Activity activity, Config config, AutocompletePresenter autocompletePresenter, int color, int placeholderColor, InputType inputType) {
        this.activity = activity;
        this.config = config;
        this.color = color;
        this.placeholderColor = placeholderColor;
        this.inputType = inputType;
        setAccentColor(color);
        setTextInput(autocompletePresenter);
        setBtnPostState();
    }

    public void setUpView(Fragment fragment, Config config, AutocompletePresenter autocompletePresenter, int color, int placeholderColor, InputType inputType) {
        this.fragment = fragment;
        this.config = config;
        this.color = color;
        this.placeholderColor = placeholderColor;
        this.inputType = inputType;
        setAccentColor(color);
        setTextInput(autocompletePresenter);
        setBtnPostState();
    }

    /**
     * width is the full bar width in pixels. toggleCommentBar computes the input's start and end
     * widths from it.
     */
    public void setUpAnimations(int width) {
        barAnimations = new BarAnimations(new Handler(Looper.getMainLooper()), width);
    }

    public void setUpListener(CommentBarActions barActions) {
        txtInput.setEnabled(true);
        this.barActions = barActions;
    }

    /**
     * clear() disposes every pending picker subscription, so no result lands on a destroyed view.
     * The composite stays usable afterwards.
     */
    public void onViewDestroyed() {
        disposables.clear();
    }

    /**
     * The comment id is kept as the banner's tag and returned later by getReplyToPost. The cursor
     * goes to the end of the prefilled body, or to 0 when the body is null.
     */
    public void showReplyView(String commentId, String userName, String body) {
        replyToBar.setVisibility(VISIBLE);
        replyToBar.setTag(commentId);
        replyToName.setText(Html.fromHtml(getContext().getString(R.string.reply_to, userName)));

        txtInput.setText(body);
        txtInput.setSelection(body != null ? body.length() : 0);
        AndroidUtils.showKeyboard(txtInput);
    }

    /**
     * A trailing space follows the value, so the next typed word starts separately. For example
     * "name" becomes "name " with the cursor at 5.
     */
    public void showReplyField(String value) {
        txtInput.setText(String.format("%s ", value));
        txtInput.setSelection(txtInput.getText().length());
        AndroidUtils.showKeyboard(txtInput);
    }

    /**
     * Any earlier file is replaced, but directUrl is left alone. Videos loop: start is called only
     * once the player is prepared, and the looping flag is set on that player.
     */
    public void setMedia(File file, FileType fileType) {
        media = file;

        switch (fileType) {
            case IMAGE:
                mediaImage.setVisibility(VISIBLE);
                Glide.with(getContext())
                        .load(media)
                        .into(mediaImage);
                break;
            case VIDEO:
                mediaVideo.setVisibility(VISIBLE);
                mediaVideo.setVideoPath(media.getAbsolutePath());
                mediaVideo.requestFocus();
                mediaVideo.setOnPreparedListener((mediaPlayer) -> {
                    mediaPlayer.setLooping(true);
                    mediaVideo.start();
                });
                break;
        }
        afterMedia();
    }

    /**
     * The URL is loaded as an animated GIF into the same image view used for photos, so the post
     * and toggle checks treat it like an image.
     */
    public void setGif(String gifUrl) {
        directUrl = gifUrl;

        mediaImage.setVisibility(VISIBLE);
        Glide.with(getContext())
                .asGif()
                .load(directUrl)
                .into(mediaImage);
        afterMedia();
    }

    /**
     * Closing the media row here (toggleMediaButtons) works because a picker only opens after the
     * row has been toggled open. The toggle button is then disabled while media is attached.
     */
    public void afterMedia() {
        btnMediaClose.setVisibility(VISIBLE);
        mediaDivider.setVisibility(VISIBLE);
        toggleMediaButtons();
        setBtnToggleState();
        setBtnPostState();
    }

    /**
     * removeReplyView also clears the text, so the explicit setText("") repeats it. Re-enabling
     * undoes what clickPost disabled.
     */
    public void afterPost() {
        removeMedia();
        removeReplyView();
        btnPost.setEnabled(true);
        txtInput.setEnabled(true);
        txtInput.setText("");
    }

    /**
     * Returns the comment id stored by showReplyView, or null when the banner was never shown or
     * was dismissed.
     */
    public String getReplyToPost() {
        return (String) replyToBar.getTag();
    }

    public String getPostBody() {
        return txtInput.getText().toString();
    }

    public File getPostFile() {
        return media;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public void subscribeProgress(UploadManager uploadManager) {
        progressBar.subscribe(uploadManager);
    }

    public void unsubscribeProgress() {
        progressBar.unsubscribe();
    }

    /**
     * Also called by afterPost. Clearing the tag makes the next post a top-level comment, and any
     * draft text is dropped with the banner.
     */
    @OnClick(2131363198)
    public void removeReplyView() {
        replyToBar.setVisibility(GONE);
        replyToBar.setTag(null);
        txtInput.setText("");
    }

    /**
     * The current toggled value goes to every animation, and only then is it flipped. Trace from
     * false: the toggle rotates +45, the input shrinks, the buttons slide in, and the text goes
     * single-line. The next call reverses each step.
     */
    @OnClick(R.id.view_comment_bar_btn_toggle)
    public void toggleMediaButtons() {
        barAnimations.toggleToggleButton(btnToggle, toggled);
        barAnimations.toggleCommentBar(btnToggle, btnMedias, commentBarInput, toggled);
        barAnimations.toggleMedias(btnMedias, toggled);
        setInputState(toggled);

        // Asks for a fresh layout so the changed input width and media container visibility are
        // measured again.
        requestLayout();
        toggled = !toggled;
    }

    @OnClick({R.id.view_comment_bar_btn_gallery, R.id.view_comment_bar_btn_photo,
            R.id.view_comment_bar_btn_video, R.id.view_comment_bar_btn_gif})
    public void selectMedia(AppCompatImageView btnMedia) {
        // The clicked view's id is reported first, before any picker starts.
        barActions.onSelectMediaAnalytics(btnMedia.getId());

        switch (btnMedia.getId()) {
            case R.id.view_comment_bar_btn_gif:
                // Each subscription joins disposables so onViewDestroyed can cancel it. The result
                // is delivered on the main thread because setGif touches views.
                disposables.add(
                        getGiphyObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new BaseObserver<String>() {
                                    @Override
                                    public void onNext(String imageUrl) {
                                        setGif(imageUrl);
                                    }

                                    @Override
                                    public void onError(Throwable error) {
                                        if (!TextUtils.isEmpty(error.getMessage())) {
                                            if (activity != null) {
                                                HoneyToast.makeText(activity, error.getMessage()).show();
                                            } else if (fragment != null) {
                                                HoneyToast.makeText(fragment, error.getMessage()).show();
                                            }
                                        }
                                        // Folds the media row back after a failed pick, mirroring
                                        // afterMedia on success. The toast appears only when the
                                        // error carries a message.
                                        toggleMediaButtons();
                                    }
                                })
                );
                break;
            case R.id.view_comment_bar_btn_video:
                disposables.add(
                        getVideoObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(buildMediaSubscriber())
                );
                break;
            case R.id.view_comment_bar_btn_photo:
                disposables.add(
                        getCameraObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(buildMediaSubscriber())
                );
                break;
            case R.id.view_comment_bar_btn_gallery:
                // Gallery picks that are videos go through VideoTrimmer on the host activity
                // first. Images pass through unchanged to buildMediaSubscriber.
                disposables.add(
                        getLibraryObservable()
                                .flatMap(file -> {
                                    if (FileUtils.getMimeType(file).contains("video/")) {
                                        if (activity != null) {
                                            return VideoTrimmer.get(activity, file.getAbsolutePath());
                                        } else if (fragment != null) {
                                            return VideoTrimmer.get(fragment.getActivity(), file.getAbsolutePath());
                                        } else {
                                            return Observable.just(file);
                                        }
                                    } else {
                                        return Observable.just(file);
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(buildMediaSubscriber())
                );
                break;
        }
    }

    /**
     * Resets media and directUrl together. The image height goes back to 125 dp, the video source
     * is cleared, and the buttons are re-evaluated: post may disable if the text is empty, and
     * toggle re-enables.
     */
    @OnClick(R.id.view_comment_bar_btn_media_close)
    public void removeMedia() {
        media = null;
        directUrl = null;
        mediaImage.setImageDrawable(null);
        mediaImage.getLayoutParams().height = AndroidUtils.dpToPx(125);
        mediaImage.setVisibility(GONE);

        mediaVideo.setVideoURI(null);
        mediaVideo.setVisibility(GONE);

        btnMediaClose.setVisibility(GONE);
        mediaDivider.setVisibility(GONE);
        setBtnToggleState();
        setBtnPostState();
    }

    /**
     * Post stays disabled until afterPost, which blocks double submits. The text field is locked
     * only for the POST type, so chat input stays editable while sending.
     */
    @OnClick(R.id.view_comment_bar_btn_post)
    public void clickPost() {
        if (inputType == InputType.POST){
            txtInput.setEnabled(false);
        }

        btnPost.setEnabled(false);
        barActions.onSubmitPost(
                getReplyToPost(),
                getPostBody(),
                getDirectUrl(),
                getPostFile());
    }

    /**
     * CHAT uses gray icons and black post tint, while POST and anything else use white for both.
     * Each media button starts at x = -200, out of view to the left, until toggleMedias moves it.
     */
    private void setAccentColor(int color) {
        int iconColor, txtColor;
        switch (inputType) {
            case CHAT:
                iconColor = ContextCompat.getColor(getContext(), R.color.post_detail_gray);
                txtColor = ContextCompat.getColor(getContext(), R.color.black);
                break;
            case POST:
            default:
                iconColor = ContextCompat.getColor(getContext(), R.color.white);
                txtColor = ContextCompat.getColor(getContext(), R.color.white);
                break;

        }

        for (AppCompatImageView button : btnMedias) {
            button.setX(-200);
            button.setColorFilter(iconColor);
        }
        btnPost.setColorFilter(txtColor);
        btnToggle.setColorFilter(iconColor);
        btnMediaClose.setColorFilter(iconColor);

        setBackgroundColor(color);
    }

    /**
     * Autocomplete suggestions exist only for the POST type, and only when a presenter is given.
     * The recycler view and presenter, even a null one, are still passed to the input. A watcher
     * then re-evaluates the post button after every edit.
     */
    private void setTextInput(AutocompletePresenter autocompletePresenter) {
        switch (inputType) {
            case CHAT:
                commentBarInput.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rounded_corners_chat));
                txtInput.setHint(R.string.view_comment_bar_chat);
                txtInput.setTextColor(Color.BLACK);
                break;
            case POST:
            default:
                commentBarInput.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rounded_corners));

                if (autocompletePresenter != null) {
                    AutocompleteAdapter autocompleteAdapter = new AutocompleteAdapter(getContext(), color);
                    replyToSuggestion.setAdapter(autocompleteAdapter);
                    replyToSuggestion.setLayoutManager(new LinearLayoutManager(getContext()));
                    txtInput.setAdapter(autocompleteAdapter);
                }

                txtInput.setRecycleView(replyToSuggestion);
                txtInput.setPresenter(autocompletePresenter);

                txtInput.setHint(R.string.view_comment_bar_comment);
                txtInput.setTextColor(Color.WHITE);
                break;
        }
        txtInput.setHintTextColor(placeholderColor);
        // mutate() gives this field its own background drawable, so the tint does not spread to
        // other views sharing the same resource.
        txtInput.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        txtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnPostState();
            }
        });
    }

    /**
     * Post is enabled when there is any text or a visible image or video. Example: empty text with
     * an attached photo gives enabled, alpha 1. Empty text and no media gives disabled, alpha 0.2.
     */
    private void setBtnPostState() {
        boolean enabled = txtInput.getText().length() > 0;
        if (mediaImage.getVisibility() == VISIBLE || mediaVideo.getVisibility() == VISIBLE) {
            enabled = true;
        }
        btnPost.setAlpha(enabled ? 1 : 0.2f);
        btnPost.setEnabled(enabled);
    }

    /**
     * The toggle is disabled and dimmed to 0.3 alpha while an image or video is visible. One
     * attachment at a time is enforced this way until removeMedia runs.
     */
    private void setBtnToggleState() {
        boolean enabled = true;
        if (mediaImage.getVisibility() == VISIBLE || mediaVideo.getVisibility() == VISIBLE) {
            enabled = false;
        }
        btnToggle.setAlpha(enabled ? 1 : 0.3f);
        btnToggle.setEnabled(enabled);
    }

    /**
     * focused true makes the input multi-line and shows the attachment area. false collapses it to
     * one line and hides the attachment, but only when media or a GIF URL exists. The cursor is
     * moved to the end either way.
     */
    public void setInputState(boolean focused) {
        txtInput.setSingleLine(!focused);
        txtInput.setSelection(txtInput.getText().length());

        if (media != null || !TextUtils.isEmpty(directUrl)) {
            mediaContainer.setVisibility(focused ? VISIBLE : GONE);
            mediaDivider.setVisibility(focused ? VISIBLE : GONE);
        }
    }

    /**
     * Sorts files by MIME type. image/ goes to IMAGE, video/ goes to VIDEO, and anything else
     * becomes an "Invalid file type" error, which is toasted before the media row folds back.
     */
    protected BaseObserver<File> buildMediaSubscriber() {
        return new BaseObserver<File>() {
            @Override
            public void onNext(File file) {
                String mimeType = FileUtils.getMimeType(file);

                if (mimeType.contains("image/")) {
                    setMedia(file, FileType.IMAGE);
                } else if (mimeType.contains("video/")) {
                    setMedia(file, FileType.VIDEO);
                } else {
                    onError(new Throwable("Invalid file type"));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!TextUtils.isEmpty(error.getMessage())) {
                    if (activity != null) {
                        HoneyToast.makeText(activity, error.getMessage()).show();
                    } else if (fragment != null) {
                        HoneyToast.makeText(fragment, error.getMessage()).show();
                    }
                }
                toggleMediaButtons();
            }
        };
    }

    /**
     * Throws when setUpView was never called with a host. The same rule holds for the video,
     * library and Giphy lookups below.
     */
    protected Observable<File> getCameraObservable() {
        if (activity != null) {
            return Camera.get(activity);
        } else if (fragment != null) {
            return Camera.get(fragment);
        } else throw new RuntimeException("Must be set up with either activity or fragment.");
    }

    protected Observable<File> getVideoObservable() {
        if (activity != null) {
            return Video.get(activity);
        } else if (fragment != null) {
            return Video.get(fragment);
        } else throw new RuntimeException("Must be set up with either activity or fragment.");
    }

    /**
     * The read-storage permission result is filtered. A denial emits nothing, so the gallery never
     * opens and no error or toggle follows.
     */
    protected Observable<File> getLibraryObservable() {
        if (activity != null) {
            return ReadExternalStoragePermission
                    .get(activity)
                    .filter(isGranted -> isGranted)
                    .flatMap(isGranted -> Gallery.get(activity));
        } else if (fragment != null) {
            return ReadExternalStoragePermission
                    .get(fragment)
                    .filter(isGranted -> isGranted)
                    .flatMap(isGranted -> Gallery.get(fragment));
        } else throw new RuntimeException("Must be set up with either activity or fragment.");
    }

    protected Observable<String> getGiphyObservable() {
        if (activity != null) {
            return Giphy.get(activity, config);
        } else if (fragment != null) {
            return Giphy.get(fragment, config);
        } else throw new RuntimeException("Must be set up with either activity or fragment.");
    }

    /**
     * Holds the main-thread handler used to stagger button animations, and the bar width used for
     * the input resize.
     */
    public static class BarAnimations {
        private Handler handler;
        private int width;

        public BarAnimations(Handler handler, int width){
            this.handler = handler;
            this.width = width;
        }

        /**
         * Rotates by a relative 45 degrees, so alternating calls return the icon to its start
         * angle.
         */
        void toggleToggleButton(AppCompatImageView btnToggle, boolean toggled) {
            btnToggle
                    .animate()
                    .rotationBy(toggled ? -45 : 45)
                    .setDuration(300)
                    .start();
        }

        /**
         * spaceLength is the room the media buttons take plus half the toggle button. Example:
         * toggle width 100 gives 50. Four buttons of width 80, each padded by pxToDp(50) = 20, add
         * 400, so spaceLength is 450. With width 1000, a closed bar animates 950 to 550 over 300
         * ms and the reverse when open.
         */
        void toggleCommentBar(AppCompatImageView toggleButton, AppCompatImageView[] mediaButtons, LinearLayout commentInput, boolean toggled) {
            int toggleLength = toggleButton.getWidth() / 2;
            int spaceLength = 0;

            for (AppCompatImageView button : mediaButtons) {
                spaceLength += button.getWidth() + AndroidUtils.pxToDp(50);
            }

            spaceLength += toggleLength;

            ValueAnimator va = ValueAnimator.ofInt(toggled ? width - spaceLength : width - toggleLength,
                    toggled ? width - toggleLength : width - spaceLength);
            va.addUpdateListener(animator -> {
                ViewGroup.LayoutParams layoutParams = commentInput.getLayoutParams();
                // The layout params are reassigned on every frame so the new width goes through a
                // layout pass.
                layoutParams.width = (Integer) animator.getAnimatedValue();
                commentInput.setLayoutParams(layoutParams);
            });
            va.setDuration(300);
            va.start();
        }

        /**
         * Button i starts 50*i ms after the first, giving a cascade. Each button's width is read
         * inside the delayed task, when it runs.
         */
        void toggleMedias(AppCompatImageView[] mediaButtons, boolean toggled) {
            int itemCount = mediaButtons.length;
            int delay = 50;
            for (int i = 0; i < itemCount; i++) {
                int finalI = i;
                handler.postDelayed(() -> {
                    int length = mediaButtons[finalI].getWidth() + AndroidUtils.pxToDp(50);
                    int pos = itemCount - 1 - finalI;

                    // Example with four buttons of length 100. When opening (toggled false), pos
                    // gives targets 300, 200, 100 and 0 for i = 0..3. When closing, the targets
                    // are -100, -200, -300 and -400, off to the left.
                    float finalPosition = toggled ? -length - (length * finalI) : length * pos;

                    SpringAnimation springAnimation = new SpringAnimation(mediaButtons[finalI],
                            SpringAnimation.TRANSLATION_X, finalPosition);
                    springAnimation.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
                    springAnimation.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);
                    springAnimation.start();
                }, delay * i);
            }
        }
    }


    public enum FileType {
        IMAGE, VIDEO
    }

    /**
     * CHAT and POST choose colours, hint text, background and autocomplete. POST also locks the
     * text field while a post is pending.
     */
    public enum InputType {
        CHAT, POST
    }

    /**
     * onSubmitPost receives the reply id or null, the raw text, a GIF URL or null, and a file or
     * null. onSelectMediaAnalytics receives the clicked button's view id.
     */
    public interface CommentBarActions {
        void onSubmitPost(String replyTo, String body, String urlLink, File media);

        void onSelectMediaAnalytics(int mediaType);
    }
}
