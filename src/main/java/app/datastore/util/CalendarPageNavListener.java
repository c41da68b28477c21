/*
 * Click handler for a previous or next control beside a CalendarView; each click turns one page of
 * the pager that view is currently showing. The direction passed at construction sets the sign of
 * the step and never changes. The pagers and their visibility are read from the CalendarView on
 * each click, not captured when the handler is built.
 */
package app.datastore.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.YearViewPager;

public final class CalendarPageNavListener implements View.OnClickListener {
    public final int direction;
    /**
     * Only its yearViewPager, weekViewPager and monthViewPager fields are used. Their visibility
     * at click time decides which pager moves.
     */
    public final CalendarView calendarView;

    public CalendarPageNavListener(CalendarView calendarView, int direction) {
        this.direction = direction;
        this.calendarView = calendarView;
    }

    // direction 0 goes back one page, any other value goes forward one page
    @Override
    public final void onClick(View view) {
        int direction = this.direction;
        CalendarView calendarView = this.calendarView;
        // The first visible pager among the year and week pagers is moved; otherwise the month pager is moved,
        // even if it is hidden too. Every move is animated.
        switch (direction) {
            case 0:
                if (calendarView.yearViewPager.getVisibility() == View.VISIBLE) {
                    YearViewPager yearViewPager = calendarView.yearViewPager;
                    // The target page is the current index minus one; on the first page this asks
                    // for index -1.
                    yearViewPager.setCurrentItem(yearViewPager.getCurrentItem() - 1, true);
                    return;
                } else if (calendarView.weekViewPager.getVisibility() == View.VISIBLE) {
                    ViewPager viewPager = calendarView.weekViewPager;
                    // ViewPager.setCurrentItem clamps an index below 0 or past the last page, so a
                    // click at either end of the week pager leaves the page where it is.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                    return;
                } else {
                    MonthViewPager monthViewPager = calendarView.monthViewPager;
                    monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() - 1, true);
                    return;
                }
            default:
                // The forward branch mirrors the back branch with +1, checking the same pagers in
                // the same order.
                if (calendarView.yearViewPager.getVisibility() == View.VISIBLE) {
                    YearViewPager yearViewPager = calendarView.yearViewPager;
                    yearViewPager.setCurrentItem(yearViewPager.getCurrentItem() + 1, true);
                    return;
                } else if (calendarView.weekViewPager.getVisibility() == View.VISIBLE) {
                    ViewPager viewPager = calendarView.weekViewPager;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    return;
                } else {
                    MonthViewPager monthViewPager = calendarView.monthViewPager;
                    // The month pager is the fallback whenever neither of the other two pagers is
                    // visible.
                    monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() + 1, true);
                    return;
                }
        }
    }
}
