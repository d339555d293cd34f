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

/**
 * The REVIEWS tab. Like CastMovieFragment it only inflates its layout and exposes the list, which
 * shows nothing until an adapter is assigned.
 */
public class ReviewsFragment extends Fragment {
    public RecyclerView reviewsRecyclerView;

    public Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_reviews_movie, container, false);
        reviewsRecyclerView = view.findViewById(R.id.reviewsRecyclerView);
        return view;
    }
}
