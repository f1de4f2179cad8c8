/*
 * Opens the app: it prepares the database file, places the home grid once and builds the search
 * field from the section rows. Each database use creates a new DatabaseHelper and closes it when
 * done. Search suggestions and menu entries pass control to the other screens by starting
 * activities with extras.
 */
package com.garnelin.adkaarapp.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.garnelin.adkaarapp.Fragments.HomeFragment;
import com.garnelin.adkaarapp.R;
import com.garnelin.adkaarapp.adapter.SearchAdapter;
import com.garnelin.adkaarapp.data.Home;
import com.garnelin.adkaarapp.db.DatabaseHelper;
import com.garnelin.adkaarapp.settings.SettingsActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: the grid of top-level sections (HomeFragment) under a search
 * field, with the other screens in the options menu.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every query opens the copied file, so it is prepared before HomeFragment reads it.
        try {
            new DatabaseHelper(this).prepareDatabase();
        } catch (IOException e) {
            // A failure is only logged, and the screen is still built.
            Log.e(TAG, "prepareDatabase: " + e.getMessage());
        }
        setContentView(R.layout.activity_main);
        // After a recreation the fragment manager restores HomeFragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.home_container, new HomeFragment()).commit();
        }
        setupSearch();
    }

    /**
     * The search field suggests the sections whose name or tag holds the typed text; picking one
     * opens its dua list.
     */
    private void setupSearch() {
        List<Home> rows = new ArrayList<>();
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        Cursor cursor = databaseHelper.getAllFromTbl_sectionForSearch();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Each row takes the first five columns, all read as strings, in query order.
                rows.add(new Home(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
            cursor.close();
        }
        // The rows are already in memory, so the helper is closed before the adapter takes them.
        databaseHelper.dbClose();

        final SearchAdapter adapter = new SearchAdapter(this, rows);
        AutoCompleteTextView search = (AutoCompleteTextView) findViewById(R.id.search_field);
        search.setAdapter(adapter);
        search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts within the current suggestions, which this adapter holds, so
                // getItem returns the picked row.
                Home home = adapter.getItem(position);
                Intent intent = new Intent(MainActivity.this, ThirdActivity.class);
                // The section id and name go under the keys "id" and "name", the same keys
                // SecondActivity reads for its query and title.
                intent.putExtra("id", home.getSec_id());
                intent.putExtra("name", home.getSec_name());
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled entries return true. Any other id is left to the superclass.
        int id = item.getItemId();
        if (id == R.id.action_favourites) {
            startActivity(new Intent(this, FavouriteActivity.class));
        } else if (id == R.id.action_all_duas) {
            startActivity(new Intent(this, AllDuaActivity.class).putExtra("name", getString(R.string.all_duas)));
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
