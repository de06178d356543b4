/*
 * A row of icon items whose clicks are forwarded, with their id, to the listener of the ActionBar
 * that holds the menu.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionBarMenu extends LinearLayout {

    public ActionBarMenu(Context context) {
        super(context);
    }

    public ActionBarMenuItem addItem(int id, int icon) {
        ActionBarMenuItem menuItem = new ActionBarMenuItem(getContext());
        menuItem.getImageView().setImageResource(icon);
        // The parent and its listener are read at click time, so the menu must be inside an
        // ActionBar by then, but it may be created before the listener is set.
        menuItem.setOnClickListener(v -> ((ActionBar) getParent()).actionBarMenuOnItemClick.onItemClick(id));
        addView(menuItem);
        return menuItem;
    }
}
