package My.MelteNex.XingZuo;

/**
 * A moment as a Julian Day in dynamical time.
 */
class astro_time {
    double jd;

    /**
     * ad is Beijing time (UTC+8); jd becomes that moment in dynamical time, UT plus Delta T.
     */
    void setbt(astro_date ad) {
        short[] date = {ad.y, ad.mon, ad.d, ad.h, ad.min};
        double u = (ad.y - 1820) / 100.0;
        // u counts centuries from 1820. For 2000, u = 1.8 and deltaT = -20 + 32 * 3.24 = 83.68 s.
        double deltaT = -20 + 32 * u * u;       //秒
        // Subtracting 8/24 day turns Beijing time into UT before Delta T is added.
        jd = new CYiDate().Cal2Julian(date) + ad.sec / 86400.0 - 8 / 24.0 + deltaT / 86400.0;
    }
}
