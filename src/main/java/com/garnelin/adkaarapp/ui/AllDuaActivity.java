/*
 * Fills the list inherited from SecondActivity with every dua group, using its own row query and
 * adapter in place of the parent's.
 */
package com.garnelin.adkaarapp.ui;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

import com.garnelin.adkaarapp.adapters.AllDuaRVAdapter;
import com.garnelin.adkaarapp.data.Home;
import com.garnelin.adkaarapp.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every dua group, with the "name" extra as the toolbar title. A row opens the dua.
 */
public class AllDuaActivity extends SecondActivity {

    @Override
    protected RecyclerView.Adapter loadAdapter(DatabaseHelper databaseHelper) {
        List<Home> homes = new ArrayList<>();
        Cursor cursor = databaseHelper.getAllDua();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Rows are numbered from 1 in cursor order. The other four columns go to Home as
                // read.
                homes.add(new Home(cursor.getPosition() + 1, cursor.getInt(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3)));
            }
            cursor.close();
        }
        // The helper is closed once the rows are in the list, so the adapter needs no open
        // database.
        databaseHelper.dbClose();
        return new AllDuaRVAdapter(this, homes);
    }
}
