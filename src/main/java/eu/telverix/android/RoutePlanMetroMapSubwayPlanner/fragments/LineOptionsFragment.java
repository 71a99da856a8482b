/*
 * Lists the main, non-bus lines and opens a line view pager when one is picked. onViewCreated
 * rebuilds the static lines list from LineManager, keeping only main lines, and binds it to a
 * ListView with an adapter and an item click listener. The listener reaches the private
 * showLineViewPager through the static bridge at the end, passing the line count and the chosen
 * index.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Line;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao.LineManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.LineItemClickListener;
import unnamed.LineListAdapter;

public class LineOptionsFragment extends AbstractFragmentsBase {

    /**
     * Static, so it is shared by all instances and replaced on each onViewCreated. getLines
     * returns null until onViewCreated has run once.
     */
    private static List<Line> lines;

    public static final String LINE_FRAG =
        "eu.telverix.android.RoutePlanMetroMapSubwayPlanner.LineOptionsFragment.LINE_FRAG";

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_line_options_frag, container, false);
        setHasOptionsMenu(false);
        return v;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d("Route Plan", "line options fragment: onCreateOptionsMenu");
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LineManager lineManager = LineManager.getInstance(getActivity());
        lines = new ArrayList<Line>();
        for (Line line : lineManager.getAllLinesExceptBus()) {
            if (line.isMainLine()) {
                Log.d("Route Plan", "added " + line + " in list view pager");
                lines.add(line);
            } else {
                Log.d("Route Plan", line + " is not a main line");
            }
        }
        setupLineList((ViewGroup) view, savedInstanceState);
    }

    private void setupLineList(ViewGroup view, Bundle savedInstanceState) {
        ListView list = (ListView) view.findViewById(R.id.line_list);
        list.setAdapter(new LineListAdapter(this, getActivity(), lines));
        list.setOnItemClickListener(new LineItemClickListener(this));
    }

    /**
     * The pager fragment is added on top of the current content rather than replacing it. The back
     * stack entry under LINE_FRAG lets Back remove it. The index and count travel as fragment
     * arguments.
     */
    private void showLineViewPager(int lineCount, int lineIndex) {
        Fragment lineFrag = new LineViewPagerFragment();
        Bundle args = new Bundle();
        args.putInt(LineViewPagerFragment.INDEX, lineIndex);
        args.putInt(LineViewPagerFragment.COUNT, lineCount);

        lineFrag.setArguments(args);
        getFragmentManager().beginTransaction()
            .add(R.id.realtabcontent, lineFrag, LINE_FRAG).addToBackStack(LINE_FRAG)
            .commit();
    }

    public static List getLines() {
        return lines;
    }

    
    public static void showLineViewPagerFor(LineOptionsFragment lineOptionsFragment, int lineCount, int lineIndex) {
        lineOptionsFragment.showLineViewPager(lineCount, lineIndex);
    }

}
