/*
 * Shows one card per SongInitial, each with its title, and tapping a card opens ScrollingActivity
 * for that entry. The list given to the constructor is held as given, so the item count and the
 * click lookups follow whatever that list holds. The click sends the entry as the "CHARACTER"
 * extra with "SEARCH" set to "N". ScrollingActivity.loadSongs reads that as the mode that loads
 * the songs of one book.
 */
package com.lorveto.recyclerviewproject;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.lorveto.recyclerviewproject.pojo.SongInitial;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
    private Context context;
    private List<SongInitial> mData;
    private AdView adView2;

    public RecyclerViewAdapter(Context context, List<SongInitial> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * This method will be called when need to create the ViewHolder. It will called multiple times
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false lets RecyclerView attach the card itself.
        View view = inflater.inflate(R.layout.card_view_item_book, viewGroup, false);
        return new MyViewHolder(view);
    }

    // we need to bind the View with the ViewHolder Data
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {


        myViewHolder.tv_book_title.setText(mData.get(position).getTitle());

        // set the Click of the card view
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not captured at bind time, so the entry
                // opened matches the card's current place in the list.
                int pos = myViewHolder.getAdapterPosition();
                SongInitial bookSelected = mData.get(pos);

                Intent intent = new Intent(context, ScrollingActivity.class);

                intent.putExtra("CHARACTER",bookSelected);
                intent.putExtra("SEARCH", "N");

                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_book_title;

        private Context context;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();

            tv_book_title = itemView.findViewById(R.id.book_title_id);
        }
    }
}
