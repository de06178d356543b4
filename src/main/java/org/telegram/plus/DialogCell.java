/*
 * Builds a horizontal row: a square badge with an initial, then two stacked texts, all in the font
 * chosen at creation. setImage fills the badge from a user, and setDialog fills the name and
 * message, so a caller needs both calls for a complete row.
 */
package org.telegram.plus;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;

/** A row of the dialogs list: the avatar, then the name above the message. */
public class DialogCell extends LinearLayout {

    private final TextView avatarView;
    private final TextView nameTextView;
    private final TextView messageTextView;

    /**
     * Holds the two texts that setDialog shows; a null field shows as empty.
     */
    public static class CustomDialog {
        public String name;
        public String message;
    }

    public DialogCell(Context context) {
        super(context);
        // Padding and sizes here are raw pixels, not dp.
        setPadding(24, 16, 24, 16);
        avatarView = addTextView(this);
        avatarView.setGravity(Gravity.CENTER);
        avatarView.setBackgroundColor(0xff5fa3de);
        avatarView.setLayoutParams(new LayoutParams(96, 96));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // The left padding keeps the texts apart from the badge.
        texts.setPadding(24, 0, 0, 0);
        addView(texts);
        nameTextView = addTextView(texts);
        messageTextView = addTextView(texts);
    }

    /**
     * Each text takes the font Theme names at this moment, so cells made before a font change keep
     * the old font.
     */
    private static TextView addTextView(LinearLayout layout) {
        TextView textView = new TextView(layout.getContext());
        textView.setTypeface(Theme.getTypeface());
        textView.setTextSize(16);
        layout.addView(textView);
        return textView;
    }

    /** No photos here: the avatar is the user's initial on a plain square. */
    public void setImage(TLRPC.User user) {
        // For example, first_name "Ann" gives "A"; a null or empty name gives an empty badge
        // instead of failing in substring. user itself must not be null.
        avatarView.setText(TextUtils.isEmpty(user.first_name) ? "" : user.first_name.substring(0, 1));
    }

    public void setDialog(CustomDialog dialog) {
        nameTextView.setText(dialog.name);
        messageTextView.setText(dialog.message);
    }
}
