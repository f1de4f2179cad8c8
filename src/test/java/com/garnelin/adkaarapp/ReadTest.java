/*
 * Follows a dua from a section card through its list into the reader, then checks the reader
 * itself: the tabs that page through a group, how the page shown survives recreation and a process
 * restart, the parts of a dua hidden when absent, groups and sections with no duas, the display
 * and font preferences, and the zoom menu's bounds. Preferences are written with commit() before a
 * reader is opened, so the reader opened next sees them.
 */
package com.garnelin.adkaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.garnelin.adkaarapp.adapter.SectionsPageAdapter;
import com.garnelin.adkaarapp.ui.DuaActivity;
import com.garnelin.adkaarapp.ui.MainActivity;
import com.garnelin.adkaarapp.ui.ThirdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ReadTest extends AppTest {

    /**
     * Joins every tab title with a trailing ';', so three tabs give "1 of 3;2 of 3;3 of 3;" and no
     * tabs give an empty string.
     */
    private static String tabs(DuaActivity dua) {
        TabLayout tabs = dua.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void cardOpensTheSectionsDuaListAndARowOpensTheDua() {
        MainActivity main = startApp();
        // Index 9 is the tenth card, Forgiveness, which opens its dua list directly rather than a
        // subsection screen.
        row((RecyclerView) main.findViewById(R.id.rv), 9).performClick();
        ThirdActivity third = next(main, ThirdActivity.class);
        assertEquals("Forgiveness", third.getSupportActionBar().getTitle());
        RecyclerView list = third.findViewById(R.id.my_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Sayyid al-Istighfar", text(first, R.id.duas_list_title));

        first.performClick();
        // peekNextStartedActivity reads the intent without removing it, so its extras are checked
        // before next() takes the activity.
        Intent intent = shadowOf(third).peekNextStartedActivity();
        assertEquals("3", intent.getStringExtra("releated_id"));
        assertEquals(3, intent.getIntExtra("type", 0));
        assertEquals("0", intent.getStringExtra("h_id"));
        DuaActivity dua = next(third, DuaActivity.class);
        assertEquals("Sayyid al-Istighfar", text(dua.getWindow().getDecorView(), R.id.toolbar_subtitle));
        assertEquals("1 of 1(1);", tabs(dua));
    }

    @Test
    public void readerPagesThroughTheGroupShowingOnlyThePartsPresent() {
        DuaActivity dua = openDua(1, 0, 0);
        assertEquals("Morning remembrance", text(dua.getWindow().getDecorView(), R.id.toolbar_subtitle));
        assertEquals("1 of 3;2 of 3;3 of 3;", tabs(dua));
        View page = page(dua);
        assertEquals("Asbahna wa asbahal-mulku lillah, wal-hamdu lillah", text(page, R.id.dua_ml));
        // This dua has no second Arabic card and no header, so those views are GONE rather than
        // left empty.
        assertEquals(View.GONE, page.findViewById(R.id.dua_ar_cv_2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.dua_header).getVisibility());

        ViewPager pager = dua.findViewById(R.id.container);
        pager.setCurrentItem(2);
        // idle() lets the pager build the third page before it is read.
        idle();
        assertEquals("Say it three times.", text(page(dua), R.id.dua_header));

        dua = (DuaActivity) controller.recreate().get();
        assertEquals(2, ((ViewPager) dua.findViewById(R.id.container)).getCurrentItem());
        assertEquals("Say it three times.", text(page(dua), R.id.dua_header));

        // As after the process was ended: a new activity from the saved state alone.
        Bundle saved = new Bundle();
        // The saved Bundle goes to setup() of a new controller built from the same intent, so only
        // what the reader saved can bring back page 2.
        controller.saveInstanceState(saved);
        dua = Robolectric.buildActivity(DuaActivity.class, dua.getIntent()).setup(saved).get();
        assertEquals("Say it three times.", text(page(dua), R.id.dua_header));

        // This dua has every optional part, so header, middle, footer and the second Arabic card
        // with its translation are all shown.
        DuaActivity talbiyah = openDua(4, 0);
        page = page(talbiyah);
        assertEquals("Recited aloud after entering ihram.", text(page, R.id.dua_header));
        assertEquals("And it goes on:", text(page, R.id.dua_middle));
        assertEquals("Reported by Bukhari and Muslim.", text(page, R.id.dua_footer));
        assertEquals(View.VISIBLE, page.findViewById(R.id.dua_ar_cv_2).getVisibility());
        assertTrue(text(page, R.id.dua_trns_2).startsWith("Truly all praise"));
    }

    @Test
    public void aGroupOrSectionWithNoDuasHasNoPages() {
        MainActivity main = startApp();
        for (int type = 2; type <= 3; type++) {
            // Groups (type 2) and sections (type 3) with id "999" have no duas, so the adapter
            // reports zero pages.
            assertEquals(0, new SectionsPageAdapter(main, main.getSupportFragmentManager(), "999", 16, "1", "1", type, "1").getCount());
        }
    }

    @Test
    public void displayOptionsApplyToEveryPage() {
        // Display option "2" shows the Arabic text alone; the Malayalam text and the translation
        // are hidden.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("customization", "2").commit();
        View page = page(openDua(8, 0, 0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.dua_ar).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.dua_ml).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.dua_trns).getVisibility());

        String[] arabic = {"Lato-Light", "DroidNaskh-Regular", "MADDINA", "trado", "ScheherazadeRegOT"};
        String[] malayalam = {"Rachana-Regular", "Meera", "Chilanka-Regular", "Lato-Light", "NotoSansMalayalam-Regular"};
        // Each value picks the array entry at value - 1, so value 3 expects fonts/MADDINA.ttf for
        // both Arabic views and fonts/Chilanka-Regular.ttf for the Malayalam text and the
        // translation.
        for (int value = 1; value <= 5; value++) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("customization", "1").putString("font", "" + value).putString("font_ml", "" + value).commit();
            page = page(openDua(4, 0));
            assertEquals("fonts/" + arabic[value - 1] + ".ttf", font(page.findViewById(R.id.dua_ar)));
            assertEquals("fonts/" + arabic[value - 1] + ".ttf", font(page.findViewById(R.id.dua_ar_2)));
            assertEquals("fonts/" + malayalam[value - 1] + ".ttf", font(page.findViewById(R.id.dua_ml)));
            assertEquals("fonts/" + malayalam[value - 1] + ".ttf", font(page.findViewById(R.id.dua_trns)));
        }
    }

    @Test
    public void menuZoomsTheOpenPagesBetween14And25AndKeepsTheSize() {
        DuaActivity dua = openDua(3, 0);
        // Ten steps are enough to reach the cap of 25; the Arabic view shows the stored size plus
        // 4, so it ends at 29 dp.
        for (int i = 0; i < 10; i++) {
            shadowOf(dua).clickMenuItem(R.id.action_zoom);
        }
        assertEquals("Max Size reached", ShadowToast.getTextOfLatestToast());
        assertEquals(dp(25 + 4), ((TextView) page(dua).findViewById(R.id.dua_ar)).getTextSize(), 0.01);
        // Twelve steps down reach the floor of 14, shown as 18 dp.
        for (int i = 0; i < 12; i++) {
            shadowOf(dua).clickMenuItem(R.id.action_zoomout);
        }
        assertEquals("Min Size reached", ShadowToast.getTextOfLatestToast());
        assertEquals(dp(14 + 4), ((TextView) page(dua).findViewById(R.id.dua_ar)).getTextSize(), 0.01);

        // A reader opened afterwards starts at the last size, so the zoom is kept between readers.
        assertEquals(dp(14 + 4), ((TextView) page(openDua(4, 0)).findViewById(R.id.dua_ar)).getTextSize(), 0.01);
    }

    /**
     * Converts dp to pixels with the app's display metrics, since getTextSize() reports pixels.
     */
    private static float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }
}
