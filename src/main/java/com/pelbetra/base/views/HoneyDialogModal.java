/*
 * Builds a modal dialog with a header, a body and up to two buttons, configured by chained with...
 * calls and shown by display. The setters only store values in fields; nothing reaches the views
 * until display runs constructText, constructStyling and constructListeners in turn, then tints
 * the window and shows it. A button stays visible only if its with...OnClick method was called,
 * and at least one must be, or display throws before showing. Each button click runs the caller's
 * listener, if one was given, and then dismisses the dialog.
 */
package com.pelbetra.base.views;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.utils.ColorUtils;

public class HoneyDialogModal extends Dialog {

    //-------------------------------------------------------------------
    // Bind Views
    //-------------------------------------------------------------------

    @BindView(R.id.view_honey_dialog_header_text)
    protected AppCompatTextView headerTextView;
    @BindView(R.id.view_honey_dialog_body_text)
    protected AppCompatTextView textBodyView;
    @BindView(R.id.view_honey_dialog_button_container)
    protected LinearLayout containerBtns;
    @BindView(R.id.view_honey_dialog_button_positive)
    protected AppCompatButton positiveBtn;
    @BindView(R.id.view_honey_dialog_button_negative)
    protected AppCompatButton negativeBtn;
    @BindView(R.id.view_honey_dialog_bg)
    protected RelativeLayout background;
    @BindView(R.id.view_honey_dialog_container)
    protected LinearLayout container;

    //-------------------------------------------------------------------
    // Variables
    //-------------------------------------------------------------------
    private int headerTextColor = Color.BLACK;
    private int bodyTextColor = Color.GRAY;
    /**
     * Tints the positive button, and the text color on that button is derived from it. Only the
     * two-argument constructor changes it from gray.
     */
    private int accentColor = Color.GRAY;

    /**
     * Both texts stay null until set and are passed to setText as they are.
     */
    private String headerText;
    private String bodyText;

    /**
     * Null or empty button text is replaced with a default string resource when display runs.
     */
    private String posBtnText;
    private String negBtnText;

    /**
     * When true, display makes a tap on the dimmed background dismiss the dialog.
     */
    private boolean backgroundDismiss = true;

    /**
     * Listeners built by withPositiveOnClick and withNegativeOnClick; one left null hides its
     * button in display.
     */
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    //-------------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------------

    public HoneyDialogModal(@NonNull Context context) {
        // Theme 0 lets Dialog use the default dialog theme of the context.
        super(context, 0);
        // The content view must be set before binding, since the lookups search this dialog's
        // window.
        setContentView(R.layout.view_honey_dialog);
        ButterKnife.bind(this);
    }

    public HoneyDialogModal(@NonNull Context context, int accentColor) {
        super(context, 0);
        setContentView(R.layout.view_honey_dialog);
        ButterKnife.bind(this);

        this.accentColor = accentColor;
    }

    //-------------------------------------------------------------------
    // Builder
    //-------------------------------------------------------------------

    public static HoneyDialogModal make(Context context){
        return new HoneyDialogModal(context);
    }
    public static HoneyDialogModal make(Context context, int accentColor){
        return new HoneyDialogModal(context, accentColor);
    }

    //-------------------------------------------------------------------
    // Core
    //-------------------------------------------------------------------

    public void display(){

        // All three steps read fields set by the with... methods, so those calls must come before
        // display; later calls change nothing on screen unless display runs again.
        constructText();
        constructStyling();
        constructListeners();

        // Gray at alpha 128 of 255 gives a half-transparent backdrop behind the dialog content.
        final ColorDrawable dialogColor = new ColorDrawable(Color.GRAY);
        dialogColor.setAlpha(128);
        if(this.getWindow() != null){
            this.getWindow().setBackgroundDrawable(dialogColor);
            this.getWindow().getAttributes().windowAnimations = R.anim.view_honey_modal_in;
        }
        this.show();
    }

    //-------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------

