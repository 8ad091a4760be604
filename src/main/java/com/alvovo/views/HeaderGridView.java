/*
 * Wraps the caller's ListAdapter in HeaderAdapter, so the grid sees the header cells first and the
 * items after them, shifted by getHeaderCellCount(). Each header view lives in a FullWidthFrame
 * stored in headers. A position p below the header cell count maps to header p / columns; only the
 * first column returns that frame, and the other columns return Filler views that copy its height.
 * Adding or removing a header notifies the wrapper, and changes in the wrapped adapter are
 * forwarded through a DataSetObserver, so the grid lays out again in either case.
 */
package com.alvovo.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView with header rows above its items. Each header fills a whole row: the row's first
 * cell holds the header at the grid's full width and the other cells stay empty. Headers can be
 * added or removed before or after the adapter is set.
 */
public class HeaderGridView extends GridView {

    /**
     * List order is display order: index i is the header on grid row i.
     */
    private final ArrayList<FrameLayout> headers = new ArrayList<FrameLayout>();
    /**
     * Null until setAdapter gets a non-null adapter. Headers changed before then are still shown,
     * because the wrapper reads headers on every call.
     */
    private HeaderAdapter wrapper;

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    /** The data and selectable arguments are accepted for the callers' sake; a header is clickable. */
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        // The grid shows the frame, not v itself. removeHeaderView later finds the header by
        // checking that v's parent is this frame.
        FrameLayout row = new FullWidthFrame(getContext());
        row.addView(v);
        headers.add(row);
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    public boolean removeHeaderView(View v) {
        for (int i = 0; i < headers.size(); i++) {
            FrameLayout row = headers.get(i);
            // Headers are matched by parent, not by a stored view. A v that has since moved to
            // another parent is not found, and false is returned.
            if (v != null && v.getParent() == row) {
                row.removeView(v);
                headers.remove(i);
                if (wrapper != null) {
                    wrapper.notifyDataSetChanged();
                }
                return true;
            }
        }
        return false;
    }

    /** Cells taken by the header rows; item positions of the wrapped adapter start after them. */
    public int getHeaderCellCount() {
        // Example: 2 headers in a 3-column grid take 6 cells, so item 0 of the wrapped adapter is
        // grid position 6.
        return headers.size() * columns();
    }

    int columns() {
        // getNumColumns can report a value below 1, such as AUTO_FIT (-1). The floor of 1 keeps
        // the divisions and modulos below valid.
        return Math.max(1, getNumColumns());
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Passing null clears both the wrapper and the grid's adapter. Header calls then only
        // change the list.
        wrapper = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(wrapper);
    }

    /** Measured at the grid's inner width, whatever cell width the grid asks for. */
    class FullWidthFrame extends FrameLayout {
        FullWidthFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Uses the grid's own last measured width minus its padding, so the header spans every
            // column even though the grid measures it as one cell. Before the grid has a size, the
            // width is 0.
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                    - HeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        }
    }

    /** An empty cell beside a header, as tall as that header. */
    class Filler extends View {
        FrameLayout header;

        Filler(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the cell width it is given and the header's current measured height, so it
            // matches the height the header got at its last measure. Without a header it is 0
            // tall.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                    header == null ? 0 : header.getMeasuredHeight());
        }
    }

    class HeaderAdapter extends BaseAdapter {
        /**
         * The caller's adapter. Header cells never reach it, and item positions are passed to it
         * minus the header cell count.
         */
        final ListAdapter adapter;

        HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Forwarding the wrapped adapter's notifications makes the grid refresh when the items
            // change, not only when the headers do.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            // Example: 1 header, 3 columns and 10 items give 13 positions.
            return getHeaderCellCount() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            int cells = getHeaderCellCount();
            // Header cells have no item; getItemId likewise gives them -1.
            return position < cells ? null : adapter.getItem(position - cells);
        }

        @Override
        public long getItemId(int position) {
            int cells = getHeaderCellCount();
            return position < cells ? -1 : adapter.getItemId(position - cells);
        }

        @Override
        public boolean isEnabled(int position) {
            int cells = getHeaderCellCount();
            // Only the first cell of each header row is enabled, so the header is clickable and
            // its fillers are not. With 3 columns and two headers, positions 0 and 3 are enabled
            // and 1, 2, 4 and 5 are not.
            return position < cells ? position % columns() == 0 : adapter.isEnabled(position - cells);
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False because the filler cells are disabled, which makes the grid ask isEnabled for
            // each position.
            return false;
        }

        @Override
        public int getViewTypeCount() {
            // Header cells use ITEM_VIEW_TYPE_IGNORE, so they need no type slot of their own and
            // the count stays the wrapped adapter's.
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int cells = getHeaderCellCount();
            // Header rows are never recycled into item cells.
            return position < cells ? ITEM_VIEW_TYPE_IGNORE : adapter.getItemViewType(position - cells);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int cells = getHeaderCellCount();
            if (position >= cells) {
                return adapter.getView(position - cells, convertView, parent);
            }
            // Example with 3 columns: position 4 gives header 1 and column 1, so a filler is
            // returned rather than the frame.
            FrameLayout header = headers.get(position / columns());
            if (position % columns() == 0) {
                return header;
            }
            // A Filler passed in as convertView is reused with its header reassigned; anything
            // else gets a new Filler.
            Filler filler = convertView instanceof Filler ? (Filler) convertView : new Filler(getContext());
            filler.header = header;
            return filler;
        }
    }
}
