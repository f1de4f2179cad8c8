/*
 * Pages through the duas of one section, one fragment per dua, loading every row from the database
 * once in the constructor. initAdapter picks the query by type (2 or 3), copies each cursor row
 * into a Home and sets pageCount to the row count. getItem, getPageTitle and getItemContent all
 * index that list by page position. The font size, UI option and font strings passed in go
 * unchanged to every DuaActivityFragment. getItemPositionByHId maps a dua id to its page index, so
 * a caller can open the pager at a chosen dua.
 */
package com.garnelin.adkaarapp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.garnelin.adkaarapp.Fragments.DuaActivityFragment;
import com.garnelin.adkaarapp.data.Home;
import com.garnelin.adkaarapp.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class SectionsPageAdapter extends FragmentStatePagerAdapter {

    private final String TAG = "SectionsPageAdapter";

    /**
     * Starts at 1 and is replaced by the cursor row count in initAdapter; setPageCount can change
     * it later, and getCount reports it to the pager, so it should stay within mHomes.size().
     */
    private int pageCount = 1;
    private List<Home> mHomes;
    private int def_font_size, type;
    private Context ctxt;
    private String ui_option, ui_font, dua_related_id, ui_font_ml;

    public SectionsPageAdapter(Context ctx, FragmentManager fm, String id, int def_font_size, String ui_option, String ui_font, int type, String ui_font_ml) {
        super(fm);
        ctxt = ctx;
        this.def_font_size = def_font_size;
        this.ui_option = ui_option;
        this.ui_font = ui_font;
        this.type = type;
        this.dua_related_id = id;
        this.ui_font_ml = ui_font_ml;
        // Runs after every field is set, so the list and page count are complete before the pager
        // first asks for a page.
        initAdapter(ctxt,id,type);
    }


    @Override
    public Fragment getItem(int position) {

        // A new fragment is built for each request; FragmentStatePagerAdapter may destroy a page
        // and call this again for the same position.
        return DuaActivityFragment.newinstance(position, getItemContent(position), def_font_size, ui_option, ui_font, dua_related_id, ui_font_ml);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, position 2 of 10 pages with dua number 7 gives "3 of 10(7)"; when the dua
        // number is 0 the bracket is left out and the title is "3 of 10".
        return ((getItemContent(position).getDua_hm_no() != 0) ? ((position + 1) + " of " + pageCount + "(" + getItemContent(position).getDua_hm_no() + ")") : (position + 1) + " of " + pageCount);
    }


    public void setPageCount(int count) {
        pageCount = count;
    }

    public Home getItemContent(int position) {
        // Throws IndexOutOfBoundsException when position lies outside the loaded list.
        return mHomes.get(position);
    }

    private void initAdapter(Context ctx, String id, int type) {

        mHomes = new ArrayList<Home>();

        DatabaseHelper databaseHelper = new DatabaseHelper(ctx);
        Cursor c = null;

        // type 2: duas of a second-level section, type 3: duas of a third-level section
        if(type == 2){
            c = databaseHelper.getDuasFromSecond(id);
            if (c != null) {
                // Read before the loop, so pageCount equals the number of rows the loop adds.
                pageCount = c.getCount();
                while (c.moveToNext()) {
                    // Columns 0 and 14 are read as ints and columns 1 to 13 as strings, in the
                    // order the Home constructor takes them; a query returning fewer columns would
                    // fail here.
                    mHomes.add(new Home(
                            c.getInt(0),
                            c.getString(1),
                            c.getString(2),
                            c.getString(3) ,
                            c.getString(4),
                            c.getString(5),
                            c.getString(6),
                            c.getString(7),
                            c.getString(8),
                            c.getString(9),
                            c.getString(10),
                            c.getString(11),
                            c.getString(12),
                            c.getString(13),
                            c.getInt(14)));
                }
                c.close();
            }
            // Reached whether or not the cursor was null.
            databaseHelper.dbClose();
        } else if(type == 3){
            // Same row mapping as the type 2 branch; only the query differs.
            c = databaseHelper.getDuasFromThird(id);
            if (c != null) {
                pageCount = c.getCount();
                while (c.moveToNext()) {
                    mHomes.add(new Home(
                            c.getInt(0),
                            c.getString(1),
                            c.getString(2),
                            c.getString(3) ,
                            c.getString(4),
                            c.getString(5),
                            c.getString(6),
                            c.getString(7),
                            c.getString(8),
                            c.getString(9),
                            c.getString(10),
                            c.getString(11),
                            c.getString(12),
                            c.getString(13),
                            c.getInt(14)));
                }
                c.close();
            }
            databaseHelper.dbClose();
        }

    }


    public int getItemPositionByHId(int hid) {
        Log.d(TAG, "getItemPositionByHId: h_id " + hid);
        // Ids below 1 select the first page, and an id not found gives -1; for example hid 0
        // returns 0, and hid 42 held by the item at index 3 returns 3.
        if (hid >= 1) {
            for (int i = 0; i < mHomes.size(); i++) {
                if (mHomes.get(i).getmId() == hid) {
                    return i;
                }
            }
            return -1;
        }
        return 0;
    }
}
