/*
 * Watches the last whitespace-separated token being typed. When that token looks like an @mention
 * or a #hashtag, it searches through the presenter and fills the adapter shown in the attached
 * RecyclerView. The presenter, adapter and RecyclerView are set from outside and each may be null,
 * in which case the step that needs it is skipped. The text and focus streams are subscribed when
 * the view attaches to a window and disposed when it detaches. Choosing a suggestion calls
 * onAutocomplete, which splices it into the text.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pelbetra.base.adapters.AutocompleteAdapter;
import com.pelbetra.base.models.Hashtag;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.AutocompletePresenter;
import com.pelbetra.base.rx.BaseObserver;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * EditText that looks up users (@) or hashtags (#) for the last typed token and shows
 * the suggestions in the attached RecyclerView through the shared {@link AutocompleteAdapter}.
 */
@SuppressWarnings("CanBeFinal")
public class AutocompleteEditText extends AppCompatEditText implements View.OnAttachStateChangeListener, AutocompleteAdapter.OnAutocompleteListener, TextWatcher {

    private static final Pattern REGEX_MENTION = Pattern.compile("^\\s*[^a-zA-Z0-9_-]*@[a-z0-9_-]+", Pattern.CASE_INSENSITIVE);
    /**
     * Same shape with #, so #news and (#news match while a bare # does not.
     */
    private static final Pattern REGEX_HASHTAG = Pattern.compile("^\\s*[^a-zA-Z0-9_-]*#[a-z0-9_-]+", Pattern.CASE_INSENSITIVE);

    protected AutocompletePresenter mPresenter;
    protected RecyclerView mRecycleView;
    protected AutocompleteAdapter mAdapter;
    protected Disposable mTextChangeSubscription;
    protected Disposable mSearchSubscription;
    protected Disposable mFocusChangeSubscription;


    /**
     * Runs for every token before the filter, so typing a plain word or a space hides the
     * suggestions again.
     */
    private Consumer<String> mShowHideRecycleViewAction = text -> {


        if (getRecycleView() == null) {
            return;
        }

        boolean isMention = REGEX_HASHTAG.matcher(text).find() || REGEX_MENTION.matcher(text).find();

        getRecycleView().setVisibility(isMention
                ? View.VISIBLE : View.GONE);
    };

    public AutocompleteEditText(Context context) {
        super(context);
        init();
    }

