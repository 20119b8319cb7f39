package My.MelteNex.XingZuo;

class astro_date {

    /**
     * Fields are shorts, so constructor arguments are narrowed without a range check.
     */
    short y, mon, d, h, min;
    float sec;
    /**
     *
     * @param year the year
     * @param month the month
     * @param day the day
     * @param hour the hour
     * @param min2 the minute
     * @param sec2 the second
     */
    public astro_date(int year, int month, int day, int hour, int min2, int sec2) {
        y=(short) year;
        mon=(short) month;
        d=(short) day;
        h=(short) hour;
        min=(short) min2;
        // Seconds are whole on input but stored as float.
        sec=sec2;
    }
    public astro_date(){
        y=0;
        mon=0;
        d=0;
        h=0;
        min=0;
        sec=0;
    }
}
