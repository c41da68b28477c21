package app.calendar.listeners;

/**
 * Click listener that only reads the id of the clicked view.
 */
public final class CalendarClickListener implements android.view.View.OnClickListener {

    /**
     * No id has its own case, so every click falls to default and changes nothing.
     */
    @Override
    public final void onClick(android.view.View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
