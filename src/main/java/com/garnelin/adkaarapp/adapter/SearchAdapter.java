/*
 * Supplies the drop-down rows of an autocomplete field from a list of Home rows. The full list is
 * kept as passed and is never changed here. The shown list starts empty, so nothing is offered
 * until the filter has run once. Filtering builds a fresh list of matches, and publishing swaps it
 * in whole and tells the view to redraw, so getCount, getItem and getView all read the latest
 * matches.
 */
package com.garnelin.adkaarapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.garnelin.adkaarapp.R;
import com.garnelin.adkaarapp.data.Home;

import java.util.ArrayList;
import java.util.List;

/**
 * Search suggestions over section and tag rows. The filter keeps the rows whose section name or
 * tag holds the typed text, ignoring case; each row shows its section name.
 */
public class SearchAdapter extends BaseAdapter implements Filterable {

    private final LayoutInflater inflater;
    private final List<Home> mAll;
    /**
     * Only publishResults replaces this list. Positions passed to getItem count within it, not
     * within the full list.
     */
    private List<Home> mShown = new ArrayList<>();

    public SearchAdapter(Context context, List<Home> rows) {
        inflater = LayoutInflater.from(context);
        mAll = rows;
    }

    @Override
    public int getCount() {
        return mShown.size();
    }

    @Override
    public Home getItem(int position) {
        return mShown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position in the shown list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in its tag, so only new rows pay for inflating and
        // findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_row, parent, false);
            holder = new ViewHolder();
            holder.txt_search_row = (TextView) convertView.findViewById(R.id.txt_search_row);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txt_search_row.setText(getItem(position).getSec_name());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Home> found = new ArrayList<>();
                // A null constraint gives an empty result, which clears the drop-down.
                if (constraint != null) {
                    // Both sides are lowercased, so typing "Mor" matches a section named
                    // "Morning".
                    String text = constraint.toString().toLowerCase();
                    for (Home home : mAll) {
                        if (home.getSec_name().toLowerCase().contains(text)
                                || home.getTag_name().toLowerCase().contains(text)) {
                            found.add(home);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mShown = (List<Home>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The section name is the text written into the field when a suggestion is picked.
                return ((Home) resultValue).getSec_name();
            }
        };
    }
}
