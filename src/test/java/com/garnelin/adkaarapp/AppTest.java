package com.garnelin.adkaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnelin.adkaarapp.db.DatabaseHelper;
import com.garnelin.adkaarapp.ui.DuaActivity;
import com.garnelin.adkaarapp.ui.MainActivity;
import com.garnelin.adkaarapp.ui.SecondActivity;
import com.garnelin.adkaarapp.ui.ThirdActivity;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

/**
 * Runs the app the way a user does: from the launcher intent, tapping through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Controls the activity that next started last. */
    protected ActivityController<? extends Activity> controller;

    /** Starts the activity that the manifest names for the launcher. */
    protected MainActivity startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", launch);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Starts the activity that the given one started last, as the system would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> started = Robolectric.buildActivity(type, intent).setup();
        controller = started;
        return started.get();
    }

    /** Lays the list out and returns the row at the position. */
    protected View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * From the launcher, taps the home card at the position and the row at the position of each
     * list. The cards at 3, 4 and 9 (sections 4, 5 and 10) lead straight to their duas.
     */
    protected DuaActivity openDua(int card, int... rows) {
        Activity screen = startApp();
        RecyclerView list = screen.findViewById(R.id.rv);
        row(list, card).performClick();
        Class<? extends Activity> next = card == 3 || card == 4 || card == 9 ? ThirdActivity.class : SecondActivity.class;
        for (int position : rows) {
            screen = next(screen, next);
            row((RecyclerView) screen.findViewById(R.id.my_recycler_view), position).performClick();
            next = next == SecondActivity.class ? ThirdActivity.class : DuaActivity.class;
        }
        return next(screen, DuaActivity.class);
    }

    /** The view of the page that the dua reader shows. */
    protected View page(DuaActivity dua) {
        ViewPager pager = dua.findViewById(R.id.container);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** The text of the view with the id under the root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The drawable resource that the image view shows. */
    protected static int drawn(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The asset that the view's font was loaded from. */
    protected static String font(View text) {
        ShadowLegacyTypeface face = Shadow.extract(((TextView) text).getTypeface());
        return face.getFontDescription().getFamilyName();
    }

    /** A column of the dua's row in the app's database. */
    protected static String duaColumn(int id, String column) {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        Cursor cursor = helper.getDua("" + id);
        cursor.moveToFirst();
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        cursor.close();
        helper.dbClose();
        return value;
    }

    /** Runs the main thread until the condition holds, for at most five seconds. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
