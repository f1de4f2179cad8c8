/*
 * Shows the favorite duas it is given and lets the user open one or remove it from favorites. Each
 * bound row stores the related id on the avatar and the dua id on the title. A tap on the title
 * opens DuaActivity with both ids. A tap on the star deletes the favorite in the database, and
 * only if that returns a positive count does it remove the row from the list and animate the
 * removal. The list passed to the constructor is the one modified, so the caller's list loses the
 * item too.
 */
package com.garnelin.adkaarapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class FavoriteRVAdapter extends RecyclerView.Adapter<FavoriteRVAdapter.FavoriteViewHolder> {

    private final String TAG = "FavoriteRVAdapter";

    private List<Home> mHomes;
    private Home home;
    private Context ctx;

    public FavoriteRVAdapter(Context ctx,List<Home> homes) {
        this.ctx = ctx;
        this.mHomes = homes;
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_duas_row, parent, false);
        FavoriteViewHolder viewHolder = new FavoriteViewHolder(ctx, view);
        return viewHolder;
    }

    /**
     * Removes the item from the backing list before notifying, so getItemCount already reflects
     * the removal when RecyclerView reacts.
     */
    private void delete(int position) {
        mHomes.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder viewHolder, int position) {
        home = mHomes.get(position);
        final ImageView duas_list_avatar = viewHolder.duas_list_avatar;
        final TextView duas_list_title = viewHolder.duas_list_title;
        final ImageView duas_fav_imgView = viewHolder.duas_fav_imgView;

        duas_list_avatar.setImageResource(R.drawable.shopping_star);
        duas_list_avatar.setTag(home.getDua_related_id());
        duas_list_title.setText(home.getName().trim());
        // The dua id goes on the title; onClick sends it as h_id and unFavItem uses it as the key
        // for the delete.
        duas_list_title.setTag(home.getmId());
        duas_fav_imgView.setImageResource(R.drawable.ic_star_black_24dp);

    }

    @Override
    public int getItemCount() {
        return mHomes.size();
    }

    protected class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected ImageView duas_list_avatar;
        protected TextView duas_list_title;
        protected ImageView duas_fav_imgView;

        public FavoriteViewHolder(Context contxt, View itemView) {
            super(itemView);

            this.duas_list_title = (TextView) itemView.findViewById(R.id.duas_list_title);
            this.duas_fav_imgView = (ImageView) itemView.findViewById(R.id.duas_fav_imgView);
            this.duas_list_avatar = (ImageView) itemView.findViewById(R.id.duas_list_avatar);

            this.duas_list_title.setOnClickListener(this);
            // Only the title and the star listen for taps, so in onClick any TextView is the title
            // and anything else is the star.
            this.duas_fav_imgView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The title opens the dua, the star removes it from favorites
            if (v instanceof TextView) {
                Intent intent = new Intent(ctx, DuaActivity.class);
                intent.putExtra("releated_id", duas_list_avatar.getTag().toString());
                intent.putExtra("type", 3);
                intent.putExtra("h_id", duas_list_title.getTag().toString());
                ctx.startActivity(intent);
            } else {
                unFavItem();
            }
        }

        private void unFavItem() {
            try {
                DatabaseHelper databaseHelper = new DatabaseHelper(ctx);
                // Only a positive result removes the row from the list; zero or less leaves it on
                // screen.
                int ret = databaseHelper.delFavDua(duas_list_title.getTag().toString());
                if (ret > 0) {
                    // Uses the row's position in the adapter, which already counts removals not yet
                    // laid out, so the row removed is the one the user tapped.
                    FavoriteRVAdapter.this.delete(getAdapterPosition());
                }
                // An SQLiteException thrown earlier in this block skips both the removal and this
                // close, and is only logged.
                databaseHelper.dbClose();
            } catch (SQLiteException e) {
                Log.e(TAG + ":Exception ", e.getMessage());
            }
        }

    }
}
