/*
 * Lets the user edit an existing post or comment identified by the id passed to newInstance.
 * onCreateView binds and injects, attaches the presenter with that id, wires autocomplete and
 * text-change streams, asks the presenter to load, and shows the spinner. The presenter answers
 * through onPostLoaded, onPostSaved or showToast, each of which hides the spinner again. Every
 * edit of title or body is pushed into the presenter as it happens, so the save menu item only has
 * to call savePost.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pelbetra.base.R;
import com.pelbetra.base.adapters.AutocompleteAdapter;
import com.pelbetra.base.contracts.EditPostContract;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.presenters.AutocompletePresenter;
import com.pelbetra.base.rx.BaseObserver;
import com.pelbetra.base.views.AutocompleteEditText;

import io.reactivex.functions.Function;

import javax.inject.Inject;

public class EditPostFragment extends InjectedFragment<EditPostContract.Presenter>
    implements EditPostContract.View {

  private static final String EXTRA_POST_ID = "extra_post_id";

  @BindView(R.id.progress) protected View progressView;
  @BindView(R.id.content) protected View contentView;
  @BindView(R.id.fragment_edit_post_title) protected AutocompleteEditText title;
  @BindView(R.id.fragment_edit_post_body) protected AutocompleteEditText body;
  @BindView(R.id.fragment_edit_post_autocomplete_recycler) protected RecyclerView autocompleteRecycler;

  @Inject AutocompletePresenter autocompletePresenter;

  private AutocompleteAdapter autocompleteAdapter;

  /**
   * The id travels in the arguments Bundle so it is still readable after the fragment is
   * recreated.
   */
  public static EditPostFragment newInstance(String postId) {
    EditPostFragment fragment = new EditPostFragment();
    Bundle args = new Bundle();
    args.putString(EXTRA_POST_ID, postId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call onCreateOptionsMenu is never invoked and the save item does not appear.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_edit_post, container, false);
    ButterKnife.bind(this, view);
    getViewComponent().inject(this);

    // Arguments are only present when the fragment was built through newInstance; the presenter
    // needs the view and id before loadPost runs.
    presenter.onViewAttached(this, getArguments().getString(EXTRA_POST_ID));
    setupAutocomplete();
    // RxTextView emits the current text on subscribe, and setText in onPostLoaded emits again, so
    // the presenter's title and body follow the loaded text without extra calls.
    setupTextChangeListeners();
    presenter.loadPost();
    setLoading(true);

    return view;
  }

  @Override
  public void onDestroy() {
    // The presenter is detached in onDestroy, after the fragment's view has already gone.
    presenter.onViewDestroyed();
    super.onDestroy();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_edit_post, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the save item is handled here; anything else goes to the default handling.
    if (item.getItemId() != R.id.save) {
      return super.onOptionsItemSelected(item);
    }
    presenter.savePost();
    // The spinner stays until onPostSaved or an error toast clears it.
    setLoading(true);
    return true;
  }

  @Override
  public void onPostLoaded(Post post) {
    title.setText(post.title);
    body.setText(post.body);
    // A root post shows its title field and the post title in the bar; a comment hides the title
    // field and uses the comment title.
    if (post.isRoot()) {
      getActivity().setTitle(R.string.fragment_edit_post_title_post);
      title.setVisibility(View.VISIBLE);
    } else {
      getActivity().setTitle(R.string.fragment_edit_post_title_comment);
      title.setVisibility(View.GONE);
    }
    setLoading(false);
    // Runs after setText so the cursor lands after the loaded body.
    body.sendCursorToEnd();
  }

  @Override
  public void onPostSaved() {
    setLoading(false);
    getActivity().finish();
  }

  /**
   * Errors arrive as toasts, so clearing the spinner here returns the form to the user after a
   * failed load or save.
   */
  @Override
  public void showToast(String message) {
    super.showToast(message);
    setLoading(false);
  }

  /**
   * One adapter and one suggestion list serve both fields, tinted with the community accent color.
   */
  private void setupAutocomplete() {
    autocompleteAdapter =
        new AutocompleteAdapter(getActivity(), presenter.getCachedCommunity().getAccentColor());
    body.setAdapter(autocompleteAdapter);
    body.setPresenter(autocompletePresenter);
    body.setRecycleView(autocompleteRecycler);
    title.setAdapter(autocompleteAdapter);
    title.setPresenter(autocompletePresenter);
    title.setRecycleView(autocompleteRecycler);
    autocompleteRecycler.setAdapter(autocompleteAdapter);
    autocompleteRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
  }

  private void setupTextChangeListeners() {
    // logic for updating title on text change
    RxTextView.textChanges(title)
        .map(charSequenceToString())
        .subscribe(new BaseObserver<String>() {
          @Override
          public void onNext(String o) {
            presenter.setTitle(o);
          }
        });

    // logic for updating body on text change
    RxTextView.textChanges(body)
        .map(charSequenceToString())
        .subscribe(new BaseObserver<String>() {
          @Override
          public void onNext(String o) {
            presenter.setBody(o);
          }
        });
  }

  private void setLoading(boolean isLoading) {
    progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    contentView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
  }

  private static Function<CharSequence, String> charSequenceToString() {
    // TextUtils.isEmpty is true for null as well as "", so a null sequence still maps to an empty
    // string rather than failing in toString.
    return charSequence -> {
      if (TextUtils.isEmpty(charSequence)) {
        return "";
      }
      return charSequence.toString();
    };
  }
}
