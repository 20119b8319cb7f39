/*
 * Report viewer: a spinner lists the report kinds, and showing one asks main.m_zhanXing for that
 * report's text and puts it in the text view. The caller passes the starting choice as the
 * "decSel" extra, and closing hands the last shown choice back with result code 105.
 */
package My.MelteNex.XingZuo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

public class ShowDecDlg extends Activity  implements View.OnClickListener 
{
	private Spinner 	SpnSel;
	private Button      BtoShow;
	private Button      BtoClose;
	private TextView	TxtShow;
	private int         m_selItem;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		String stmp;
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.showdec);
		
		m_selItem = getIntent().getIntExtra("decSel", 0);
		
		SpnSel = (Spinner) findViewById(R.id.SpnClassDec);
		BtoShow = (Button) findViewById(R.id.BtoDec);
		BtoClose = (Button) findViewById(R.id.BtoCloseDec);
		TxtShow = (TextView) findViewById(R.id.TxtDec);
		
		BtoShow.setOnClickListener(this);
		BtoClose.setOnClickListener(this);
		
		ArrayAdapter<String> ad = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item);
		ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ad.add("星盘信息");
		// Positions 1 to 4 take their titles from Global.D0_title[0..3], so the list order must
		// match the cases in ShowDecText.
		for(int i=0;i<4;i++)
		{
			stmp = String.format("【%s】", Global.D0_title[i]);
			ad.add(stmp);
		}
		ad.add("【血型评说】");
		ad.add("★行星入星座");
		ad.add("★行星相位断");
		ad.add("★行星入12宫");
		SpnSel.setAdapter(ad);
		SpnSel.setSelection(m_selItem);
		TxtShow.setText("");
		
		UiSetTextSize();
		
		// Shows the report for the passed-in choice straight away, without waiting for a click.
		ShowDecText();
	}
	@Override
	public void onClick(View v) 
	{
		if (v == BtoClose)
		{
			Intent iet = getIntent();
			// m_selItem changes only when ShowDecText runs, so a spinner change that is not
			// followed by the show button is not returned.
			iet.putExtra("decSel", m_selItem);
			setResult(105,iet);
			finish();
		}
		
		if (v == BtoShow)
		{
			ShowDecText();
		}
	}
	private void ShowDecText()
	{
		String strInfo = "";
		
		m_selItem = SpnSel.getSelectedItemPosition();
		
		// Position 4 shows D0_title[3] and calls Dec_Number; a position with no case leaves the
		// text empty.
		switch(m_selItem)
		{
			case 0:
				strInfo = main.m_zhanXing.GetPanInfo();
				break;
			case 1:
				strInfo =  main.m_zhanXing.Duan_XingGe();
				break;
			case 2:
				strInfo =  main.m_zhanXing.Duan_ZhiYe();
				break;
			case 3:
				strInfo =  main.m_zhanXing.Duan_HunYin();
				break;
			case 4:
				strInfo =  main.m_zhanXing.Dec_Number();
				break;
			case 5:
				strInfo =  main.m_zhanXing.DuanXueXing();
				break;
			case 6:
				strInfo =  main.m_zhanXing.Xing_Zuo();
				break;
			case 7:
				strInfo =  main.m_zhanXing.Xing_Xing();
				break;
			case 8:
				strInfo =  main.m_zhanXing.Duan12Gong();
				break;
		}
		
		TxtShow.setText(strInfo);
	}
	
	private void UiSetTextSize()
	{
		int k = 0;
		SharedPreferences	set = getSharedPreferences("xa_xingzuo", MODE_PRIVATE);
		k = set.getInt("uisize", 5);
		if (k == 5)
			return ;
		
		BtoShow.setTextSize(k);
		BtoClose.setTextSize(k);
		TxtShow.setTextSize(k);
	}
}
