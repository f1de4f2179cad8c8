/*
 * Screen that lists the entries of one category, chosen by the "id" and "name" extras of the
 * intent that started it. onCreate stores both extras, applies preference defaults and builds a
 * toolbar titled with the name and tinted from the stored colour. It then loads the category's
 * rows from the database and shows them through RVAdapter_Third. onResume repeats the toolbar
 * setup, which only does anything while no action bar is set.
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
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garnelin.adkaarapp.R;
import com.garnelin.adkaarapp.adapters.RVAdapter_Third;
import com.garnelin.adkaarapp.behavior.ItemDecorationAlbumColumns;
import com.garnelin.adkaarapp.data.Home;
import com.garnelin.adkaarapp.db.DatabaseHelper;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class ThirdActivity extends AppCompatActivity{
    private static String TAG = ThirdActivity.class.getSimpleName();
    private SharedPreferences sharedPref;
    private List<Home> mHomes;
    private RVAdapter_Third rvAdapter_third;
    /**
     * Kept from the intent so onResume can reuse the name; the id is also handed to the adapter.
     */
    private String content_ids, content_names;
    @Bind(R.id.my_recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.toolbar_all)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        Answers.getInstance().logCustom(new CustomEvent(TAG).putCustomAttribute("Method", "onCreate"));
        // Inflates the activity_second layout. Binding after it fills recyclerView and toolbar,
        // which the setup calls below rely on.
        setContentView(R.layout.activity_second);
        ButterKnife.bind(this);
        // Either extra is null when the caller did not supply it, and that null is passed on to
        // the toolbar title, the query and the adapter.
        content_ids = getIntent().getStringExtra("id");
        content_names = getIntent().getStringExtra("name");

        // With readAgain false, the defaults are written only if they were never applied before.
        PreferenceManager.setDefaultValues(this, R.xml.pref_font, false);
        PreferenceManager.setDefaultValues(this, R.xml.pref_ui_customization, false);


        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        setupToolBar(content_names);
        setupRV(content_ids);

    }

    private void setupRV(String content_ids) {
        // A new list on each call; here setupRV runs only from onCreate.
        mHomes = new ArrayList<>();
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            Cursor cursor = databaseHelper.getAllDuas(content_ids);
            if (cursor != null) {
                // k numbers rows from 1 in cursor order, so the third row read gets k = 3 whatever
                // its database id in column 0.
                int k=0;
                while (cursor.moveToNext()) {
                    k++;
                    mHomes.add(new Home(k,cursor.getInt(0),cursor.getString(1),
                            cursor.getString(2), cursor.getString(3)));
                }
                cursor.close();
            }
            databaseHelper.dbClose();
        } catch (SQLiteException e) {
            Log.e("Exception ", e.getMessage());
        }
        rvAdapter_third = new RVAdapter_Third(ThirdActivity.this,mHomes,content_ids);
        recyclerView.setAdapter(rvAdapter_third);
        recyclerView.setHasFixedSize(true);
        // Added without a count check. Only one decoration exists because setupRV runs once per
        // created activity.
        recyclerView.addItemDecoration(new ItemDecorationAlbumColumns(5, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupToolBar(String name) {

        final ActionBar actionBar = getSupportActionBar();
        // Setup runs only when no action bar exists yet, and it installs the bound toolbar as the
        // action bar. When onResume calls this later, the action bar already exists, so the title
        // and colour are left as they are.
        if (actionBar == null) {
            int ui_toolbar_color = sharedPref.getInt("color_palette_preference_key", 0xFF222930);
            // Masking off the alpha byte keeps the toolbar opaque.
            String hexColor = String.format("#%06X", (0xFFFFFF & ui_toolbar_color));
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(name);
            // This toolbar shows no up arrow or home icon.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(hexColor)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Only the default colour is set as its opaque hex form; any other stored value
                // keeps its alpha byte on the status bar.
                if (ui_toolbar_color == 0xFF222930) {
                    window.setStatusBarColor(Color.parseColor("#222930"));
                } else {
                    window.setStatusBarColor(ui_toolbar_color);
                }
            }


        }
    }

    /**
     * Adds no menu items of its own; the parent's result is returned.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles no items itself; every selection goes to the parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Has an effect only while the action bar is still unset; see setupToolBar.
        setupToolBar(content_names);
    }
}
