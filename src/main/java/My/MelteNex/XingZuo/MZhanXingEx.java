package My.MelteNex.XingZuo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ArrayAdapter;

/* 注意数据格式      日期数组格式为 {y,m,d,h,min} */


public class MZhanXingEx {
	/**
	 * Canvas and paint are only valid during one DrawBenMingPan call; the private drawing helpers
	 * read them from these fields instead of taking parameters.
	 */
	private Canvas m_can;
	private ArrayAdapter m_adapter;
	private int m_panX, m_panY, m_panWid, m_panHei;
	/**
	 * Radii of the five drawn rings, as fractions of m_panWid and ordered innermost to outermost;
	 * index 4 (0.5) is the outer edge, so the full chart spans the panel width.
	 */
	private final double[] E_rangle = {0.07, 0.33, 0.39, 0.39, 0.5};
	
	/**
	 * Width and height of one CJK glyph at m_fontSize, measured in PanInit and used to centre
	 * every text label; they stay zero until the first draw.
	 */
	private int m_wordWid, m_wordHei;
	private int m_fontSize;
	/**
	 * Chart mode set by Pan_BenMing and Pan_LiuNian; Pan_LiuNian refuses to run while it is still
	 * 0, and PanInit draws an extra ring when it is 2.
	 */
	private byte m_panStyle;
	/**
	 * Body names indexed the same way as m_zxInfo.xing: 0–9 come from the sun, moon and XingPos
	 * calls, and 10/11 from Luohou_Jidou.
	 */
	public static final String[] Xname = {"太阳", "月亮", "水星", "金星",
		"火星", "木星", "土星", "天王星", "海王星", "冥王星", "升交点", "降交点"
	};
	public static final String[] XnameSim = {"日", "月", "水", "金",
		"火", "木", "土", "天", "海", "冥", "升", "降",
	};
	/**
	 * Sign glyph resource per sign index 0–11; Draw_XingZuo also measures zuo0 and assumes every
	 * glyph has that size.
	 */
	public final int[] Xsymbol = {
		R.drawable.zuo0, R.drawable.zuo1, R.drawable.zuo2, R.drawable.zuo3, 
		R.drawable.zuo4, R.drawable.zuo5, R.drawable.zuo6, R.drawable.zuo7, 
		R.drawable.zuo8, R.drawable.zuo9, R.drawable.zuo10, R.drawable.zuo11, 
	};
	/**
	 * Maps a sign index (longitude / 30) to an index into Xname; GetPanInfo uses it for the ruler
	 * label.
	 */
	private final byte[] Xruler = {
		4, 3, 2, 1, 0, 2, 3, 9, 5, 6, 7, 8
	};
	
	TZhanXingInput m_zxIn;  //星盘排盘信息
	TZhanXingInfo m_zxInfo;   //占星信息
	TPanSet m_set;            //设置选项
	TLiuPan m_liu;            //流年信息
		
	/**
	 * Per-day correction in minutes, indexed by day of year from 0: Ztcj multiplies it by 60 to
	 * get seconds before dividing by 86400, and Out_Text subtracts it from sunrise and sunset
	 * minutes. Both callers wrap the index modulo 366.
	 */
	private final double[] Shicha =
	{ -3.4,-3.83,-4.34,-4.8,-5.25,-5.7,-6.14,-6.57,-7.0,-7.4,
	  -7.82,-8.2,-8.66,-9,-9.32,-9.67,-10.0,-10.35,-10.67,-10.95,-11.25,
	-11.52,-11.8,-12.05,-12.28,-12.52,-12.72,-12.92,-13.12,-13.28,-13.47,
	-13.6,-13.74,-13.85,-13.95,-14.05,-14.14,-14.2,-14.25,-14.28,-14.3,
	-14.32,-14.32,-14.3,-14.3,-14.26,-14.19,-14.12,-14.05,-13.97,-13.85,
	-13.75,-13.64,-13.5,-13.36,-13.22,-13.05,-12.9,-12.7,-12.6,-12.52,
	-12.32,-12.02,-11.92, -11.7,-11.48, -11.25,-11.0,-10.75,-10.5,-10.24,
	-9.96,-9.7,-9.38,-9.15,-8.86,-8.58,-8.3,-8.0,-7.7,-7.4,-7.01,-6.8,
	-6.5,-6.2,-5.9,-5.6,-5.28,-5.0,-4.67,-4.35,-4.07,-3.78,-3.48,-3.2,
	-2.9,-2.62,-2.35,-2.05,-1.75,-1.5,-1.22,-0.95,-0.7,-0.48,-0.19,
	0.05,0.3,0.5,0.75,0.99,1.18,1.38,1.6,1.75,1.95,2.14,2.3,
	2.45,2.6,2.74,2.86,3.0,3.1,3.2,3.26,3.36,3.45,3.52,3.57,3.62,3.64,
	3.68,3.7,3.72,3.72,3.7,3.7,3.65,3.62,3.57,3.52,3.45,3.43,3.3,3.24,
	3.12,3.0,2.9,2.76,2.64,2.48,2.35,2.2,2.04,1.86,1.7,1.52,1.35,1.15,
	0.95,0.76,0.56,0.34,0.15,0.05,0.26,0.46,0.7, -0.95,-1.12,-1.35,
	-1.55,-1.76,-2.0,-2.2,-2.6,-2.62,-2.86,-3.04,-3.25,-3.45,-3.66,
	-3.85,-4.04,-4.23,-4.4,-4.55,-4.75,-5.9,-5.05,-5.2,-5.35,-5.47,
	-5.6,-5.72,-5.82,-5.92,-6.0,-6.1,-6.17,-6.3,-6.3,-6.35,-6.38,-6.42,
	-6.44,-6.44,-6.45,-6.44,-6.42,-6.39,-6.35,-6.3,-6.26,-6.17,-6.08,
	-6.0,-5.9,-5.8,-5.66,-5.52,-5.4,-5.25,-5.07,-4.9,-4.72,-4.52,-4.32,
	-4.07,-3.9,-3.68,-3.46,-3.22,-3.0,-2.72,-2.46,-2.2,-1.6,-1.67,
	-1.35,-1.07,-0.76, -0.45,-0.15,0.17,0.48,0.82,1.15,1.48,1.82,2.15,
	3.5,2.85,3.2,3.55,3.9,4.26,4.62,4.96,5.35,5.7,6.04,6.4,6.75,7.12,
	7.45,7.8,8.15,8.5,8.85,9.17,9.5,9.85,10.15,10.46,10.8,11.1,11.4,
	11.7,12.0,12.29,12.57,12.85,13.1,13.35,13.62,13.85,14.1,14.32,
	14.52,14.74,14.92,15.1,15.26,15.26,15.6,15.72,15.85,15.95,16.05,
	16.14,16.22,16.28,16.35,16.36,16.36,16.4,16.26,16.4,16.35,16.32,
	16.27,16.2,16.1,16.02,15.9,15.75,15.64,15.5,15.3,15.12,14.94,
	14.72,14.5,14.25,14.0,13.75,13.45,13.15,12.85,12.52,12.52,11.85,
	11.5,11.14,10.75,10.4,10.0,9.6, 9.17,8.75,8.32,7.85,7.44,6.96,
	6.52,6.05,5.6,5.1,4.62,4.14,3.67,3.15,2.67,2.15,1.66,1.15,0.0,-0.17,
	-0.34,-0.84,-1.35,-1.82,-2.3,-2.8 
	};
	
	/**
	 * Section headings for the text readings; indexes 0–4 are used by Duan_XingGe, DuanXueXing,
	 * Xing_Zuo, Xing_Xing and Duan12Gong respectively.
	 */
	private String[] Dtitle = {
			"星座分析:", "血型评说:", "行星与星座:", "行星相位断:", "行星入12宫:"		     
	};
	private Activity m_activi;
	private Paint m_paint;
	private AStroPos m_getpos;
	private CYiDate m_yiConn;
	public String m_errMsg;
	public String m_msgout;
	
	/**
	 * Allocates every working buffer up front. The date buffers must hold five entries
	 * {y,m,d,h,min}, and Gz four pillars, because later code indexes them directly.
	 */
	public MZhanXingEx(Activity par) {
		m_getpos = new AStroPos();
		m_yiConn = new CYiDate();
		Gz = new short[4];
		Gda = new short[5];
		Nda = new short[5];
		Gda2 = new short[5];
		m_zxIn = new TZhanXingInput();
		m_zxInfo = new TZhanXingInfo();
		m_set = new TPanSet();
		m_liu = new TLiuPan();
		m_activi = par;
		m_panStyle = 0;    //0:未排盘 1:本命盘 2:流年盘
		
	}
	
	/**
	 * Loads user options: the aspect orb is the stored position plus one (default 2 gives 3
	 * degrees), the spoke style becomes 0/1, and the font size defaults to 20.
	 */
	public void ReadSet() {
		SharedPreferences set;
		set = m_activi.getSharedPreferences("xa_xingzuo", Activity.MODE_PRIVATE);
		m_set.npos = (byte) (set.getInt("pos", 2) + 1);
		m_set.line = (byte) (set.getBoolean("line", false)? 1:0);
		m_fontSize = set.getInt("fontsize", 20);
	}
	
