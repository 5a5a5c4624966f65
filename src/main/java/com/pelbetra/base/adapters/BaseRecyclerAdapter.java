/*
 * Keeps adapter items in an ordered list plus a hash set of the same elements. The set gives
 * constant-time contains checks and lets addAll skip items already present. Each mutator updates
 * both collections and then sends the RecyclerView notification that matches the change.
 */
package com.pelbetra.base.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LanteniaAdapter<T> {

    List<T> items = new ArrayList<>();
    /**
     * Mirrors the members of items so contains does not scan the list. Membership relies on the
     * elements' equals and hashCode.
     */
    Set<T> set = new HashSet<>();

    @Override
    public void add(T elem) {
        items.add(elem);
        set.add(elem);

        this.notifyItemInserted(items.size() - 1);
    }

    @Override
    public void add(int index, T elem) {
        items.add(index, elem);
        set.add(elem);

        this.notifyItemInserted(index);
    }

    @Override
    public void set(int index, T elem) {
        T old = items.set(index, elem);
        // The replaced element stays in the set if an equal copy still sits elsewhere in the list.
        if (!items.contains(old)) set.remove(old);
        set.add(elem);

        this.notifyItemChanged(index);
    }


    @Override
    public void addAll(Collection<? extends T> elements) {
        for (T elem : elements) {
            // The set is updated inside the loop, so duplicates within the incoming collection are
            // also added only once.
            if (!set.contains(elem)) {
                items.add(elem);
                set.add(elem);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void swapItems(final List<T> elements) {
        // The given list is kept as it is, not copied, so later changes the caller makes to it
        // show up in the adapter. A null list becomes an empty one.
        items = elements != null ? elements : new ArrayList<T>();
        set.clear();
        set.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public boolean contains(T elem) {
        return set.contains(elem);
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean remove(T elem) {
        int index = items.indexOf(elem);

        if (index != -1) {
            // indexOf and remove both match the first equal element, so the notified index is the
            // one actually removed.
            items.remove(elem);
            set.remove(elem);
            notifyItemRemoved(index);
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        items.clear();
        set.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Scans in adapter order and returns the first index whose item matches, or NO_MATCH (-1) when
     * none does.
     */
    int findFirst(Matcher<T> m) {
        for (int i = 0; i < getItemCount(); i++) {
            if (m.matches(getItem(i))) return i;
        }

        return Matcher.NO_MATCH;
    }

    public interface Matcher<T> {

        int NO_MATCH = -1;

        boolean matches(T item);

    }

    /**
     * Finds the stored element equal to the given one and puts the new object in its place. This
     * refreshes the contents of an item whose identity has not changed.
     */
    public boolean update(T item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            set(index, item);
            return true;
        }
        return false;
    }


}
