/*
 * Checks the favourite and share actions of the dua reader and of the favourites screen. Results
 * are read back from the database, from the buttons' drawables and tags, and from the intents the
 * activities start.
 */
package com.garnelin.adkaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.garnelin.adkaarapp.db.DatabaseHelper;
import com.garnelin.adkaarapp.ui.DuaActivity;
import com.garnelin.adkaarapp.ui.FavouriteActivity;
import com.garnelin.adkaarapp.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class FavouriteTest extends AppTest {

    @Test
    public void likeButtonFlipsTheFavouriteMarkAndTheStar() {
        // Card 8 and the first row of each list lead to the dua that the assertions read as id 14.
        DuaActivity dua = openDua(8, 0, 0);
        ImageView like = dua.findViewById(R.id.test_fabLike);
        assertEquals(R.drawable.ic_star_border_white_24dp, drawn(like));

        // Each like click comes after a click on the plus button, the same order the share test
        // uses.
        dua.findViewById(R.id.test_fabPlus).performClick();
        like.performClick();
        assertEquals("TRUE", duaColumn(14, "dua_fav"));
        assertEquals("TRUE", like.getTag());
        assertEquals(R.drawable.ic_star_white_24dp, drawn(like));

        dua.findViewById(R.id.test_fabPlus).performClick();
        like.performClick();
        // A second like returns both the column and the star to their start, so the test leaves
        // the favourite mark as it found it.
        assertEquals("FALSE", duaColumn(14, "dua_fav"));
        assertEquals(R.drawable.ic_star_border_white_24dp, drawn(like));
    }

    @Test
    public void shareSendsTheDuaTextThroughTheChooser() {
        // Card 4 leads straight to ThirdActivity, so a single row index reaches the dua.
        DuaActivity dua = openDua(4, 0);
        dua.findViewById(R.id.test_fabPlus).performClick();
        dua.findViewById(R.id.test_fabShare).performClick();
        Intent chooser = shadowOf(dua).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        for (String part : new String[]{"Talbiyah", "Recited aloud", "لَبَّيْكَ", "Labbayka", "Here I am",
                "And it goes on:", "إِنَّ الْحَمْدَ", "Innal-hamda", "Truly all praise", "Reported by"}) {
            assertTrue(part, text.contains(part));
        }
    }

    @Test
    public void favouritesListOpensADuaAtItsPageAndTheStarRemovesIt() {
        // The app starts first, so the database is prepared before the helper changes it.
        MainActivity main = startApp();
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The rest of the test counts on these two calls leaving exactly two favourites, with dua
        // 11 in the first row.
        helper.updateFavDua("7", "FALSE");
        helper.updateFavDua("11", "FALSE");
        helper.dbClose();

        shadowOf(main).clickMenuItem(R.id.action_favourites);
        FavouriteActivity favourites = next(main, FavouriteActivity.class);
        // Kept aside because next() overwrites controller when the reader is started.
        ActivityController<? extends Activity> favouritesController = controller;
        RecyclerView list = favourites.findViewById(R.id.fav_RV);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 1).findViewById(R.id.duas_list_title).performClick();
        DuaActivity dua = next(favourites, DuaActivity.class);
        // The second favourite opens the reader at page 1, not at the start.
        assertEquals(1, ((ViewPager) dua.findViewById(R.id.container)).getCurrentItem());

        row(list, 0).findViewById(R.id.duas_fav_imgView).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("FALSE", duaColumn(11, "dua_fav"));

        // The same call as at the start makes dua 11 a favourite again. Pausing and resuming must
        // then reload the list to show it.
        helper.updateFavDua("11", "FALSE");
        helper.dbClose();
        favouritesController.pause().resume();
        list = favourites.findViewById(R.id.fav_RV);
        assertEquals(2, list.getAdapter().getItemCount());
        // Resuming must rebuild the rows without adding a second item decoration.
        assertEquals("the rows keep their spacing", 1, list.getItemDecorationCount());
    }
}