	//星盘界面日期转换
	public boolean DateConvert() {
		short[] nTemp = new short[5];
		boolean nlrun;
		StringBuffer strBuf = new StringBuffer();
		m_errMsg = "";
		
	  strBuf.setLength(0);
		
		// nlorgl true means the input is a lunar date: Nong_Gong turns it into Gregorian Gda, and
		// the lunar date is then recomputed from Gda so both branches end with the same Nda
		// format.
		if ( m_zxIn.nlorgl ) {
			if (!m_yiConn.Nong_Gong(m_zxIn.date, Gda, m_zxIn.nlrun, strBuf )) {
				m_errMsg = strBuf.toString();
				return false;
			 }
			 //判断日期越界
			 if (Gda[0] <1800 || Gda[0] > 2100 ) {
			 	m_errMsg = "时间越界，年份在1800到2100之间";
			 	return false;
			 }
			 for(int i=0; i<5; i++) {
				 Gda2[i] = Gda[i];
			 }
			 Fdtmpsat[1] = m_yiConn.Cal2Julian(Gda2);
			 // The Julian day is shifted by (8 - zone) hours. For example, zone 8 gives no shift,
			 // while zone -5 (normalised from 17 by Pan_BenMing) adds 13/24 of a day.
			 int itime = 8 - m_zxIn.shiqu;  //减去实际地区时区,此处计算的是北京时间
			 Fdtmpsat[0] = Fdtmpsat[1] + itime/24.0;
			 nlrun = m_zxIn.nlrun;
			 for(int i=0; i<5; i++) {
				 nTemp[i] = Gda[i];
			 }
			 // Hour 23 advances only the copy used for lunar conversion by one day; GetGz applies
			 // the same hour-23 rule to the day pillar, so both stay in step.
			 if ( Gda[3] == 23 ) m_yiConn.IncDay(nTemp);
			 if ( nTemp[0] < 1800 || nTemp[0] >2100 ) {
			 	m_errMsg = "公、农历正常转换年份在1800到2100之间";
			 	return false;
			 }
			 // The leap-month flag returned here replaces the input flag in m_zxIn at the end, so
			 // Out_Text prints the leap status of the recomputed lunar date.
			 nlrun = m_yiConn.Gong_Nong(nTemp, Nda);
		 } else {
			 // Gregorian input skips the lunar-to-Gregorian step but still has to pass ChkDate.
			 // Unlike the lunar branch, the year is checked only after the hour-23 day increment.
			 if ( !m_yiConn.ChkDate(m_zxIn.date)) { 
			 	m_errMsg = "不存在这个日期";
			 	return false;
			 }
			 for(int i=0; i<5; i++) {
				 Gda[i] = m_zxIn.date[i];
			 }
			 for(int i=0;i<5;i++) {
				 Gda2[i] = Gda[i];
			 }
			 Fdtmpsat[1] = m_yiConn.Cal2Julian(Gda2);
			 int itime = 8 - m_zxIn.shiqu;  //减去实际地区时区,此处计算的是北京时间
			 Fdtmpsat[0] = Fdtmpsat[1] + itime/24.0;
			 for(int i=0; i<5; i++) {
				 nTemp[i] = Gda[i];
			 }
			 if ( Gda[3] == 23 ) m_yiConn.IncDay(nTemp);
			 if ( nTemp[0] < 1800 || nTemp[0] > 2100 ) {
			 	m_errMsg = "公、农历正常转换年份在1800到2100之间";
			 	return false;
			 }
			 nlrun = m_yiConn.Gong_Nong(nTemp, Nda);
		}
		m_zxIn.nlrun = nlrun;
		return true;
	}
	
	/**
	 * Returns a sidereal angle for the chart from ecliptic longitude hjz and geographic longitude
	 * jd. It corrects the shifted time by an interpolated Shicha value, converts hjz to an
	 * equatorial angle and adds the clock angle. It depends on Fdtmpsat[0] already being set by
	 * DateConvert.
	 */
	private double Ztcj(double hjz, double jd) {
		double Mc, cjz;
		double t1, t2, dtmp1, dtmp2;
		int it1;
		short[] nTemp = new short[5];
		
		m_yiConn.Julian2Cal(Fdtmpsat[0],nTemp);
		short nHour = nTemp[3];
		nTemp[3] =12;         //中午12点
		nTemp[4] = 0;
		// Day-of-year index it1 is the whole-day difference between noon on the date and noon on 1
		// January of the same year, so 1 January gives 0 and 2 January gives 1.
		dtmp2 = m_yiConn.Cal2Julian(nTemp);
		nTemp[1] = 1; nTemp[2] = 1; //从第一天开始
		dtmp1 = m_yiConn.Cal2Julian(nTemp);
		it1 = (int) (Math.floor(dtmp2) - Math.floor(dtmp1));
		// Linear interpolation across the day. At hour 12 with Shicha[it1]=-3.4 and
		// Shicha[it1+1]=-3.83, t2 = -0.43*60*0.5 = -12.9 s and t1 = -204 - 12.9 = -216.9 s.
		t2= (Shicha[(it1+1)%366]- Shicha[it1]) *60.0;
		t2 *= nHour/24.0;
		t1 = Shicha[it1] *60.0 + t2;
		
		dtmp1 = Fdtmpsat[0] + t1/86400.0;  //86400秒一天
		m_yiConn.Julian2Cal(dtmp1, nTemp);
		int s = nTemp[3];
		int min = nTemp[4];
		
		//由黄经求赤经
		cjz =  (Math.atan(0.9175*Math.tan(hjz * deg2rad)))* rad2deg;
		if (hjz > 90.0 && hjz < 270.0 ) cjz +=180.0;
		else if(hjz >= 270.0) cjz += 360.0;
		
	  //计算中天赤经
			t1 = s*15 + min/4.0;
			t2 = t1- (120.0 - jd);
			if (t2<=0 ) t2 +=360.0;
			Mc = 180 + cjz + t2;
			Mc= Mc - Math.floor(Mc/360.0) * 360.0;     //除以360的余数
			return Mc;
	  }
	
	
	/**
	 * Fills all twelve cusps in m_zxInfo.Gong12. Index 9 is the midheaven and 3 is its opposite.
	 * The loop writes indexes 10, 11, 0, 1, 2 and their opposites 4, 5, 6, 7, 8. The caller must
	 * set m_zxInfo.mc.jing and xing[0].jing first.
	 */
	private void Get_12Gong() {
		//本函数以中天星度为初导，求出十二宫星度。
		double A;
		double RAMC;
		int ind = 10;
		
		m_zxInfo.Gong12[9] = m_zxInfo.mc.jing;  //第十宫
		double ft1 = (float) (m_zxInfo.Gong12[9] + 180.0);
		m_zxInfo.Gong12[3] = ft1 - Math.floor(ft1/360.0) * 360.0;  //第四宫
		
		RAMC= (float)Ztcj(m_zxInfo.xing[0].jing, m_zxIn.jingdu);
		
		for(int i=0; i<5; i++) {
			double SinRA,ASC=0;
			switch(i) {
				case 0:
					SinRA = Math.sin((RAMC+30) * deg2rad);
					// Each intermediate cusp is found by three rounds of the same fixed-point
					// step, each feeding the previous A back in. The divisor 3.0 is used for the
					// 30-degree offsets (cases 0 and 4) and 1.5 for the 60-degree ones (cases 1
					// and 3).
					A = RAMC + Math.acos(-SinRA * Math.tan(hcjiao) * Math.tan(m_zxIn.weidu*deg2rad)) * rad2deg/3.0;
					A = RAMC + Math.acos(Math.sin(-A*deg2rad)*Math.tan(hcjiao)*Math.tan(m_zxIn.weidu*deg2rad)) * rad2deg/3.0;
					A = RAMC + Math.acos(Math.sin(-A*deg2rad)*Math.tan(hcjiao)*Math.tan(m_zxIn.weidu*deg2rad)) * rad2deg/3.0;
					ASC = Math.atan(Math.tan(A*deg2rad) / Math.cos(hcjiao)) * rad2deg;
					break;
				case 1:
					SinRA = Math.sin((RAMC+60) * deg2rad);
					A = RAMC + Math.acos(-SinRA * Math.tan(hcjiao) * Math.tan(m_zxIn.weidu*deg2rad)) * rad2deg/1.50;
					A = RAMC + Math.acos(Math.sin(-A*deg2rad)*Math.tan(hcjiao)*Math.tan(m_zxIn.weidu*deg2rad)) * rad2deg/1.50;
					A = RAMC + Math.acos(Math.sin(-A*deg2rad)*Math.tan(hcjiao)*Math.tan(m_zxIn.weidu*deg2rad)) * rad2deg/1.50;
					ASC = Math.atan(Math.tan(A*deg2rad) / Math.cos(hcjiao)) * rad2deg;
					break;
				case 2: //上升点
					ASC = Get_fusheng();		
					break;
				case 3:
					SinRA = Math.sin((RAMC+120) * deg2rad);
					A = RAMC + 180  - Math.acos(Math.tan(hcjiao) * SinRA * Math.tan(m_zxIn.weidu*deg2rad)) * rad2deg/1.50;
					A = RAMC + 180  - Math.acos(Math.sin(A*deg2rad)*Math.tan(hcjiao)*Math.tan(m_zxIn.weidu*deg2rad)) * rad2deg/1.50;
					A = RAMC + 180  - Math.acos(Math.sin(A*deg2rad)*Math.tan(hcjiao)*Math.tan(m_zxIn.weidu*deg2rad)) * rad2deg/1.50;
					ASC = Math.atan(Math.tan(A*deg2rad) / Math.cos(hcjiao)) * rad2deg;
					break;
				case 4:
					SinRA = Math.sin((RAMC+150) * deg2rad);
					A = RAMC + 180  - Math.acos(Math.tan(hcjiao) * SinRA * Math.tan(m_zxIn.weidu*deg2rad)) * rad2deg/3.0;
					A = RAMC + 180  - Math.acos(Math.sin(A*deg2rad)*Math.tan(hcjiao)*Math.tan(m_zxIn.weidu*deg2rad)) * rad2deg/3.0;
					A = RAMC + 180  - Math.acos(Math.sin(A*deg2rad)*Math.tan(hcjiao)*Math.tan(m_zxIn.weidu*deg2rad)) * rad2deg/3.0;
					ASC = Math.atan(Math.tan(A*deg2rad) / Math.cos(hcjiao)) * rad2deg;
					break;
				default:
					break;
			} // End Switch
			// atan again loses the quadrant, so it is chosen from the reference angle
			// RAMC+(i+1)*30 reduced to 0..360. Case 2 is excluded because Get_fusheng already
			// returns 0..360.
			if ( i != 2 ) {
				ft1 = RAMC + (i+1) * 30;
				ft1 -= Math.floor(ft1/360.0) * 360.0;    // ft1位于360度内
				//判断象限
				if (ASC >=0.0 ) {
					if (ft1 > 90.0 ) ASC += 180.0;
				} else if ( ft1 < 180.0) {
					ASC += 180.0;
				} else {
					ASC +=  360.0;
				}
			}
			
			// Each cusp is stored together with its opposite, 6 houses and 180 degrees away. For
			// example, ind=10 writes Gong12[10] and Gong12[4].
			m_zxInfo.Gong12[ind] = (ft1 = ASC);
			ft1 += 180.0;
			m_zxInfo.Gong12[(ind + 6) % 12] = ft1 - Math.floor(ft1 / 360.0) * 360.0;
			ind ++;
			ind %= 12;
		}  //for(int i = 0; i < 5; i++)
	}
	
