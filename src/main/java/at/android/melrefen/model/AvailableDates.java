/*
 * Gson-mapped holder for available dates: the JSON "dates" array fills the string list, while the
 * Date and Calendar lists are set separately through their setters and are not derived from the
 * strings here.
 */
package at.android.melrefen.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AvailableDates {

    @SerializedName("dates")
    private List<String> datesStringFormat;

    private List<Date> pickupDates;

    private List<Calendar> calendarDays;

    public List<String> getDatesStringFormat() {
        return datesStringFormat;
    }

    public void setDatesStringFormat(List<String> datesStringFormat) {
        this.datesStringFormat = datesStringFormat;
    }

    public List<Date> getPickupDates() {
        return pickupDates;
    }

    public void setPickupDates(List<Date> pickupDates) {
        this.pickupDates = pickupDates;
    }

    public List<Calendar> getCalendarDays() {
        return calendarDays;
    }

    public void setCalendarDays(List<Calendar> calendarDays) {
        this.calendarDays = calendarDays;
    }

    /**
     * Replaces the string list with a new list of fixed sample dates in yyyy-MM-dd form and
     * returns that same list, so the getter and the caller share one instance.
     */
    private List<String> mockAvalbleDates(){
        datesStringFormat = new ArrayList<>();
        datesStringFormat.add("2017-05-19");
        datesStringFormat.add("2017-05-20");
        datesStringFormat.add("2017-05-21");
        datesStringFormat.add("2017-06-19");
        datesStringFormat.add("2017-06-21");
        datesStringFormat.add("2017-06-22");
        datesStringFormat.add("2017-06-23");
        return datesStringFormat;
    }
}
