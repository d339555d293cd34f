/*
 * Inflates the movie cast layout and exposes its cast RecyclerView and the host activity as public
 * fields, so other code can fill the list; nothing here loads or binds cast data.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selverex.freemovitrail.R;

public class CastMovieFragment extends Fragment {
    public RecyclerView castRecyclerView;

    public Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_cast_movie, container, false);
        // Stays null until onCreateView runs, so callers must wait for the view to exist before
        // setting an adapter.
        castRecyclerView = view.findViewById(R.id.movieCastRecyclerview);
        return view;
    }
}
