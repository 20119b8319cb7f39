/*
 * Search criteria: name, class name and event text, a birth-year range, sheng and sex, plus three
 * index bytes and two flags. ZeroData restores the defaults. The array setters keep the caller's
 * array rather than copying it, so later edits to that array show here.
 */
package My.MelteNex.XingZuo;

import java.io.Serializable;

class TSearchData implements Serializable
{
	char 		name[] = new char[6];
	char 		cname[] = new char[7];
	short 		y1;		//出生开始年
	short 		y2;
	short 		sheng;			//6
	char 		event[] = new char[21]; //31
	boolean		sex;			//后面为34

	byte 		Iname;   //编名索引
	byte 		Icname;
	byte 		Ievent;

	boolean 	Bsex; //性别
	boolean 	Bdate; //生日

	public void ZeroData()
	{
		// One loop of 21 steps clears event, and the guards stop at 7 for cname and 6 for name,
		// their lengths.
		for(int i=0;i<21;i++)
		{
			event[i] = 0;
			if(i<7)
				cname[i] = 0;
			if(i<6)
			name[i] = 0;
		}
		sex = true;
		// Default year range is 1950 to 2010.
		y1 = 1950;
		y2 = 2010;
		sheng = 0;
		Iname = 0;
		Icname = 0;
		Ievent = 0;
		Bsex = false;
		Bdate = false;
	}
	public void setName(char[] buf)
	{
		name = buf;
	}
	public char[] getName()
	{
		return name;
	}
	public void setCName(char[] buf)
	{
		cname = buf;
	}
	public char[] getCName()
	{
		return cname;
	}
	public void setEvent(char[] buf)
	{
		event = buf;
	}
	public char[] getEvent()
	{
		return event;
	}
	public void setSex(boolean sex)
	{
		this.sex = sex;
	}
	public boolean getSex()
	{
		return sex;
	}
	public void setY1(short i)
	{
		y1 = i;
	}
	public short getY1()
	{
		return y1;
	}
	public void setY2(short i)
	{
		y2 = i;
	}
	public short getY2()
	{
		return y2;
	}
	public void setSheng(short i)
	{
		sheng = i;
	}
	public short getSheng()
	{
		return sheng;
	}
	public void setIname(byte val)
	{
		Iname = val;
	}
	public byte getIname()
	{
		return Iname;
	}
	public void setIcname(byte val)
	{
		Icname = val;
	}
	public byte getIcname()
	{
		return Icname;
	}
	public void setIevent(byte val)
	{
		Ievent = val;
	}
	public byte getIevent()
	{
		return Ievent;
	}
	public void setBsex(boolean val)
	{
		Bsex = val;
	}
	public boolean getBsex()
	{
		return Bsex;
	}
	public void setBdate(boolean val)
	{
		Bdate = val;
	}
	public boolean getBdate()
	{
		return Bdate;
	}
}
