/*
 * Inflates the more tab's layout and wires its two rows to start their screens; each tap launches
 * a fresh activity with nothing passed in the intent.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.ui.activity.ActivityDMCA;
import com.selverex.freemovitrail.app.ui.activity.ActivityFavorite;

/**
 * The more tab: opens the favourites screen and the DMCA text.
 */
public class MoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_more, container, false);
        // The context is looked up when the row is tapped, not when the view is built.
        root.findViewById(R.id.more_favorite).setOnClickListener(v -> startActivity(new Intent(getContext(), ActivityFavorite.class)));
        root.findViewById(R.id.more_dmca).setOnClickListener(v -> startActivity(new Intent(getContext(), ActivityDMCA.class)));
        return root;
    }
}
