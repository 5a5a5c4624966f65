// Stand-in for IntruderShanky's Sectioned-RecyclerView (not served): a RecyclerView adapter that
// shows each section as a header row followed by its children.
package com.intrusoft.sectionedrecyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens the sections into rows: a section row, then one row per child. Subclasses create and
 * bind the two kinds of view holder. The adapter keeps its own copy of the section list, so
 * changes reach the screen through {@link #notifyDataChanged}, which takes the sections anew and
 * redraws.
 */
public abstract class SectionRecyclerViewAdapter<S extends Section<C>, C,
        SVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_CHILD = 1;

    /** One row: the section it belongs to and, for a child row, the child's index (else -1). */
    private static final class Row {
        final int sectionPosition;
        final int childPosition;

        Row(int sectionPosition, int childPosition) {
            this.sectionPosition = sectionPosition;
            this.childPosition = childPosition;
        }
    }

    protected final Context context;
    private List<S> sectionList;
    private final List<Row> rows = new ArrayList<>();

    public SectionRecyclerViewAdapter(Context context, List<S> sectionList) {
        this.context = context;
        this.sectionList = sectionList == null ? new ArrayList<>() : new ArrayList<>(sectionList);
        flatten();
    }

    public abstract SVH onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindSectionViewHolder(SVH sectionViewHolder, int sectionPosition, S section);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int sectionPosition, int childPosition, C child);

    public void notifyDataChanged(List<S> sectionList) {
        this.sectionList = sectionList == null ? new ArrayList<>() : new ArrayList<>(sectionList);
        flatten();
        notifyDataSetChanged();
    }

    private void flatten() {
        rows.clear();
        for (int s = 0; s < sectionList.size(); s++) {
            rows.add(new Row(s, -1));
            List<C> children = sectionList.get(s).getChildItems();
            if (children != null) {
                for (int c = 0; c < children.size(); c++) {
                    rows.add(new Row(s, c));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).childPosition < 0 ? VIEW_TYPE_SECTION : VIEW_TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_SECTION
                ? onCreateSectionViewHolder(parent, viewType)
                : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Row row = rows.get(position);
        S section = sectionList.get(row.sectionPosition);
        if (row.childPosition < 0) {
            onBindSectionViewHolder((SVH) holder, row.sectionPosition, section);
        } else {
            onBindChildViewHolder((CVH) holder, row.sectionPosition, row.childPosition,
                    section.getChildItems().get(row.childPosition));
        }
    }
}
