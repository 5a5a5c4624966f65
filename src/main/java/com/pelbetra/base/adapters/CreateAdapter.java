/*
 * Keeps an ordered list of create-screen items in which position 0 is rendered as a header and
 * every later position as a body row, each item optionally holding a File. The constructor seeds a
 * header and registers an observer that rebuilds the header after each full data change. addAll
 * either makes a single file the header or adds body rows, capped so at most LIMIT files are
 * postable. remove, addAll and the observer all call updateHeader, so the header tracks the lone
 * item or the first body row. getPostableItems collects the files to submit.
 */
package com.pelbetra.base.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetra.base.adapters.delegates.AbstractCreateDelegate;
import com.pelbetra.base.adapters.delegates.CreateBodyDelegate;
import com.pelbetra.base.adapters.delegates.CreateHeaderDelegate;
import com.pelbetra.base.models.CreateItem;
import com.pelbetra.base.views.CreateHeaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateAdapter extends BaseDelegateAdapter<CreateItem> {

    /**
     * Cap on the files getPostableItems may return; addBodyItems trims incoming files to the room
     * left under it.
     */
    public static final int LIMIT = 10;
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_BODY = 1;

    public CreateAdapter(Context context, AbstractCreateDelegate.Listener listener, CreateHeaderView headerView) {
        addDelegate(new CreateHeaderDelegate(context, headerView), VIEW_TYPE_HEADER);
        addDelegate(new CreateBodyDelegate(context, listener), VIEW_TYPE_BODY);
        // onChanged fires on notifyDataSetChanged; the header is rebuilt only when the list has
        // items, so a cleared adapter stays empty.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (getItemCount() != 0)
                    updateHeader();
            }
        });
        // The list starts with a single header that has no file.
        add(VIEW_TYPE_HEADER, new CreateItem(CreateItem.Type.HEADER));
    }

    /**
     * Ids are positions, so an item's id changes whenever items before it are added or removed.
     */
    @Override
    public long getItemId(int position) { return position; }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from position alone, not from the item's own Type.
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_BODY;
    }

    @Override
    public boolean remove(CreateItem item) {
        boolean result = super.remove(item);
        if (result) {
            updateHeader();
            // When only the header and one body row remain, the body row is dropped from the
            // backing list, and its file lives on only in the header that updateHeader just copied
            // from it.
            if (getItemCount() == 2)
                items.remove(getItem(1));
            notifyDataSetChanged();
        }
        return result;
    }

    public List<CreateItem> getItems() {
        return items;
    }

    public List<File> getPostableItems() {
        List<File> files = new ArrayList<>();
        // With more than one item the header at index 0 is skipped, since it repeats the first
        // body row's file; with a single item the header's file counts. For example, [header(a),
        // body(a), body(b)] gives [a, b] and [header(a)] gives [a].
        for (int i = getItemCount() > 1 ? 1 : 0; i < getItemCount(); i++) {
            File file = getItem(i).getFile();
            if (file != null)
                files.add(file);
        }
        return files;
    }

    public void addAll(List<File> files, boolean append) {
        if (!append)
            clear();
        // In replace mode a single file becomes the header itself, with no body rows.
        if (files.size() == 1 && !append)
            addHeader(new CreateItem(CreateItem.Type.HEADER, files.get(0)));
        else {
            // Convert the header to a body item if needed
            File file = generateBodyItemFromHeaderIfNeeded(append);
            // The header's file is put at the front of the caller's list, so files must be a
            // mutable list.
            if (file != null) {
                files.add(0, file);
            }
            addBodyItems(files);
            updateHeader();
        }
    }

    private void addHeader(CreateItem item) {
        add(0, item);
        notifyDataSetChanged();
    }

    private void updateHeader() {
        CreateItem item = new CreateItem(CreateItem.Type.HEADER);
        // The header's source is the lone item when there is one, the second item when there are
        // more, and a blank header when the list is empty.
        if (getItemCount() == 1) {
            item = getItem(0);
        } else if (getItemCount() > 1) {
            item = getItem(1);
        }
        CreateItem header = new CreateItem(CreateItem.Type.HEADER, item.getFile());
        // A header is inserted when the list is empty or position 0 is not a header; otherwise the
        // existing header is replaced.
        if (getItemCount() == 0 || getItem(0).getType() != CreateItem.Type.HEADER) {
            add(0, header);
        } else {
            set(0, header);
        }
    }

    private void addBodyItems(List<File> itemList) {
        // TODO: Might make sense to move this to a utility
        // Check to see where we're at with the items
        int overflow = LIMIT - getPostableItems().size();
        // A negative value means the list already holds more than LIMIT postable files.
        if (overflow < 0)
            throw new IllegalArgumentException("Create Adapter contains more than " + LIMIT + " items");
        List<CreateItem> items = new ArrayList<>();
        for (int i = 0; i < Math.min(overflow, itemList.size()); i++) {
            items.add(new CreateItem(CreateItem.Type.BODY, itemList.get(i)));
        }
        addAll(items);
        notifyDataSetChanged();
    }

    private File generateBodyItemFromHeaderIfNeeded(boolean append) {
        if (getItemCount() == 1 && append) {
            File file = getItem(0).getFile();
            if (file != null)
                return file;
        }
        return null;
    }
}
