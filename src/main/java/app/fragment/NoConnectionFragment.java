package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selverex.freemovitrail.R;

/**
 * Shown instead of the tabs when there is no network; its retry button asks the host activity,
 * which must implement NoConnectionListener, to try again.
 */
public class NoConnectionFragment extends Fragment {

    public interface NoConnectionListener {
        void retry();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_no_connection, container, false);
        root.findViewById(R.id.retry).setOnClickListener(v -> ((NoConnectionListener) requireActivity()).retry());
        return root;
    }
}
