package My.MelteNex.XingZuo;

/**
 * Spherical coordinates: longitude l and latitude b in radians, distance r.
 */
public class sky_sph
{
    public double l,b,r;
    /**
     * Like sky_vector(), the no-argument point is the unit x axis.
     */
    public sky_sph()
    {
        l=0;b=0;r=1;
    }
    public sky_sph(sky_sph sp)
    {
        this.l=sp.l;this.b=sp.b;this.r=sp.r;
    }
    void set(double l1,double b1,double r1)
    {
        this.l=l1;this.b=b1;this.r=r1;
    }
    void set(sky_vector sv)
    {
        // One-element arrays act as out parameters for cart2sph.
        double[] th=new double[1],phi=new double[1],rr=new double[1];
        sv.cart2sph(th,phi,rr);
        set(th[0],phi[0],rr[0]);
    }
    sky_vector getvector()
    {
        sky_vector sv=new sky_vector();
        sv.sph2cart(l,b,r);
        return sv;
    }
    public sky_sph D()
    {
        // A new object, so changes to the copy leave this one as it was.
        return new sky_sph(this);
    }
}
