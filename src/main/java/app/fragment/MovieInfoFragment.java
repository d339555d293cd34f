/*
 * Inflates the movie info layout and publishes its text views, trailer and similar-movie lists,
 * their adapters and data lists as public fields for other code to fill. The host context must
 * implement SeeAllListener: onAttach casts it, and the "see all" text view forwards each tap to
 * that listener. setRetainInstance keeps this instance across configuration changes, so the fields
 * outlive the views, which are re-inflated for each new activity.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.TmdbVideo;
import app.model2.TmdbMovie;
import app.movies.adapter.SimilarMovieAdapter;
import app.movies.adapter.TrailerAdapter;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;

public class MovieInfoFragment extends Fragment {
    public TextView aboutFilmTextView;
    public TextView releasedTextView;
    public TextView budgetTextView;
    public TextView revenueTextView;
    public TextView noSimilarTextView;
    public TextView noReviewTextView;
    public TextView seeAllTextView;

    public RecyclerView trailersRecyclerView;
    public RecyclerView similarMoviesRecyclerView;

    public TrailerAdapter trailerAdapter;
    public SimilarMovieAdapter similarAdapter;

    public ArrayList<TmdbVideo> trailers;
    public ArrayList<TmdbMovie> similarMovies;

    public Context context;
    public SeeAllListener listener;

    // Container Activity must implement this interface
    public interface SeeAllListener {
        /**
         * Called on each tap of the "see all" text view; the host decides what to show.
         */
        void onSeeAllClick();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host does not implement SeeAllListener,
        // rather than failing later on a tap.
        listener = (SeeAllListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Because the instance is retained, onAttach runs again with each new activity and
        // replaces listener, so taps always reach the current host.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_info_movie, container, false);

        aboutFilmTextView = view.findViewById(R.id.aboutFilmTextView);
        releasedTextView = view.findViewById(R.id.releasedTextView);
        budgetTextView = view.findViewById(R.id.budgetTextView);
        noReviewTextView = view.findViewById(R.id.noReviewMovieTextView);
        revenueTextView = view.findViewById(R.id.revenueTextView);
        noSimilarTextView = view.findViewById(R.id.noSimilarMoviesTextView);
        trailersRecyclerView = view.findViewById(R.id.trailorsRecyclerView);
        similarMoviesRecyclerView = view.findViewById(R.id.similarMoviesRecyclerView);
        seeAllTextView = view.findViewById(R.id.seeAllTextViewMovieInfoFragment);

        // onAttach runs before onCreateView, so listener is already assigned when this lambda can
        // fire.
        seeAllTextView.setOnClickListener(view1 -> {
            listener.onSeeAllClick();
        });
        return view;
    }
}
