/*
 * A one-line text row that shows a user's name in the chosen font.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;

public class UserCell extends TextView {

    /**
     * padding, checkbox and admin are never read; the padding is always 32 pixels.
     */
    public UserCell(Context context, int padding, int checkbox, boolean admin) {
        super(context);
        setTypeface(Theme.getTypeface());
        setTextSize(16);
        setPadding(32, 32, 32, 32);
    }

    /** Shows name, or the user's own when name is null. */
    public void setData(TLRPC.User user, CharSequence name, CharSequence status, int resId) {
        // status and resId are never shown, and user is read only when name is null.
        setText(name != null ? name : user.first_name);
    }
}
