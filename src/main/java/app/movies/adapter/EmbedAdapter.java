/*
 * Lists Embed entries for one title as cards. Each bind writes the entry's quality and server into
 * the holder's two text views and gives the card an EmbedClickListener holding both this adapter
 * and the entry. That listener later reads this adapter's context field to start the next screen,
 * so the field must stay set while the list is shown.
 */
package app.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Embed;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;

/**
 * List of Embed entries; each card shows quality and server and opens ActivityPlayer through
 * EmbedClickListener.
 */
public class EmbedAdapter extends RecyclerView.Adapter {

    public ArrayList<Embed> embeds;
    public Context context;

    public EmbedAdapter(Context context, ArrayList<Embed> s) {
        this.embeds = s;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_embed, parent, false);
        return new EmbedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmbedViewHolder embedViewHolder = (EmbedViewHolder) holder;
        Embed embed = embeds.get(position);
        embedViewHolder.titleText.setText(embed.quality);
        embedViewHolder.serverNameText.setText(embed.server);
        // A fresh listener per bind keeps a recycled card tied to the entry it now displays.
        embedViewHolder.cardView.setOnClickListener(new EmbedClickListener(EmbedAdapter.this,embed));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so no rows are bound.
        return embeds != null ? embeds.size() : 0;
    }

    public class EmbedViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView serverNameText;
        public CardView cardView;

        public EmbedViewHolder(View v) {
            super(v);
            // Each id must exist in item_embed, or findViewById leaves that field null.
            titleText = v.findViewById(R.id.textjudul);
            serverNameText = v.findViewById(R.id.textnameserver);
            cardView = v.findViewById(R.id.card_view);

        }
    }

}