    private void constructText(){
        headerTextView.setText(headerText);

        textBodyView.setText(bodyText);

        // Defaults are stored back into the fields, so a second display keeps them.
        if(posBtnText == null || posBtnText.length() == 0){
            posBtnText = getContext().getString(R.string.honey_modal_positive_text);
        }

        if(negBtnText == null || negBtnText.length() == 0){
            negBtnText = getContext().getString(R.string.honey_modal_negative_text);
        }

        positiveBtn.setText(posBtnText);
        negativeBtn.setText(negBtnText);

        positiveBtn.requestLayout();
        negativeBtn.requestLayout();
    }
    private void constructStyling(){
        // The tint goes through ViewCompat so it also applies to buttons that lack a native tint
        // setter.
        ViewCompat.setBackgroundTintList(positiveBtn, ColorStateList.valueOf(accentColor));

        // Text color on the positive button is chosen from the accent color so it stays readable
        // against it.
        positiveBtn.setTextColor(ColorUtils.getTextColorForBackground(accentColor));

        headerTextView.setTextColor(headerTextColor);
        textBodyView.setTextColor(bodyTextColor);
    }
    private void constructListeners(){

        // calculate weight
        float weight = containerBtns.getWeightSum();

        // The dismiss listener is only added, never removed, so turning this off after one display
        // does not undo it.
        if(backgroundDismiss){
            background.setOnClickListener(view -> dismiss());
        }

        // Each missing listener hides its button and lowers the container's weight sum by one.
        // Example: with a sum of 2 and only a negative listener, the sum becomes 1 and the
        // remaining button fills the row.
        if(positiveListener == null){
            containerBtns.setWeightSum(--weight);
            positiveBtn.setVisibility(View.GONE);
        }

        if(negativeListener == null){
            containerBtns.setWeightSum(--weight);
            negativeBtn.setVisibility(View.GONE);
        }

        // With both listeners missing, the sum drops by two; when that reaches 0 display throws
        // before show is ever called.
        if(weight == 0){
            throw new IllegalStateException("HoneyDialogModal must be created with at least one button");
        }

        container.setOnClickListener(view -> {
            // empty listener to prevent background dismiss on container touch
        });
        // A null listener is only set on a button that was already hidden above.
        positiveBtn.setOnClickListener(positiveListener);
        negativeBtn.setOnClickListener(negativeListener);
    }

    //-------------------------------------------------------------------
    // Getter/Setters
    //-------------------------------------------------------------------

    public HoneyDialogModal withHeaderText(@StringRes int id){
        // Casting null to Object[] passes a null argument array rather than an array holding one
        // null.
        return withHeaderText(id, (Object[]) null);
    }
    public HoneyDialogModal withHeaderText(@StringRes int id, Object... params){
        // The string is formatted right away with the context's resources, so the stored text is
        // final.
        return withHeaderText(getContext().getString(id, params));
    }
    public HoneyDialogModal withHeaderText(String headerText){
        this.headerText = headerText;
        return this;
    }
    public HoneyDialogModal withBodyText(@StringRes int id){
        return withBodyText(id, (Object[]) null);
    }
    public HoneyDialogModal withBodyText(@StringRes int id, Object... params){
        return withBodyText(getContext().getString(id, params));
    }
    public HoneyDialogModal withBodyText(String bodyText){
        this.bodyText = bodyText;
        return this;
    }
    public HoneyDialogModal withHeaderTextColor(@ColorInt int headerTextColor){
        this.headerTextColor = headerTextColor;
        return this;
    }

    public HoneyDialogModal withBodyTextColor(@ColorInt int bodyTextColor) {
        this.bodyTextColor = bodyTextColor;
        return this;
    }
    public HoneyDialogModal withOnBackgroundDismiss(boolean backgroundDismiss){
        this.backgroundDismiss = backgroundDismiss;
        return this;
    }
    /**
     * The resource is resolved to a string immediately, before the String overload stores it.
     */
    public HoneyDialogModal withPositiveOnClick(@StringRes int text, View.OnClickListener listener){
        return withPositiveOnClick(getContext().getString(text), listener);
    }
    public HoneyDialogModal withPositiveOnClick(String text, View.OnClickListener listener){
        posBtnText = text;
        // The stored listener wraps the caller's: it runs listener when given, then always
        // dismisses, so passing null still yields a button that just closes the dialog.
        positiveListener = view -> {
            if(listener != null){
                listener.onClick(view);
            }
            this.dismiss();
        };
        return this;
    }
    public HoneyDialogModal withNegativeOnClick(@StringRes int text, View.OnClickListener listener){
        return withNegativeOnClick(getContext().getString(text), listener);
    }
    public HoneyDialogModal withNegativeOnClick(String text, View.OnClickListener listener){
        negBtnText = text;
        // Same wrapping as the positive button: caller's listener first, if any, then dismiss.
        negativeListener = view -> {
            if(listener != null){
                listener.onClick(view);
            }
            this.dismiss();
        };
        return this;
    }
}
