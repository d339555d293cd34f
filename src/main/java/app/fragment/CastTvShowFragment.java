/*
 * Inflates the TV show cast layout and publishes, as public fields, the cast list, an empty-state
 * text view, an empty casts list and the host activity. Other code fills the list and decides
 * whether to show the empty-state text; this class does neither.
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

import java.util.ArrayList;

public class CastTvShowFragment extends Fragment {
    public RecyclerView castRecyclerView;
    public TextView noCastTextView;
    public ArrayList<Object> casts;

    public Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_cast_tvshow, container, false);
        castRecyclerView = view.findViewById(R.id.tvShowCastRecyclerView);
        noCastTextView = view.findViewById(R.id.noCastTextView);
        // A new list is made each time the view is created, so entries gathered for an earlier
        // view are dropped when the view is rebuilt.
        casts = new ArrayList<>();
        return view;
    }
}
