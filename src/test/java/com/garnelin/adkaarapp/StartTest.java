/*
 * Checks the launcher grid and the first steps down from it: the ten section cards in order, each
 * with a picture, and the Daily Adhkar card opening its two subsections, one of which opens its
 * dua list with its id and name.
 */
package com.garnelin.adkaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.garnelin.adkaarapp.ui.MainActivity;
import com.garnelin.adkaarapp.ui.SecondActivity;
import com.garnelin.adkaarapp.ui.ThirdActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsTheTenSectionsWithTheirPictures() {
        MainActivity main = startApp();
        RecyclerView grid = main.findViewById(R.id.rv);
        assertEquals(10, grid.getAdapter().getItemCount());
        String[] names = {"Introduction", "Daily Adhkar", "Prayer", "Fasting", "Hajj and Umrah", "Nature",
                "Human States", "Sihr and Dajjal", "Occasions", "Forgiveness"};
        for (int i = 0; i < names.length; i++) {
            View card = row(grid, i);
            assertEquals(names[i], text(card, R.id.contact_name));
            // The card's picture is set as the image view's background, so a null background means
            // no picture.
            assertNotNull(((ImageView) card.findViewById(R.id.card_thumbnail_image)).getBackground());
        }
    }

    @Test
    public void sectionCardOpensItsSubsectionsAndARowOpensItsDuaList() {
        MainActivity main = startApp();
        row((RecyclerView) main.findViewById(R.id.rv), 1).performClick();
        SecondActivity second = next(main, SecondActivity.class);
        assertEquals("Daily Adhkar", second.getSupportActionBar().getTitle());
        RecyclerView list = second.findViewById(R.id.my_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View sleeping = row(list, 1);
        assertEquals("Sleeping and Waking", text(sleeping, R.id.list_title));

        sleeping.performClick();
        ThirdActivity third = next(second, ThirdActivity.class);
        // The dua list is told which subsection to show by the string id "17" and by its name.
        assertEquals("17", third.getIntent().getStringExtra("id"));
        assertEquals("Sleeping and Waking", third.getIntent().getStringExtra("name"));
    }
}
