/*
 * An ArrayAdapter that keeps a parallel list of selection flags, one per item, and toggles them on
 * row clicks. getView inflates each row once, tags it with an ItemViewHolder, then calls the
 * subclass hooks updateItemState and bindItem. onClick reads the holder to find the position and
 * applies the selection mode. The mutating overrides keep flags aligned with items by index, so
 * changing the backing list any other way leaves them out of step.
 */
package com.belbelia.selection;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * ListView adapter with selectable items
 */
public abstract class SelectableAdapter<T> extends ArrayAdapter<T> implements View.OnClickListener {

	/**
	 * This is the same list object given to the superclass, so ArrayAdapter stores and edits it
	 * directly.
	 */
	protected ArrayList<T> items = new ArrayList<T>();
    /**
     * selected.get(i) is the flag for item i, so its size must match the item count.
     */
    protected ArrayList<Boolean> selected = new ArrayList<Boolean>();
    protected SelectionMode mode;
    private int layoutId;

    public SelectableAdapter(Context context, int itemLayoutId, ArrayList<T> items) {
        this(context, itemLayoutId, items, SelectionMode.Multiple);
	}

    public SelectableAdapter(Context context, int itemLayoutId, ArrayList<T> items, SelectionMode selectionMode) {
		
        super(context, itemLayoutId, items);
		
		this.items = items;
		layoutId = itemLayoutId;
        this.mode = selectionMode;

        // Every item starts unselected.
        selected = new ArrayList<Boolean>();
        for(T item : items)
            selected.add(false);
	}


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        boolean newlyInflated = false;

        // Only newly inflated views get the click listener and holder. Recycled views already
        // carry both from their first inflation.
        if (convertView == null) {

            convertView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
            convertView.setOnClickListener(this);
            ItemViewHolder holder = createViewHolder(convertView, position);
            convertView.setTag(holder);

            newlyInflated = true;
        }

        ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
        holder.newlyInflated = newlyInflated;
		holder.position = position;

        // Applied without animation because this is a redraw, not a user click.
        updateItemState(holder, selected.get(position), false);
        bindItem(holder, getItem(position));

        return convertView;
    }

    protected ItemViewHolder createViewHolder(View view, int position) {
        return new ItemViewHolder(this, view, position);
    }

    protected abstract void updateItemState(ItemViewHolder holder, boolean selected, boolean animated);
    protected abstract void bindItem(ItemViewHolder holder, T item);

	@Override
	public void onClick(View view) {
		
		ItemViewHolder holder = (ItemViewHolder) view.getTag();
		int position = holder.position;

        // None mode never selects a row.
        if (mode == SelectionMode.None)
            return;

        // In Single mode, a click on the already selected row is ignored, so clicking it cannot
        // clear the choice. For example, with row 2 selected, clicking row 2 returns early, while
        // clicking row 4 selects 4 and clears 2.
        if (mode == SelectionMode.Single) {
            int selectedIndex = -1;
            for (int i = 0; i < selected.size(); i++) {
                if (selected.get(i)) {
                    selectedIndex = i;
                    break;
                }
            }
            if (selectedIndex != -1 && position == selectedIndex)
                return;
        }

        boolean isSelected = !selected.get(position);
        setItemSelected(position, isSelected);
        updateItemState(holder, isSelected, true);

        // Rows other than the clicked one may have lost their selection, so every visible row must
        // be redrawn.
        if (mode == SelectionMode.Single)
            notifyDataSetChanged();
	}

    /**
     * Single mode clears every flag first, so at most one flag is left set after this call.
     */
    private void setItemSelected(int position, boolean isSelected) {
        if (mode == SelectionMode.Single) {
            for (int i = 0; i < selected.size(); i++)
                selected.set(i, false);
        }
        selected.set(position, isSelected);
    }

    /**
     * Matching uses equals and marks only the first equal item for each source entry. Entries with
     * no match are ignored.
     */
    public void selectItems(ArrayList<T> source) {

        for(T item : source) {
            for (int i = 0; i < getCount(); i++)
                if (getItem(i).equals(item)) {
                    selected.set(i, true);
                    if (mode == SelectionMode.Single)
                        notifyDataSetChanged();
                    break;
                }
        }
    }

    /**
     * Walks the flags in index order, so the returned items keep their list order.
     */
    public ArrayList<T> getSelectedItems()
    {
        ArrayList<T> ret = new ArrayList<T>();
        for(int i=0; i<selected.size(); i++)
            if (selected.get(i))
                ret.add(items.get(i));

        return ret;
    }

    @Override
    public void clear() {
        super.clear();

        selected.clear();
    }

    @Override
    public void remove(T object) {
        // The index must be found before the superclass removes the item, because its position is
        // lost afterwards. The matching flag is then dropped so the later flags shift with their
        // items.
        int index = -1;
        for(int i=0; i<getCount(); i++)
            if (getItem(i).equals(object)) {
                index = i;
                break;
            }

        super.remove(object);
        if (index != -1)
            this.selected.remove(index);

    }

    @Override
    public void insert(T object, int index) {
        super.insert(object, index);
        // Inserts an unselected flag at the same index, so later flags shift along with their
        // items.
        this.selected.add(index, false);
    }

    @Override
    public void add(T object) {
        super.add(object);
        this.selected.add(false);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void addAll(T ... items) {
        // Appends one unselected flag for each added item, keeping both lists the same length.
        super.addAll(items);
        for(int i=0; i<items.length; i++)
            this.selected.add(false);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void addAll(Collection<? extends T> collection) {
        // Appends one unselected flag for each element of the collection.
        super.addAll(collection);
        for(int i=0; i<collection.size(); i++)
            this.selected.add(false);
    }
}
