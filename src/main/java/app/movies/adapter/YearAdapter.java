/*
 * Lists year tokens in item_genre cards. Each YearViewHolder resolves its views once. Its bind
 * writes the token text and puts a click listener on the row's root layout, which sends the same
 * token to the next screen.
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

import app.model.Token;

import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.ui.activity.ActivityMovieActor;

import java.util.ArrayList;

/**
 * Shows years. Tapping a row opens ActivityMovieActor with the year token.
 */
public class YearAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * A null list counts as empty in getItemCount.
     */
    public ArrayList<Token> years;


    public YearAdapter(Context context, ArrayList<Token> years){
        this.years = years;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_genre, viewGroup, false);

        return new YearAdapter.YearViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return years != null ? years.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        ((YearAdapter.YearViewHolder)holder).bind(i);
    }

    public class YearViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public LinearLayout rootLayout;
        public CardView cardView;

        public YearViewHolder(View itemView) {
            super(itemView);

            // The name view's id comes from the androidx.media library's R class, not the app's,
            // so item_genre must use that id.
            nameView = (TextView) itemView.findViewById(androidx.media.R.id.text);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rootLayout);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
        }

        public void bind(final int position) {

            // The listener closes over this token, and each rebind replaces the listener, so a
            // recycled row always opens the year it now shows.
            final Token year = years.get(position);

            nameView.setText(year.token);

            // The listener is set on rootLayout rather than on cardView, so taps count only where
            // they reach that layout.
            rootLayout.setOnClickListener((View view)->{
                    Intent intent = new Intent(context, ActivityMovieActor.class);
                    // The token goes under the extra key name, which ActivityMovieActor must read.
                    intent.putExtra("name", year.token);
                    context.startActivity(intent);
            });
        }
    }
}
