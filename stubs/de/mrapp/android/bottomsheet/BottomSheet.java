// Stand-in for michael-rapp's android-bottom-sheet 1.3.0 (served only built on the old support
// library): a dialog at the bottom of the screen listing the items and dividers it was built with.
package de.mrapp.android.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Clicking an item reports it to the listener with the item's id as the {@code id} argument and its
 * place among items and dividers as {@code position}, then dismisses the sheet.
 */
public class BottomSheet extends Dialog {

    private static final class Entry {
        final boolean divider;
        final int id;
        final CharSequence title;

        Entry(boolean divider, int id, CharSequence title) {
            this.divider = divider;
            this.id = id;
            this.title = title;
        }
    }

    private final View customTitle;
    private final List<Entry> entries;
    private final int itemColor;
    private final int dividerColor;
    private final float dimAmount;
    private final AdapterView.OnItemClickListener onItemClickListener;

    private BottomSheet(Context context, Builder builder) {
        super(context);
        this.customTitle = builder.customTitle;
        this.entries = new ArrayList<>(builder.entries);
        this.itemColor = builder.itemColor;
        this.dividerColor = builder.dividerColor;
        this.dimAmount = builder.dimAmount;
        this.onItemClickListener = builder.onItemClickListener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        if (customTitle != null) {
            if (customTitle.getParent() instanceof ViewGroup) {
                ((ViewGroup) customTitle.getParent()).removeView(customTitle);
            }
            root.addView(customTitle, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ListView listView = new ListView(getContext());
        listView.setDivider(null);
        listView.setAdapter(new EntryAdapter());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parent, view, position, id);
            }
            dismiss();
        });
        root.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private final class EntryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(position).title;
        }

        @Override
        public long getItemId(int position) {
            Entry entry = entries.get(position);
            return entry.divider ? -1 : entry.id;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return !entries.get(position).divider;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return entries.get(position).divider ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Entry entry = entries.get(position);
            if (entry.divider) {
                View divider = convertView != null ? convertView : new View(parent.getContext());
                divider.setBackgroundColor(dividerColor);
                divider.setLayoutParams(new ListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1))));
                return divider;
            }
            TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            text.setText(entry.title);
            text.setTextColor(itemColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setPadding(dp(16), 0, dp(16), 0);
            text.setMinHeight(dp(48));
            text.setLayoutParams(new ListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return text;
        }
    }

    public static class Builder {

        private final Context context;
        private final List<Entry> entries = new ArrayList<>();
        private View customTitle;
        private int itemColor = Color.BLACK;
        private int dividerColor = Color.LTGRAY;
        private float dimAmount = 0.5f;
        private AdapterView.OnItemClickListener onItemClickListener;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null");
            }
            this.context = context;
        }

        public Builder setCustomTitle(View view) {
            this.customTitle = view;
            return this;
        }

        public Builder setItemColor(int color) {
            this.itemColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            if (dimAmount < 0f || dimAmount > 1f) {
                throw new IllegalArgumentException("The dim amount must be between 0 and 1");
            }
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder addDivider() {
            entries.add(new Entry(true, -1, null));
            return this;
        }

        public Builder addItem(int id, CharSequence title) {
            entries.add(new Entry(false, id, title));
            return this;
        }

        public Builder addItem(int id, int titleId) {
            return addItem(id, context.getText(titleId));
        }

        public Builder setOnItemClickListener(AdapterView.OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public BottomSheet create() {
            return new BottomSheet(context, this);
        }
    }
}
