/*
 * Turns a calendar date and time into planet, Sun and Moon positions in degrees, plus four further
 * points computed from fixed daily rates. UpDateData must run first. It stores a day count in Flu
 * and feeds an astro_date through sky_dt into solarsys.update. The position getters then read
 * solarsys.gpec and convert its radian l and b to degrees with TranHuangDao. Ziqi_Yuebei and
 * Luohou_Jidou use only Flu. Every result is returned in element 0 of a caller-supplied array.
 */
package My.MelteNex.XingZuo;

public class AStroPos {
	    /**
	     * The indices below select entries of solarsys.gpec: SunPos reads index 0 and YeLiangPos
	     * reads index 9.
	     */
	    private final int npl=10;				//行星个数
	    private final int nearth=0;
	    private final int nmer=1;
	    private final int nven=2;
	    private final int nmars=3;
	    private final int njup=4;
	    private final int nsat=5;
	    private final int nura=6;
	    private final int nnep=7;
	    private final int nplu=8;
	    private final int nmoon=9;

	    private double Flu;
	    private astro_time sky_dt = new astro_time();			//力学时刻
	    private astro_solarsys solarsys = new astro_solarsys();		//天体坐标
	    
	    public void UpDateData(int[] adate){
	    	astro_date ad;		//日期
	    	Flu = Datelu(adate[0],adate[1],adate[2],adate[3],adate[4]);				//儒略日期,包含时刻
	    	// Moves the day count back by one third of a day (8 hours) before Ziqi_Yuebei and
	    	// Luohou_Jidou use it.
	    	Flu -= 0.333333333d;
		     
		     //日期转力学时
		     ad=new astro_date(adate[0],adate[1],adate[2],adate[3],adate[4],0);
		     sky_dt.setbt(ad);
		    
		     //星历表推算
		     solarsys.update(sky_dt.jd);
	    }
	   
