// Stand-in for calendarprovider's CalendarEvent (com.kyle.calendarprovider, not served): a reminder event, times
// in ms, reminder advanceTime minutes before the start, rRule an optional iCalendar recurrence rule.
package com.kyle.calendarprovider.calendar;

public class CalendarEvent {
    final String title, description, eventLocation, rRule;
    final long start, end;
    final int advanceTime;

    public CalendarEvent(String title, String description, String eventLocation, long start, long end, int advanceTime, String rRule) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
    }
}
