package My.MelteNex.XingZuo;

public class astro_asteroid {
	public static final double DTR = 0.0174532925199432957692222;
	public static final double J2000 = 2451545.0;
	public static final double J1900 = 2415020.0;
	private astorbit obt = new astorbit();
	private sky_sph pec2k = new sky_sph();

	// Reduce x modulo 360 degrees
	private double mods360(double x) {
		x = x - 360.0 * Math.floor(x / 360.0);
		return (x);
	}

	// Reduce x modulo 2Pi
	private double modtp (double x )
	{
	  x = x  - (2.0*Math.PI) * Math.floor( x / (2.0*Math.PI) );
	  return (x);
	}

	public void asteroid2k (double jdn) {
	  // --------------------------------------------------------
	  // Este algoritmo calcula la posicion heliocentrica de un
	  // asteroide dados sus elementos orbitales en unmomento
	  // determinado en tiempo juliano.
	  // --------------------------------------------------------
	  double epoch = obt.epoch;
	  double i = obt.i;  //Grados
	  double omega = Math.PI / 180.0 * obt.W; //Nodo acendente
	  double w = obt.w; // Argumento del Pedrihelio
	  double a = obt.a; // Semieje Mayor
	  double ecc = obt.ecc;
	  double M =  obt.M; // Anomalia Media
	  // Mean motion in degrees per day, by Kepler's third law. When a = 1, this gives about 0.9856
	  // degrees per day.
	  double mdot = 0.9856076686/(obt.a*Math.sqrt(obt.a));
	  M += mdot*(jdn-epoch);
	  M = M*(Math.PI / 180.0);
	  M = modtp(M);
	  double E = M;
	  double delta_E;
	  //Kepler Solution in order to find E(Eccentric Anomaly)
	  do
	  {
	    delta_E = E - ecc*Math.sin(E) - M;
	    E -= delta_E / (1.0 - ecc *Math.cos(E));
	  } while(Math.abs(delta_E/1.0e+0) > 1.0e-11);
	  // True anomaly found from the eccentric anomaly.
	  double v = 2.0*Math.atan(
	                 Math.sqrt((1.0+ecc)/(1.0-ecc))*Math.tan(0.5*E));
	  v = modtp(v);
	  double alat = v + Math.PI / 180.0 * w;
	  double r = a*(1.0-ecc*ecc)/(1.0+ecc*Math.cos(v));
	  // Llevar a coordenadas eclipticas.
	  double coso = Math.cos(alat);
	  double sino = Math.sin(alat);
	  i = i * (Math.PI / 180.0);
	  double d = sino * Math.cos(i);
	  // Ecliptic longitude is the in-plane angle projected through the inclination, plus the
	  // ascending node.
	  double x = Math.atan2(d,coso)+omega;
	  double y = Math.asin(sino * Math.sin(i));
	  sky_sph sp = new sky_sph();
	  sp.set(x, y, r);
	  astro_coord ac = new astro_coord();
	  // The position is referred to the elements' own equinox and then converted to J2000.
	  ac.setpec(sp, obt.equinox);
	  pec2k = ac.getpec2k().D();
	}

	/**
	 * Replaces the stored orbit, and the returned object is overwritten on each call.
	 */
	public sky_sph get_pec2k(double jdn, astorbit iobt) {
		obt = iobt;
		asteroid2k(jdn);
		return pec2k;
	}
}
