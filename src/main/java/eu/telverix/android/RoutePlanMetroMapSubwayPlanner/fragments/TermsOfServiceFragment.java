package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;

public class TermsOfServiceFragment extends AbstractFragmentsBase {

    /**
     * Empty constructor.
     */
    public TermsOfServiceFragment() {
        super();
    }

    /**
     * Inflates the terms of service layout.
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return the view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_tos, container, false);

        setHasOptionsMenu(false);
        return rootView;
    }

    /**
     * Clears the options menu.
     * @param menu
     * @param inflater
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        Log.d("Route Plan", "terms of service frag: onCreateOptionsMenu");

        menu.clear();
    }

}
