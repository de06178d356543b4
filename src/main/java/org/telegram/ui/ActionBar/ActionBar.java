/*
 * Lays out, left to right, an optional back button, a title that takes the spare width, and any
 * menus added later. One listener, set with setActionBarMenuOnItemClick, receives clicks from the
 * back button and from ActionBarMenu items, which reach it through this package-private field.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The bar above each screen: back button, title, menu. The back button gives the id -1. */
public class ActionBar extends LinearLayout {

    private final ImageView backButtonImageView;
    private final TextView titleTextView;
    /**
     * Must be set before any click, because the back button and the menu items call it without a
     * null check.
     */
    ActionBarMenuOnItemClick actionBarMenuOnItemClick;

    public interface ActionBarMenuOnItemClick {
        void onItemClick(int id);
    }

    public ActionBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xff527da3);
        backButtonImageView = new ImageView(context);
        // Stays hidden until setBackButtonImage; GONE takes no space, so screens without a back
        // button show no gap.
        backButtonImageView.setVisibility(GONE);
        // The field is read at click time, so a listener set after construction still applies.
        backButtonImageView.setOnClickListener(v -> actionBarMenuOnItemClick.onItemClick(-1));
        addView(backButtonImageView);
        titleTextView = new TextView(context);
        titleTextView.setTypeface(Theme.getTypeface());
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(20);
        titleTextView.setPadding(32, 0, 32, 0);
        // Width 0 with weight 1 makes the title fill whatever width the button and menus leave.
        addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setBackButtonImage(int resource) {
        backButtonImageView.setImageResource(resource);
        backButtonImageView.setVisibility(VISIBLE);
    }

    public void setTitle(CharSequence value) {
        titleTextView.setText(value);
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        actionBarMenuOnItemClick = listener;
    }

    public ActionBarMenu createMenu() {
        ActionBarMenu menu = new ActionBarMenu(getContext());
        // Added after the title, so the menu sits at the right end; each call adds one more menu.
        addView(menu);
        return menu;
    }
}