	/**
	 * Converts the Ztcj angle back to ecliptic longitude by dividing the tangent by 0.9175, the
	 * inverse of the step in Ztcj. It uses the same quadrant repair, so the midheaven ends in
	 * 0..360.
	 */
	private double Get_tianding() {
		double dhjz;
		double ret = Ztcj(m_zxInfo.xing[0].jing, m_zxIn.jingdu);
		dhjz = (Math.atan(Math.tan(ret * deg2rad) / 0.9175)) * rad2deg;
		
		if ( (ret > 90.0) && ret < 270.0 ) dhjz += 180.0;
		else if( ret >= 270.0 ) dhjz += 360.0;
		return dhjz;
									
	}
	
	/**
	 * Computes the ascendant from the Ztcj angle, latitude weidu and hcjiao. The cos test selects
	 * the asin branch, giving 0..360 before the 90-degree shift, and the final subtraction keeps
	 * the result in 0..360.
	 */
	private double Get_fusheng() {
		double ft1 = Ztcj(m_zxInfo.xing[0].jing, m_zxIn.jingdu);
		double ft2 = Math.sin(m_zxIn.weidu*deg2rad) * Math.cos(hcjiao) - 
		Math.cos(m_zxIn.weidu*deg2rad) * Math.sin(ft1*deg2rad) * Math.sin(hcjiao);
		double ft3 = (Math.cos(m_zxIn.weidu*deg2rad) * 
		Math.sin(ft1*deg2rad) + Math.sin(hcjiao) * ft2) / (Math.cos(hcjiao) * Math.sqrt(1.0 - ft2 * ft2));
		ft2 = Math.asin(ft3) * rad2deg;
		if ( Math.cos(ft1*deg2rad) > 0.0 ){
			if( ft2 < 0.0 ) ft2 += 360.0;
		} else {
			ft2 = 180.0 - ft2;
		}
		
		ft2 += 90.0;
		if (ft2 >= 360.0 )  ft2 -= 360.0;
		return ft2;
	}
	
	//计算行星所在宫位
	private void Rad_dp12(double radnum, byte[] xindex, float[] xrad) {
		float frad;
		
		for(int i = 0; i < 12; i++) {
			float ft1 = (float) m_zxInfo.Gong12[i];
			float ft2 = (float) (radnum - ft1);
			if (ft2 <0 ) ft2 += 360.0;
			frad = (float) (m_zxInfo.Gong12[(i+1)%12]-m_zxInfo.Gong12[i]);
			frad = frad < 0.0?(frad + 360.0f): frad;
			if( ft2 >=0.0 && ft2 < frad) {
				xindex[0]= (byte)i;
				xrad[0] = ft2;
				return ;
			} else {
				xindex[0] = 0;
				xrad[0]= 0;
			}
		} //for i
	} //Rad_dp12
	
	/**
	 * Index 0 is the Julian day shifted by (8 - zone) hours and used for every astronomical step;
	 * index 1 is the unshifted Julian day of the entered wall-clock time.
	 */
	private double[] Fdtmpsat = new double[2];
	private short[] Gz;  // 年、月、日、时干支
	/**
	 * Gda is the Gregorian birth date, Gda2 a copy handed to Cal2Julian and printed by Out_Text,
	 * and Nda the lunar date; all use {y,m,d,h,min}.
	 */
	private short[] Gda, Nda, Gda2;
	private final double PI = 3.1415926;
	private final double deg2rad = PI/180.0, rad2deg = 180/PI,jdtofd = deg2rad, fdtojd = rad2deg, hcjiao=0.40910516968888894;  //黄赤交角约23.44度

	//计算干支
	private void GetGz() {
		short[] iDate = new short[5];
	    int it1, it2;
	    short[] nTemp = new short[5];
	    m_yiConn.Julian2Cal(Fdtmpsat[0], iDate);
	    double dtmps= Fdtmpsat[0];
	    double dtmpe;
	    // The year changes at the date GetJieQiDate returns for index 2, and the month at the date
	    // returned for the current month. A moment before either date counts toward the previous
	    // year or month.
	    m_yiConn.GetJieQiDate(iDate[0], (short)2, true, nTemp);
	    dtmpe = m_yiConn.Cal2Julian(nTemp);
	    it1=iDate[0];
	    it2=iDate[1];
	    if (dtmps < dtmpe) it1--;
	    m_yiConn.GetJieQiDate(iDate[0], (short)it2, true, nTemp);
	    dtmpe = m_yiConn.Cal2Julian(nTemp);
	    if (dtmps < dtmpe) it2--;
	    if( it2 <=1) it2 +=12;
	    
	    // 年
	    Gz[0] = (short) ((it1 - 3) % 60);
	    //月
	    it1=(Gz[0]%10*2 + 1+it2 -2) %10;
	    it2=(it2+1)%12;
	    Gz[1]=(short) m_yiConn.EncGanZhi(it1,it2);
		
	   // 日干支
	   it1=(int) Math.floor(Fdtmpsat[0] - 1410960.5);
	   Gz[2]=(short) ((it1+51) % 60);
	   if (iDate[3] == 23) Gz[2]=(short) ((Gz[2]+1)%60);
	  	
	  	// 时干支
	  	it1 = Gz[2] % 10;   //日干
	  	it2 = iDate[3];  //时辰
	  	// A day stem remainder of 0 is treated as 5 because 2*5-1 and 2*10-1 agree modulo 10. Odd
	  	// hours are rounded up to the next even hour, so hour 23 becomes 0, and branch (0/2+1)%12
	  	// is 1.
	  	if(it1==0) it1 =5;
	  	if(it2%2 ==1) {
	  		it2+=1;
	  		it2 %=24;
	  	}
	  	it1 = (2*it1-1 + it2/2)%10;
	  	it2 = (it2/2+1)%12;
	  	Gz[3]=(short) m_yiConn.EncGanZhi(it1,it2);
	}
	
	
			
