/*
 * Holds the screens in a list used as a stack. presentFragment pushes a screen and shows it,
 * closeLastFragment pops one and shows the screen below or finishes when none is left, and the
 * back key pops. The first screen, built inline, shows the app name and two rows that open the
 * online contacts and font screens.
 */
package org.telegram.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.plus.FontListActivity;
import org.telegram.plus.OnlineContact;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

/** The start: keeps the stack of screens and shows the top one. */
public class LaunchActivity extends Activity {

    /**
     * The last element is the screen on display; a popped fragment is not reused.
     */
    public final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root screen; backing out of it finishes the activity.
        presentFragment(new BaseFragment() {
            @Override
            public View createView(Context context) {
                actionBar.setTitle(LocaleController.getString("AppName", R.string.AppName));
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                // Each tap pushes a new fragment, so two taps stack two copies.
                addRow(layout, LocaleController.getString("OnlineContact", R.string.OnlineContact)).setOnClickListener(v -> presentFragment(new OnlineContact()));
                addRow(layout, LocaleController.getString("fonts", R.string.fonts)).setOnClickListener(v -> presentFragment(new FontListActivity()));
                fragmentView = layout;
                return fragmentView;
            }
        });
    }

    /**
     * The caller attaches a click handler to the returned view.
     */
    private static TextView addRow(LinearLayout layout, String text) {
        TextView textView = new TextView(layout.getContext());
        textView.setTypeface(Theme.getTypeface());
        textView.setPadding(32, 40, 32, 40);
        textView.setText(text);
        layout.addView(textView);
        return textView;
    }

    public void presentFragment(BaseFragment fragment) {
        fragmentsStack.add(fragment);
        // getScreen builds the views on first use and returns the cached layout afterwards, so
        // setContentView swaps whole screens.
        setContentView(fragment.getScreen(this));
    }

    public void closeLastFragment() {
        fragmentsStack.remove(fragmentsStack.size() - 1);
        if (fragmentsStack.isEmpty()) {
            finish();
        } else {
            // Shows the cached screen, so the page below comes back as it was left.
            setContentView(fragmentsStack.get(fragmentsStack.size() - 1).getScreen(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default handling, which would finish the activity at once, so back first
        // steps down the stack.
        closeLastFragment();
    }
}
