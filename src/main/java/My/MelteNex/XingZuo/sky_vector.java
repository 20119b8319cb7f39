/*
 * A mutable three-component Cartesian vector. The arithmetic methods return new vectors, while
 * set, normal and sph2cart change this one in place. Spherical coordinates use th as the angle in
 * the x-y plane and phi as the elevation from that plane. The cart2sph methods hand back their
 * results through one-element arrays. The no-argument constructor gives the unit x vector (1,0,0).
 */
package My.MelteNex.XingZuo;

public class sky_vector
{
    public double x,y,z;
    void set(double x1,double y1,double z1)
    {
        this.x=x1;this.y=y1;this.z=z1;
    }
    void normal()   //生成长度为1的矢量
    {
        double r=rad();
        // A zero vector is left unchanged, which avoids dividing by zero.
        if(r!=0){this.x/=r;this.y/=r;this.z/=r;}
    }
    sky_vector opAdd(sky_vector sv)
    {
        sky_vector res=new sky_vector(x,y,z);
        res.x+=sv.x;res.y+=sv.y;res.z+=sv.z;
        return res;
    }
    sky_vector opSub(sky_vector sv)
    {
        sky_vector res=new sky_vector(x,y,z);
        res.x-=sv.x;res.y-=sv.y;res.z-=sv.z;
        return res;
    }
    sky_vector opMul(double ft)
    {
        sky_vector res=new sky_vector(x,y,z);
        res.x*=ft;res.y*=ft;res.z*=ft;
        return res;
    }
    sky_vector opDiv(double ft)
    {
        sky_vector res=new sky_vector(x,y,z);
        res.x/=ft;res.y/=ft;res.z/=ft;
        return res;
    }

    /**
     * Returns an independent copy, so changing it leaves this vector as it was.
     */
    public sky_vector D()
    {
        sky_vector ret= new sky_vector(this);
        return ret;
    }
    double opMul(sky_vector sv)
    {
        return x*sv.x+y*sv.y+z*sv.z;
    }
    /**
     * Result component i is the dot product of this vector with sv[i], so sv needs at least three
     * entries.
     */
    sky_vector opMul(sky_vector []sv)    //v*M
    {
        sky_vector sv0=new sky_vector(x,y,z);
        sky_vector res=new sky_vector();
        res.x=sv0.opMul(sv[0]);
        res.y=sv0.opMul(sv[1]);
        res.z=sv0.opMul(sv[2]);
        return res;
    }
    sky_vector(double x1,double y1,double z1)
    {
        this.x=x1;this.y=y1;this.z=z1;
    }
    sky_vector()
    {
        x=1;y=0;z=0;
    }
    public sky_vector(sky_vector sky)
    {
        this.x=sky.x;this.y=sky.y;this.z=sky.z;
    }
    double rad()
    {
        return Math.sqrt(x*x+y*y+z*z);
    }
    void sph2cart(double th,double phi,double r)
    {
        // phi=0 lies in the x-y plane, and phi=π/2 gives (0,0,r).
        this.z = Math.sin(phi) * r;
        this.x = Math.cos(phi) * r * Math.cos(th);
        this.y = Math.cos(phi) * r * Math.sin(th);
    }
    void cart2sph(double []th,double []phi,double []r)
    {
        double r0=this.rad();
        r[0]=r0;
        phi[0]=Math.asin(this.z/r0);
        th[0] = Math.atan2(this.y, this.x);
    }
    void cart2sph(double []th,double []phi)
    {
        phi[0]=Math.asin(this.z/this.rad());
        // At a pole cos(phi) is near zero and the angle th is undefined, so it is fixed at 0.
        if (Math.abs(Math.cos(phi[0]))<1.0e-15) th[0]=0.0;
        else  th[0] = Math.atan2(this.y, this.x);
        return;
    }

}
