/*
 * Opens the address history screen from the address search fragment, through the fragment's
 * activity, and asks for a result back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.AddressHistoryChoiceActivity;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.AddressSearchFragment;

public class AddressHistoryClickListener implements View.OnClickListener {

    final AddressSearchFragment fragment;

    public AddressHistoryClickListener(AddressSearchFragment fragment) {
        this.fragment = fragment;
    }

    // the recent address searches, one of which is shown on the map
    public void onClick(View v) {
        // The activity's onActivityResult can tell this result apart by request code 1007; the
        // result goes to the activity, because the activity starts it.
        fragment.getActivity().startActivityForResult(
                new Intent(fragment.getActivity(), AddressHistoryChoiceActivity.class), 1007);
    }
}
