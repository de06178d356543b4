/*
 * Starts with the spinner shown and the text hidden. setText only changes the text, and
 * showTextView swaps the two for good, because nothing brings the spinner back.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

/** A progress spinner, or in its place a text. */
public class EmptyTextProgressView extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView textView;

    public EmptyTextProgressView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Centers only horizontally until setShowAtCenter(true) also centers vertically.
        setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTypeface(Theme.getTypeface());
        // GONE, so the hidden text takes no space under the spinner.
        textView.setVisibility(GONE);
        addView(textView);
    }

    public void setShowAtCenter(boolean value) {
        setGravity(value ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL);
    }

    public void setText(String text) {
        // The text stays hidden until showTextView is called.
        textView.setText(text);
    }

    public void showTextView() {
        progressBar.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
    }
}
