/*
 * Inflates the TV show info layout and publishes its text views for overview, first and last air
 * dates, creator, status and type, plus a no-trailer text view and the trailer list, as public
 * fields; the host activity is kept too. It loads and binds nothing itself, so other code must
 * fill these views after onCreateView has run.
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

import com.selverex.freemovitrail.R;

public class TvShowInfoFragment extends Fragment {
    public TextView aboutTvShowTextView;
    public TextView firstAirDateTextView;
    public TextView lastAirDateTextView;
    public TextView createdByTextView;
    public TextView showStatusTextView;
    public TextView showTypeTextView;
    public TextView noTrailerTextView;
    public RecyclerView trailersRecyclerView;

    public Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_tvshow, container, false);
        // Taken while the fragment is attached, since onCreateView only runs then; it is the
        // activity hosting this view.
        context = getActivity();
        aboutTvShowTextView = view.findViewById(R.id.aboutTvShowTextView);
        firstAirDateTextView = view.findViewById(R.id.firstAirDateTextView);
        lastAirDateTextView = view.findViewById(R.id.lastAirDateTextView);
        createdByTextView = view.findViewById(R.id.createdByTextView);
        showStatusTextView = view.findViewById(R.id.showStatusTextView);
        showTypeTextView = view.findViewById(R.id.showTypeTextView);

        // The no-trailer text and the trailer list are both exposed so the caller can show
        // whichever fits the data it gets.
        noTrailerTextView = view.findViewById(R.id.noTVTrailerTextView);
        trailersRecyclerView = view.findViewById(R.id.trailorsTvShowRecyclerView);
        return view;
    }
}
