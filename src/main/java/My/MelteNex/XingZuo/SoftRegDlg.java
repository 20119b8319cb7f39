/*
 * Registration dialog: the "reg" extra says whether registration is already done. If not, it shows
 * the serial from main.m_chkSoft and accepts a 15-digit code, which is stored on main.m_chkSoft
 * and run through ChkNumA, ChkNumB and ChkNumC in turn; only when all three pass is it written and
 * the flag set. The outcome goes back as the "reg" extra with result code 104.
 */
package My.MelteNex.XingZuo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class SoftRegDlg extends Activity implements View.OnClickListener
{
	private Button BtoOk;
	private Button BtoClose;
	private EditText EdtReg;
	private EditText EdtSer;
	
	private boolean m_bFlag = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.softreg);
		m_bFlag = getIntent().getBooleanExtra("reg", false);
		
		BtoOk = (Button)findViewById(R.id.BtoRegOk);
		BtoClose = (Button)findViewById(R.id.BtoRegClose);
		EdtSer = (EditText)findViewById(R.id.EdtSerNum);
		EdtReg = (EditText)findViewById(R.id.EdtRegNum);
		
		BtoOk.setOnClickListener(this);
		BtoClose.setOnClickListener(this);

		if(m_bFlag)
		{
			EdtSer.setText("已注册");
			EdtReg.setText("已注册");
		}
		else
		{
			EdtSer.setText(main.m_chkSoft.Fsoftsn);
			EdtReg.setText("");
		}
		
		UiSetTextSize();
	}
	@Override
	public void onClick(View v) 
	{
		if(v == BtoClose)
		{
			// Result code 0 carries no "reg" extra.
			setResult(0);
			finish();
		}
		if(v == BtoOk)
		{
			if(m_bFlag)
			{
				setResult(0);
				finish();
			}
			else 
			{
				String stmp = EdtReg.getText().toString().trim();
				// Exactly 15 characters after trimming; any other length only shows a hint and
				// keeps the dialog open.
				if(stmp.length()== 15)
				{
					for(int i=0;i<15;i++)//检查是否是数字
					{
						// Each character must be an ASCII digit, so full-width digits or letters
						// are refused.
						if(stmp.charAt(i)<'0' || stmp.charAt(i)>'9')
						{
							Toast.makeText(this, "请输入数字。", Toast.LENGTH_LONG).show();
							return ;
						}
					}
					
					// Set before the checks run, and it stays set even when a check fails.
					main.m_chkSoft.Fregcode = stmp;
					
					//检查数字
					if(main.m_chkSoft.ChkNumA())
					{
						if(main.m_chkSoft.ChkNumB())
							{
							
							if (main.m_chkSoft.ChkNumC())
								{
								main.m_chkSoft.WriteRegCode(stmp);
								m_bFlag = true;
								}
							}
					}
					// Reached whether or not the checks passed; the caller tells the outcomes
					// apart by the "reg" value.
					Intent iet = getIntent();
					iet.putExtra("reg", m_bFlag);
					setResult(104,iet);
					finish();
				}
				else
				{
					Toast.makeText(this, "请输入注册号。", Toast.LENGTH_LONG).show();
				}
			}
		}
	}
	private void UiSetTextSize()
	{
		int k = 0;
		// 0 is the value of MODE_PRIVATE, the same mode the other dialogs pass.
		SharedPreferences	set = getSharedPreferences("xa_xingzuo",0);
		k = set.getInt("uisize", 5);
		if (k == 5)
			return ;
		TextView  tXi = (TextView)findViewById(R.id.TextViewXiLieHao);
		TextView  tZhu = (TextView)findViewById(R.id.TextViewZhuCeHao);
		tXi.setTextSize(k);
		tZhu.setTextSize(k);
		
		BtoOk.setTextSize(k);
		BtoClose.setTextSize(k);
		EdtSer.setTextSize(k);
		EdtReg.setTextSize(k);
	}
}
