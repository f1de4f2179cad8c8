package com.garnelin.adkaarapp.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.garnelin.adkaarapp.R;
import com.garnelin.adkaarapp.adapters.RecyclerAdapter_second;
import com.garnelin.adkaarapp.behavior.ItemDecorationAlbumColumns;
import com.garnelin.adkaarapp.data.Home;
import com.garnelin.adkaarapp.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the subsections of the section passed in the "id" extra, with the "name" extra as the
 * toolbar title. A row opens ThirdActivity.
 */
public class SecondActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_all));
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.addItemDecoration(new ItemDecorationAlbumColumns(5, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(loadAdapter(new DatabaseHelper(this)));
    }

    /**
     * Reads this screen's rows and returns the adapter that shows them. Rows are numbered from 1
     * in cursor order.
     */
    protected RecyclerView.Adapter loadAdapter(DatabaseHelper databaseHelper) {
        List<Home> homes = new ArrayList<>();
        Cursor cursor = databaseHelper.getAllMainSubSection(getIntent().getStringExtra("id"));
        if (cursor != null) {
            while (cursor.moveToNext()) {
                homes.add(new Home(cursor.getPosition() + 1, cursor.getInt(0), cursor.getString(1)));
            }
            cursor.close();
        }
        databaseHelper.dbClose();
        return new RecyclerAdapter_second(this, homes);
    }
}
