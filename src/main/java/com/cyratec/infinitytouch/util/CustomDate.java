package com.cyratec.infinitytouch.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Lazily created single instance. convertedDate is instance state shared by every caller of that
 * instance.
 */
public class CustomDate {
    private static CustomDate single_instance;
    String date;
    String time;
    String convertedDate;

    private static SimpleDateFormat sdf_UTC;
    private static SimpleDateFormat sdf_LOCAL;

    private CustomDate() {

    }

    public static CustomDate getInstance() {
        if (single_instance == null)
            single_instance = new CustomDate();

        return single_instance;
    }

    /**
     * Convert a date into "dd Month yyyy" format
     *
     * @param date date in < yyyy-MM-dd > format, optionally followed by a time
     * @return date in "dd Month yyyy" format, or an empty string
     */
    public String getConvertedDate(String date) {
        // Example: "2021-03-07 10:15:00" → "07 March 2021". The day keeps its leading zero. A null
        // date, missing parts or a non-numeric month is caught here and yields "".
        try {
            if (!date.equals("")) {
                // Only the text before the first space is used, so any time part is dropped.
                String[] splitDate = (date.split(" ")[0].split("-"));
                convertedDate = splitDate[2] + " " + convertMonth(Integer.parseInt(splitDate[1])) + " " + splitDate[0];
            } else {
                convertedDate = "";
            }
            return convertedDate;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Convert a date into "dd Month yyyy" format
     *
     * @param date Date in yyyy-MM-dd format
     * @return date in "dd Month yyyy" format
     */
    public String getConvertedDateFromDate(String date) {
        // There is no try/catch here. Null or malformed input throws (NullPointerException,
        // ArrayIndexOutOfBoundsException or NumberFormatException). A trailing time is not
        // stripped: "2021-03-07 10:15:00" → "07 10:15:00 March 2021". Example: "2021-03-07" → "07
        // March 2021".
        String[] splitDate = (date.split("-"));
        convertedDate = splitDate[2] + " " + convertMonth(Integer.parseInt(splitDate[1])) + " " + splitDate[0];

        return convertedDate;
    }

    /**
     * Parse a yyyy-MM-dd HH:mm:ss timestamp and extract only the time from it.
     *
     * @param timeStamp date in < yyyy-MM-dd HH:mm:ss > format
     * @return time in h:mm a format, or an empty string
     */
    public String getTime(String timeStamp) {
        String formattedTime;
        try {
            // Example: "2021-03-07 14:05:00" → "2:05 PM". The h pattern runs 1–12, so "12:30:00"
            // gives "12:30 PM". The AM/PM text follows the default locale.
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = timeFormat.parse(timeStamp);

            SimpleDateFormat TimeFormat = new SimpleDateFormat("h:mm a");
            timeFormat.setTimeZone(TimeZone.getTimeZone(Calendar.getInstance().getTimeZone().getID()));
            formattedTime = TimeFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            formattedTime = "";
        }

        return formattedTime;

    }

    /**
     * @param time 24 Hour Time in <HH:mm:ss> format
     * @return converted Time as h:mm a, or an empty string
     */
    public String getConvertedTime(String time) {
        String formattedTime;
        try {
            // Example: "13:45:00" → "1:45 PM", and "00:00:00" → "12:00 AM". Unparseable input
            // yields "".
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            Date date = timeFormat.parse(time);

            SimpleDateFormat TimeFormat = new SimpleDateFormat("h:mm a");
            timeFormat.setTimeZone(TimeZone.getTimeZone(Calendar.getInstance().getTimeZone().getID()));
            formattedTime = TimeFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            formattedTime = "";
        }

        return formattedTime;

    }

    /**
     * Convert Month of the year in String
     *
     * @param month Month of the year in INT Format
     * @return Month of the year in String
     */
    private String convertMonth(int month) {
        // A month outside 1–12 returns a single space rather than failing. For example, month 13
        // turns "2021-13-07" into "07   2021".
        switch (month) {
            case 1:
                return "January";
            case 2:
                return "February";
            case 3:
                return "March";
            case 4:
                return "April";
            case 5:
                return "May";
            case 6:
                return "June";
            case 7:
                return "July";
            case 8:
                return "August";
            case 9:
                return "September";
            case 10:
                return "October";
            case 11:
                return "November";
            case 12:
                return "December";
            default:
                return " ";
        }
    }
}