	//排本命盘
	public boolean Pan_BenMing(TZhanXingInput azxin) {
		byte[] igong = new byte[1];
		float[] rgong = new float[1];
		double[] fj = new double[1];  //传递参数处理
		double[] fw = new double[1];
		int[] dtmp = new int[5];
		short[] nTemp = new short[5];
		
		ReadSet(); //读取设置信息
		m_zxIn.CopyData(azxin);
		//数据处理,time-zone
		int t1 = m_zxIn.shiqu;
	  // Zone codes above 12 are west zones stored as 13..24; 12 - t1 turns them into -1..-12,
	  // which DateConvert and Out_Text treat as negative offsets.
	  if (t1 > 12 ) t1 = 12 - t1;
	  m_zxIn.shiqu = (byte) t1;
		//转换为公历,计算儒略日
		if (!DateConvert()) return false;
		GetGz();
		// The position library receives the shifted calendar time from Fdtmpsat[0], not the
		// entered wall-clock time.
		m_yiConn.Julian2Cal(Fdtmpsat[0], nTemp);
		for(int i=0; i<5; i++) dtmp[i] = nTemp[i];
		m_getpos.UpDateData(dtmp);
		//计算占星位置
		m_panStyle = 1;  //本命盘
		m_getpos.SunPos(fj, fw);
		m_zxInfo.xing[0].jing = fj[0];
		m_zxInfo.xing[0].wei = fw[0];
		
		m_getpos.YeLiangPos(fj, fw);
		m_zxInfo.xing[1].jing = fj[0];
		m_zxInfo.xing[1].wei = fw[0];
		
		// Sign index is longitude/30 truncated and Rzuo is the remainder in degrees. For example,
		// 95.5 gives sign 3 and 5.5 degrees.
		m_zxInfo.xing[0].zuo = (byte) (m_zxInfo.xing[0].jing/30.0);
		m_zxInfo.xing[0].Rzuo = (float) (m_zxInfo.xing[0].jing - m_zxInfo.xing[0].zuo*30.0);
		m_zxInfo.xing[1].zuo  = (byte)(m_zxInfo.xing[1].jing/30.0);
		m_zxInfo.xing[1].Rzuo  = (float)(m_zxInfo.xing[1].jing-m_zxInfo.xing[1].zuo*30.0);
		m_zxInfo.asc.jing = Get_fusheng();
		m_zxInfo.asc.zuo = (byte)(m_zxInfo.asc.jing/30.0);
		m_zxInfo.asc.Rzuo = (float)(m_zxInfo.asc.jing -m_zxInfo.asc.zuo*30.0);
		m_zxInfo.mc.jing = Get_tianding();
		m_zxInfo.mc.zuo = (byte)(m_zxInfo.mc.jing/30.0);
		m_zxInfo.mc.Rzuo = (float)(m_zxInfo.mc.jing-m_zxInfo.mc.zuo*30.0);
		Get_12Gong();
		
		//计算在宫位	
		Rad_dp12(m_zxInfo.xing[0].jing, igong, rgong);
		m_zxInfo.xing[0].gong = igong[0];
		m_zxInfo.xing[0].Rgong = rgong[0];
		Rad_dp12(m_zxInfo.xing[1].jing, igong, rgong);
		m_zxInfo.xing[1].gong  = igong[0];
		m_zxInfo.xing[1].Rgong  = rgong[0];
		Rad_dp12(m_zxInfo.asc.jing, igong, rgong);
		m_zxInfo.asc.gong  = igong[0];
		m_zxInfo.asc.Rgong  = rgong[0];
		Rad_dp12(m_zxInfo.mc.jing, igong, rgong);
		m_zxInfo.mc.gong  = igong[0];
		m_zxInfo.mc.Rgong  = rgong[0];
		// XingPos indexes 0–7 fill xing[2..9]; xing[10] and xing[11] then take the two outputs of
		// Luohou_Jidou as longitudes, so their wei fields are not set here.
		for(int i=0;i<8;i++) {
		  m_getpos.XingPos(fj, fw,(byte) i);
		  m_zxInfo.xing[i+2].jing = fj[0];
		  m_zxInfo.xing[i+2].wei = fw[0];
		  m_zxInfo.xing[i+2].zuo = (byte) (m_zxInfo.xing[i+2].jing/30.0);
		  m_zxInfo.xing[i+2].Rzuo = (float)(m_zxInfo.xing[i+2].jing-m_zxInfo.xing[i+2].zuo*30.0);
		  Rad_dp12(m_zxInfo.xing[i+2].jing, igong, rgong);
		  m_zxInfo.xing[i+2].gong = igong[0];
		  m_zxInfo.xing[i+2].Rgong = rgong[0];
		}
		m_getpos.Luohou_Jidou(fj, fw,(byte) 1);
		m_zxInfo.xing[10].jing = fj[0];
		m_zxInfo.xing[11].jing = fw[0];
		
		//弧度转换到宫位及占星坐标
		m_zxInfo.xing[10].zuo = (byte)(m_zxInfo.xing[10].jing/30.0);
		m_zxInfo.xing[10].Rzuo = (float)(m_zxInfo.xing[10].jing - m_zxInfo.xing[10].zuo*30.0);
		Rad_dp12(m_zxInfo.xing[10].jing, igong, rgong);
		m_zxInfo.xing[10].gong = igong[0];
		m_zxInfo.xing[10].Rgong = rgong[0];
		
		m_zxInfo.xing[11].zuo = (byte)(m_zxInfo.xing[11].jing/30.0);
		m_zxInfo.xing[11].Rzuo = (float)(m_zxInfo.xing[11].jing - m_zxInfo.xing[11].zuo * 30.0);
		Rad_dp12(m_zxInfo.xing[11].jing, igong, rgong);
		m_zxInfo.xing[11].gong = igong[0];
		m_zxInfo.xing[11].Rgong = rgong[0];
		
		return true;
	}
	
	//排流年流月流日盘
	public boolean Pan_LiuNian(TLiuPan liupan) {
		int t1;
		
		if ( m_panStyle == 0) {
			m_errMsg = "请先排一个本命盘。";
			return false;
		}
		m_liu.CopyData(liupan);
		if (!m_yiConn.ChkDate(m_liu.date)) {
			m_errMsg = "不存在这个流年时间";
			return false;
		}
		t1 = m_liu.shiqu;
		if (t1 > 12) t1 = 12 - t1;
		m_liu.shiqu = (byte) t1;
		// t1 becomes the same (8 - zone) hour shift that DateConvert applies to the birth time, so
		// both Julian days are comparable.
		t1= 8 - t1;
		//转换为儒略
		double dtmp1 = m_yiConn.Cal2Julian(m_liu.date);
		dtmp1 += t1/24.0;
		if (dtmp1 < Fdtmpsat[0]) {
			m_errMsg = "流年时间应大于出生时间。";
			return false;
		} else {
			ReadSet();
			m_yiConn.Julian2Cal(dtmp1, m_liu.date);
			m_panStyle=2;    //流年
			return true;
		}
	}
		
