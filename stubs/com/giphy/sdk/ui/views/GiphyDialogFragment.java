// Stand-in for the GIPHY UI SDK (com.giphy.sdk:ui, not served): GIPHY's search is an outside
// service, so this plain picker dialog takes a GIF link typed or pasted by the user instead of
// searching. The chosen GIF comes back as the served giphy core's Media.
package com.giphy.sdk.ui.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.GPHSettings;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * A dialog with one text field. OK with a web link reports {@code onGifSelected} with a Media whose
 * fixed-height image has that link as its GIF URL. OK with other text reports
 * {@code didSearchTerm} and then {@code onDismissed}, since nothing can be searched here. Cancel,
 * back or a tap outside reports {@code onDismissed}. Exactly one of onGifSelected and onDismissed
 * is reported for each showing.
 */
public class GiphyDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion();

    private static final String ARG_SETTINGS = "gph_settings";
    private static final String ARG_API_KEY = "gph_api_key";

    private GifSelectionListener gifSelectionListener;
    private boolean reported;

    public interface GifSelectionListener {

        void onGifSelected(Media media, String searchTerm, GPHContentType selectedContentType);

        void onDismissed(GPHContentType selectedContentType);

        void didSearchTerm(String term);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * @param verificationMode not used by the stand-in (the app passes null)
         */
        public GiphyDialogFragment newInstance(GPHSettings settings, String apiKey, Boolean verificationMode) {
            GiphyDialogFragment fragment = new GiphyDialogFragment();
            Bundle args = new Bundle();
            args.putSerializable(ARG_SETTINGS, settings == null ? new GPHSettings() : settings);
            args.putString(ARG_API_KEY, apiKey);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public void setGifSelectionListener(GifSelectionListener listener) {
        this.gifSelectionListener = listener;
    }

    public GifSelectionListener getGifSelectionListener() {
        return gifSelectionListener;
    }

    private GPHContentType contentType() {
        GPHSettings settings = getArguments() == null ? null
                : (GPHSettings) getArguments().getSerializable(ARG_SETTINGS);
        GPHContentType[] types = settings == null ? null : settings.getMediaTypeConfig();
        return types == null || types.length == 0 ? GPHContentType.gif : types[0];
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final EditText input = new EditText(requireContext());
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        input.setHint("GIF link");

        return new AlertDialog.Builder(requireContext())
                .setTitle("GIPHY")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> submit(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void submit(String text) {
        String value = text == null ? "" : text.trim();
        if (Patterns.WEB_URL.matcher(value).matches()) {
            reported = true;
            if (gifSelectionListener != null) {
                gifSelectionListener.onGifSelected(mediaFor(value), null, contentType());
            }
        } else if (!value.isEmpty() && gifSelectionListener != null) {
            gifSelectionListener.didSearchTerm(value);
        }
    }

    /**
     * Builds the core Media the way GIPHY's API JSON describes a GIF, so that
     * {@code media.getImages().getFixedHeight().getGifUrl()} gives the link back.
     */
    static Media mediaFor(String gifUrl) {
        JsonObject fixedHeight = new JsonObject();
        fixedHeight.addProperty("url", gifUrl);
        JsonObject images = new JsonObject();
        images.add("fixed_height", fixedHeight);
        JsonObject media = new JsonObject();
        media.addProperty("url", gifUrl);
        media.add("images", images);
        return new Gson().fromJson(media, Media.class);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!reported) {
            reported = true;
            if (gifSelectionListener != null) {
                gifSelectionListener.onDismissed(contentType());
            }
        }
    }
}
