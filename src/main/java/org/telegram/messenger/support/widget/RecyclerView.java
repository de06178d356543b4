/*
 * Rebuilds every row from scratch on each change: setAdapter links the adapter back to the view,
 * and notifyDataSetChanged calls rebuild through that link. Nothing is recycled, and each item
 * gets a fresh holder from onCreateViewHolder, always with view type 0.
 */
package org.telegram.messenger.support.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scrolling list that makes and binds one row per item of its adapter, and makes them again
 * when the adapter's data changes.
 */
public class RecyclerView extends ScrollView {

    /**
     * Child i here is the row for item i, in adapter order.
     */
    protected final LinearLayout rows;
    protected Adapter adapter;

    public RecyclerView(Context context) {
        super(context);
        rows = new LinearLayout(context);
        // A ScrollView accepts only one direct child, so all rows go inside this one LinearLayout.
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layout) {
        rows.setOrientation(layout.orientation);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // This back link lets notifyDataSetChanged reach the view; if an adapter is given to two
        // views, only the last one is rebuilt.
        adapter.recyclerView = this;
        rebuild();
    }

    protected void rebuild() {
        // Clearing first keeps the row count equal to getItemCount; without it, each rebuild would
        // add duplicate rows.
        rows.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // rows is passed only as the parent, and the view is added below, so
            // onCreateViewHolder must not attach the view itself.
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(holder, i);
            // The tag lets a click handler get the holder back from the clicked view, as
            // RecyclerListView does.
            holder.itemView.setTag(holder);
            rows.addView(holder.itemView);
        }
    }

    public static abstract class LayoutManager {
        int orientation;
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static abstract class Adapter {
        private RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public void notifyDataSetChanged() {
            // Before setAdapter the adapter has no view, so this call does nothing.
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }
}
