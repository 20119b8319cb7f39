/*
 * Stores fixed-size TDataStruct records in numbered files named path plus a style name plus
 * "N.dat". File 0 also begins with a 15-byte header holding the record count, delete count, reuse
 * flag and file count. Create must run first, because it sets the paths every other method uses.
 * Each public method reopens the files, reads the header fresh and closes them again, and all of
 * them share m_hFile, m_head, m_data and m_buf, so calls must not overlap. Deleting only flags a
 * record; AddData appends, or refills a flagged slot once enough deletions have piled up.
 */
package My.MelteNex.XingZuo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class MDataBase
{
	/**
	 * Each numbered file holds up to this many records, so record n lives in file n / 1000 at slot
	 * n % 1000.
	 */
	private static final int MAX_RECORD = 1000;
    /**
     * Header size: byte style, int rcount, int delnum, byte addFlag, byte fcount and int tag,
     * 1+4+4+1+1+4 = 15 bytes, written and read by WriteHead and ReadHead in that order.
     */
    private static final int H_LEN = 15;
    /**
     * Record size as the sum of what WriteData writes: 5 bytes of index and delete flag, 39 for
     * name and class, 27 for the date shorts, three flags, three region shorts and two floats,
     * 1503 for tagText, 126 for event and diname, 8 for two ints and 60 for tagCh1 and tagCh2,
     * giving 1768.
     */
    private static final int D_LEN = 1768;
    /**
     * Once this many deletions are counted, DelData sets addFlag and AddData reuses deleted slots
     * instead of appending.
     */
    private static final int MAX_DEL_FLAG = 30;
    
    private String m_path; //文件存放路径
    private String m_iPath; //索引文件路径
    private TFileHeadData m_head = new TFileHeadData();
    private TDataStruct m_data = new TDataStruct();
    private RandomAccessFile m_hFile = null;
    
    /**
     * Shared scratch buffer for encoding and decoding text fields; its 1510 bytes cover the
     * largest field, tagText at 1503 bytes.
     */
    private byte[] m_buf = new byte[D_LEN-258];
    
    /**
     * Indexed by the style byte given to Create, and the name becomes part of every file name, so
     * fstyle must be 0 to 9.
     */
    public final static  String[] Fstyle = {"bazi","ziwei","xming","liuyao","qimen","jkj","liuren","hehun","heluo","xingzuo"};

    /**
     * An existing store is left alone, because the header is written only when file 0 is missing;
     * on an existing store this call just sets the paths. For example, path "d/" with style 3
     * gives "d/liuyao0.dat".
     */
    void Create(String path, byte fstyle) 
    {
    	m_path = new String(path);
    	m_path += Fstyle[fstyle];
    	// File 0 serves both as the index file and as the first data file.
    	String sfile = m_path + "0.dat"; //索引文件
    	m_iPath = new String(sfile);
    
    	File fi = new File(m_iPath);
        if(!fi.exists()) // 如果索引文件不存在，则创建
        {
            try 
            {
            	m_hFile = new RandomAccessFile(m_iPath,"rw");
            	m_head.style = fstyle;
            	m_head.rcount=0;
            	m_head.delnum=0;
            	m_head.addFlag=0;
            	// A new store counts one file, file 0, even though it has no records.
            	m_head.fcount=1;
            	m_head.tag=0;
            	m_hFile.seek(0);
            	WriteHead();
            	m_hFile.close();
            }
            catch(Exception e)
            {
            	
            }
        }
    }

    public int AddData(TDataStruct pdata) // 添加一条记录
    {
    	int uiret = 0;
    	try 
    	{
	    	m_hFile = new RandomAccessFile(m_iPath,"rw");
	    	m_hFile.seek(0);
	    	ReadHead(); //读取头
	    	String sfile = null;
	    	String buf = null;
	    	int ind = 0;
	    	if(m_head.addFlag != 0) // 有重复利用的记录
	    	{
	    		// The counter drops before a free slot is found; when it reaches 0 the flag clears
	    		// and later adds append again.
	    		m_head.delnum--; // 被删除的数量减一
	            if(m_head.delnum == 0)
	                m_head.addFlag = 0; //标志位
	            m_hFile.seek( 0 ); //到文件头
	            WriteHead(); // 写入文件头
	            m_hFile.close();
	            // Records are scanned in index order, with ind tracking the global record number
	            // across files; the scan stops at rcount, so slots past the last record are never
	            // read.
	            for(int i = 0; i < m_head.fcount; i++) //遍历文件
	            {
	            	buf = String.format("%d.dat", i);
	            	sfile = m_path + buf;
	               	m_hFile = new RandomAccessFile(sfile,"rw");
	               	if(i == 0)
	               		m_hFile.seek(H_LEN);
	               	else
	               		m_hFile.seek(0);
	               	
	                for(int k = 0; k < MAX_RECORD; k++, ind++)//每个索引文件1000个记录
	                {
	                    if(ind>=m_head.rcount)
	                        break;
	                    ReadData(m_data); // 读数据
	                    if(m_data.del == 1) //找到一个已删除的记录
	                    {
	                    	// ReadData advanced exactly D_LEN bytes, so stepping back that far
	                    	// returns to the start of the deleted record, which is then
	                    	// overwritten in place and keeps its index.
	                    	m_hFile.seek(m_hFile.getFilePointer()-D_LEN);
	                        pdata.ind = ind;
	                        pdata.del = 0;
	                        WriteData(pdata); //写新数据
	                        m_hFile.close();
	                        return pdata.ind;
	                    }
	                }
	                m_hFile.close();
	            }
	    	}
	    	else // 没有需要重复利用的记录
	    	{
	    		m_head.rcount++; // 总记录数加一
	    		// The file count follows from the new record count: the 1001st record gives
	    		// (1000/1000)+1 = 2 files, so it goes into "1.dat".
	    		m_head.fcount = (byte)(((m_head.rcount-1)/MAX_RECORD)+1); // 索引文件数
	    		m_hFile.seek(0);
	    		WriteHead();
	    		m_hFile.close();
	    		buf = String.format("%d.dat", m_head.fcount-1);
	    		sfile = m_path + buf;
	    		m_hFile = new RandomAccessFile(sfile,"rw");
	    		// Continuing that example, 1001 - 1*1000 - 1 = 0, so the record lands at offset 0
	    		// of "1.dat".
	    		int pos = m_head.rcount - (m_head.fcount-1)*MAX_RECORD - 1; // 当前记录在当前索引文件中的序号
	    		pos *= D_LEN; // 当前记录的偏移量
	    		// For the very first record, rcount 1, the slot is 0 and the offset becomes 15,
	    		// just past the header.
	    		if(m_head.fcount==1) pos += H_LEN; // 只有一个文件时要加上文件头
	    		m_hFile.seek(pos); // 到新记录
	    		// A new record takes the next zero-based index, rcount - 1.
	    		pdata.ind = m_head.rcount - 1;
	    		pdata.del = 0;
	    		WriteData(pdata); //写数据
	    		m_hFile.close();
	    		uiret = pdata.ind;
	    	}
    	}
    	catch(Exception e)
    	{
    		
    	}
    	return uiret;
    }
    
    public void DelData(int index) // 删除特定索引的记录
    {
    	try
    	{
	    	m_hFile = new RandomAccessFile(m_iPath,"rw");
	    	m_hFile.seek(0);
	    	ReadHead(); //读取头
	    	m_head.delnum++;
	    	if(m_head.delnum >= MAX_DEL_FLAG)
	    		m_head.addFlag = 1; // 记录被删除的数量多时设立标志位
	    	m_hFile.seek(0);
	    	WriteHead();
	    	m_hFile.close();
	    	
	    	// Location example: index 1234 maps to "1.dat" at offset 234 * 1768 = 413712, and
	    	// index 5 maps to file 0 at offset 5 * 1768 + 15 = 8855.
	    	int i = index / MAX_RECORD; // 索引对应的序号
	    	int idpos = (index % MAX_RECORD)* D_LEN; // 记录对应的偏移量
	    	if(i == 0) idpos+=H_LEN;
	    	String buf = String.format("%d.dat", i);
	    	String sfile = m_path + buf;
	    	m_hFile = new RandomAccessFile(sfile,"rw");
	    	m_hFile.seek(idpos); //到对应的记录
	    	// The record is read into m_data and written back whole with del set to 1, so its
	    	// other fields and its index stay; ReadData(int, ...) then reports it as deleted.
	    	ReadData(m_data); 
	    	m_data.del = 1; // 修改记录的"删除标志"
	    	m_hFile.seek(m_hFile.getFilePointer()- D_LEN); // 到上一个记录
	    	WriteData(m_data); // 重写
	    	m_hFile.close();
    	}
    	catch(Exception  e)
    	{
    		
    	}
    }
    
    /**
     * Returns false for an index outside 0..rcount-1 and for a record whose delete flag is set; it
     * returns true only for a live record, whose fields are then in pdata.
     */
    public boolean ReadData(int id, TDataStruct pdata)//读取指定编号的记录
    {
    	try
    	{
	    	m_hFile = new RandomAccessFile(m_iPath,"rw");
	    	m_hFile.seek(0);
	    	ReadHead(); //读取头
	    	m_hFile.close();
	    	if(id<0 || id>=m_head.rcount)
	    		return false;
	    	int i = id / MAX_RECORD;
	    	int idpos = (id % MAX_RECORD)*D_LEN;
	    	if(i==0) idpos+=H_LEN;
	    	String buf = String.format("%d.dat", i);
	    	String sfile = m_path + buf;
	    	m_hFile = new RandomAccessFile(sfile,"rw");
	    	m_hFile.seek(idpos);
	    	ReadData(pdata);
	    	m_hFile.close();
    	}
    	catch(Exception  e)
    	{
    		
    	}
    	
    	if(pdata.del!=0)
    		return false;
    	else
    		return true;
    }
    
    /**
     * Reads no header and checks no range; it writes pdata at the slot computed from id, including
     * pdata.ind and pdata.del as given. Callers therefore pass a record obtained from ReadData
     * with only the content fields changed.
     */
    public void EditData(int id, TDataStruct pdata) // 修改记录内容
    {
    	int i = id / MAX_RECORD;
    	int idpos = (id % MAX_RECORD)*D_LEN;
    	if(i==0) idpos+=H_LEN;
    	String buf = String.format("%d.dat", i);
    	String sfile = m_path + buf;
    	
    	try
    	{
	    	m_hFile = new RandomAccessFile(sfile,"rw");
	    	m_hFile.seek(idpos);
	    	WriteData(pdata);
	    	m_hFile.close();
    	}
    	catch(Exception e)
    	{
    		
    	}
    }
    
    /**
     * The count comes fresh from the header and includes deleted records, since deleting leaves
     * rcount unchanged.
     */
    public int GetRecordCount() // 获取总记录条数
    {
    	try
    	{
	    	m_hFile = new RandomAccessFile(m_iPath,"rw");
	    	m_hFile.seek(0);
	    	ReadHead();
	    	m_hFile.close();
    	}
    	catch(Exception  e)
    	{
    		
    	}
		return m_head.rcount;
    }
    
    /**
     * Removes the numbered files 0 to fcount-1, file 0 and its header included, so Create must run
     * again before the store is used.
     */
    public void DelAllFile()
    {
    	try
    	{
	    	m_hFile = new RandomAccessFile(m_iPath,"rw");
	    	m_hFile.seek(0);
	    	ReadHead();
	    	m_hFile.close();
	    	for(int i=0;i<m_head.fcount;i++)
	    	{
	    		String buf = String.format("%d.dat", i);
	    		String sfile = m_path + buf;
	    		File fi = new File(sfile);
	    		fi.delete();
	    	}
    	}
    	catch(Exception e)
    	{
    		
    	}
    }
    
    /**
     * Scans live records in index order and stores the index of each one that passes every enabled
     * filter into idVec, returning how many were stored. At most 500 are collected, so idVec needs
     * room for that many.
     */
    public int SearchData(TSearchData sdata, int[] idVec)
    {
    	int ind = 0, iCount=0;
    	
    	try
    	{
	    	m_hFile = new RandomAccessFile(m_iPath,"rw");
	    	m_hFile.seek(0);
	    	ReadHead();
	    	m_hFile.close();
    	}
    	catch(Exception e)
    	{
    		
    	}
    	
        // For styles 0 to 2 the event filter is switched off, whatever the caller set.
        if(m_head.style<3) 
            sdata.Ievent = 0; 
        for(int i = 0; i < m_head.fcount; i++)
        {
        	String buf = String.format("%d.dat", i);
        	String sfile = m_path + buf;
        	try 
           	{
        		m_hFile = new RandomAccessFile(sfile,"rw");
        		if(i == 0)
           			m_hFile.seek(H_LEN);
           		else
               		m_hFile.seek(0);
           	}
           	catch (Exception e)
           	{
				
			}
           	for(int k = 0; k < MAX_RECORD; k++, ind++) //每个索引文件有1000条记录
           	{
           		if(ind>=m_head.rcount) //索引超出最大记录数
           			break;
           		if(iCount>=500) //最多500条
           			break;
           		ReadData(m_data);
           		if(m_data.del==1) //已经被删除
           			continue;
           		
           		boolean bFlag = true;
               	// Each text filter works the same way: mode 1 matches when the record field
               	// contains the trimmed search text, mode 2 when both trimmed texts are equal, and
               	// 0 disables the filter.
               	if(sdata.Iname>0)
               	{
               		if(sdata.Iname==1) //大概
               		{
               			if(String.valueOf(m_data.name).trim().indexOf(String.valueOf(sdata.name).trim())<0)
                			bFlag = false;
               		}
               		if(sdata.Iname==2) //准确
               		{
               			if(String.valueOf(m_data.name).trim().compareTo(String.valueOf(sdata.name).trim())!=0)
                			bFlag = false;
               		}
               	}
               	
               	if(sdata.Icname>0)
               	{
               		if(sdata.Icname==1) //大概
               		{
	               		if(String.valueOf(m_data.className).trim().indexOf(String.valueOf(sdata.cname).trim())<0)
	                   			bFlag = false;
               		}
               		if(sdata.Icname==2) //准确
               		{
	               		if(String.valueOf(m_data.className).trim().compareTo(String.valueOf(sdata.cname).trim())!=0)
	                  			bFlag = false;
               		}
               	}
               	
               	if(sdata.Ievent>0)
               	{
                	if(sdata.Ievent==1) //大概
                	{
                		if(String.valueOf(m_data.event).trim().indexOf(String.valueOf(sdata.event).trim())<0)
                      			bFlag = false;
                	}
                	if(sdata.Ievent==2) //准确
                	{
                		if(String.valueOf(m_data.event).trim().compareTo(String.valueOf(sdata.event).trim())!=0)
                			bFlag = false;
                	}
               	}
               	if(sdata.Bsex&&(m_data.sex!=sdata.sex))
                  		bFlag = false;
               		
               	// The year in date[0] must lie in y1..y2 inclusive; for example, y1 1980 and y2
               	// 1990 accept 1985 and reject 1991.
               	if(sdata.Bdate&&((m_data.date[0]<sdata.y1)||(m_data.date[0]>sdata.y2)))
                 		bFlag = false;
                    
               	// A sheng of -1 accepts any region value.
               	if(sdata.sheng!=-1&&(m_data.sheng!=sdata.sheng))
                 	bFlag = false;
                    
            	if(bFlag&&(iCount<500))
            	{  
            		idVec[iCount] = ind;
                 	iCount++;
            	}
               		   
				}
           	try
           	{
           		m_hFile.close();
			}
           	catch(Exception e)
           	{
				
           	}
                 
           }
       return iCount;
    }
    
    /**
     * The field order must match ReadHead exactly, because the header carries no field tags.
     */
    private void WriteHead()
    {
    	try
    	{
			m_hFile.writeByte(m_head.style);
			m_hFile.writeInt(m_head.rcount);
			m_hFile.writeInt(m_head.delnum);
			m_hFile.writeByte(m_head.addFlag);
			m_hFile.writeByte(m_head.fcount);
			m_hFile.writeInt(m_head.tag);
		} 
    	catch (IOException e)
    	{
			e.printStackTrace();
		}
    }
    
    private void ReadHead()
    {
    	try 
    	{
			m_head.style = m_hFile.readByte();
			m_head.rcount = m_hFile.readInt();
			m_head.delnum = m_hFile.readInt();
			m_head.addFlag = m_hFile.readByte();
			m_head.fcount = m_hFile.readByte();
			m_head.tag = m_hFile.readInt();
		} 
    	catch (IOException e) 
    	{
			e.printStackTrace();
		}
    }
    
    /**
     * Writes one record at the current position, advancing D_LEN bytes. Each text field gets three
     * bytes per char of its TDataStruct array (name 6 chars to 18 bytes, tagText 501 to 1503),
     * with the trimmed text's bytes first and zeros after. Order and widths must stay in step with
     * ReadData and D_LEN.
     */
    private void WriteData(TDataStruct data)
    {
    	try 
    	{
			m_hFile.writeInt(data.ind);
			m_hFile.writeByte(data.del);
			
			// Zeroing first clears bytes left in the shared m_buf by an earlier field, so the
			// padding is all zeros.
			for(int i=0;i<18;i++)
				m_buf[i] = 0;
			byte[] buf = String.valueOf(data.name,0,6).trim().getBytes();
			System.arraycopy(buf, 0, m_buf, 0, buf.length);
			m_hFile.write(m_buf, 0, 18);
			
			for(int i=0;i<21;i++)
				m_buf[i] = 0;
			buf = String.valueOf(data.className,0,7).trim().getBytes();
			System.arraycopy(buf, 0, m_buf, 0, buf.length);
			m_hFile.write(m_buf, 0, 21);
			
			m_hFile.writeShort(data.date[0]);
			m_hFile.writeShort(data.date[1]);
			m_hFile.writeShort(data.date[2]);
			m_hFile.writeShort(data.date[3]);
			m_hFile.writeShort(data.date[4]);
			
			m_hFile.writeBoolean(data.nlorgl);
			m_hFile.writeBoolean(data.nlrun);
			m_hFile.writeBoolean(data.sex);
			m_hFile.writeShort(data.sheng);
			m_hFile.writeShort(data.shi);
			m_hFile.writeShort(data.shiqu);
			m_hFile.writeFloat(data.jingdu);
			m_hFile.writeFloat(data.weidu);
			
			for(int i=0;i<1503;i++)
				m_buf[i] = 0;
			buf = String.valueOf(data.tagText,0,501).trim().getBytes();
			System.arraycopy(buf, 0, m_buf, 0, buf.length);
			m_hFile.write(m_buf, 0, 1503);
			
			for(int i=0;i<63;i++)
				m_buf[i] = 0;
			buf = String.valueOf(data.event,0,21).trim().getBytes();
			System.arraycopy(buf, 0, m_buf, 0, buf.length);
			m_hFile.write(m_buf, 0, 63);
			
			for(int i=0;i<63;i++)
				m_buf[i] = 0;
			buf = String.valueOf(data.diname,0,21).trim().getBytes();
			System.arraycopy(buf, 0, m_buf, 0, buf.length);
			m_hFile.write(m_buf, 0, 63);
			
			m_hFile.writeInt(data.tagL1);
			m_hFile.writeInt(data.tagL2);
			
			for(int i=0;i<30;i++)
				m_buf[i] = 0;
			buf = String.valueOf(data.tagCh1,0,10).trim().getBytes();
			System.arraycopy(buf, 0, m_buf, 0, buf.length);
			m_hFile.write(m_buf, 0, 30);
			
			for(int i=0;i<30;i++)
				m_buf[i] = 0;
			buf = String.valueOf(data.tagCh2,0,10).trim().getBytes();
			System.arraycopy(buf, 0, m_buf, 0, buf.length);
			m_hFile.write(m_buf, 0, 30);
    	}
    	catch(IOException e)
    	{
    		e.printStackTrace();
    	}
    }
    
    /**
     * Reads one record at the current file position, advancing exactly D_LEN bytes, the amount
     * callers rely on when they step back to rewrite it.
     */
    private void ReadData(TDataStruct data)
    {
    	try
    	{
			data.ind = m_hFile.readInt();
			data.del = m_hFile.readByte();
			
			// The arrays are zeroed first so that a shorter value leaves no characters from an
			// earlier record in a reused object.
			for(int i=0;i<6;i++)
				data.name[i] = 0;
			m_hFile.read(m_buf, 0, 18);
			// trim strips the zero padding, since String.trim removes every character up to space,
			// U+0000 included.
			String stmp = new String(m_buf,0,18).trim();
			stmp.getChars(0, stmp.length(), data.name, 0);
	
			for(int i=0;i<7;i++)
				data.className[i] = 0;
			m_hFile.read(m_buf, 0, 21);
			stmp = new String(m_buf,0,21).trim();
			stmp.getChars(0, stmp.length(), data.className, 0);
			
			data.date[0] = m_hFile.readShort();
			data.date[1] = m_hFile.readShort();
			data.date[2] = m_hFile.readShort();
			data.date[3] = m_hFile.readShort();
			data.date[4] = m_hFile.readShort();
			
			data.nlorgl = m_hFile.readBoolean();
			data.nlrun = m_hFile.readBoolean();
			data.sex = m_hFile.readBoolean();
			data.sheng = m_hFile.readShort();
			data.shi = m_hFile.readShort();
			data.shiqu= m_hFile.readShort();
			data.jingdu = m_hFile.readFloat();
			data.weidu = m_hFile.readFloat();
			
			for(int i=0;i<501;i++)
				data.tagText[i] = 0;
			m_hFile.read(m_buf, 0, 1503);
			stmp = new String(m_buf,0,1503).trim();
			stmp.getChars(0, stmp.length(), data.tagText, 0);
			
			for(int i=0;i<21;i++)
				data.event[i] = 0;
			m_hFile.read(m_buf, 0, 63);
			stmp = new String(m_buf,0,63).trim();
			stmp.getChars(0, stmp.length(), data.event, 0);
			
			for(int i=0;i<21;i++)
				data.diname[i] = 0;
			m_hFile.read(m_buf, 0, 63);
			stmp = new String(m_buf,0,63).trim();
			stmp.getChars(0, stmp.length(), data.diname, 0);
			
			data.tagL1 = m_hFile.readInt();
			data.tagL2 = m_hFile.readInt();
			
			for(int i=0;i<10;i++)
				data.tagCh1[i] = 0;
			m_hFile.read(m_buf, 0, 30);
			stmp = new String(m_buf,0,30).trim();
			stmp.getChars(0, stmp.length(), data.tagCh1, 0);
			
			for(int i=0;i<10;i++)
				data.tagCh2[i] = 0;
			m_hFile.read(m_buf, 0, 30);
			stmp = new String(m_buf,0,30).trim();
			stmp.getChars(0, stmp.length(), data.tagCh2, 0);
    	}
		catch (IOException e)
    	{
			e.printStackTrace();
		}
    }
}
