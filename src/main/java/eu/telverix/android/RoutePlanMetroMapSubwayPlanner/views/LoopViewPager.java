package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose pages loop: dragging on past the last page shows the first, and dragging back
 * before the first shows the last.
 */
public class LoopViewPager extends ViewPager {

	private float downX;
	private int downItem;
	private boolean dragged;

	public LoopViewPager(Context context) {
		this(context, null);
	}

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		addOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
				dragged |= state == SCROLL_STATE_DRAGGING;
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downItem = getCurrentItem();
			dragged = false;
		}
		boolean handled = super.dispatchTouchEvent(event);
		// the pager has settled the drag; one that pulled against an end goes round to the other end
		if (event.getActionMasked() == MotionEvent.ACTION_UP && dragged && getAdapter() != null
				&& getCurrentItem() == downItem) {
			int last = getAdapter().getCount() - 1;
			if (downItem == last && event.getX() < downX) {
				setCurrentItem(0, false);
			} else if (downItem == 0 && event.getX() > downX) {
				setCurrentItem(last, false);
			}
		}
		return handled;
	}
}
