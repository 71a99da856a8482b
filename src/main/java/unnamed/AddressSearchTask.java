/*
 * The geocoding runs off the main thread. Back on the main thread the task records the search in
 * the history, fills the fragment's results list and registers itself as that list's item
 * listener. The addresses and addressTexts lists are filled in the same order, so the position
 * clicked picks both the point and the label. addressTexts is only ever appended to, and an
 * AsyncTask can be executed only once.
 */
package unnamed;

import android.app.Activity;
import android.location.Address;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.AddressSearchFragment;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.SearchAddressHistoryManager;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.util.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;

/**
 * Geocodes the address typed, keeps those in the allowed postal codes, lists them and keeps the search;
 * the address chosen in the list is shown on the map.
 */
public class AddressSearchTask extends AsyncTask<Void, Void, List<Address>> implements AdapterView.OnItemClickListener {

    final AddressSearchFragment fragment;
    final String streetText;
    final String houseNoText;
    private final List<String> addressTexts = new ArrayList<String>();
    private List<Address> addresses;

    public AddressSearchTask(AddressSearchFragment fragment, String streetText, String houseNoText) {
        this.fragment = fragment;
        this.streetText = streetText;
        this.houseNoText = houseNoText;
    }

    @Override
    protected List<Address> doInBackground(Void... params) {
        // A house number goes before the street: houseNoText "12" and streetText "Main St" give
        // "12 Main St". With an empty or null house number, the street alone is searched.
        String query = TextUtils.isEmpty(houseNoText) ? streetText : houseNoText + " " + streetText;
        List<Address> found = AddressSearchFragment.searchAddresses(fragment, query, houseNoText);
        // A null result from the search stays null, so onPostExecute can tell a silent failure
        // apart from an empty match, which shows a toast.
        return found == null ? null : LocationUtil.filterList(fragment.getActivity(), found);
    }

    @Override
    protected void onPostExecute(List<Address> result) {
        Activity activity = fragment.getActivity();
        // The fragment may have been detached while the search ran, and a null result shows
        // nothing.
        if (activity == null || result == null) {
            return;
        }
        if (result.isEmpty()) {
            AddressSearchFragment.showToastOnUi(activity, activity.getString(R.string.no_address_found));
            return;
        }
        // Only searches with at least one match enter the history.
        SearchAddressHistoryManager.getInstance(activity).insertOrReplace(streetText, houseNoText);

        addresses = result;
        for (Address address : addresses) {
            addressTexts.add(LocationUtil.getCompleteAddress(address, LocationUtil.POSTAL_CODE_REGEX));
        }
        ListView list = AddressSearchFragment.getResultsList(fragment);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, addressTexts));
        list.setOnItemClickListener(this);
        list.setVisibility(View.VISIBLE);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes both lists, which onPostExecute filled in step.
        Address address = addresses.get(position);
        AddressSearchFragment.setHistoryGeoPoint(new GeoPoint(address.getLatitude(), address.getLongitude()));
        AddressSearchFragment.setHistoryAddressText(addressTexts.get(position));
        AddressSearchFragment.showResultsFor(fragment, null);
    }
}
