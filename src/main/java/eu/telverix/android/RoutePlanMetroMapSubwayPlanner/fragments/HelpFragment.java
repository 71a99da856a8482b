/*
 * Shows a full-screen, frameless help dialog with a transparent background, whose four help pages
 * are paged through a ViewPager with previous and next buttons and a row of dot indicators.
 * onCreateView inflates the layout, attaches the adapter and listener objects, and fades the
 * content in over 500 ms; fadeOut plays the reverse. The listener classes reach the private
 * currentPage, fadeOut and updateIndicators through the static bridge methods. showPage makes
 * exactly one page layout visible and restarts its frame animation.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.AnalyticsHelper;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.R;

import unnamed.CloseClickListener;
import unnamed.PreviousPageClickListener;
import unnamed.NextPageClickListener;
import unnamed.FadeOutAnimationListener;
import unnamed.PageChangeListener;
import unnamed.HelpPagerAdapter;

public class HelpFragment extends DialogFragment {

    public static final String SHOW_SHORTCUTS_ON_CLOSE = "eu.telverix.android.RoutePlanMetroMapSubwayPlanner.fragments.HelpFragment.SHOW_SHORTCUTS_ON_CLOSE";

    public ViewPager pager;
    ViewGroup indicatorGroup;
    View closeButton;

    /**
     * Fixed at 4. updateIndicators and showPage loop this many times, so the layout needs at least
     * four indicator children and four page layouts.
     */
    private final int pageCount = 4;
    /**
     * Starts at -1, which matches no dot or page index.
     */
    private int currentPage = -1;
    View contentView;
    RelativeLayout rootLayout;

    public static void startFadeOut(HelpFragment helpFragment) {
        helpFragment.fadeOut();
    }

    public static void refreshIndicators(HelpFragment helpFragment, int page) {
        helpFragment.updateIndicators(page);
    }

    public static int getCurrentPage(HelpFragment helpFragment) {
        return helpFragment.currentPage;
    }

    public static int setCurrentPage(HelpFragment helpFragment, int page) {
        return helpFragment.currentPage = page;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogThemeFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Makes the dialog window background transparent, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView = inflater.inflate(R.layout.help_frag, container, false);
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.rootLayout);
        pager = ((ViewPager) contentView.findViewById(R.id.helpPager));
        pager.setAdapter(new HelpPagerAdapter(this));
        indicatorGroup = (ViewGroup) contentView.findViewById(R.id.indicatorGroup);

        closeButton = contentView.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new CloseClickListener(this));

        contentView.findViewById(R.id.prevButton).setOnClickListener(
                new PreviousPageClickListener(this));
        contentView.findViewById(R.id.nextButton).setOnClickListener(new NextPageClickListener(this));
        pager.setOnPageChangeListener(new PageChangeListener(this, null));

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        // setAnimation only schedules the fade-in, which runs when the view is first drawn.
        contentView.setAnimation(alphaAnimation);

        return contentView;

    }

    /**
     * Unlike the fade-in, this animation is started explicitly because the view is already on
     * screen. What follows its end is handled by FadeOutAnimationListener.
     */
    private void fadeOut() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        contentView.setAnimation(alphaAnimation);
        contentView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new FadeOutAnimationListener(this));
    }

    @Override
    public void onResume() {

        super.onResume();
        AnalyticsHelper.trackView(this);

    }


    /**
     * Updates the dot indicators. The current shown dot shall be distinguished from the others.
     * 
     * @param currentPage position of current shown page
     */
    private void updateIndicators(int currentPage) {
        // Each dot must be an ImageView at child index i. An index outside 0..3, such as the
        // initial -1, leaves every dot unselected.
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = (ImageView) indicatorGroup.getChildAt(i);
            if (i == currentPage) {
                dot.setImageResource(R.drawable.circular_selected_indicator);
            } else {
                dot.setImageResource(R.drawable.circular_indicator);
            }
        }
    }

    /**
     * Shows the selected page. Only one page can be shown at a time.
     * 
     * @param position position of the page to be shown
     */
    public void showPage(Integer position) {
        // Toggle page visibility between VISIBLE and INVISIBLE
        for (int i = 0; i < pageCount; i++) {
            // position is unboxed for this comparison, so it must not be null.
            getPageLayout(i).setVisibility(i == position ? LinearLayout.VISIBLE : LinearLayout.INVISIBLE);
        }
        // Stopping the animation, selecting frame 0 and starting again makes the demo play from
        // its first frame each time the page is shown, instead of resuming mid-sequence.
        ImageView imageFrame = getPageImage(position);
        ((AnimationDrawable) imageFrame.getDrawable()).stop();
        ((AnimationDrawable) imageFrame.getDrawable()).selectDrawable(0);
        ((AnimationDrawable) imageFrame.getDrawable()).start();
        
    }

    private LinearLayout getPageLayout(int i) {
        LinearLayout layout;
        // Indexes 0, 1 and 2 map to the first three layouts. Any other value, such as 3 or -1,
        // falls to the fourth.
        switch (i) {
        case 0:
            layout = (LinearLayout) rootLayout.findViewById(R.id.helpLayout1);
            break;
        case 1:
            layout = (LinearLayout) rootLayout.findViewById(R.id.helpLayout2);
            break;
        case 2:
            layout = (LinearLayout) rootLayout.findViewById(R.id.helpLayout3);
            break;
        default:
            layout = (LinearLayout) rootLayout.findViewById(R.id.helpLayout4);
            break;
        }
        return layout;
    }

    private ImageView getPageImage(int i) {
        ImageView image;
        // Uses the same mapping as getPageLayout, so page i and its demo image stay paired.
        switch (i) {
        case 0:
            image = (ImageView) rootLayout.findViewById(R.id.help_swipe_demo);
            break;
        case 1:
            image = (ImageView) rootLayout.findViewById(R.id.help_touch_demo);
            break;
        case 2:
            image = (ImageView) rootLayout.findViewById(R.id.help_zoom_demo);
            break;
        default:
            image = (ImageView) rootLayout.findViewById(R.id.help_drag_demo);
            break;
        }
        return image;
    }

   

    
}