	      //求儒略日：年月日时分
		public double Datelu(int y,int m,int d,int s,int min){		
			
			// Treating January and February as months 13 and 14 keeps the 30.59*(m-2) month term
			// increasing through the year, so m here is always in 3..14.
			if(m<3){				//如果是1、2月，则看成上一年的13、14月
		         m+=12;
		         y--;
			}

	         // Example for 1900-01-01 00:00 (y=1899, m=13): 693609 + 4 - 18 = 693595, plus 336 for
	         // the month and 1 for the day gives 693932.
	         double tmp1=(int)(y*365.25)+(int)(y/400.00)-y/100;
	        tmp1+=(int)(30.59*(m-2));						//m非负
	        tmp1+=d;
	        // s is the hour, so 12:30 adds 0.5 + 0.0208.
	        tmp1+=(double)s/24+min/1440.0;
	       return tmp1;
	    }
		public void SunPos(double[] hj,double[] hw){//太阳黄经黄纬
			 sky_sph p=solarsys.gpec[nearth];
		     TranHuangDao(p.l,p.b,hj,hw);		
		 }	
		public void YeLiangPos(double[] hj,double[] hw){//月亮黄经黄纬
			sky_sph p=solarsys.gpec[nmoon];		
			 TranHuangDao(p.l,p.b,hj,hw);		
		}    
		public void Ziqi_Yuebei(double [] zij,double [] yuej){//紫气月孛黄经
			double dt=Datelu(1900,1,1,0,0);
			// Whole days since 1900-01-01, offset by one. Because Flu was moved back 8 hours, odt
			// becomes 1 only from 08:00 on that date; before then the (long) cast truncates it to
			// 0.
			long odt=(long)(Flu-dt+1.0d);
			zij[0]=343.0d+0.035200938d*odt;
			// Subtracting floor multiples of 360 brings the value into [0,360), and this also
			// works for negative odt before 1900.
			zij[0]-=Math.floor(zij[0]/360.0d)*360.0d;
			yuej[0]=155.0d+0.111365843d*odt;
			yuej[0]-=Math.floor(yuej[0]/360.0d)*360.0d;				
		}	
		public void Luohou_Jidou(double [] luoj,double [] jij,byte flag){//罗睺计都黄经
			double dt=Datelu(1900,1,1,0,0);
			double ft;
			long odt=(long)(Flu-dt+1.0d);
			ft=0.052953924d*odt;
			ft-=Math.floor(ft/360.0d)*360.0d;
			// This point moves backwards. For example, odt=1000 gives 52.954, so luoj is 206.106
			// and jij is 26.106.
			ft=259.06d-ft;
			if(ft<0.0d) 
				ft+=360.0d;
			luoj[0]=ft;
			ft+=180.0d;
			ft-=Math.floor(ft/360.0d)*360.0d;
			jij[0]=ft;
			// When flag is 0, the two outputs are swapped.
			if(flag==0){
				ft=luoj[0]; luoj[0]=jij[0]; jij[0]=ft;
				}
		}
		public void  XingPos(double [] hj,double [] hw,byte xindex){//其它行星
			// Values above 7 give 0,0. Negative values fall through the switch with no default and
			// leave both arrays untouched. Index n reads gpec[n+1].
			if(xindex>7){
		     	hj[0]=0;
		     	hw[0]=0;
		        }
		     else{
		    	 switch(xindex){
		    	 case 0:Xing_00(hj,hw);break;
		    	 case 1:Xing_01(hj,hw);break;
		    	 case 2:Xing_02(hj,hw);break;
		    	 case 3:Xing_03(hj,hw);break;
		    	 case 4:Xing_04(hj,hw);break;
		    	 case 5:Xing_05(hj,hw);break;
		    	 case 6:Xing_06(hj,hw);break;
		    	 case 7:Xing_07(hj,hw);break;
		     	}
		     }							//endd if	 
		 }
		 public void  Xing_01(double [] hj,double [] hw){//金星
		     sky_sph p=solarsys.gpec[nven];			//p是行星黄经
		     TranHuangDao(p.l,p.b,hj,hw); 
		 }
		 public void  Xing_02(double [] hj,double [] hw){//火星
		     sky_sph p=solarsys.gpec[nmars];			//p是行星黄经
		     TranHuangDao(p.l,p.b,hj,hw); 
		 }
		 public void  Xing_03(double [] hj,double [] hw){//木星
		     sky_sph p=solarsys.gpec[njup];			//p是行星黄经
		     TranHuangDao(p.l,p.b,hj,hw); 
		 }
		 public void  Xing_04(double [] hj,double [] hw){//土星
		     sky_sph p=solarsys.gpec[nsat];			//p是行星黄经
		     TranHuangDao(p.l,p.b,hj,hw); 
		 }
		 public void  Xing_00(double [] hj,double [] hw){//水星
		     sky_sph p=solarsys.gpec[nmer];			//p是行星黄经
		     TranHuangDao(p.l,p.b,hj,hw); 
	     }
		 public void  Xing_05(double [] hj,double [] hw){//天王星
		     sky_sph p=solarsys.gpec[nura];			//p是行星黄经
		     TranHuangDao(p.l,p.b,hj,hw); 
		 }
		 public void  Xing_06(double [] hj,double [] hw){//海王星
		     sky_sph p=solarsys.gpec[nnep];			//p是行星黄经
		     TranHuangDao(p.l,p.b,hj,hw); 
		 }
		 public void  Xing_07(double [] hj,double [] hw){//冥王星
		     sky_sph p=solarsys.gpec[nplu];			//p是行星黄经
		     TranHuangDao(p.l,p.b,hj,hw); 
		 }

		 /**
		  * l and b are in radians. Longitude is wrapped into [0,360], and exactly 360 is kept.
		  * Latitude is converted without wrapping.
		  */
		 public  void TranHuangDao(double l,double b,double [] hj,double [] hw){
		     double r=180*l/pi;
		     while(r<0) r+=360.0d;
		     while(r>360.0d) r-=360.0d;
		     hj[0]=r;
			 r=180*b/pi;
			 hw[0]=r;
		 }
		  private static double pi=3.14159265359d;
}
