package My.MelteNex.XingZuo;

/**
 * Geocentric ecliptic positions of date for the Sun (0), Mercury to Pluto (1..8) and the Moon (9).
 * The planets come from Keplerian elements (E. M. Standish, JPL, 1800-2050, mean ecliptic and
 * equinox J2000), the Moon from a short series.
 */
class astro_solarsys {
    sky_sph[] gpec = new sky_sph[10];

    // Earth-Moon barycentre, then Mercury..Pluto: a, ecc, i, node, perihelion-node, mean anomaly
    // at J2000. a is chosen so that 0.9856076686/a^1.5 is the table's mean-longitude rate.
    private static final double[][] ELEMENTS = {
        {0.99999903, 0.01671123, -0.00001531, 0.00000000, 102.93768193, -2.47311027},
        {0.38709866, 0.20563593, 7.00497902, 48.33076593, 29.12703035, 174.79252722},
        {0.72333164, 0.00677672, 3.39467605, 76.67984255, 54.92262463, 50.37663232},
        {1.52369134, 0.09339410, 1.84969142, 49.55953891, -73.50316850, 19.39019754},
        {5.20133255, 0.04838624, 1.30439695, 100.47390909, -85.74542926, 19.66796068},
        {9.53597560, 0.05386179, 2.48599187, 113.66242448, -21.06354617, -42.64463408},
        {19.18261418, 0.04725744, 0.77263783, 74.01692503, 96.93735127, 142.28382821},
        {30.05723112, 0.00859048, 1.77004347, 131.78422574, -86.81946347, -100.08479196},
        {39.46416258, 0.24882730, 17.14001206, 110.30393684, 113.76497945, 14.86012204},
    };

    /**
     * Rebuilds all ten positions on every call; nothing carries over from an earlier jd.
     */
    void update(double jd) {
        astro_asteroid ast = new astro_asteroid();
        sky_vector[] helio = new sky_vector[ELEMENTS.length];
        for (int k = 0; k < ELEMENTS.length; k++) {
            astorbit obt = new astorbit();
            // Epoch and equinox J2000 give J2000 ecliptic vectors; ofdate moves them to the
            // equinox of date afterwards.
            obt.epoch = obt.equinox = astro_asteroid.J2000;
            obt.a = ELEMENTS[k][0];
            obt.ecc = ELEMENTS[k][1];
            obt.i = ELEMENTS[k][2];
            obt.W = ELEMENTS[k][3];
            obt.w = ELEMENTS[k][4];
            obt.M = ELEMENTS[k][5];
            // helio[0] is the Earth-Moon barycentre, and it stands in for the Earth in every
            // geocentric difference below.
            helio[k] = ast.get_pec2k(jd, obt).getvector();
        }
        // The Sun seen from the Earth is the Earth seen from the Sun, turned round.
        gpec[0] = ofdate(helio[0].opMul(-1.0), jd);
        for (int k = 1; k < ELEMENTS.length; k++)
            gpec[k] = ofdate(helio[k].opSub(helio[0]), jd);

        // Julian centuries from J2000: 36525 days each.
        double T = (jd - astro_asteroid.J2000) / 36525.0;
        // Degrees, not reduced to 0..360. The mean term alone grows by about 481268 per century.
        double lon = 218.32 + 481267.881 * T + 6.29 * sind(135.0 + 477198.87 * T)
                - 1.27 * sind(259.3 - 413335.36 * T) + 0.66 * sind(235.7 + 890534.22 * T)
                + 0.21 * sind(269.9 + 954397.74 * T) - 0.19 * sind(357.5 + 35999.05 * T)
                - 0.11 * sind(186.5 + 966404.03 * T);
        double lat = 5.13 * sind(93.3 + 483202.02 * T) + 0.28 * sind(228.2 + 960400.89 * T)
                - 0.28 * sind(318.3 + 6003.15 * T) - 0.17 * sind(217.6 - 407332.21 * T);
        // r is 1, so only the Moon's direction carries meaning.
        gpec[9] = new sky_sph();
        gpec[9].set(lon * astro_asteroid.DTR, lat * astro_asteroid.DTR, 1.0);
    }

    // J2000 ecliptic vector to spherical coordinates of the ecliptic and equinox of date
    private sky_sph ofdate(sky_vector v, double jd) {
        sky_sph sp = new sky_sph();
        sp.set(v);
        astro_coord ac = new astro_coord();
        ac.setpec(sp, astro_asteroid.J2000);
        // D() hands back a copy of the result.
        return ac.getpecj(jd).D();
    }

    private static double sind(double deg) {
        return Math.sin(deg * astro_asteroid.DTR);
    }
}
