/*
 * Opens ActivityPlayer for one Embed, copying its fields into string extras and borrowing the
 * owning EmbedAdapter's context to build and start the intent.
 */
package app.movies.adapter;

import android.content.Intent;
import android.view.View;

import app.model.Embed;

import com.selverex.freemovitrail.app.ui.activity.ActivityPlayer;

public class EmbedClickListener implements View.OnClickListener {
    public final EmbedAdapter adapter;
    public final Embed embed;

    public EmbedClickListener(EmbedAdapter adapter, Embed embed) {
        this.adapter = adapter;
        this.embed = embed;
    }

    @Override
    public void onClick(View v) {
        // String.valueOf turns every field into text, so a null field arrives as the string "null"
        // and a movieId of 42 arrives as "42".
        Intent detail = new Intent(adapter.context, ActivityPlayer.class);
        detail.putExtra("idmov", String.valueOf(embed.movieId));
        detail.putExtra("Title", String.valueOf(embed.title));
        detail.putExtra("furl",String.valueOf(embed.url));
        detail.putExtra("Image",String.valueOf(embed.image));
        detail.putExtra("IMDBRating", String.valueOf(embed.imdbRating));
        detail.putExtra("Rated", String.valueOf(embed.rated));
        detail.putExtra("Cookie", String.valueOf(embed.cookie));
        detail.putExtra("Year", String.valueOf(embed.year));

        adapter.context.startActivity(detail);
    }
}
