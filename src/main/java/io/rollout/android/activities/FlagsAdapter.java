/*
 * Presents every feature flag in the repository as a sectioned list: one header row per namespace,
 * followed by that namespace's flag rows. Tapping a flag's button opens a dialog that sets an
 * override value or resets it. groupFlags builds the namespace-to-keys map, and getCount, getItem
 * and getItemViewType all walk it in the same entry order, so they agree on which flat position is
 * a header and which is a flag. filterAdapter rebuilds the map and refreshes the list. Dialog
 * choices write overrides through the setter and then refresh, so getView redraws each button from
 * the current override.
 */
package io.rollout.android.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import io.rollout.android.R;
import io.rollout.context.Context;
import io.rollout.flags.BaseVariant;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.FeatureFlagsSetter;
import io.rollout.logging.Logging;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FlagsAdapter extends BaseAdapter {

    private FlagsListActivity activity;

    /**
     * Static, so every adapter instance shares the inflater taken from the most recently
     * constructed adapter's activity.
     */
    private static LayoutInflater inflater;

    private FeatureFlagsRepository repository;
    private FeatureFlagsSetter setter;

    /**
     * Maps a namespace to its matching full flag keys; a namespace with no matching keys is never
     * added, so it gets no header row.
     */
    private Map<String, List<String>> groups;
    /**
     * Matched case-insensitively as a substring of the flag's last dot segment; the empty string
     * matches every flag.
     */
    private String filter;

    public FlagsAdapter(FlagsListActivity activity,
                        FeatureFlagsRepository repository,
                        FeatureFlagsSetter setter) {
        this.activity = activity;
        this.repository = repository;
        this.setter = setter;

        // Must be set before groupFlags runs, because grouping reads it.
        filter = "";

        groups = groupFlags();

        inflater = (LayoutInflater) activity
                .getSystemService("layout_inflater");
    }

    /**
     * Runs on every search text change; the map is rebuilt from the whole repository, so clearing
     * the text brings every flag back.
     */
    public void filterAdapter(String filter) {
        this.filter = filter;
        this.groups = groupFlags();
        notifyDataSetChanged();
    }


    private Map<String, List<String>> groupFlags() {
        Map<String, List<String>> groups = new HashMap<>();
        // Keys are sorted case-insensitively before being appended, so each group's list comes out
        // in alphabetical order; the order of the groups themselves follows HashMap iteration.
        Object[] keysSet = repository.getAllFlags().keySet().toArray();
        Arrays.sort(keysSet, new Comparator<Object>() {
            @Override
            public int compare(Object o, Object t1) {
                return String.CASE_INSENSITIVE_ORDER.compare((String) o, (String) t1);
            }
        });

        for (Object key : keysSet) {
            String keyString = (String) key;
            String[] keyParts = keyString.split("\\.");
            // A key with no dot, such as "darkMode", splits into one part, is matched on the whole
            // key and is filed under "Default Namespace".
            if (keyParts.length <= 1) {
                if (filter.isEmpty() || keyString.toLowerCase().contains(filter.toLowerCase())) {
                    if (!groups.containsKey("Default Namespace"))
                        groups.put("Default Namespace", new ArrayList<String>());
                    groups.get("Default Namespace").add(keyString);
                }
            } else {
                // For "app.ui.darkMode" the name is "darkMode" and the namespace is "app.ui",
                // rejoined from the leading parts; only the name is filtered, so typing "ui" does
                // not match this flag.
                String keyName = keyParts[keyParts.length - 1];
                if (filter.isEmpty() || keyName.toLowerCase().contains(filter.toLowerCase())) {
                    String namespace = TextUtils.join(".", Arrays.copyOfRange(keyParts, 0, keyParts.length - 1));
                    if (!groups.containsKey(namespace))
                        groups.put(namespace, new ArrayList<String>());
                    groups.get(namespace).add(keyString);
                }
            }
        }
        return groups;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Map.Entry<String, List<String>> group : groups.entrySet()) {
            // Each group adds one header row plus its flags; groups of 2 and 3 flags give 7 rows.
            count += group.getValue().size() + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Flattens the groups in the same entry order as getCount, header key first and then its
        // flags, so a position indexes straight into this list; the list is rebuilt on every call.
        List<String> items = new ArrayList<>();
        for(Map.Entry<String, List<String>> group : groups.entrySet()) {
            items.add(group.getKey());
            items.addAll(group.getValue());
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // current holds each group's header position, which returns type 1; every other position
        // is a flag row of type 0. With groups of 2 and 3 flags, the headers are at 0 and 3.
        int current = 0;
        for (Map.Entry<String, List<String>> group : groups.entrySet()) {
            if (position == current) {
                return 1;
            }
            current += group.getValue().size() + 1;
        }
        return 0;
    }

    @Override
    public View getView(
            int position,
            View convertView,
            ViewGroup parent) {

        int type = getItemViewType(position);
        BaseViewHolder holder = null;


        //init header and holder
        if (convertView == null ||
                (type == 0 && convertView.getTag() != null && !(convertView.getTag() instanceof FlagViewHolder)) ||
                (type == 1 && convertView.getTag() != null && !(convertView.getTag() instanceof SeparatorViewHolder))) {

            // Reached when there is no view to recycle or the recycled view's holder belongs to
            // the other row type; a fresh row is inflated and its child views are cached in the
            // holder so later binds skip the lookups.
            switch (type) {
                case 0:
                    View view;
                    FlagViewHolder viewHolder = new FlagViewHolder();
                    holder = viewHolder;
                    view = inflater.inflate(R.layout.flag_row_layout, null);
                    viewHolder.text = view.findViewById(R.id.flagListText);
                    viewHolder.subtext = view.findViewById(R.id.flagListSubtext);
                    viewHolder.button = view.findViewById(R.id.flagValueButton);
                    convertView = view;
                    break;
                case 1:
                    holder = new SeparatorViewHolder();
                    convertView = inflater.inflate(R.layout.flag_separator_layout, null);
                    holder.text = convertView.findViewById(R.id.textSeparator);
                    break;
            }

            //update tag
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }

        //update content
        switch (type) {
            case 0:
                // The position maps back to the full flag key, and the variant's name then drives
                // both the override lookup and the row text.
                BaseVariant variant = repository.getFeatureFlagByName((String)getItem(position));
                final String name = variant.getName();
                String value = variant.peek();
                String infoText = "Original value";

                // When the flag is overridden, the button shows the override and the subtitle
                // shows the value the flag would have without it.
                if(setter.getOverrides().hasOverride(name)) {
                    infoText = String.format("Overriding original value: %s", peekWithoutOverrides(variant));
                    value = setter.getOverrides().getOverride(name);
                }

                final String[] nameParts = name.split("\\.");
                // The row title and the dialog title use only the last dot segment.
                final String nameWithoutNamespace = nameParts.length <= 1 ? name : nameParts[nameParts.length - 1];
                View.OnClickListener listener = new FlagClickListener(name, nameWithoutNamespace);

                //text content
                FlagViewHolder flagViewHolder = (FlagViewHolder) holder;

                StringBuffer flagTextBuffer = new StringBuffer();
                // Splits camel case before a capital that follows a non-capital, and before a
                // capital followed by a lowercase letter; "enableHTTPCache" becomes "enable HTTP
                // Cache " with a trailing space.
                for (String word : nameWithoutNamespace.split("(?<!(^|[A-Z]))(?=[A-Z])|(?<!^)(?=[A-Z][a-z])")) {
                    flagTextBuffer.append(word).append(' ');
                }
                String flagText = flagTextBuffer.toString();
                // Upper-cases only the first character in the device locale, giving "Enable HTTP
                // Cache ".
                flagText = flagText.substring(0, 1).toUpperCase(Locale.getDefault()) + flagText.substring(1);
                flagViewHolder.text.setText(flagText);
                flagViewHolder.subtext.setText(infoText);
                flagViewHolder.button.setText(value);
                flagViewHolder.button.setOnClickListener(listener);
                break;
            case 1:
                holder.text.setText((String) getItem(position));
                break;
        }


        return convertView;
    }

    /**
     * Reflectively calls BaseVariant's declared peek(Context, boolean, boolean) with a null
     * context and both booleans false; any exception is logged and an empty string is returned.
     */
    private static String peekWithoutOverrides(BaseVariant var) {
        String value = "";
        try {
            Method method = BaseVariant.class.getDeclaredMethod("peek", Context.class, boolean.class, boolean.class);
            method.setAccessible(true);
            Object rv = method.invoke(var, null, false, false);
            method.setAccessible(false);
            // A null or non-string result also leaves the empty default.
            if(rv != null && rv instanceof String)
                value = (String) rv;
        } catch (Exception e) {
            Logging.getLogger().error("error while calling peekWithoutOverrides", e);
        }
        return value;
    }


    /**
     * Bound to one flag; it offers that flag's options plus a final "Reset" entry.
     */
    final class FlagClickListener implements View.OnClickListener {
        private String flagName;
        private String title;

        FlagClickListener(String flagName, String title) {
            this.flagName = flagName;
            this.title = title;
        }

        @Override
        public final void onClick(View v) {
            BaseVariant variant = repository.getFeatureFlagByName(flagName);
            // The flag may be gone from the repository by the time of the tap; in that case no
            // dialog is shown.
            if (variant == null) return;

            // The copy is one slot longer so "Reset" takes the last index; options ["A","B"]
            // become ["A","B","Reset"].
            final String[] items = Arrays.copyOf(variant.getOptions(),
                    variant.getOptions().length + 1);
            items[items.length - 1] = "Reset";

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            String _title = "Override value for: " + title;
            builder.setTitle(_title);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {

                    // In that example, index 2 clears the override and 0 or 1 stores "A" or "B";
                    // the refresh afterwards rebinds the row's button and subtitle.
                    if (item >= items.length - 1) {
                        setter.getOverrides().clearOverride(flagName);
                    } else {
                        String value = items[item];
                        setter.getOverrides().setOverride(flagName, value);
                    }
                    notifyDataSetChanged();
                }
            });

            AlertDialog alert = builder.create();

            alert.show();
        }
    }

    //ViewHolders - optimization of the ListView.
    public static class BaseViewHolder {
        /**
         * Lets header and flag rows be bound through one holder type.
         */
        public TextView text;
    }

    public static class FlagViewHolder extends BaseViewHolder {
        /**
         * Only flag rows carry the override button and the subtitle.
         */
        public Button button;
        public TextView subtext;
    }

    public static class SeparatorViewHolder extends BaseViewHolder {}
}
