/*
 * A frame around one icon view, which getImageView exposes so callers can set its image or an
 * animation.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ActionBarMenuItem extends FrameLayout {

    private final ImageView iconView;

    public ActionBarMenuItem(Context context) {
        super(context);
        iconView = new ImageView(context);
        addView(iconView);
    }

    public ImageView getImageView() {
        return iconView;
    }
}
