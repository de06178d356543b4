/*
 * Adds row taps and an empty view to RecyclerView by hooking rebuild: after each rebuild, every
 * row gets a click listener, and the empty view and the list swap visibility. The adapter must be
 * a SelectionAdapter, because each tap asks it whether the row is enabled.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.support.widget.RecyclerView;

public class RecyclerListView extends RecyclerView {

    private OnItemClickListener onItemClickListener;
    /**
     * Optional; once set, it and the list are never both visible after a rebuild.
     */
    private View emptyView;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static abstract class SelectionAdapter extends RecyclerView.Adapter {
        public abstract boolean isEnabled(ViewHolder holder);
    }

    public static class Holder extends ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public RecyclerListView(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setEmptyView(View view) {
        // Takes effect only at the next rebuild, so set it before setAdapter.
        emptyView = view;
    }

    /** Each enabled row passes a tap on with its position; the empty view stands in for a list without rows. */
    @Override
    protected void rebuild() {
        super.rebuild();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A per-row copy for the lambda; it equals the row's adapter position.
            int position = i;
            rows.getChildAt(i).setOnClickListener(v -> {
                // The listener and the enabled state are both checked at tap time, so a listener
                // set after setAdapter still works.
                if (onItemClickListener != null && ((SelectionAdapter) adapter).isEnabled((ViewHolder) v.getTag())) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
        if (emptyView != null) {
            boolean empty = adapter.getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            // Hiding the whole list, not only its rows, lets the empty view take its place.
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
