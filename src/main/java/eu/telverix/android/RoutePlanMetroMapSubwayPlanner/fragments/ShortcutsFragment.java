package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Spinner;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.AnalyticsHelper;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;

import unnamed.LanguageClickListener;
import unnamed.ShortcutClickListener;

public class ShortcutsFragment extends AbstractFragmentsBase {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View ret = inflater.inflate(R.layout.shortcuts_frag_fragment, container, false);
		AnalyticsHelper.trackView(this);
		ShortcutClickListener l = new ShortcutClickListener(this, null);
		ret.findViewById(R.id.button_quick_location_favorites).setOnClickListener(l); 
		ret.findViewById(R.id.button_quick_location_current_pos).setOnClickListener(l); 
		ret.findViewById(R.id.button_quick_location_next_stations).setOnClickListener(l);
		
		View btn = ret.findViewById(R.id.button_slected_language);

		Configuration conf = getActivity().getBaseContext().getResources().getConfiguration();
		String lang = conf.locale.getLanguage();
		
		Spinner changeL = (Spinner) ret.findViewById(R.id.change_language_spinner);
		changeL.setVisibility(View.GONE);
		
		btn.setOnClickListener(new LanguageClickListener(this));
		
		View header = ret.findViewById(R.id.header_pane);
		
		header.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.search_header_anim));
		
		return ret;
	}
	
}
