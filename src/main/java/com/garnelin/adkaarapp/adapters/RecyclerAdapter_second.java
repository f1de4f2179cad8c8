/*
 * Binds each Home in the list to an item_row view held by a RecyclerViewHolder_second, which
 * receives the context when it is built. The title shows the name and carries the item id as its
 * tag, and row id parity picks the shading and icon. This adapter sets no click listeners itself.
 */
package com.garnelin.adkaarapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnelin.adkaarapp.R;
import com.garnelin.adkaarapp.data.Home;

import java.util.List;

public class RecyclerAdapter_second extends RecyclerView.Adapter<RecyclerViewHolder_second> {


    public List<Home> mHomes;
    protected Context context;
    /**
     * Created once in the constructor and reused for every new row.
     */
    protected LayoutInflater inflater;

    public RecyclerAdapter_second(Context context,List<Home> data) {
        this.mHomes = data;
        this.context = context;

        inflater =LayoutInflater.from(context);
    }

    @Override
    public RecyclerViewHolder_second onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.item_row, parent,false);

        RecyclerViewHolder_second holder = new RecyclerViewHolder_second(context,v);

        return  holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder_second holder, int position) {

        Home home = mHomes.get(position);
        // Unlike the other adapters, the name is shown without trimming.
        holder.list_title.setText(home.getName());
        holder.list_title.setTag(home.getmId());

        // Even row ids give a grey card with icon 1 and odd ids a white card with icon 3.
        if(home.getmRow_id()%2==0){
            holder.card_view.setCardBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.imageView.setImageResource(R.drawable.ic_general_icons_1);
        }else{
            holder.card_view.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.imageView.setImageResource(R.drawable.ic_general_icons_3);
        }


    }





    @Override
    public int getItemCount() {
        return mHomes.size();

    }



}
