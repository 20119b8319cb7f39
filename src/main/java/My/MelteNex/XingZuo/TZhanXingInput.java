/*
 * Chart input kept in memory: class name, name, place name, a five-part date, lunar flags, sex,
 * the sheng, shi and shiqu values, longitude, latitude and a xue byte. CopyData makes a full copy
 * of another instance. Each array setter stores the given array itself, so the caller and this
 * object share it.
 */
package My.MelteNex.XingZuo;

import java.io.Serializable;

//储存占星盘设定数据    便于自动修改  不储存在硬盘里。
class TZhanXingInput implements Serializable
{
	char		className[] = new char[7];
	char    	name[] = new char[6];
	char		diname[] = new char[21];
	short		date[] = new short[5];
		// [0]年 [1]月 [2]日 [3]时 [4]分
	boolean 	nlorgl;	//农历true  公立false
	boolean 	nlrun;	//农历月是否是闰月
	boolean		sex;
	byte 		shiqu;
	short	 	sheng;
	short	 	shi;
	float		jingdu;
	float    	weidu;   //主角数据   上北 右东 下南 左西
	byte		xue;
	
	public void CopyData(TZhanXingInput in)
	{
		// A single 21-step loop fills diname and, under the guards, the 7-char className, 6-char
		// name and 5-element date; the source arrays need at least these lengths.
		for(int i=0;i<21;i++)
		{
			diname[i]=in.diname[i];
			if(i<7)
				className[i]= in.className[i];
			if(i<6)
				name[i]=in.name[i];
			if(i<5)
				date[i]=in.date[i];
		}
		// Every scalar field is copied here, including shiqu and xue, so a new field must be added
		// here too if it is to survive a copy.
		nlorgl=in.nlorgl;
		nlrun=in.nlrun;
		sex=in.sex;
		sheng=in.sheng;
		shi=in.shi;
		jingdu=in.jingdu;
		weidu=in.weidu;
		shiqu=in.shiqu;
		xue = in.xue;
	}
	public void setClassName(char[] cName)
	{
		className = cName;
	}
	public char[] getClassName()
	{
		return className;
	}
	public void setName(char[] name)
	{
		this.name = name;
	}
	public char[] getName()
	{
		return name;
	}
	public void setdiname(char[] diname)
	{
		this.diname = diname;
	}
	public char[] getdiname()
	{
		return diname;
	}
	public void setDate(short[] date)
	{
		this.date = date  ;
	}
	public short[] getDate()
	{
		return date;
	}
	public void setNlorgl(boolean nlorgl)
	{
		this.nlorgl = nlorgl;
	}
	public boolean getNlorgl()
	{
		return nlorgl;
	}
	public void setNlrun(boolean nlrun)
	{
		this.nlrun = nlrun;
	}
	public boolean getNlrun()
	{
		return nlrun;
	}
	public void setSex(boolean sex)
	{
		this.sex = sex;
	}
	public boolean getSex()
	{
		return sex;
	}
	public void setSheng(short sheng)
	{
		this.sheng = sheng;
	}
	public short getSheng()
	{
		return sheng;
	}
	public void setShi(short shi)
	{
		this.shi = shi;
	}
	public short getShi()
	{
		return shi;
	}
	public void setJingdu(float jingdu)
	{
		this.jingdu = jingdu;
	}
	public float getJingdu()
	{
		return jingdu;
	}
	public void setShiQu(byte val)
	{
		shiqu = val;
	}
	public byte getShiQu()
	{
		return shiqu;
	}
	public void setXue(byte val)
	{
		xue = val;
	}
	public byte getXue()
	{
		return xue;
	}
}
