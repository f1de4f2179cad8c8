/*
 * Represents one list row card and opens the detail screen when the row is tapped. The constructor
 * finds the title, avatar and card views inside itemView and registers the holder itself as the
 * row's click listener. onClick reads the title view's tag and text and passes them to
 * ThirdActivity. countDuasNo asks DatabaseHelper.duaCount for rows matching an id and returns how
 * many there are. The context given at construction is used both to start the activity and to open
 * the database.
 */
package com.garnelin.adkaarapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnelin.adkaarapp.R;
import com.garnelin.adkaarapp.db.DatabaseHelper;
import com.garnelin.adkaarapp.ui.ThirdActivity;

public class RecyclerViewHolder_second  extends RecyclerView.ViewHolder implements View.OnClickListener {

    Context context;
    protected TextView list_title;
    ImageView imageView;
    CardView card_view;
    protected String dua_name="";
    private final String TAG= RecyclerViewHolder_second.class.getSimpleName();

    /**
     * The context is kept for starting ThirdActivity and for opening DatabaseHelper, so an
     * Activity context is the expected argument.
     */
    public RecyclerViewHolder_second(Context context,View itemView) {
        super(itemView);

        this.context=context;
        list_title = (TextView) itemView.findViewById(R.id.list_title);
        imageView = (ImageView) itemView.findViewById(R.id.list_avatar);
        card_view=(CardView)itemView.findViewById(R.id.card_view);
        // The listener is set on the whole itemView, so a tap anywhere on the row, not only on the
        // title, triggers onClick.
        itemView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {


            Intent i = new Intent(context, ThirdActivity.class);
            // The id is read from the title view's tag, so binding code must set a tag on
            // list_title first; a null tag makes toString throw here.
            i.putExtra("id", list_title.getTag().toString());
            // The name extra is the title text exactly as it is currently displayed.
            i.putExtra("name", list_title.getText().toString());
            context.startActivity(i);



    }

    /**
     * Opens a new DatabaseHelper on every call, counts the cursor rows returned by duaCount(dId),
     * then closes the cursor and the helper. It returns 0 when the cursor is null or when anything
     * throws, because the exception is caught and discarded.
     */
    protected int countDuasNo(String dId){

        int duas_count=0;

        try{

            DatabaseHelper db=new DatabaseHelper(context);
            Cursor duasCount=db.duaCount(dId);
            if(duasCount!=null) {
                duas_count = duasCount.getCount();
                duasCount.close();
            }
            // dbClose only runs if nothing above it threw.
            db.dbClose();
        }catch(Exception e){
        }

    return duas_count;
    }


}