	/**
	 * Measures the font using one wide glyph and draws the ring circles from the outermost radius
	 * inward. In transit mode it adds a ring halfway between radii 0 and 1.
	 */
	private void PanInit() {
		Rect rc = new Rect();
		Typeface font = Typeface.create("宋体", Typeface.NORMAL);
		m_paint.setTypeface(font);
		m_paint.setTextSize(m_fontSize);
		m_paint.getTextBounds("国", 0, 1, rc);
		m_wordWid = rc.width();
		m_wordHei= rc.height();
		
		m_paint.setColor(Color.BLACK);
		for(int i=4;i >= 0; i--) {
		   int it1= (int) (m_panWid*E_rangle[i]);
		   m_can.drawCircle(m_panX, m_panY, it1, m_paint);
		    if(i==1 && m_panStyle == 2 ) {
		    	it1= (int) (m_panWid*(E_rangle[0]+(E_rangle[1]-E_rangle[0])/2.0));
		    	m_can.drawCircle(m_panX, m_panY, it1, m_paint);
		    }
		} // i
	} //PanInit
	
	
	/**
	 * Draws the zodiac ring rotated so the ascendant lies at screen angle 180 (left). A longitude
	 * L appears at angle L - (asc - 180), and the screen y is mirrored with minus sin so angles
	 * run counter-clockwise.
	 */
	private void Draw_XingZuo() {
		double ft1, ft2;
		int i, it1, it2;
		int x1, x2, y1, y2;
		ft1 = (m_zxInfo.asc.jing - 180);
		it1 = (m_zxInfo.asc.zuo + 6) % 12;
		m_paint.setColor(Color.BLACK);
		int wid, hei;
		wid = ((BitmapDrawable)m_activi.getResources().getDrawable(R.drawable.zuo0)).getBitmap().getWidth();
		hei = ((BitmapDrawable)m_activi.getResources().getDrawable(R.drawable.zuo0)).getBitmap().getHeight();
		// Start angle of the sign opposite the ascendant. For example, asc=45 gives it1=7 and ft1
		// = 210 + 135 = 345, matching 7*30 - (45 - 180).
		ft1= -(ft1 - it1*30.0);

		for(i=0;i<12;i++) {
			// With line==0 the sign spokes start at ring 2; otherwise they run from the centre out
			// to the rim.
			if (m_set.line==0) {
				it2 = (int) (m_panWid*E_rangle[2]);
				x1 = (int) (m_panX + it2*Math.cos(ft1*deg2rad));
				y1 = (int) (m_panY-it2*Math.sin(ft1*deg2rad));
			} else {
				x1= m_panX;
				y1 = m_panY;
			}
			it2 = (int) (m_panWid*E_rangle[4]);
			x2 = (int) (m_panX + it2*Math.cos(ft1*deg2rad));
			y2 = (int) (m_panY - it2*Math.sin(ft1*deg2rad));
			m_can.drawLine(x1, y1, x2 ,y2, m_paint);
			it2 = (int) (m_panWid*(E_rangle[3]+(E_rangle[4]-E_rangle[3])/2.0));
			x1 = (int) (m_panX + it2*Math.cos((ft1+15)*deg2rad));
			y1 = (int) (m_panY - it2*Math.sin((ft1 +15)*deg2rad));
			m_can.drawBitmap(((BitmapDrawable)m_activi.getResources().getDrawable(Xsymbol[it1])).getBitmap(), x1-wid/2, y1-hei/2, m_paint);
			// Tick marks every 5 degrees between rings 2 and 3. The j=6 tick falls on the next
			// sign boundary.
			for(int j=1;j<=6;j++) {
				ft2 = ft1 + 5.0*j;
				it2 = (int) (m_panWid*E_rangle[2]);
				x1 = (int) (m_panX + it2*Math.cos(ft2*deg2rad));
				y1 = (int) (m_panY - it2*Math.sin(ft2*deg2rad));
				it2 = (int) (m_panWid*E_rangle[3]);
				x2 = (int) (m_panX + it2*Math.cos(ft2*deg2rad));
				y2 = (int) (m_panY - it2*Math.sin(ft2*deg2rad));
				m_can.drawLine(x1, y1, x2 ,y2, m_paint);
			}
			it1 = (it1+1)%12;
			ft1 +=30;
		}
		//盘中心画出太阳星座
		m_can.drawBitmap(((BitmapDrawable)m_activi.getResources().getDrawable(Xsymbol[m_zxInfo.xing[0].zuo])).getBitmap(), 
				m_panX-wid/2, m_panY - hei/2, m_paint);
		
		//绘制上升与中天
		it1 = (int) (m_panWid*0.5);
		ft2 = (m_zxInfo.asc.jing - 180);
		m_paint.setColor(Color.RED);
		// In the rotated frame the ascendant is always at 180 and the midheaven at its longitude
		// minus (asc - 180). Each axis gets a diameter plus short chords to the points 3 degrees
		// either side at both ends.
		for (i=0;i<2;i++){
			if (i==0) {
				ft1 =  m_zxInfo.asc.jing;
			} else {
				ft1 = m_zxInfo.mc.jing;
			}
			ft1 = ft1 - ft2;
			double ft3 = ft1;
			it1= (int) (m_panWid*0.44);
			x1 = (int) (m_panX + it1*Math.cos(ft3*deg2rad));
			y1 = (int) (m_panY - it1*Math.sin(ft3*deg2rad));
			x2 = (int) (m_panX + it1*Math.cos((180.0+ft3)*deg2rad));
			y2 = (int) (m_panY - it1*Math.sin((180.0+ft3)*deg2rad));
			m_can.drawLine(x1, y1, x2 ,y2, m_paint);
	
			ft3= ft1 - 3;
			it1= (int) (m_panWid*0.44);
			x2 = (int) (m_panX + it1*Math.cos(ft3*deg2rad));
			y2 = (int) (m_panY - it1*Math.sin(ft3*deg2rad));
			m_can.drawLine(x1, y1, x2 ,y2, m_paint);
			ft3= ft1 + 3;
			x2 = (int) (m_panX + it1*Math.cos(ft3*deg2rad));
			y2 = (int) (m_panY - it1*Math.sin(ft3*deg2rad));
			m_can.drawLine(x1, y1, x2 ,y2, m_paint);
			
			ft3=180.0+ft1-3;
			it1 = (int) (m_panWid*0.44);
			x1 = (int) (m_panX + it1*Math.cos(ft3*deg2rad));
			y1 = (int) (m_panY - it1*Math.sin(ft3*deg2rad));
			ft3=180.0+ft1+3;
			x2 = (int) (m_panX + it1*Math.cos(ft3*deg2rad));
			y2 = (int) (m_panY - it1*Math.sin(ft3*deg2rad));
			m_can.drawLine(x1, y1, x2 ,y2, m_paint);
		}
	}  //Draw_XingZuo
	
	/**
	 * Places the 12 body labels without overlap. Each sign has three label rows with 3, 3 and 6
	 * slots (10, 10 and 5 degrees wide) at increasing inward offsets. A red leader line joins the
	 * true position on ring 1 to the chosen slot.
	 */
	private void Draw_xing() {
		byte[] cntell = {3, 3, 6};
		double[] dcntell = {0.05, 0.1, 0.15};
		byte[][][] drawflag = new byte[12][3][6]; //1为有效位
		
		double ft1, ft2, ft3;
		int t1, x1, x2, y1, y2;
		String stmp;
		for(int i=0; i<12; i++) {
			for(int j=0;j<3;j++) {
				for(int k=0;k<6;k++) {
					drawflag[i][j][k] = 0;
				}
			}
		}
		for(int i=0; i < 12; i++) {
			ft1 = m_zxInfo.xing[i].jing;
			t1 = (int) Math.floor(ft1/30.0);
			
			boolean bgoto = false;
			int k =0;
			int j=0;
			do {
				//找到空位
				k= (int) Math.floor(ft1 - t1*30);
				k=k/(30/cntell[j]);
				if (drawflag[t1][j][k] !=0) {
					//一分为二取最近的空位
					int ileft = k;
					int iright= k;
					for(int kk =0; kk<cntell[j]; kk++) {
						if (ileft < cntell[j]-1) ileft++;
						if (drawflag[t1][j][ileft]==0) {
							k = ileft ;
							bgoto = true;
							break;
						}
						if (iright > 0 ) iright--;
						if (drawflag[t1][j][iright]==0) {
							k = iright;
							bgoto = true;
							break;
						}
					}// for kk==
					if ( !bgoto ) j++;
				} else {
					bgoto = true;
				}
			} while(!bgoto);
			
			drawflag[t1][j][k] = 1;
			ft1 -= (m_zxInfo.asc.jing - 180);
			// The label sits at the centre of its slot, shifted by the same ascendant rotation as
			// the true position, so bodies that crowd together fan out along the ring.
			ft2 = t1*30.0+30.0/cntell[j]*k + 30.0/cntell[j]/2.0;
			ft2 = ft2 - (m_zxInfo.asc.jing - 180);
			
			ft1 = ft1*deg2rad;
			ft3 = m_panWid * E_rangle[1];
			x1 = (int) (m_panX + Math.cos(ft1) * ft3);
			y1 = (int) (m_panY - Math.sin(ft1) * ft3);
			ft3 = m_panWid * (E_rangle[1] - dcntell[j]);
			ft1 = ft2 * deg2rad;
			x2 = (int) (m_panX + Math.cos(ft1) * ft3);
			y2 = (int) (m_panY - Math.sin(ft1) * ft3);
			m_paint.setColor(Color.RED);
			m_can.drawLine(x1, y1, x2, y2, m_paint);
			
			switch(i) {
			  case 0:
			  	m_paint.setColor(Color.RED);
				break;
			  case 1:
			  case 10:
			  case 11:
				m_paint.setColor(Color.rgb(228, 187, 0));
			  	break;
			  default:
				m_paint.setColor(Color.BLUE);
				break;
			}
			  	
			ft3 = m_panWid * (E_rangle[1] - dcntell[j]);
			x1 = (int) (m_panX + Math.cos(ft1) * ft3);
			y1 = (int) (m_panY - Math.sin(ft1) * ft3);
			x1 = x1 - m_wordWid/2;
			y1 = y1 - m_wordHei/2;
			stmp = XnameSim[i] ;
			m_can.drawText(stmp, x1, y1+m_wordHei, m_paint);
		}  //for i
	}  //Draw_xing;
	
