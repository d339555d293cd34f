/*
 * Shows the movies held in the static relatedMovies list as a three-column grid with spacing taken
 * from a dimension resource. The list is read once, when the view is created, so callers must
 * assign the static field before the fragment's view is built.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DimenSpacingDecoration;
import app.model.MovieDetail;
import app.movies.adapter.MovieDetailAdapter;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;

public class RelatedFragment extends Fragment {

    /**
     * Static, so every instance shares it; the adapter keeps the list it was given, and
     * reassigning this field afterwards does not reach an existing adapter.
     */
    public static ArrayList<MovieDetail> relatedMovies;

    public RecyclerView recyclerView;
    public MovieDetailAdapter relatedAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.list_related, container, false);
        recyclerView = rootView.findViewById(R.id.recycleView);
        recyclerView.setHasFixedSize(true);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        DimenSpacingDecoration itemDecoration = new DimenSpacingDecoration(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        relatedAdapter = new MovieDetailAdapter(getActivity(), relatedMovies);
        recyclerView.setAdapter(relatedAdapter);

        return rootView;
    }
}
