/*
 * Screen that lists the user's favourite entries. onCreate sets up the layout, view binding, crash
 * reporting, preference defaults and a toolbar tinted from the stored colour preference, then
 * fills the list. onResume fills it again, so the list is rebuilt from the database each time the
 * screen returns. Each fill rereads every favourite row into mHomes and attaches a new adapter.
 */
package com.garnelin.adkaarapp.ui;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garnelin.adkaarapp.R;
import com.garnelin.adkaarapp.adapters.FavoriteRVAdapter;
import com.garnelin.adkaarapp.behavior.ItemDecorationAlbumColumns;
import com.garnelin.adkaarapp.data.Home;
import com.garnelin.adkaarapp.db.DatabaseHelper;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class FavouriteActivity extends AppCompatActivity {
    private static String TAG = "FavouriteActivity";
    private SharedPreferences sharedPref;
    /**
     * Rows behind the adapter. Each rebuild clears and refills this list rather than replacing it.
     */
    private List<Home> mHomes;
    private FavoriteRVAdapter mFavoriteRVAdapter;

    @Bind(R.id.fav_RV)
    RecyclerView fav_RV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        // Binding must follow setContentView so that fav_RV is found before setupRecyclerView uses
        // it.
        ButterKnife.bind(this);

        Fabric.with(this, new Crashlytics());
        Answers.getInstance().logCustom(new CustomEvent(TAG).putCustomAttribute("Method", "onCreate"));

        // With readAgain false, the XML defaults are applied only if they have never been applied
        // before, so stored choices are not overwritten.
        PreferenceManager.setDefaultValues(this, R.xml.pref_font, false);
        PreferenceManager.setDefaultValues(this, R.xml.pref_ui_customization, false);

        // Must be assigned before setupToolBar reads the colour from it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        mHomes = new ArrayList<>();

        setupToolBar();
        findViewById();//dummy
        setupRecyclerView(fav_RV);
    }

    private void findViewById() {

    }

    private void setupRecyclerView(RecyclerView fav_rv) {
        if (!(mHomes.isEmpty())) {
            mHomes.clear();
        }

        // A database error is only logged. The list then keeps whatever rows were read, possibly
        // none, and the adapter is still attached below.
        try {
            final DatabaseHelper databaseHelper = new DatabaseHelper(this);

            Cursor cursor = databaseHelper.getAllFavDuas();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Columns are read by position, an int then three strings, so the query's
                    // column order must match this.
                    mHomes.add(new Home(cursor.getInt(0), cursor.getString(1),
                            cursor.getString(2), cursor.getString(3)));
                }
                cursor.close();
            }

            databaseHelper.dbClose();
        } catch (SQLiteException e) {
            Log.e("Exception ", e.getMessage());
        }
        mFavoriteRVAdapter = new FavoriteRVAdapter(FavouriteActivity.this, mHomes);
        fav_rv.setAdapter(mFavoriteRVAdapter);
        fav_rv.setHasFixedSize(true);
        // Added once only, since this runs again on every onResume.
        if (fav_rv.getItemDecorationCount() == 0) {
            fav_rv.addItemDecoration(new ItemDecorationAlbumColumns(1, 1));
        }
        fav_rv.setLayoutManager(new LinearLayoutManager(this));

    }

    private void setupToolBar() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Falls back to 0xFF222930 when no colour is stored. The mask drops the alpha byte, so
            // the toolbar is always opaque: a stored 0x80336699 gives hexColor "#336699".
            int ui_toolbar_color = sharedPref.getInt("color_palette_preference_key", 0xFF222930);
            String hexColor = String.format("#%06X", (0xFFFFFF & ui_toolbar_color));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(hexColor)));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Status bar colouring needs API 21. These flags let the window draw the bar's
            // background in the chosen colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // The default colour is set as its opaque hex form. Any other value keeps its
                // alpha byte, so the status bar can be translucent while the toolbar is not.
                if (ui_toolbar_color == 0xFF222930) {
                    window.setStatusBarColor(Color.parseColor("#222930"));
                } else {
                    window.setStatusBarColor(ui_toolbar_color);
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the list loads
        // twice on first launch.
        setupRecyclerView(fav_RV);
    }
}