	/**
	 * Draws house cusp ticks between rings 1 and 2 and numbers each house 1–12 at the midpoint of
	 * its span. Using angle asc+180 - L with plus sin gives the same screen point as the minus-sin
	 * rotation in Draw_XingZuo.
	 */
	private void Draw_DiPing12Gong() {
		String str1;
		m_paint.setColor(Color.BLACK);
		double fdec = m_zxInfo.asc.jing + 180.0;
		fdec -= (Math.floor(fdec / 360.0) *360.0);
		for(int i=0; i < 12; i++) {
			double ft1 = fdec - m_zxInfo.Gong12[i];
			while(ft1 <0) ft1+=360;
			double ft2 = fdec - m_zxInfo.Gong12[(i+1)%12];
			while(ft2 <0) ft2 +=360;
			int it1 = (int) (m_panWid * E_rangle[1]);
			int x1 = (int) (it1 * Math.cos(ft1 * deg2rad) + m_panX);
			int y1 = (int) (it1*Math.sin(ft1 * deg2rad) + m_panY);
			it1 = (int) (m_panWid * E_rangle[2]);
			int x2 = (int) (it1 * Math.cos(ft1 * deg2rad) + m_panX);
			int y2 = (int) (it1 * Math.sin(ft1 * deg2rad) + m_panY);
			m_can.drawLine(x1, y1, x2, y2, m_paint);
			
			//注意出现负值也可能
			ft1 -= ft2;
			ft1 = (ft1<0.0?(360.0+ft1):ft1);
			ft1 = ft2 + ft1 / 2.0;
			ft2 = ft1*deg2rad;
			it1 = (int) (m_panWid * ((E_rangle[2]-E_rangle[1]) / 2.0+E_rangle[1]));
			x1 = (int) (it1 * Math.cos(ft2) + m_panX);
			y1 = (int) (it1 * Math.sin(ft2) + m_panY);
			x1 = x1 - m_wordWid/2;
			y1 = y1 - m_wordHei/2;
			str1 = String.format("%d", i+1);
			m_can.drawText(str1, x1, y1+m_wordHei, m_paint);
		} // i
	} //Draw_DiPing12Gong
	
	
	/**
	 * Converts ecliptic longitude and latitude in degrees to right ascension (0..360, quadrant
	 * chosen from the sign of cos hj) and declination. Results go into the one-element arrays.
	 */
	private void hj_cj(double hj, double hw, double[] cj, double[] cw) {
		double ret = (Math.sin(hj*deg2rad) * Math.cos(hw*deg2rad) * Math.cos(hcjiao) - Math.sin(hw*deg2rad) * Math.sin(hcjiao));
		ret = Math.atan(ret/(Math.cos(hw*deg2rad)*Math.cos(hj*deg2rad)));
		ret *= rad2deg;
		if (Math.cos(hj*deg2rad) >= 0.0) {
			if(ret < 0.0 ) ret += 360.0;
		} else {
			ret += 180.0;
		}
		cj[0] = ret;
		ret = Math.sin(hcjiao)*Math.cos(hw*deg2rad)*Math.sin(hj*deg2rad) + Math.cos(hcjiao)*Math.sin(hw*deg2rad);
		ret = Math.asin(ret);
		cw[0] = ret * rad2deg;
	}  //hj_cj
	
		
	/**
	 * Writes the side text: title, time zone, longitude and latitude as degrees:minutes, Gregorian
	 * and lunar dates, the four pillars with the two branches of the day's void, name and sex, and
	 * computed sunrise and sunset. It reads results left by Pan_BenMing.
	 */
	private void Out_Text() {
		String stmp, stmp2;
		//左边文字信息。
		m_paint.setColor(Color.RED);
		int x1, y1;
		int t1;
		x1 = 2;
		y1 = Global.MyMenuHei + 3;
		m_can.drawText("玄奥占星", x1, y1 + m_wordHei,  m_paint);
		
		m_paint.setColor(Color.BLACK);
		y1 = (int) (m_panY +m_panWid*E_rangle[4] - m_wordHei * 4 + 5);
		t1 = m_zxIn.shiqu;
		
		stmp="";
		// Zone 0 and zone 12 have fixed labels; other zones use the sign for east or west and
		// Global.sqnum indexed by the absolute zone minus one.
		if (t1 == 0) stmp += "零时区";
		else if (t1 == 12 ) stmp += "中十二区";
		else {
			if (t1>0)stmp +="东"	;
			else stmp += "西";
			t1 = Math.abs(t1);
			stmp += Global.sqnum[t1-1];
			stmp+="区";
		}
		y1+= (m_wordHei + 2);
		m_can.drawText(stmp, x1, y1+m_wordHei,  m_paint);
		if(m_zxIn.jingdu >=0) {
			stmp = "东经:";
		} else {
			stmp = "西经:";
		}
		t1 =(int) m_zxIn.jingdu;
		// Minutes are the rounded absolute fraction times 60. For example, 116.4 gives 116:24.
		int t2 = (int) Math.abs((Math.round((m_zxIn.jingdu - t1)*60.0)));
		stmp2 = String.format("%02d:%02d",t1,t2);
		stmp+=stmp2;
		y1 += (m_wordHei + 2);
		m_can.drawText(stmp, x1, y1+m_wordHei,  m_paint);
		if(m_zxIn.weidu >=0) {
			stmp = "北纬:";
		} else {
			stmp = "南纬:";
		}
		t1 =(int) m_zxIn.weidu;
		t2 = (int) (Math.abs(Math.round((m_zxIn.weidu - t1)*60.0)));
		stmp2 = String.format("%02d:%02d",t1,t2);
		stmp+=stmp2;
		y1 += m_wordHei+2;
		m_can.drawText(stmp, x1, y1+m_wordHei,  m_paint);
		
		//公农历
		y1 += m_wordHei + 2;
		String str1;
		str1 = "公:";
		str1 += String.format( "%d-%d-%d %d:%d " ,Gda2[0],Gda2[1],Gda2[2],Gda2[3],Gda2[4]);
		str1+="农:";
		stmp = String.format("%s月", m_yiConn.NumToHz(Nda[1]));
		if (Nda[1] == 1) stmp = "正月";
		if (m_zxIn.nlrun) stmp = "闰" + stmp;
		str1+=stmp;
		stmp= String.format("%s日", m_yiConn.NumToHz(Nda[2]));
		if (Nda[2] <= 10) stmp = "初" + stmp;
		str1+=stmp;
		t1 = Nda[3];
		// Odd hours round up to the next even hour (23 wraps to 0) before choosing the branch, the
		// same rule GetGz uses, so the printed hour branch matches the hour pillar.
		if (t1%2==1) {
			t1 ++;
			t1 %= 24;
		} 
		stmp2 = String.format("%s时",Global.Dizhi[(t1/2 + 1) % 12]);
		str1+=stmp2;
		m_can.drawText(str1, x1, y1+m_wordHei, m_paint);
		
		//干支
		t1 = Gz[2]-1;
		if (t1<0) t1 +=60;
		t2= 11-t1/10*2;
		str1 = String.format("干支:%s%s年 %s%s月 %s%s日 %s%s时(日空%s、%s)",
				Global.Tiangan[Gz[0]%10], Global.Dizhi[Gz[0]%12],
				Global.Tiangan[Gz[1]%10], Global.Dizhi[Gz[1]%12],
				Global.Tiangan[Gz[2]%10], Global.Dizhi[Gz[2]%12],
				Global.Tiangan[Gz[3]%10], Global.Dizhi[Gz[3]%12],
				Global.Dizhi[((t2)%12)],
				Global.Dizhi[(t2+1)%12]
		);
		y1 += m_wordHei + 3;
	  m_can.drawText(str1, x1, y1+m_wordHei, m_paint);
	    
	  // 右边本人信息
	  x1 = (int) (m_panX +m_panWid*E_rangle[4] - m_wordWid * 4 + 6);
	  y1 = Global.MyMenuHei + 2;
	  stmp = String.format("%s",String.valueOf(m_zxIn.name).trim());
	  m_can.drawText(stmp, x1 - m_wordWid, y1+m_wordHei, m_paint);
	  if (m_zxIn.sex) stmp = "男命";
	  else stmp = "女命";
	  y1 += m_wordHei + 3;
	  m_can.drawText(stmp, x1, y1+m_wordHei, m_paint);
	  
	  //日出日落
	  double fcha, ho1, ho2, ho3;
	  double[] cw = new double[1];
	  double[] cj = new double[1];
	  double dtmp1, dtmp2;
	  short[] nTemp = new short[5];
	  nTemp[0] = Gda2[0]; nTemp[1] = 1; nTemp[2] = 1;
	  nTemp[3] =12; nTemp[4]=0;
	  dtmp1 =  m_yiConn.Cal2Julian(nTemp);
	  nTemp[0] = Gda2[0]; nTemp[1] = Gda2[1]; nTemp[2] = Gda2[2];
	  nTemp[3] =12; nTemp[4]=0;
	  dtmp2 =  m_yiConn.Cal2Julian(nTemp);
	  // Day-of-year is counted noon-to-noon from 1 January, as in Ztcj, so the same Shicha entry
	  // is used for the sunrise correction.
	  t1 = (int) Math.floor(dtmp2 -dtmp1) ;
	  fcha = Shicha[t1 % 366];

		//求太阳赤经与赤纬
		hj_cj(m_zxInfo.xing[0].jing, m_zxInfo.xing[0].wei, cj,cw);
	
	 	//1.5856315983888887弧度约为90.85度
	 	ho1 = (Math.cos(1.5856315983888887) - Math.sin(m_zxIn.weidu*deg2rad) *
	 	         Math.sin(cw[0]*deg2rad))/
	 	         (Math.cos(m_zxIn.weidu*deg2rad)*Math.cos(cw[0]*deg2rad));
	 	ho1 = Math.acos(ho1);
	 	ho1 *= rad2deg;
	 	if ( ho1 < 0.0 ) ho1 +=180.0;
	 	//度换算为分钟
	 	ho1 *= 4.0;
	 	ho2 = (120.0-m_zxIn.jingdu) * 4.0;
	 	ho3 = 720.0 - ho1 - fcha + ho2;
	 	t1 = (int) (ho3 / 60.0);
	 	t2 = (int) ho3 % 60 ;
	 	x1= (int) (m_panX +m_panWid*E_rangle[4] - m_wordWid * 6 - 2);
	 	y1= (int) (m_panY +m_panWid*E_rangle[3] + 2+m_wordHei);
	 	stmp= String.format("日出 %02d:%02d",t1,t2);
	 	m_paint.setColor(Color.BLUE);
	 	
	 	m_can.drawText(stmp, x1, y1 + m_wordHei, m_paint);
	 	ho3 = 720.0 + ho1 - fcha + ho2;
	 	t1= (int) (ho3 / 60.0);
	 	t2 = (int) ho3 % 60 ;
	 	y1+= m_wordHei + 2;
	 	stmp = String.format("日落 %02d:%02d",t1,t2);
	 	m_can.drawText(stmp, x1, y1 + m_wordHei, m_paint); 
	}  //Out_Text
	
