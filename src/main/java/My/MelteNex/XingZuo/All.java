/*
 * Stateless numeric helpers: nearest-integer rounding, a least-squares line fit, and conversion of
 * radians or second counts into whole and fractional parts before formatting.
 */
package My.MelteNex.XingZuo;

public  class All{
	 	/**
	 	 * Returns whichever of ceil and floor is nearer, and ties go to floor: 2.5 gives 2 and
	 	 * -2.5 gives -3. The int casts limit the range to int.
	 	 */
	 	public  double round(double x)	//四舍五入
		 {
		     int c=(int)Math.ceil(x);		//大
	       	 int f=(int)Math.floor(x);		//小
	      		if((x-f)>(c-x)) 
	      			return c;
	      		else
	      			return f;
		 }
	 	//最小二次方和法求回归方程系数
		  public void leastsquare(double[] x,double[] y,int n,double[] a,double[] b){
				if(n<2) return;
				double mx=0;
				double my=0;
				double mxy=0;
				double mx2=0.0f;
				for (int i = 0; i < n; i++) {			//逼近公式
					mx+=x[i];
					my+=y[i];
					mxy+=x[i]*y[i];
					mx2+=x[i]*x[i];
				}
				mx/=n;
				my/=n;
				mxy/=n;
				mx2/=n;
				
				b[0]=(mxy-mx*my)/(mx2-mx*mx);
				a[0]=my-b[0]*mx;
			}
		//将黄经转换为字符串，radians单位为弧度
		public  String sky_displon(double lon){
			int  x,y;                       // dd:mm:ss
			double r=180*lon/pi;
			float  z;
			while(r<0)       r+=360.0d;
			while(r>360.0d ) r-=360.0d;
	        
			// Example: 1.0 rad = 57.2958 degrees, which splits into 57, 17 and about 44.8.
			x=(int)r;
			r=(r-x)*60;
			y=(int)r;
			z=(float)((r-y)*60);
	        
	         String str=String.format("", x,y,z);
	         return str;
		}		
//将赤纬转换为字符串	
		public  String sky_displat(double lon){
			 int  x,y,r;
			 float  z; 
			 char  sign=' ';
	     	 // Works in thousandths of an arcsecond: 3600000 per degree and 60000 per minute. An
	     	 // exact zero keeps a blank sign.
	     	 r=(int)round(180*3600000*lon/pi);
			 if      ( r < 0 ) { sign='-'; r=-r; }
			 else if ( r > 0 )   sign='+';
			 x = r / 3600000;
	         r-= x * 3600000;
	         y = r / 60000;
	         z = (float)(( r-y*60000 )/ 1000.0);  
	         String str=String.format("", sign,x, y, z);
		     return str;
		}	
//将赤经转换为字符串,r单位为弧度
		public  String sky_dispra(double ra){
			 int x,y;
	         // 12/pi maps a full circle of 2*pi radians onto 24 hours.
	         double r=12.0*ra/pi;
			 float z;				// hh:mm:ss
			 while(r < 0 ) r += 24;
			 while(r > 24) r -= 24;
			 x=(int)r;
	         r=(r-x)*60;
			 y=(int)r;
			 z=(float)((r-y)*60);
	         String str=String.format("", x,y,z);
			 return str;
		} 
//将秒换为度分秒，即sec例如(-340秒表示-000:05:40)
		public  String sky_dispdms(int sec){
			
			String s="";
			int x,y,z;
				if(sec<0){ s=""; 
						  sec=-sec;
						 } else s="";
					// The sign is handled first, so -340 splits into 0, 5 and 40.
					x=sec/3600;
					sec-=x*3600;
					y=sec/60;
					z=sec-y*60;
	        String str=String.format("", s,x,y,z);
			return str;
		} 
//将以0.1秒为单位的时间换为时分秒
		public  String sky_disphms(int sec){
			int x,y,z;
			// Integer division drops the tenths, and the wraps keep the value within one day. For
			// example, 36005 gives 3600 seconds, which splits into 1, 0 and 0.
			sec=sec/10;
			while(sec>=86400) sec-=86400;
			while(sec<0) sec+=86400;
			
			x=sec/3600;
			sec-=x*3600;
			y=sec/60;
			z=sec-y*60;
	        String str=String.format("", x,y,z);
			return str;
		} 

		private static  double pi=3.14159265359d;
}
