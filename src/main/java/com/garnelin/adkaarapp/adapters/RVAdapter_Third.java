/*
 * Lists the duas of a section as cards and opens DuaActivity for a tapped row. Binding puts the
 * dua name and its related id on the title view, and row id parity alternates the card shading and
 * the icon. The click handler reads the related id back from the title tag, so that tag is the
 * only link between a row and its dua.
 */
package com.garnelin.adkaarapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnelin.adkaarapp.R;
import com.garnelin.adkaarapp.data.Home;
import com.garnelin.adkaarapp.db.DatabaseHelper;
import com.garnelin.adkaarapp.ui.DuaActivity;

import java.util.List;

public class RVAdapter_Third extends RecyclerView.Adapter<RVAdapter_Third.ViewHolder> {

    private final String TAG = "RVAdapter_Third";
    /**
     * Holds only the item bound most recently.
     */
    protected Home home;
    public List<Home> mHomes;
    private Context context;
    private String section_id;

    public RVAdapter_Third(Context ctx, List<Home> homes, String content_ids) {
        this.mHomes = homes;
        this.context = ctx;
        this.section_id = content_ids;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_duas_row_third_adapter, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(context, view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        home = mHomes.get(position);
        final TextView duas_list_title = holder.duas_list_title;
        final ImageView duas_list_avatar = holder.duas_list_avatar;

        duas_list_title.setText(home.getName().trim());
        duas_list_title.setTag(home.getDua_related_id());

        // Even row ids give a grey card with icon 1 and odd ids a white card with icon 3; for
        // example, row id 7 gives white with icon 3.
        if(home.getmRow_id()%2==0){
            holder.card_view.setCardBackgroundColor(Color.parseColor("#F5F5F5"));
            duas_list_avatar.setImageResource(R.drawable.ic_general_icons_1);
        }else{
            holder.card_view.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            duas_list_avatar.setImageResource(R.drawable.ic_general_icons_3);
        }

    }

    @Override
    public int getItemCount() {
        return mHomes.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Context context;
        public TextView duas_list_title;
        public ImageView duas_list_avatar;
        CardView card_view;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            duas_list_title = (TextView) itemView.findViewById(R.id.duas_list_title);
            duas_list_avatar = (ImageView) itemView.findViewById(R.id.duas_list_avatar);
            card_view = (CardView) itemView.findViewById(R.id.card_view);

            duas_list_title.setOnClickListener(this);
            // The title and the card share one listener; the avatar gets no listener of its own.
            card_view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, DuaActivity.class);
            // The tag set in onBindViewHolder supplies the related id for the intent.
            intent.putExtra("releated_id", duas_list_title.getTag().toString());
            intent.putExtra("type", 3);
            // h_id is sent as the string "0", not as an int.
            intent.putExtra("h_id", "0");
            context.startActivity(intent);

        }

        /**
         * Returns the number of rows in the cursor the helper gives for id, or 0 when that cursor
         * is null or any exception is thrown.
         */
        private int countDuasNo(String id) {
            Cursor c;

            try {
                DatabaseHelper databaseHelper = new DatabaseHelper(context);
                c = databaseHelper.duaDuaCount(id);

                if(c!=null) {
                    return c.getCount();
                }
                c.close();
                databaseHelper.dbClose();
            }catch (Exception e){
            }
            return 0;
        }
    }
}