	//画本命盘
	public void DrawBenMingPan(Canvas can,int iWid,int iHei,Paint paint) {
		m_panWid = iWid;
		m_panHei = iWid;
		m_panX = ((int)(m_panWid*0.5));
		m_panY = Global.MyMenuHei + m_panX;
		m_can = can;
		m_paint = paint;
		
		PanInit();
		Draw_XingZuo();   //绘制十二星座分度
		Draw_xing();
		Draw_DiPing12Gong();
		Out_Text();
	}  //DrawBenMingPan
	
	
	//显示求出的行星星座
	public String GetPanInfo() {
		String strLink, stmp, str1;
		double ft1 = 0.0;
		int it1 = 0, t1, t2;
		strLink = "";
		for(int i=1; i< 3; i++) {
			stmp = "";
			switch(i) {
			  case 0:
				stmp = "太阳星座:";
				ft1 = m_zxInfo.xing[0].Rzuo;
				it1= (int) m_zxInfo.xing[0].jing;
				break;
			  case 1:
				stmp = "生辰星位:";
				ft1 = m_zxInfo.asc.Rzuo;
				it1 = (int) m_zxInfo.asc.jing;
			  	break;
			  case 2:
				stmp = "中天:";
				ft1= m_zxInfo.mc.Rzuo;
				it1= (int) m_zxInfo.mc.jing;
				break;
			}
			t1 = (int)ft1;
			// Positions print as whole degrees and truncated minutes. For example, 12.75 prints as
			// 12:45.
			t2 = (int) ((ft1 - t1) * 60.0);
			str1 = String.format("%s%02d:%02d",Global.XingZuo[it1/30], t1, t2);
			stmp+=str1;
			//主宰名称
			str1 = String.format(",主宰:%s。\n",Xname[Xruler[it1/30]]);
			stmp+=str1;
			strLink += stmp;
		}
		strLink += "\n";
		//各行星信息
		for(int i=0;i<12;i++) {
			stmp= String.format("%s:",Xname[i]);
			ft1 = m_zxInfo.xing[i].Rzuo;
			t1= (int) ft1;
			t2= (int) ((ft1-t1)*60.0);
			str1= String.format("%s%02d:%02d  ",Global.XingZuo[m_zxInfo.xing[i].zuo], t1, t2);
			stmp+=str1;
			ft1 = m_zxInfo.xing[i].Rgong;
			t1= (int) ft1;
			t2= (int) ((ft1-t1)*60.0);
			str1=String.format("%02d宫%02d:%02d。\n",(m_zxInfo.xing[i].gong+1),t1,t2);
			stmp+=str1;
			strLink +=stmp;
		}
		strLink +="\n";
		//显示十二宫信息
		for(int i=0; i<12; i++) {
			ft1 = m_zxInfo.Gong12[i];
			t1=(int) (ft1/30.0);
			stmp = String.format("%02d宫-%s",i+1,Global.XingZuo[t1]);
			ft1 = ft1 - Math.floor(ft1/30.0)*30.0;
			t1=(int) ft1;
			t2 = (int) ((ft1-t1)*60.0);
			str1 = String.format("%02d:%02d。\n",t1,t2);
			stmp+=str1;
			strLink +=stmp;
		}
		strLink +="\n";
		String[] xiang = new String [] {"相合", "六分", "四分", "三分", "相冲"};
		
		int j , it2;
		for(int i=0;i<10;i++) {
			stmp=String.format("%s-",XnameSim[i]);
			for (j=0;j<10;j++) {
				if (i == j) continue;
				ft1 = Math.abs (m_zxInfo.xing[i].jing  - m_zxInfo.xing[j].jing);
				// Separation is folded into 0..180 (for example, 350 becomes 10). With the default
				// orb of 3, 62 degrees falls in the sextile band, because 57 < 62 < 63.
				if (ft1>180.0) ft1 = 360.0-ft1;
				//间距差值，连接两个行星的角度
				it2 = m_set.npos;
				if (ft1>=0 && ft1 <it2) {
					t1=0;
				} else if (ft1 > 60 - it2 && ft1 < 60 + it2) {
					t1=1;
				} else if (ft1 > 90-it2 && ft1 < 90 + it2) {
					t1=2;
				} else if( ft1 > 120 - it2 && ft1 < it2 + 120) {
					t1=3;
				} else if (ft1 > 180 - it2 && ft1 <= 180) {
					t1=4;
				} else {
					t1 = -1;
				}
				if ( t1 !=  -1) {
					str1 = String.format("与%s%s,",XnameSim[j],xiang[t1]);
					stmp+=str1;
				}
			}
			stmp+="\n";
			strLink += stmp;
		}
		return strLink;
	}
	
	
	/**
	 * Personality reading for the sun sign: the first two headings come from Dtitle and
	 * Global.D0_title, and each body text is item izuo of a string-array resource.
	 */
	public String Duan_XingGe() {
		int izuo;
		String sLink , stmp, stmp1, stmp2;
		
		izuo = m_zxInfo.xing[0].zuo;   //生日太阳星座值
		m_msgout = String.format("%s\n",Dtitle[0]);
		stmp = String.format("%s",Global.D0_title[0]);
		
		m_msgout += stmp;
		sLink = "\n【基本特质】";
		
		// Every reading method replaces m_adapter with a fresh adapter for one resource array; the
		// arrays must hold at least 12 entries for the sign index to be valid.
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id100, android.R.layout.simple_spinner_item);
		stmp1 = (String)m_adapter.getItem(izuo);
		sLink += stmp1 + "\n";
		
		sLink += "\n【性格素描】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id120, android.R.layout.simple_spinner_item);
		stmp2 = (String)m_adapter.getItem(izuo);
		sLink += stmp2 + "\n";
				
