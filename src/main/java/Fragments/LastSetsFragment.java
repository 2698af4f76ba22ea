/*
 * Builds the history screen's view: it inflates the layout, reads every saved set through a new
 * DBManager and gives that list to a SetsListAdapter on the setsList ListView, so the rows are the
 * sets stored when the view is created.
 */
package Fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import DB.DBManager;
import Interfaces.SetsListAdapter;

import com.soldaVio.lotonumbersgenerator.R;

/**
 * The history: every saved set, one row each. Back leaves it through MainActivity.
 */
public class LastSetsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        final View view = inflater.inflate(R.layout.last_sets_layout, container, false);
        ListView setsList = (ListView) view.findViewById(R.id.setsList);
        setsList.setAdapter(new SetsListAdapter(getActivity(), new DBManager(getActivity()).getAllSerias()));
        return view;
    }
}
