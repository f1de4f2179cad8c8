/*
 * A list preference whose choice dialog shows each font name in its own typeface and saves the
 * choice on a single tap, with no OK button. onPrepareDialogBuilder replaces the parent's list
 * with a custom adapter and records the tapped row in mClickedDialogEntryIndex. The tap handler
 * then reports a positive close, and onDialogClosed reads that index, checks it and stores the
 * matching entry value. The index field is the state these two steps share.
 */
package com.garnelin.adkaarapp.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.garnelin.adkaarapp.R;

public class Ml_FontNameListPreference extends ListPreference {

    public Ml_FontNameListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Ml_FontNameListPreference(Context context) {
        super(context);
    }

    /**
     * Row chosen in the dialog. It starts as the index of the stored value, or -1 when the value
     * matches no entry, and onDialogClosed treats -1 as no choice.
     */
    private int mClickedDialogEntryIndex;

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // Without both arrays the custom list cannot be built, so the parent's default dialog is
        // used instead.
        if (getEntries() == null || getEntryValues() == null) {
            super.onPrepareDialogBuilder(builder);
            return;
        }

        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getContext(), R.layout.preference_font_name_checked_tv, getEntries()) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Every row uses the same size from the dimension resource, applied as pixels
                // because getDimension already returns pixels.
                float fontSizePx = getContext().getResources().getDimension(R.dimen.font_size_large_medium);
                Typeface tf = null;
                CheckedTextView view = (CheckedTextView) convertView;
                // A recycled row is reused; a new one is inflated only when none is passed in.
                if (view == null) {
                    view = (CheckedTextView) View.inflate(getContext(), R.layout.preference_font_name_checked_tv, null);
                }

                // Fonts are matched to rows by position, so the entries array must list fonts in
                // the same order as these cases. Any position past 4 keeps a null typeface, and
                // that row shows the default font.
                switch (position) {
                    case 0:
                        tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Rachana-Regular.ttf");
                        break;
                    case 1:
                        tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Meera.ttf");
                        break;
                    case 2:
                        tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Chilanka-Regular.ttf");
                        break;
                    case 3:
                        tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Lato-Light.ttf");
                        break;
                    case 4:
                        tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/NotoSansMalayalam-Regular.ttf");
                        break;
                }
                view.setText(getEntries()[position]);
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizePx);
                view.setTypeface(tf, Typeface.NORMAL);
                return view;

            }

        };

        // Preselects the row for the stored value.
        mClickedDialogEntryIndex = findIndexOfValue(getValue());
        builder.setSingleChoiceItems(adapter, mClickedDialogEntryIndex,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        mClickedDialogEntryIndex = which;

                        // Acts as a press of the missing OK button, so onDialogClosed receives a
                        // positive result for the tapped row.
                        Ml_FontNameListPreference.this.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();

                    }
                });  // disable buttons
        // With no positive button, tapping a row is the only way to choose.
        builder.setPositiveButton(null, null);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // The parent's own index is never set, since its dialog builder is not used, so it is
        // told that nothing was chosen; the choice is saved below.
        super.onDialogClosed(false);

        // A value is stored only when the dialog closed positively, a real row index is known and
        // the change listener accepts the new value.
        if (positiveResult && mClickedDialogEntryIndex >= 0 && getEntryValues() != null) {
            String value = getEntryValues()[mClickedDialogEntryIndex].toString();
            if (callChangeListener(value)) {
                setValue(value);
            }
        }
    }

}
