/*
 * Edits a remark of up to 500 chars kept in the private file "PingYu.txt". When started with the
 * intent extra "mingId", saving also writes the text into the tagText of that record through
 * main.m_openData. Without the extra, m_selId stays -1 and only the file is written.
 */
package My.MelteNex.XingZuo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PingYu extends Activity implements View.OnClickListener
{
	private Button BtoRet;
	private Button BtoSave;
	private EditText EdtYu;
	
	private int m_selId;
	
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pingyu);
		
		m_selId = this.getIntent().getIntExtra("mingId", -1);
		BtoSave = (Button)findViewById(R.id.BtoSave);
		BtoRet = (Button)findViewById(R.id.BtoRet);
		BtoSave.setOnClickListener(this);
		BtoRet.setOnClickListener(this);
		EdtYu = (EditText)findViewById(R.id.EdtPingYu);
		
		try 
		{
			FileInputStream fis = this.openFileInput("PingYu.txt");
			// The whole file is read in one call into 1510 bytes, more than the 500-char limit
			// needs; trim drops the unused zero bytes at the end.
			byte buf[] = new byte[1505+5];
			fis.read(buf);
			fis.close();
		
			EdtYu.setText(new String(buf).trim());
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		UiSetTextSize();
	}


	public void onClick(View v)
	{
		TDataStruct data = new TDataStruct();
		String stmp = "";
		if(v == BtoRet)
		{
			finish();
		}
		
		if(v == BtoSave)
		{
			try 
			{
				stmp = EdtYu.getText().toString().trim();
				// The 500-char cap keeps the text within tagText, which holds 501 chars.
				if(stmp.length()>500)
				{
					Toast.makeText(this, "评语字数过多，最多只允许有500个字", Toast.LENGTH_LONG).show();
					return;
				}
				// Opened only after the length check, so a refused remark leaves the saved file as it was.
				FileOutputStream fos = this.openFileOutput("PingYu.txt", MODE_PRIVATE);
				fos.write(stmp.getBytes());
				fos.flush();
				fos.close();
			} 
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			if(m_selId==-1)
			{
				Toast.makeText(this, "保存完成", Toast.LENGTH_SHORT).show();
			}
			else
			{
				// ReadData returns false for a deleted or out-of-range record, so only a live
				// record is updated. Reading it first keeps its index, delete flag and other
				// fields when EditData writes the whole record back.
				if(main.m_openData.ReadData(m_selId, data)) //读数据
		    	{
					// Zeroing clears the tail of a longer old remark before the new text is copied
					// over it.
					for(int i=0;i<501;i++)
						data.tagText[i] = 0;
					
					stmp.getChars(0, stmp.length(), data.tagText, 0);
					
					main.m_openData.EditData(m_selId, data); //写数据
					Toast.makeText(this, "历史记录评语 保存完成", Toast.LENGTH_SHORT).show();
		    	}
				else
				{
					Toast.makeText(this, "这个命例记录已经被删除，无法保存！", Toast.LENGTH_LONG).show();
				}
			}
		}
	
	}
	
	private void UiSetTextSize()
	{
		SharedPreferences set = this.getSharedPreferences("xa_xingzuo", MODE_PRIVATE);
		int size = set.getInt("uisize", 5);
		if(size != 5)
		{
			BtoSave.setTextSize(size);
			BtoRet.setTextSize(size);
			EdtYu.setTextSize(size);
		}
	}
		
}
