/*
 * Shows a list inside any ViewGroup without a ListView. Subclasses build each row in getView.
 * populate adds every row to the container once and tags it with its index, so the shared onClick
 * can report the position to listener. refresh runs getView again over the existing children by
 * index, rebinding them without clearing. Nothing happens without a container, and clicks reach no
 * one until listener is assigned.
 */
package com.alvovo.ui2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adds one child view per item directly to container. Clicks are mapped back to positions through
 * an ItemTag on each child.
 */
public abstract class ItemListAdapter<T> implements View.OnClickListener {

    /**
     * The reference is kept as passed, so refresh and getItem see later changes made to the same
     * list.
     */
    List<T> items;
    ViewGroup container;
    int resourceId;
    /**
     * Assigned by package code; onClick returns early while it is null.
     */
    OnItemClickListener listener;


    /**
     * The container is cleared right away, before populate runs.
     */
    public ItemListAdapter(ViewGroup container, int resourceId, List<T> items) {
        // Clearing here lets populate start from an empty container, so each child index equals
        // its item position.
        if (container != null)
            container.removeAllViews();

        this.container = container;
        this.resourceId = resourceId;

        this.items = items;
    }

    public Context getContext() {
        return container == null ? null : container.getContext();
    }


    public abstract View getView(int position, View convertView, ViewGroup parent);

    public void populate() {
        // With null or empty items or no container, the container stays as empty as the
        // constructor left it.
        if (items == null || items.size() == 0 || container == null)
            return;

        for (int i = 0; i < items.size(); i++) {

            // convertView is always null here, so getView must build a fresh row for every
            // position.
            View view = getView(i, null, container);
            // A view that already carries a non-ItemTag tag keeps it. onClick handles only
            // ItemTag, so that row never reports clicks.
            if (view.getTag() == null) {
                ItemTag itemTag = new ItemTag();
                itemTag.position = i;
                view.setTag(itemTag);
            } else if (view.getTag() instanceof ItemTag) {
                ItemTag itemTag = (ItemTag) view.getTag();
                // An existing ItemTag is updated in place, so a view returned for two positions
                // keeps only the last one.
                itemTag.position = i;
            }

            view.setOnClickListener(this);
            container.addView(view);
        }
    }

    /**
     * items must not be null here, unlike in populate. Children are rebound by index and views are
     * added only past the current child count. Added views get no ItemTag or click listener, and
     * children beyond items.size() stay.
     */
    public void refresh() {
        if (container == null)
            return;

        for (int i = 0; i < items.size(); i++) {
            // getChildAt returns null past the last child, and getView then builds a new row. For
            // example, with 3 children and 5 items, positions 3 and 4 are added.
            View recycled = container.getChildAt(i);
            View view = getView(i, recycled, container);
            if (recycled == null) {
                container.addView(view);
            }
        }
    }

    public T getItem(int position) {
        // Out-of-range positions, such as -1 or items.size(), give null instead of throwing.
        if (items == null || position >= items.size() || position < 0)
            return null;
        return items.get(position);
    }

    @Override
    public void onClick(View v) {
        if (listener == null)
            return;

        if (v.getTag() == null)
            return;

        if (v.getTag() instanceof ItemTag) {
            ItemTag itemTag = (ItemTag) v.getTag();
            listener.onItemClick(itemTag.position, v);
        }
    }

}
