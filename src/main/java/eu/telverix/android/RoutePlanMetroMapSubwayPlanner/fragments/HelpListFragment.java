/*
 * Sets up the help page as an expandable list, with HelpExpandableAdapter and a
 * GroupExpandListener. setFormattedText takes a string resource with format placeholders and
 * rewrites the view's bold spans as <b> tags. It fills the placeholders with <img> tags that carry
 * drawable ids, then parses the result as HTML through HelpImageGetter. Classes outside the
 * fragment reach the private expandedGroup and bindItems through the static methods at the end.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;

import unnamed.GroupExpandListener;
import unnamed.HelpItemClickListener;
import unnamed.HelpImageGetter;
import unnamed.HelpExpandableAdapter;

public class HelpListFragment extends AbstractFragmentsBase {

    /**
     * Assigned in initList; onCreateView adds its expand listener right after.
     */
    public ExpandableListView listView;

    /**
     * -1 while no group is recorded; it is read and written only through the static accessors
     * below.
     */
    private int expandedGroup = -1;

    ExpandableListAdapter adapter;

    /**
     * Reached only through bindHelpItems; a view missing from root is skipped, since both the
     * intro button and setFormattedText check for null.
     */
    private void bindItems(View root) {
        View introButton = root.findViewById(R.id.open_intro_slide);
        if (introButton != null) {
            introButton.setOnClickListener(new HelpItemClickListener(this));
        }

        // The drawable ids after the text id become, in order, the values for the string's format
        // placeholders.
        setFormattedText(root, R.id.helpIntro, R.string.help_intro_base, R.drawable.ic_address_search,
            R.drawable.ic_line);
        setFormattedText(root, R.id.helpAddressSearch, R.string.help_address_base, R.drawable.ic_find_route);
        setFormattedText(root, R.id.helpRouteMap, R.string.help_route_map_base, R.drawable.ic_change_route);
        setFormattedText(root, R.id.helpRouteMap, R.string.help_route_map_base, R.drawable.ic_change_route);
        setFormattedText(root, R.id.helpLineList, R.string.help_line_base, R.drawable.ic_line);
        setFormattedText(root, R.id.helpShortcuts, R.string.help_shortcuts_base, R.drawable.ic_action_overflow_help);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d("Route Plan", "help fragment: onCreateOptionsMenu");
        menu.clear();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(false);
        getActivity().setTitle(R.string.menu_help);
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.help_frag_2, container, false);

        // initList must run first, because the next line uses the listView it assigns.
        initList(v);
        listView.setOnGroupExpandListener(new GroupExpandListener(this));
        return v;
    }
    
    private void initList(ViewGroup root) {
         listView = (ExpandableListView)
         root.findViewById(R.id.expandable_list_help);
         adapter = new HelpExpandableAdapter(this, null);
         listView.setAdapter(adapter);
    }

    private void setFormattedText(View root, int viewId, int textId, int... resources) {
        TextView text = (TextView) root.findViewById(viewId);
        if (text != null) {
            String[] imageTags = new String[resources.length];
            for (int i = 0; i < resources.length; i++) {
                // The resource id becomes the src text, which Html.fromHtml hands to the image
                // getter as the source string.
                imageTags[i] = String.format("<img src=\"%s\"/>", resources[i]);
            }
            String init = getString(textId);
            StringBuilder builder = new StringBuilder(init);
            // Bold spans are read from the view's current text but applied as offsets to the
            // string from textId, so the two must match character for character up to each span.
            SpannableString spanned = new SpannableString(text.getText());
            StyleSpan[] spans = spanned.getSpans(0, spanned.length(), StyleSpan.class);
            for (int i = 0; i < spans.length; i++) {
                StyleSpan span = spans[i];
                if (span.getStyle() == Typeface.BOLD) {
                    int ini = spanned.getSpanStart(span);
                    int fin = spanned.getSpanEnd(span);
                    // Each earlier span has already added 7 characters ("<b></b>"), so span i
                    // shifts by i * 7: with i = 1, a span at 10 to 15 is replaced at 17 to 22.
                    int iniPos = ini + i * "<b></b>".length();
                    int finPos = fin + i * "<b></b>".length();
                    builder =
                        builder.replace(iniPos, finPos, "<b>" + builder.substring(iniPos, finPos) + "</b>");
                }
            }
            // The tag array is passed as the varargs, so the first %s gets the first image tag,
            // and so on.
            String desc = String.format(builder.toString(), imageTags);
            
            // The null tag handler leaves unknown tags to Html's defaults.
            Spanned formatted = Html.fromHtml(desc, new HelpImageGetter(this, null), null);
            text.setText(formatted, TextView.BufferType.SPANNABLE);
        }
    }

    
    /**
     * Lets classes outside the fragment, such as the group-expand listener, read the private
     * field.
     */
    public static int getExpandedGroup(HelpListFragment helpFragment) {
        return helpFragment.expandedGroup;
    }

    
    /**
     * Stores the position and returns that same value.
     */
    public static int setExpandedGroup(HelpListFragment helpFragment, int groupPosition) {
        return helpFragment.expandedGroup = groupPosition;
    }

    public static void bindHelpItems(HelpListFragment help, View view) {
        help.bindItems(view);
    }


}
