// Stand-in for MaterialChipsInput (com.github.pchmn:MaterialChipsInput, only on JitPack, not
// served): a text field with chips in front of it, laid out by the served Material FlowLayout.
package com.pchmn.materialchips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.internal.FlowLayout;
import com.pchmn.materialchips.model.ChipInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Chips added with {@link #addChip} are shown before the text field and can be read back with
 * {@link #getSelectedChipList}. Tapping a chip, or Delete in an empty field, removes a chip.
 * Listeners hear of each added and removed chip (with its index) and of each text change.
 */
public class ChipsInput extends FlowLayout {

    public interface ChipsListener {

        void onChipAdded(ChipInterface chip, int newSize);

        void onChipRemoved(ChipInterface chip, int newSize);

        void onTextChanged(CharSequence text);
    }

    private final List<ChipInterface> chips = new ArrayList<>();
    private final List<ChipsListener> listeners = new ArrayList<>();
    private final EditText editText;

    public ChipsInput(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to FlowLayout; none of the library's own hint or chip styling
     * attributes are read here.
     */
    public ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setItemSpacing(dp(4));
        setLineSpacing(dp(4));

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setMinWidth(dp(80));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                for (ChipsListener listener : new ArrayList<>(listeners)) {
                    listener.onTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && editText.getText().length() == 0 && !chips.isEmpty()) {
                removeChipAt(chips.size() - 1);
                return true;
            }
            return false;
        });
        addView(editText, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public void addChipsListener(ChipsListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addChip(ChipInterface chip) {
        if (chip == null) {
            return;
        }
        chips.add(chip);
        addView(chipView(chip), chips.size() - 1);
        editText.setText("");
        for (ChipsListener listener : new ArrayList<>(listeners)) {
            listener.onChipAdded(chip, chips.size());
        }
    }

    public void removeChipById(Object id) {
        for (int i = 0; i < chips.size(); i++) {
            Object chipId = chips.get(i).getId();
            if (chipId == null ? id == null : chipId.equals(id)) {
                removeChipAt(i);
                return;
            }
        }
    }

    public List<? extends ChipInterface> getSelectedChipList() {
        return new ArrayList<>(chips);
    }

    private void removeChipAt(int index) {
        ChipInterface chip = chips.remove(index);
        removeViewAt(index);
        for (ChipsListener listener : new ArrayList<>(listeners)) {
            listener.onChipRemoved(chip, chips.size());
        }
    }

    /**
     * Each chip is a flat grey rounded label with any avatar as a square compound drawable, unlike
     * the library, whose chips are ChipView instances with a round avatar.
     */
    private View chipView(ChipInterface chip) {
        TextView view = new TextView(getContext());
        view.setText(chip.getLabel());
        view.setTextColor(Color.argb(222, 0, 0, 0));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        view.setMinHeight(dp(32));
        view.setPadding(dp(12), 0, dp(12), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        background.setCornerRadius(dp(16));
        view.setBackground(background);
        if (chip.getAvatarDrawable() != null) {
            int size = dp(24);
            chip.getAvatarDrawable().setBounds(0, 0, size, size);
            view.setCompoundDrawables(chip.getAvatarDrawable(), null, null, null);
            view.setCompoundDrawablePadding(dp(8));
        }
        // Tapping a chip removes it here, whereas the library opens the chip's detailed view when
        // that is enabled.
        view.setOnClickListener(v -> {
            int index = indexOfChild(v);
            if (index >= 0 && index < chips.size()) {
                removeChipAt(index);
            }
        });
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
