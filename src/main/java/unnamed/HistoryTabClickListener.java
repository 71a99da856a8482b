/*
 * The click builds a dialog of saved addresses, and the same object then receives the dialog's
 * choice. The names array bridges the two calls: it is filled before the dialog opens and indexed
 * by the chosen row.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.AddressHistory;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.StationSearchFragment;

import java.util.List;

/**
 * Lists the addresses visited before; the one chosen is searched and shown.
 */
public class HistoryTabClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    final StationSearchFragment fragment;
    private String[] names;

    public HistoryTabClickListener(StationSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        List<AddressHistory> history = StationSearchFragment.getAddressHistoryManager().findAll();
        // With no history, a toast is shown, no dialog opens and names keeps its previous value.
        if (history.isEmpty()) {
            Toast.makeText(fragment.getActivity(), R.string.no_address_history, Toast.LENGTH_LONG).show();
            return;
        }
        names = new String[history.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = history.get(i).getNameOrAddress();
        }
        new AlertDialog.Builder(fragment.getActivity()).setItems(names, this).show();
    }

    public void onClick(DialogInterface dialog, int which) {
        // which is the row index, so it follows the order of findAll's results. The chosen text is
        // set first, then every search runs.
        StationSearchFragment.setSearchTextFor(fragment, names[which]);
        StationSearchFragment.searchAll(fragment);
    }
}