    public AutocompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutocompleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        addOnAttachStateChangeListener(this);
       addTextChangedListener(this);
    }

    public void setPresenter(AutocompletePresenter presenter) {
        mPresenter = presenter;
    }

    public AutocompletePresenter getPresenter() {

        return mPresenter;
    }

    public void setAdapter(AutocompleteAdapter adapter) {
        this.mAdapter = adapter;
    }

    public AutocompleteAdapter getAdapter() {
        return mAdapter;
    }

    public void setRecycleView(RecyclerView recycleView) {
        mRecycleView = recycleView;
    }

    public RecyclerView getRecycleView() {
        return mRecycleView;
    }

    @Override
    protected void onSelectionChanged(int x, int y) {

    }

    /**
     * Shows the keyboard and moves focus and cursor to the end of the text.
     */
    public void sendCursorToEnd() {

        AndroidUtils.showKeyboard(this);
        setSelection(getText().length()); //Move the cursor to the end.
        requestFocus();

    }

    private Consumer<String> mSearchSubscriber = new Consumer<String>() {
        @Override
        public void accept(String text) throws Exception {
            // Cancels any search still running for an older token, so its results cannot overwrite
            // those of the current one.
            RxUtils.dispose(mSearchSubscription);

            if (getPresenter() == null) {
                return;
            }

            // Strips the leading non-word characters, so (@bob and #bob both search for bob.
            String search = text.replaceFirst("^[^a-zA-Z0-9_-]*", "");

            // Mentions are checked first. User results switch the adapter to the user type before
            // the data is set and the list is refreshed.
            if (REGEX_MENTION.matcher(text).find()) {
                // The search runs on the io scheduler and its results come back on the main
                // thread, where the adapter may be changed.
                mSearchSubscription = getPresenter().userSearch(search)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new BaseObserver<List<User>>() {
                            @Override
                            public void onNext(List<User> users) {
                                if (getAdapter() != null) {
                                    getAdapter().setType(AutocompleteAdapter.Type.USER);
                                    getAdapter().setUsers(users);
                                    getAdapter().notifyDataSetChanged();
                                }
                            }
                        });

            } else if (REGEX_HASHTAG.matcher(text).find()) {
                mSearchSubscription = getPresenter().tagSearch(search)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new BaseObserver<List<Hashtag>>() {
                            @Override
                            public void onNext(List<Hashtag> hashtags) {
                                if (getAdapter() != null) {
                                    getAdapter().setType(AutocompleteAdapter.Type.HASHTAG);
                                    getAdapter().setTags(hashtags);
                                    getAdapter().notifyDataSetChanged();
                                }
                            }
                        });

            }

        }
    };


    @Override
    public void onViewAttachedToWindow(View view) {


        // Each text change becomes its last token, and the list is shown or hidden at once. Only
        // mention or hashtag tokens pass the filter, and a search runs once typing has paused for
        // 250 ms. debounce emits on another scheduler, so the second observeOn brings values back
        // to the main thread before the subscriber touches the adapter.
        mTextChangeSubscription = RxTextView.textChanges(this)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new LastTokenTransform())
                .doOnNext(mShowHideRecycleViewAction)
                .filter(new HashtagOrUserFilter())
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSearchSubscriber);

        // Losing focus hides the suggestions; errors from this stream are ignored.
        mFocusChangeSubscription = RxView.focusChanges(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hasFocus -> {

                    if (!hasFocus) {
                        if (getRecycleView() != null) {
                            getRecycleView().setVisibility(View.GONE);
                        }
                    }

                }, throwable -> {
                });


    }

    @Override
    public void onViewDetachedFromWindow(View view) {

        // Disposing all three on detach stops callbacks into a view that is off screen; the next
        // attach subscribes again.
        RxUtils.dispose(mTextChangeSubscription);
        RxUtils.dispose(mSearchSubscription);
        RxUtils.dispose(mFocusChangeSubscription);

    }

    @Override
    public void onAutocomplete(String val) {

        // Example: the text hi (@bo with the suggestion @bob gives the last token (@bo. Splitting
        // that token at @ keeps ( as the prefix, so the text becomes hi (@bob followed by a space,
        // with the cursor after it.
        String text = getText().toString().replaceAll("\\n", "\n");
        String[] toks = text.split(" ", -1);
        //get the last token in the text.
        String token = toks[toks.length - 1];
        token = token.trim();
        // The suggestion's first character is taken as its trigger, for example @ in @bob. The
        // token is split at it as a regex, and only the part before the trigger is kept.
        String splitter = val.substring(0, 1);
        String _tokens[] = token.split(splitter);

        text = text.substring(0, (text.length() - token.length())) + _tokens[0] + val + " ";
        setText(text);
        setSelection(getText().length()); //Move the cursor to the end.

        if (getRecycleView() != null) {
            getRecycleView().setVisibility(View.GONE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // Registers this view as the adapter's autocomplete listener on each edit. This covers an
        // adapter set after construction and one that another field has since claimed.
        if (getAdapter() != null && getAdapter().getOnAutocompleteListener() != this) {
            getAdapter().setOnAutocompleteListener(this);

        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private static class HashtagOrUserFilter implements Predicate<String> {
        @Override
        public boolean test(String text) throws Exception {
            // Uses the same test as the show-hide action, so a search runs only for tokens that
            // made the list visible.
            return REGEX_HASHTAG.matcher(text).find() || REGEX_MENTION.matcher(text).find();
        }
    }


    private static class LastTokenTransform implements Function<CharSequence, Observable<String>> {
        @Override
        public Observable<String> apply(CharSequence text) throws Exception {
            // Splitting on single whitespace characters with limit -1 keeps trailing empty
            // strings. Text ending in a space therefore gives an empty last token, which hides the
            // list.
            String[] toks = text.toString().split("\\s", -1);
            String token = toks[toks.length - 1].trim();
            // Wraps the single token in an Observable, so flatMap acts as a one-to-one map.
            return Observable.just(token);
        }
    }


}
