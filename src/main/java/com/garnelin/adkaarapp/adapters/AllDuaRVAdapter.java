/*
 * Lists the given duas as numbered cards and opens DuaActivity for a tapped card. onBindViewHolder
 * writes each item's row number, name and related id into the holder's views. The holder's click
 * handler reads those values back from the views to fill the intent, so the tags set at bind time
 * are the only link between a card and its dua.
 */
package com.garnelin.adkaarapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnelin.adkaarapp.R;
import com.garnelin.adkaarapp.data.Home;
import com.garnelin.adkaarapp.ui.DuaActivity;

import java.util.List;

public class AllDuaRVAdapter extends RecyclerView.Adapter<AllDuaRVAdapter.ViewHolder> {

    private final String TAG = "AllDuaRVAdapter";
    private List<Home> mHomes;
    private Context context;
    /**
     * Holds only the item bound most recently; the click handler reads the views, not this field.
     */
    private Home home;

    public AllDuaRVAdapter(Context context,List<Home> homes) {
        this.context = context;
        this.mHomes = homes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_duas_row_all_dua_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(context, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        home = mHomes.get(position);
        final CardView card_view = holder.card_view;
        final TextView duas_list_avatar = holder.duas_list_avatar;
        final TextView duas_list_title = holder.duas_list_title;

        // Row id parity alternates the shading: even ids get light grey and odd ids white, so row
        // id 4 gives #F5F5F5.
        if(home.getmRow_id()%2==0){
            card_view.setCardBackgroundColor(Color.parseColor("#F5F5F5"));
        }else{
            card_view.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // Concatenating with "" turns the int row id into text.
        duas_list_avatar.setText(""+home.getmRow_id());
        // Both views carry the related id; onClick sends the avatar's tag as "releated_id" and the
        // title's tag as "subsection".
        duas_list_avatar.setTag(home.getDua_related_id());
        duas_list_title.setText(home.getName().trim());
        duas_list_title.setTag(home.getDua_related_id());
    }

    @Override
    public int getItemCount() {
        return mHomes.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView duas_list_title;
        private TextView duas_list_avatar;
        private CardView card_view;

        public ViewHolder(Context ctx, View itemView) {
            super(itemView);
            this.duas_list_title = (TextView) itemView.findViewById(R.id.duas_list_title);
            this.duas_list_avatar = (TextView) itemView.findViewById(R.id.duas_list_avatar);
            this.card_view = (CardView) itemView.findViewById(R.id.card_view);
            this.duas_list_title.setOnClickListener(this);
            this.duas_list_avatar.setOnClickListener(this);
            // All three views share one listener, so a tap on any of them opens the same dua.
            this.card_view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(context, DuaActivity.class);
            intent.putExtra("releated_id", duas_list_avatar.getTag().toString());
            intent.putExtra("name", duas_list_title.getText().toString());
            intent.putExtra("subsection", duas_list_title.getTag().toString());
            intent.putExtra("type", 3);
            // h_id is sent as the string "0", not as an int.
            intent.putExtra("h_id", "0");
            context.startActivity(intent);

        }

    }
}
