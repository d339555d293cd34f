/*
 * Shows a list of ItemLabel genres as cards and opens ActivityGenre for the tapped one.
 * onCreateViewHolder inflates item_genre into a GenreViewHolder, onBindViewHolder fills its text
 * and sets a click listener that reads the bound item, and getItemCount sizes the list from the
 * genres field.
 */
package app.movies.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ItemLabel;

import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.ui.activity.ActivityGenre;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; RecyclerView reads it on each bind, so changes to the list
     * show only after the adapter is notified.
     */
    public ArrayList<ItemLabel> genres;
    /**
     * Used to start ActivityGenre when a card is tapped.
     */
    public Context context;

    public CategoryAdapter(Context context, ArrayList<ItemLabel> genres) {
        this.genres = genres;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenreViewHolder genreViewHolder = (GenreViewHolder) holder;
        ItemLabel genreName = genres.get(position);
        genreViewHolder.nameText.setText(genreName.label);
        genreViewHolder.nameText.setTextSize(14);
        // A new listener is attached on every bind, so a recycled holder always opens the genre it
        // currently shows rather than one it showed earlier.
        genreViewHolder.root.setOnClickListener(v -> {
            Intent n = new Intent(context, ActivityGenre.class);
            // The count field travels as a string under "Id", so a count of 7 arrives as "7".
            n.putExtra("Id",String.valueOf(genreName.count));
            n.putExtra("name", genreName.label);
            context.startActivity(n);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked for a position.
        return genres != null ? genres.size() : 0;
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public LinearLayout root;
        public CardView cardView;

        public GenreViewHolder(View v) {
            super(v);
            // This text view id comes from a library R class while the other two come from the
            // app's R; findViewById leaves a field null if item_genre lacks that id.
            nameText = v.findViewById(androidx.media.R.id.text);
            root = v.findViewById(R.id.rootLayout);
            cardView = v.findViewById(R.id.card_view);
        }
    }
}
