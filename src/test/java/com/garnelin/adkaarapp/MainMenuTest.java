/*
 * Drives the main screen's options menu and search field under Robolectric and follows each screen
 * they open. It covers the list of all dua groups, the search suggestions and opening the picked
 * section, the Malayalam font and display option chosen in settings as the reader then applies
 * them, and the up arrow on a dua and on favourites. Each test begins at startApp() and takes each
 * newly opened screen from next(), so the screens are checked in the order a user reaches them.
 */
package com.garnelin.adkaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.garnelin.adkaarapp.settings.SettingsActivity;
import com.garnelin.adkaarapp.ui.AllDuaActivity;
import com.garnelin.adkaarapp.ui.DuaActivity;
import com.garnelin.adkaarapp.ui.FavouriteActivity;
import com.garnelin.adkaarapp.ui.MainActivity;
import com.garnelin.adkaarapp.ui.ThirdActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainMenuTest extends AppTest {

    @Test
    public void allDuasListsEveryDuaGroupAndARowOpensIt() {
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_all_duas);
        AllDuaActivity all = next(main, AllDuaActivity.class);
        assertEquals("All Duas", all.getSupportActionBar().getTitle());
        RecyclerView list = all.findViewById(R.id.my_recycler_view);
        assertEquals(8, list.getAdapter().getItemCount());
        View sleeping = row(list, 2);
        assertEquals("3", text(sleeping, R.id.duas_list_avatar));
        assertEquals("Sleeping and waking", text(sleeping, R.id.duas_list_title));

        sleeping.performClick();
        DuaActivity dua = next(all, DuaActivity.class);
        assertEquals("Sleeping and waking", ((TextView) dua.findViewById(R.id.toolbar_subtitle)).getText().toString());
    }

    /** The section names that the search field's adapter suggests now, in order. */
    private static List<String> suggestions(AutoCompleteTextView field) {
        List<String> shown = new ArrayList<>();
        for (int row = 0; row < field.getAdapter().getCount(); row++) {
            // A null convertView makes the adapter build a fresh row for each position, so the
            // text read is the adapter's current filtered content whether or not a popup is
            // showing.
            View view = field.getAdapter().getView(row, null, null);
            shown.add(text(view, R.id.txt_search_row));
        }
        return shown;
    }

    /** Types the text into the search field and checks the sections it suggests. */
    private void search(AutoCompleteTextView field, String text, String... sections) throws InterruptedException {
        field.setText(text);
        // AutoCompleteTextView filters on a worker thread, so the list is polled until it matches;
        // the assert afterwards reports both lists when they still differ.
        waitFor(() -> suggestions(field).equals(Arrays.asList(sections)));
        assertEquals(Arrays.asList(sections), suggestions(field));
    }

    @Test
    public void searchShowsMatchingSectionsByNameOrTagAndOpensThePickedOne() throws InterruptedException {
        MainActivity main = startApp();
        AutoCompleteTextView field = main.findViewById(R.id.search_field);
        // "journey" finds Travel although that name does not contain it, "zzz" expects no
        // suggestions at all, and "RAIN" finds Rain despite the upper case.
        search(field, "journey", "Travel");
        search(field, "zzz");
        search(field, "RAIN", "Rain");

        // The host's window has no focus, so the suggestions are shown as the focused field would.
        field.showDropDown();
        // AutoCompleteTextView keeps its ListPopupWindow in the private field mPopup, read by
        // reflection to reach the suggestion list.
        ListView suggestions = ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        // populateItems lays out the list's rows so that performItemClick(0) has a child to click.
        shadowOf(suggestions).populateItems();
        shadowOf(suggestions).performItemClick(0);
        ThirdActivity third = next(main, ThirdActivity.class);
        assertEquals("19", third.getIntent().getStringExtra("id"));
        assertEquals("Rain", third.getSupportActionBar().getTitle());
    }

    @Test
    public void settingsSaveTheMalayalamFontChosenInItsOwnFaceAndTheReaderUsesIt() {
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = next(main, SettingsActivity.class);
        ListView preferences = settings.getListView();
        shadowOf(preferences).populateItems();
        assertEquals(3, preferences.getAdapter().getCount());
        // Index 1 of the three preferences is the Malayalam font list; index 2, used below, is the
        // display option.
        shadowOf(preferences).performItemClick(1);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView fonts = dialog.getListView();
        shadowOf(fonts).populateItems();
        assertEquals("fonts/Rachana-Regular.ttf", font(fonts.getChildAt(0)));
        assertEquals("fonts/Meera.ttf", font(fonts.getChildAt(1)));
        // Picking the second font (index 1) stores the string "2", read back once idle() has run
        // the pending work.
        shadowOf(fonts).performItemClick(1);
        idle();
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("font_ml", ""));

        shadowOf(preferences).performItemClick(2);
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(rows).populateItems();
        // The third display option, which the reader then shows as Malayalam text with the Arabic
        // hidden, set in the font saved above.
        shadowOf(rows).performItemClick(2);
        // ListPreference posts its dismissal to the dialog's window, which the host does not run.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        View page = page(openDua(3, 0));
        assertEquals(View.GONE, page.findViewById(R.id.dua_ar).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.dua_ml).getVisibility());
        assertEquals("fonts/Meera.ttf", font(page.findViewById(R.id.dua_ml)));
    }

    /** Selects the up arrow and checks that it is handled and leads to the main screen. */
    private static void assertUpLeadsToMain(AppCompatActivity screen) {
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        // getSupportParentActivityIntent resolves the parent declared for the activity, so this
        // checks where up leads without starting it.
        assertEquals(MainActivity.class.getName(), screen.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void upArrowOnADuaAndOnFavouritesLeadsToTheMainScreen() {
        assertUpLeadsToMain(openDua(3, 0));
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_favourites);
        assertUpLeadsToMain(next(main, FavouriteActivity.class));
    }
}
