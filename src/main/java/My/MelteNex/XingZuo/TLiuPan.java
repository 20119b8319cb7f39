/*
 * Holds a five-part date, a shiqu byte and a 30-char header; CopyData copies element by element,
 * while the setters and getters share the array itself.
 */
package My.MelteNex.XingZuo;

import java.io.Serializable;

class TLiuPan implements Serializable
{
	short    date[] = new short[5];		//Y,M,D,h,m
	byte   	 shiqu;
	char     head[] = new char[30];
	
	/**
	 * Expects in.head to hold at least 30 chars and in.date at least 5.
	 */
	public void CopyData(TLiuPan in)
	{
		for(int i=0;i<30;i++)
		{
			head[i] = in.head[i];
			if(i<5)
			{
				date[i]=in.date[i];		
			}
		}
		shiqu=in.shiqu;
	}
	public void setDate(short[] val)
	{
		date = val ;
	}
	public short[] getDate()
	{
		return date;
	}
	
	public void setShiQu(byte val)
	{
		shiqu = val;
	}
	public byte getShiQu()
	{
		return shiqu;
	}
	public void setHead(char[] val)
	{
		head = val;
	}
	public char[] getHead()
	{
		return head;
	}
}
