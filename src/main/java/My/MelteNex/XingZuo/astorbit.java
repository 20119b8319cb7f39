/*
 * Plain record of one asteroid's orbit values and magnitudes, with no behaviour.
 */
package My.MelteNex.XingZuo;

class astorbit {
	double epoch;
	double i;
	double W;
	double w;
	double M;
	double a;
	double ecc;
	float mag,magH;
	double equinox;
}