		m_msgout +=sLink;
		return m_msgout;
	}
	
	
	/**
	 * Career reading built the same way: ten resource arrays, each indexed by the sun sign.
	 */
	public String Duan_ZhiYe() {
		int izuo;
		String sLink, stmp;
		
		izuo = m_zxInfo.xing[0].zuo;   //生日太阳星座值
		m_msgout=String.format("%s",Global.D0_title[1]);
		
		sLink = "\n【职业倾向】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id300, android.R.layout.simple_spinner_item);
		stmp = (String)m_adapter.getItem(izuo);
		sLink+=stmp;
	
		sLink +=  "\n【事业心】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id460, android.R.layout.simple_spinner_item);
		stmp = (String) m_adapter.getItem(izuo);
		sLink+=stmp;
		
		sLink+="\n【金钱观】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id320, android.R.layout.simple_spinner_item);
		stmp=(String) m_adapter.getItem(izuo);
		sLink += stmp;
		
		sLink +=  "\n【适合投资的产业】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id340, android.R.layout.simple_spinner_item);
		stmp = (String)m_adapter.getItem(izuo);
		sLink += stmp;
		
		sLink +=  "\n【赚钱磁场论】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id360, android.R.layout.simple_spinner_item);
		stmp = (String)m_adapter.getItem(izuo);
		sLink += stmp;
		
		sLink += "\n【工作环境】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id380, android.R.layout.simple_spinner_item);
		stmp=(String)m_adapter.getItem(izuo);
		sLink+=stmp;
	
		sLink+="\n【发展生命潜能】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id400, android.R.layout.simple_spinner_item);
		stmp=(String)m_adapter.getItem(izuo);
		sLink+=stmp;
	
		sLink+="\n【从星座看老板】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id420, android.R.layout.simple_spinner_item);
		stmp=(String)m_adapter.getItem(izuo);
		sLink+=stmp;
	
		sLink+="\n【从星座看同事】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id440, android.R.layout.simple_spinner_item);
		stmp=(String)m_adapter.getItem(izuo);
		sLink+=stmp;
	
		sLink+="\n【与其他星座关系】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id900, android.R.layout.simple_spinner_item);
		stmp=(String)m_adapter.getItem(izuo);
		sLink+=stmp;
	
		m_msgout+=sLink;
		return m_msgout;
	}
	
	
	/**
	 * Love and marriage reading; m_zxIn.sex selects the male or female pair of arrays before the
	 * four shared arrays.
	 */
	public String Duan_HunYin() {
		int izuo;
		String sLink, stmp;
		
		izuo = m_zxInfo.xing[0].zuo;   //生日太阳星座值
		m_msgout=String.format("%s",Global.D0_title[2]);
		
		if(m_zxIn.sex) {
			sLink = "\n【男性爱情】";
			m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id580, android.R.layout.simple_spinner_item);
			stmp = (String)m_adapter.getItem(izuo);
			sLink+=stmp;
			sLink +=  "\n【男性性爱】";
			m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id600, android.R.layout.simple_spinner_item);
			stmp = (String)m_adapter.getItem(izuo);
			sLink+=stmp;
		} else {
			sLink = "\n【女性爱情】";
			m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id620, android.R.layout.simple_spinner_item);
			stmp = (String)m_adapter.getItem(izuo);
			sLink+=stmp;
			sLink +=  "\n【女性性爱】";
			m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id640, android.R.layout.simple_spinner_item);
			stmp = (String)m_adapter.getItem(izuo);
			sLink+=stmp;
		}
		
		sLink +=  "\n【宿命缘份配对】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id500, android.R.layout.simple_spinner_item);
		stmp = (String) m_adapter.getItem(izuo);
		sLink+=stmp;
		
		sLink+="\n【爱情配对】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id520, android.R.layout.simple_spinner_item);
		stmp=(String) m_adapter.getItem(izuo);
		sLink += stmp;
		

		sLink +=  "\n【婚姻观】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id540, android.R.layout.simple_spinner_item);
		stmp = (String)m_adapter.getItem(izuo);
		sLink += stmp;
		
		sLink +=  "\n【结婚年龄】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id560, android.R.layout.simple_spinner_item);
		stmp = (String)m_adapter.getItem(izuo);
		sLink += stmp;
		
		m_msgout+=sLink;
		return m_msgout;
	}
	
	/**
	 * Numeric-index reading: nine resource arrays, each indexed by the sun sign.
	 */
	public String Dec_Number() {
		int izuo;
		String sLink, stmp;
		
		izuo = m_zxInfo.xing[0].zuo;   //生日太阳星座值
		m_msgout=String.format("%s",Global.D0_title[3]);
		
		sLink = "\n【IQ指数】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id700, android.R.layout.simple_spinner_item);
		stmp = (String)m_adapter.getItem(izuo);
		sLink+=stmp;
	
		sLink +=  "\n【敏感指数】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id720, android.R.layout.simple_spinner_item);
		stmp = (String) m_adapter.getItem(izuo);
		sLink+=stmp;
		
		sLink+="\n【信用程度】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id740, android.R.layout.simple_spinner_item);
		stmp=(String) m_adapter.getItem(izuo);
		sLink += stmp;
		
		sLink +=  "\n【正义感指数】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id760, android.R.layout.simple_spinner_item);
		stmp = (String)m_adapter.getItem(izuo);
		sLink += stmp;
		
		sLink +=  "\n【性感指数】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id780, android.R.layout.simple_spinner_item);
		stmp = (String)m_adapter.getItem(izuo);
		sLink += stmp;
		
		sLink += "\n【暴力指数】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id800, android.R.layout.simple_spinner_item);
		stmp=(String)m_adapter.getItem(izuo);
		sLink+=stmp;
	
		sLink+="\n【抑郁指数】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id820, android.R.layout.simple_spinner_item);
		stmp=(String)m_adapter.getItem(izuo);
		sLink+=stmp;
	
		sLink+="\n【健忘指数】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id840, android.R.layout.simple_spinner_item);
		stmp=(String)m_adapter.getItem(izuo);
		sLink+=stmp;
	
		sLink+="\n【挑花指数】";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id860, android.R.layout.simple_spinner_item);
		stmp=(String)m_adapter.getItem(izuo);
		sLink+=stmp;
	
		m_msgout+=sLink;
		return m_msgout;
	}
	
	
	/**
	 * Blood-type reading: the array holds three consecutive entries per blood type, starting at
	 * xue*3.
	 */
	public String DuanXueXing() {
		String stmp;
		int t1;
		
		String strLink = "";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id50, android.R.layout.simple_spinner_item);
		t1 = m_zxIn.xue * 3;
		
		strLink=String.format("%s",Dtitle[1]);
		for(int i=0; i<3; i++ ) {
		  stmp = (String) m_adapter.getItem(t1+i);
		  strLink += "\n";
		  strLink += stmp;
		}
		return  strLink;
	}

	/**
	 * Sign-placement reading for ten bodies. The array holds 12 entries per body at i*12 + sign,
	 * and slot 0 uses the ascendant's sign instead of the sun's.
	 */
	public String Xing_Zuo() {
		String sLink, stmp;
		
		sLink = "";
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id1000, android.R.layout.simple_spinner_item);
		m_msgout = String.format("%s",Dtitle[2]);
		for(int i=0; i<10; i++) {
			int t1;
			if( i==0 ) {
				stmp = "\n【生辰星位在";
				sLink+=stmp;
				t1= m_zxInfo.asc.zuo;
			} else {
				stmp = String.format("\n【%s在",Xname[i]);
				sLink+=stmp;
				t1 = m_zxInfo.xing[i].zuo;
			}
			stmp = String.format("%s】",Global.XingZuo[t1]);
			sLink+=stmp;
			stmp = (String) m_adapter.getItem(i*12+t1);
			sLink += stmp;
			
		}
		m_msgout+=sLink;
		return m_msgout;
	}
	
	
	/**
	 * Aspect reading for each unordered pair among the first ten bodies. It uses the same orb
	 * bands as GetPanInfo and looks up the text for the pair and aspect type.
	 */
	public String Xing_Xing() {
		//读取星星相位断
		String strLink = "";
		String stmp;
		String[] xiang = new String [] {"相合", "六分", "四分", "三分", "相冲"};
			
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id2010, android.R.layout.simple_spinner_item);
		m_msgout=String.format("%s",Dtitle[3]);
		
		int iVal = 0;
		int t1, id;
		double ft1;
		for(int i=0; i < 9; i++) {
			for(int j=i+1; j < 10; j++) {
				ft1 = Math.abs(m_zxInfo.xing[i].jing-m_zxInfo.xing[j].jing);
				if ( ft1 > 180) ft1 = 360 - ft1;
				int it2 = m_set.npos;
				if ( ft1 >= 0 && ft1 < it2 ) {
					t1=0;
				} else if (ft1 > 60 -it2 && ft1 < 60 + it2) {
					t1=1;
				} else if (ft1 > 90 -it2 && ft1 < it2 +90) {
					t1 = 2;
				} else if (ft1 > 120 -it2 && ft1 < it2 +120) {
					t1 = 3;
				} else if (ft1 >180 - it2 && ft1 <=180) {
					t1=4;
				} else {
					t1 = -1;
				}
				if ( t1 != -1) {
					// Pairs are packed row by row with 5 aspect entries each. Row i starts at
					// iVal, the sum of (9-k)*5 for earlier rows. For example, the moon with
					// Mercury (i=1, j=2) in trine gives 45 + 0 + 3 = 48.
					id = (j - i - 1) * 5 + iVal+t1;
					stmp = String.format("\n【%s和%s",Xname[i],Xname[j]);
					strLink +=stmp;
					stmp = String.format("%s】",xiang[t1]);
					strLink+=stmp;
					stmp = (String)m_adapter.getItem(id);
					strLink+=stmp;
				} 
			}  // j
			iVal += ( 9-i)*5;
		} // i
		m_msgout+=strLink;
		return m_msgout;
	}
	
	
	/**
	 * House reading: the array holds 12 entries per body, indexed by i*12 plus the 0-based house
	 * found by Rad_dp12.
	 */
	public String Duan12Gong() {
		int t1;
		String slink, stmp;
		m_adapter = ArrayAdapter.createFromResource(m_activi, R.array.id3000, android.R.layout.simple_spinner_item);
		slink=String.format("%s\n", Dtitle[4]);
		for(int i=0; i < 10; i++) {
			t1 = m_zxInfo.xing[i].gong;
			t1 += i * 12;
			slink += String.format("●%s入",Xname[i]);
			stmp = (String) m_adapter.getItem(t1);
			slink += stmp;
			slink += "\n";
		}
		return slink;
	}
	
	
	/**
	 * Concatenates the chart summary and every reading with separator lines. It needs a completed
	 * Pan_BenMing because every part reads m_zxInfo or m_zxIn.
	 */
	public String GetDecStr() {
		String stmp;
		stmp = GetPanInfo();           //本命盘界面显示的信息
		stmp+="\n---------------------------------------------------------\n";
		stmp+=Duan_XingGe();
		stmp+="\n---------------------------------------------------------\n";
		stmp+=Duan_ZhiYe();
		stmp+="\n---------------------------------------------------------\n";
		stmp+=Duan_HunYin();
		stmp+="\n---------------------------------------------------------\n";
		stmp+=Dec_Number();
		stmp+="\n---------------------------------------------------------\n";
		stmp+=DuanXueXing();
		stmp+="\n---------------------------------------------------------\n";
		stmp+=Xing_Zuo();
		stmp+="\n---------------------------------------------------------\n";
		stmp+=Xing_Xing();
		stmp+="\n---------------------------------------------------------\n";
		stmp+=Duan12Gong();
		stmp+="\n\n";
		return stmp;
	}
	
}
