/*
 * Reacts to the calendar view moving to another month. It logs an analytics event through
 * UMPostUtils with the fragment's app context, then hands the new year and month to the fragment's
 * loadMonth.
 */
package app.calendar.listeners;

/**
 * Calendar listener that posts an event and passes both values on to the fragment.
 */
public final class CalendarMonthListener implements com.haibin.calendarview.CalendarView.OnMonthChangeListener {

    public final com.bratalia.healthrecords.ui.main.calendar.CalendarFragment fragment;

    public CalendarMonthListener(com.bratalia.healthrecords.ui.main.calendar.CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMonthChange(int year, int month) {
        com.bratalia.healthrecords.ui.main.calendar.CalendarFragment calendarFragment = this.fragment;
        // The Kotlin null check throws if the fragment passed at construction was null, so no
        // event is logged for a null fragment.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendarFragment, "this$0");
        com.dotools.umlibrary.UMPostUtils uMPostUtils = com.dotools.umlibrary.UMPostUtils.INSTANCE;
        uMPostUtils.onEvent(calendarFragment.getAppContext(), "qhrlrqs");
        calendarFragment.loadMonth(year, month);
    }
}
