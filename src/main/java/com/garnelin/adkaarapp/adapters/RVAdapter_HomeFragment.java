/*
 * Shows the top-level sections as picture cards and opens the next screen for a tapped card.
 * onBindViewHolder sets the section name, tags the title with the section id and chooses the
 * picture from that id. The holder's onClick reads the tag back: sections 4, 5 and 10 go to
 * ThirdActivity and all others go to SecondActivity, both with the same "name" and "id" extras.
 * The holder class is static, so it keeps the parent view's context rather than the adapter's
 * field.
 */
package com.garnelin.adkaarapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnelin.adkaarapp.R;
import com.garnelin.adkaarapp.behavior.RoundCornersDrawable;
import com.garnelin.adkaarapp.data.Home;
import com.garnelin.adkaarapp.ui.SecondActivity;
import com.garnelin.adkaarapp.ui.ThirdActivity;

import java.util.List;

public class RVAdapter_HomeFragment extends RecyclerView.Adapter<RVAdapter_HomeFragment.ViewHolder> {

    private final String TAG = "RVAdapter_HomeFragment";
    protected Context context;
    public List<Home> mHomes;
    protected Bitmap mBitmap;
    protected RoundCornersDrawable round;
    /**
     * Holds only the item bound most recently.
     */
    protected Home home;

    public RVAdapter_HomeFragment(Context context, List<Home> homes) {
        this.context = context;
        this.mHomes = homes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // This local context hides the field; the holder and every intent it starts use the
        // parent's context.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Create a new view.
        View contactView = inflater.inflate(R.layout.fragment_cardview_home, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(context, contactView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        home = mHomes.get(i);
        TextView textView = holder.nameTextView;
        textView.setText(home.getName().trim());
        textView.setTextColor(Color.BLACK);
        // The id is stored as an Integer, and onClick compares its toString form, so id 4 matches
        // "4".
        textView.setTag(home.getmId());


        // Below API 22 the section picture is set as image, otherwise as background
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Ids other than 1 to 10 set no picture in this branch.
            if (home.getmId() == 1) {
                holder.card_thumbnail_image.setImageResource(R.drawable.amugham);
            } else if (home.getmId() == 2) {

                holder.card_thumbnail_image.setImageResource(R.drawable.nithyanushtanam);
            } else if (home.getmId() == 3) {
                holder.card_thumbnail_image.setImageResource(R.drawable.namaskaram_2);
            } else if (home.getmId() == 4) {
                holder.card_thumbnail_image.setImageResource(R.drawable.nomb);
            } else if (home.getmId() == 5) {
                holder.card_thumbnail_image.setImageResource(R.drawable.hajj_umrah);
            } else if (home.getmId() == 6) {
                holder.card_thumbnail_image.setImageResource(R.drawable.prakruthi);
            } else if (home.getmId() == 7) {
                holder.card_thumbnail_image.setImageResource(R.drawable.manushyavasthakal);
            } else if (home.getmId() == 8) {
                holder.card_thumbnail_image.setImageResource(R.drawable.sihr_dajjal);
            } else if (home.getmId() == 9) {
                holder.card_thumbnail_image.setImageResource(R.drawable.sandarbham);
            } else if (home.getmId() == 10) {
                holder.card_thumbnail_image.setImageResource(R.drawable.papamochanam);
            } else if (home.getmId() == 11) {
            } else if (home.getmId() == 12) {
            }
        } else {
            // Same id-to-drawable mapping as above, applied as the view's background instead of
            // its image.
            if (home.getmId() == 1) {
                holder.card_thumbnail_image.setBackgroundResource(R.drawable.amugham);
            } else if (home.getmId() == 2) {

                holder.card_thumbnail_image.setBackgroundResource(R.drawable.nithyanushtanam);
            } else if (home.getmId() == 3) {
                holder.card_thumbnail_image.setBackgroundResource(R.drawable.namaskaram_2);
            } else if (home.getmId() == 4) {
                holder.card_thumbnail_image.setBackgroundResource(R.drawable.nomb);
            } else if (home.getmId() == 5) {
                holder.card_thumbnail_image.setBackgroundResource(R.drawable.hajj_umrah);
            } else if (home.getmId() == 6) {
                holder.card_thumbnail_image.setBackgroundResource(R.drawable.prakruthi);
            } else if (home.getmId() == 7) {
                holder.card_thumbnail_image.setBackgroundResource(R.drawable.manushyavasthakal);
            } else if (home.getmId() == 8) {
                holder.card_thumbnail_image.setBackgroundResource(R.drawable.sihr_dajjal);
            } else if (home.getmId() == 9) {
                holder.card_thumbnail_image.setBackgroundResource(R.drawable.sandarbham);
            } else if (home.getmId() == 10) {
                holder.card_thumbnail_image.setBackgroundResource(R.drawable.papamochanam);
            } else if (home.getmId() == 11) {
            } else if (home.getmId() == 12) {
            }
        }
    }

    @Override
    public int getItemCount() {
        return mHomes.size();
    }


    /**
     * Being static, the holder cannot reach the adapter's fields, which is why the context is
     * passed to its constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Context context;
        public TextView nameTextView;
        public ImageView card_thumbnail_image;
        public RelativeLayout cv_home;

        public ViewHolder(Context context, View itemView) {
            super(itemView);

            this.context = context;
            card_thumbnail_image = (ImageView) itemView.findViewById(R.id.card_thumbnail_image);
            nameTextView = (TextView) itemView.findViewById(R.id.contact_name);
            cv_home = (RelativeLayout) itemView.findViewById(R.id.cv);


            // The whole card takes the tap, not only the title.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Sections 4, 5 and 10 open the third level directly
            if (nameTextView.getTag().toString().equals("4")) {
                // The 4, 5 and 10 branches build identical intents; only the target activity
                // differs from the final branch.
                Intent intent = new Intent(context, ThirdActivity.class);
                intent.putExtra("name", nameTextView.getText().toString());
                intent.putExtra("id", nameTextView.getTag().toString());
                context.startActivity(intent);
            } else if (nameTextView.getTag().toString().equals("5")) {
                Intent intent = new Intent(context, ThirdActivity.class);
                intent.putExtra("name", nameTextView.getText().toString());
                intent.putExtra("id", nameTextView.getTag().toString());
                context.startActivity(intent);
            } else if (nameTextView.getTag().toString().equals("10")) {
                Intent intent = new Intent(context, ThirdActivity.class);
                intent.putExtra("name", nameTextView.getText().toString());
                intent.putExtra("id", nameTextView.getTag().toString());
                context.startActivity(intent);
            } else {
                // Any other id, including one with no picture, opens SecondActivity.
                Intent intent = new Intent(context, SecondActivity.class);
                intent.putExtra("name", nameTextView.getText().toString());
                intent.putExtra("id", nameTextView.getTag().toString());
                context.startActivity(intent);
            }
        }
    }
}
