/*
 * Derives a 12-digit serial Fsoftsn for the device and keeps a 15-digit registration code Fregcode
 * in a file, then checks the code against the serial in three groups of four digits. Create must
 * run first: it sets m_regPath, builds the serial through GetSoftSn, and loads or creates the code
 * file. WriteRegCode then overwrites that file. ChkNumA, ChkNumB and ChkNumC each pass five code
 * digits through SnCal and compare the result with four serial digits.
 */
package My.MelteNex.XingZuo;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Random;

public class CSoftReg {
	public  Activity m_context;
	public String Fregcode;						//注册码
    public String Fsoftsn;						//12位数字序列号，用于和注册码组成一个完整的注册信息
    /**
     * Set only by Create, and required by WriteRegCode.
     */
    private String m_regPath;
    private static final char RegConst[]={};
  
    public CSoftReg(Activity par)
    {
    	m_context=par;
    }
    /**
     * Adds each serial digit multiplied by its 1-based position (an all-'1' serial gives 78),
     * mixes in acal by adding, shifting, XOR and an offset, and keeps the low 16 bits, so the
     * result is 0..65535. Fsoftsn must have at least 12 characters.
     */
    public long SnCal(long acal)
    {
        int i,t1;
        long tol=0;
        for ( i=1; i<= 12; i++ )
        {
            t1=Fsoftsn.charAt(i-1)-48;
            tol+=(long) (t1*i);
        }
        tol=(((tol+acal)<<4) ^ acal) + 35583;
        return (tol & 0xFFFFL);
    }
    private String getLocalMacAddress() { 
        WifiManager wifi = (WifiManager) m_context.getSystemService(Context.WIFI_SERVICE); 
        WifiInfo info = wifi.getConnectionInfo(); 
        return info.getMacAddress(); 
  } 
  //生成假的软件序列号
	boolean GetSerialNumber()
    {
    	int i;
    	long dwTol=0;
    	long dNumber=0;
    	String strNumber=null;
    	char[] buf=new char[13];
        TelephonyManager tm = (TelephonyManager) m_context.getSystemService(Context.TELEPHONY_SERVICE);
    	try
	       {
	    	   strNumber= tm.getDeviceId();
	   	   }catch (Exception e) {
	   	   };
    	if(strNumber==null){
    		try
 	       {
    			strNumber= tm.getSimSerialNumber();
 	   	   }catch (Exception e) {
 	   	   };
    		if(strNumber==null){
    			try
     	       {
        			strNumber= tm.getLine1Number();
     	   	   }catch (Exception e) {
     	   	   };
        		if(strNumber==null)
        		{
        			try
         	       {
            			strNumber= getLocalMacAddress();
         	   	   }catch (Exception e) {
         	   	   };
        		}
    		}
    	}
   	   Boolean isBIOS=false;			//是否取得可用的机器号，TRUE是，FALSE否
        	if( strNumber!=null ){
        		if( strNumber.length() >= 5 )		//5个以上才用机器号生成序列号，否则读取随机序列号
        		{
        			isBIOS=true;
        			// dNumber accumulates a scaled mix of every character, and dwTol sums the raw
        			// character codes, which later seeds the padding digits.
        			dNumber=0; dwTol=0;
        				for(i=0;i<strNumber.length();i++){
            		   dNumber+=(strNumber.charAt(i)^RegConst[i])*9191936;
            		   dwTol+=(long) strNumber.charAt(i);
        				}
        			// Up to 12 leading characters of dNumber's decimal form become the serial. If
        			// there are fewer, each padding step adds the square of the next character
        			// code to dwTol and appends its last decimal digit.
        			strNumber=String.valueOf(dNumber).trim();//将机器序列号转换成字符串，截取前12个字符，转为主序列号
        			i=strNumber.length();
        			for(int j=0;j<i;j++)
        			{
        				if(j<12) buf[j]=strNumber.charAt(j);
        			}
        			int t2=0;
        			while( i <12 )
        			{
	        	        	int t1=strNumber.charAt(t2);
	        	        	t2++;
	        	        	dwTol+=t1*t1;
	        	        	t1=(int) (dwTol%10);
	        	        	buf[i]=(char) (48+t1);
	        	        	i++;
        			}
        			// trim removes the trailing '\0', leaving the 12 filled characters.
        			buf[12]='\0';
        			Fsoftsn=new String(buf).trim();				
        		}
        		if(!isBIOS) {
        			return ReadRandomNumber(); 
        			} else return true;
        	} else {
        		return ReadRandomNumber(); 
        		}
        	
    }
    /**
     * On the first run, writes 12 random values 0..9 as raw bytes to xasoft.dat in the app files
     * folder. Later runs read them back, so the fallback serial stays the same between runs. Any
     * I/O exception returns false, and GetSoftSn then sets Fsoftsn to "", which makes every ChkNum
     * fail its length test.
     */
    private boolean ReadRandomNumber(){
    	String spath;
        File fs;
  		int i;
  		char[] buf=new char[13];
  		byte bVal[]=new byte[12];
  	    Random ran=new Random();
      	spath=m_context.getFilesDir().getAbsolutePath()+"/";//地址
  		spath=spath+"xasoft.dat";
  		fs=new File(spath);
  		if(!fs.exists()){ //不存在，表明第一次运行，则产生学号并写入
        	try
	        	{
	        		RandomAccessFile hFile=new RandomAccessFile( spath,"");
	    	      for(i=0;i<12;i++) bVal[i]=(byte)ran.nextInt(10);
	    	       hFile.seek(0);
	    	       hFile.write(bVal,0,12);//把学号写进去
	    	       hFile.close();
        	}
        	catch(Exception e){
        		return false;
        	}
  		  }
  	        else {
  	        	try
  	        	{
  	        		RandomAccessFile hFile=new RandomAccessFile( spath,"");
  	  	      	       hFile.seek(0);
  	  	      	       hFile.read(bVal,0,12);
  	  	      	     hFile.close();
  	        	}
  	        	catch(Exception e)
  	        	{
  	        		return false;
  	        	}
  	        	}
  	  		// Each stored value 0..9 becomes the digit character '0'+value.
  	  		for(i=0;i<12;i++) buf[i]=(char) (48+bVal[i]);
  	  		buf[12]='\0';
  	  		Fsoftsn=new String(buf).trim();
        	return true;
        
    }
    public void GetSoftSn()
    {
    	if(!GetSerialNumber())
    	{
    		Fsoftsn="";
    	}		
    }
    /**
     * A new file gets fifteen bytes of value 6, so the default code is fifteen '6' digits. If the
     * read fails or returns fewer bytes, the untouched bytes stay 0 and become '0' digits.
     */
    public void  Create(String apath)
    {
    	int i;
    	char[] buf=new char[16];
  		byte bVal[]=new byte[16];   	
    	m_regPath=new String(apath);
    	GetSoftSn();
        File fs=new File(m_regPath);
        if(!fs.exists()){ //不存在，表明第一次运行，则产生学号并写入
       	try
	        	{
	        		RandomAccessFile hFile=new RandomAccessFile( m_regPath,"");
	    	      for(i=0;i<15;i++) bVal[i]=6;
	    	      bVal[15]=0;
	    	       hFile.seek(0);
	    	       hFile.write(bVal,0,15);//把学号写进去
	    	       hFile.close();
       	}
       	catch(Exception e){
       	}
         }
           	else{
           	try
           	{
           		RandomAccessFile hFile=new RandomAccessFile( m_regPath,"");
 	  	      	       hFile.seek(0);
 	  	      	       hFile.read(bVal,0,15);
 	  	      	     hFile.close();
           	}
           	catch(Exception e)
           	{
           	}
           	}
         for(i=0;i<15;i++) 
        	 buf[i]=(char) (48+bVal[i]);//把缓冲器数据转换成数字字符串的形式
	  	        buf[15]='\0';
	  	        Fregcode=new String(buf).trim();
    }
    public  void  WriteRegCode(String rCode){
    	byte bVal[]=new byte[15];   
    	// rCode needs at least 15 characters. Each is stored as its offset from '0', which matches
    	// how Create turns the bytes back into digits.
    	Fregcode=new String(rCode).trim();
    	for(int i=0;i<15;i++) 
    		bVal[i]=(byte) (rCode.charAt(i)-48);//把注册码字符转换成数值
    	 try
	        {
	  		RandomAccessFile hFile = new RandomAccessFile(m_regPath,"");
	  	      	       hFile.seek(0);
	  	      	       hFile.write(bVal, 0,15);//写到该文件去
	  	      	       hFile.close();//关闭文件
	        }
        catch(Exception e)
        {
        }
    }
    /**
     * Reads code digits 1-5 as a decimal number (weights 10000 down to 1, so "01234" gives 1234),
     * transforms it with SnCal(0x50C), and requires its first four decimal characters to equal
     * serial digits 1-4.
     */
    public boolean ChkNumA(){
    	long tol=0;
    	long t1,t2;
    	String stmp;
    	int ii;
    	char[] cnum=new char[6];
    	if((Fregcode.length()==15)&&(Fsoftsn.length()==12))
    	{
    		t1=10000; ii=1;
	     	do
	     		{
	         	t2=Fregcode.charAt(ii-1)-48;
	              	tol+=(t2*t1);
	         	ii++; t1=t1/10;
	     		}while(t1>0);
	     	tol=((tol ^ SnCal(0x50C))+0x50C)/3-0x50C;
	     	stmp=String.valueOf(tol).trim();
	     	t1=stmp.length();
	     	stmp.getChars(0, (int)t1, cnum, 0);
	     	// Shorter results are left-padded with zeros, so 42 is compared as "0042".
	     	if(t1<4){ 
	     		t2=4-t1;
	              		for(ii=(int)(t1-1);ii>=0;ii--) cnum[(int)(ii+t2)]=cnum[ii];
                  	    for(ii=0;ii<t2;ii++) cnum[ii]='0';
              			}
              for(ii=1;ii<=4;ii++)
	              	{
	              	if(cnum[ii-1]!=Fsoftsn.charAt(ii-1)) return false;
	              	}  
	        return true;
    	}
    	else
    		return false;
    }
    /**
     * Same scheme as ChkNumA, but using code digits 6-10, a different transform with 0xA7F, and
     * serial digits 5-8.
     */
    public boolean ChkNumB(){
    	long tol=0;
    	long t1,t2;
    	String stmp;
    	int ii;
        char[] cnum=new char[6];
        if((Fregcode.length()==15)&&(Fsoftsn.length()==12))
        {
        	t1=10000; ii=6;
        	do
        		{
        		t2=Fregcode.charAt(ii-1)-48;
        		tol+=(t2*t1);
        		ii++; t1=t1/10;
        		}while(t1>0);
        	tol=((tol ^ SnCal(0xA7F) ^0xA7F)/2+0xA7F)/2-0xA7F;
        	stmp=String.valueOf(tol).trim();
        	t1=stmp.length();
        	stmp.getChars(0, (int)t1, cnum, 0);
        	if(t1<4){ 
        				t2=4-t1;
        				for(ii=(int)(t1-1);ii>=0;ii--) cnum[(int)(ii+t2)]=cnum[ii];
                        for(ii=0;ii<t2;ii++) cnum[ii]='0';
                	 }
            for(ii=5;ii<=8;ii++)
	              	{
	              	if(cnum[ii-5]!=Fsoftsn.charAt(ii-1)) return false;
	              	}  
	        return true;
        }
        else
    		return false;
    }
    /**
     * Takes code digits 11-15 and XORs them with SnCal(1791) and 0x6FF. It then reads four 4-bit
     * groups from bit 12 down to bit 0, maps each to its value minus 6, and weights them 1000,
     * 100, 10 and 1. For example, 0x9ABC gives 3,4,5,6, which is 3456, compared with serial digits
     * 9-12.
     */
    public boolean ChkNumC(){
    long tol=0;
    long t1,t3,t2;
    String stmp;
    int ii;
    char[] cnum=new char[6];
    if((Fregcode.length()==15)&&(Fsoftsn.length()==12))
    {
     t1=10000L; ii=11;
     do
     	{
         t2=Fregcode.charAt(ii-1)-48;
         tol+=(t2*t1);
         ii++; t1=t1/10;
     	}while(t1>0);
     tol=tol ^ SnCal(1791) ^ 0x6FF;
     t1=0; t3=1000L;
     for(ii=12;ii>=0;ii-=4)
	     {
	     t1+=( ((tol>>ii) & 0xF) + 58-16-48 )*t3;    //每4位取一个数字
	     t3/=10;
	     }
     	tol=t1;
     stmp=String.valueOf(tol).trim();
     t1=stmp.length();
     stmp.getChars(0, (int)t1, cnum, 0);
     if(t1<4){
     t2=4-t1;
     for(ii=(int)(t1-1);ii>=0;ii--) cnum[(int)(ii+t2)]=cnum[ii];
     for(ii=0;ii<t2;ii++) cnum[ii]='0';
     	}
     for(ii=9;ii<=12;ii++)
         {
         if(cnum[ii-9]!=Fsoftsn.charAt(ii-1))
             return false;
         }
     return true;
    }
    else
		return false;
    }
}
