/*
 * A checkable text row that uses the platform's multiple-choice check mark and the chosen font.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckedTextView;

import org.telegram.ui.ActionBar.Theme;

public class TextCheckCell extends CheckedTextView {

    public TextCheckCell(Context context) {
        super(context);
        TypedValue checkMark = new TypedValue();
        // Resolves the check mark through the current theme; resourceId is the drawable to show.
        context.getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, checkMark, true);
        setCheckMarkDrawable(checkMark.resourceId);
        setTypeface(Theme.getTypeface());
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(32, 32, 32, 32);
    }

    /**
     * divider is never read; only the text and the checked state change.
     */
    public void setTextAndCheck(String text, boolean checked, boolean divider) {
        setText(text);
        setChecked(checked);
    }
}
