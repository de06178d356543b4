/*
 * Shortcuts for FrameLayout layout params. Sizes pass straight through as pixels or MATCH_PARENT,
 * and gravity places the child inside the frame.
 */
package org.telegram.ui.Components;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LayoutHelper {

    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;

    public static FrameLayout.LayoutParams createFrame(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    public static FrameLayout.LayoutParams createFrame(int width, int height, int gravity) {
        return new FrameLayout.LayoutParams(width, height, gravity);
    }
}
