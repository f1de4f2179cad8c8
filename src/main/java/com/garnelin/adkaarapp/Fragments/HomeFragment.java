/*
 * Shows the rows of the section table as a three-column grid. onCreateView reads them through
 * getAllFromTbl_section, building a Home from each row's integer first column and string second
 * column. It then closes the cursor and helper and passes the list to RVAdapter_HomeFragment. An
 * SQLiteException is logged, and the grid is still built from whatever rows were read before it.
 */
package com.garnelin.adkaarapp.Fragments;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnelin.adkaarapp.R;
import com.garnelin.adkaarapp.adapters.RVAdapter_HomeFragment;
import com.garnelin.adkaarapp.data.Home;
import com.garnelin.adkaarapp.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    protected Context context;
    private List<Home> mHomes;
    protected RecyclerView rv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        setHasOptionsMenu(false);
        rv = (RecyclerView) view.findViewById(R.id.rv);

        // A fresh list on each onCreateView, so a rebuilt view re-reads the database rather than
        // reusing earlier rows.
        mHomes = new ArrayList<>();
        try{

            DatabaseHelper dbHelper = new DatabaseHelper(getContext());

            Cursor cursor = dbHelper.getAllFromTbl_section();
            // A null cursor leaves the list empty, giving an empty grid rather than an error.
            if (cursor != null){
                while (cursor.moveToNext()){
                    mHomes.add(new Home(cursor.getInt(0), cursor.getString(1)));
                }
                cursor.close();
            }
            dbHelper.dbClose();
        }catch (SQLiteException exp){
            Log.e("Exception ", exp.getMessage());
        }


        setRecyclerView(rv);

        return view;


    }

    private void setRecyclerView(RecyclerView rm) {
        RVAdapter_HomeFragment adapter = new RVAdapter_HomeFragment(getActivity(), mHomes);
        rm.setAdapter(adapter);
        // Three columns; setHasFixedSize tells the RecyclerView that its own size does not change
        // with the adapter's contents.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity().getBaseContext(), 3);
        layoutManager.setAutoMeasureEnabled(true);
        rm.setHasFixedSize(true);
        rm.setLayoutManager(layoutManager);
    }

}
