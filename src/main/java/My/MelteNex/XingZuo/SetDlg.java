/*
 * Settings screen that loads the values stored under the "xa_xingzuo" preferences into spinners,
 * check boxes and text fields, and writes them back when the set button is pressed. onCreate fills
 * each spinner's list before restoring its selection, because a stored position only means
 * something once the adapter holds its entries. onClick checks the password and navigation-bar
 * height before anything is committed. The "uisize" value it stores is read by UiSetTextSize here
 * and in the other dialogs to resize their text.
 */
package My.MelteNex.XingZuo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class SetDlg extends Activity implements View.OnClickListener 
{
	private Spinner		SpnXiangWei;
	private Spinner		SpnStore;			//储存位置
	private EditText	EdtPassWord;		//启动口令
	private Button		BtoSet;
	private Button		BtoCancel;
	private CheckBox    ChkLine;
	private CheckBox	ChkPassWord;		//启用启动口令
	private Spinner		SpnFontSize;
	private Spinner		SpnUiFontSize;
	//导航栏高度设置
	private EditText	EdtMenuHei;
	private TextView    TxtMenuHei;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.set);
		
		SpnXiangWei = (Spinner)findViewById(R.id.SpnXiangWei);
		SpnStore = (Spinner)findViewById(R.id.SpnStore);
		EdtPassWord = (EditText)findViewById(R.id.EdtPassWord);
		ChkPassWord = (CheckBox)findViewById(R.id.ChkPassWord);
		ChkLine = (CheckBox)findViewById(R.id.ChkLine);
		
		BtoSet = (Button)findViewById(R.id.BtoSet);
		BtoCancel = (Button)findViewById(R.id.BtoCancel);
		
		BtoSet.setOnClickListener(this);
		BtoCancel.setOnClickListener(this);
		ArrayAdapter<String> adXiangWei = 
				new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item);
		adXiangWei.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adXiangWei.add("1度");adXiangWei.add("2度");adXiangWei.add("3度");adXiangWei.add("4度");adXiangWei.add("5度");
		adXiangWei.add("6度");adXiangWei.add("7度");adXiangWei.add("8度");adXiangWei.add("9度");adXiangWei.add("10度");
		SpnXiangWei.setAdapter(adXiangWei);
		
		ArrayAdapter<String> adStore = 
				new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item);
		adStore.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adStore.add("储存卡");adStore.add("手机内");
		SpnStore.setAdapter(adStore);
		
		SpnFontSize = (Spinner) findViewById(R.id.SpnFontSize);
		ArrayAdapter<String> adFontSize = 
				new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		adFontSize.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Position p shows size p+6, so positions 0 to 94 cover 6 to 100; onClick adds 6 back when
		// saving.
		for(int i=6;i <= 100; i++)
		{
			String s;
			s = String.format("%d号",i);
			adFontSize.add(s);
		}
		SpnFontSize.setAdapter(adFontSize);
		
		SpnUiFontSize = (Spinner) findViewById(R.id.SpnUiFontSize);
		ArrayAdapter<String> adUiSize = 
				new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item);
		adUiSize.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Position 0 is the default entry and position p>0 shows size p+5, so a stored "uisize" of
		// 5 means no override; for example position 1 shows 6号 and is saved as 6.
		adUiSize.add("默认");
		for(int i=6;i <= 100; i++)
		{
			String s;
			s = String.format("%d号",i);
			adUiSize.add(s);
		}
		SpnUiFontSize.setAdapter(adUiSize);
		
		SharedPreferences	set = getSharedPreferences("xa_xingzuo", MODE_PRIVATE);
		
		// With nothing stored, 20-6 gives position 14, the 20号 entry; these offsets must stay in
		// step with the +6 and +5 in onClick.
		SpnFontSize.setSelection(set.getInt("fontsize", 20) - 6);
		SpnUiFontSize.setSelection(set.getInt("uisize", 5) - 5);
		SpnXiangWei.setSelection(set.getInt("pos",2));
		SpnStore.setSelection(set.getInt("istore", 0));
		
		ChkLine.setChecked(set.getBoolean("line",false));
		ChkPassWord.setChecked(set.getBoolean("bpass",false));
		// The saved password is shown only while the option is on; otherwise the field starts
		// empty even if a password was stored earlier.
		if (ChkPassWord.isChecked())
		{
			EdtPassWord.setText(set.getString("chpass","123456"));
		}
		else
		{
			EdtPassWord.setText("");
		}
		
		EdtMenuHei=(EditText)findViewById(R.id.EdtMenuHei);
		TxtMenuHei=(TextView)findViewById(R.id.TextViewMenuHei);
		
		EdtMenuHei.setText(String.format("%d", set.getInt("menuHei", 50)));
		
		// Runs last because it also resizes EdtMenuHei and TxtMenuHei, which are only looked up
		// just above.
		UiSetTextSize();
	}
	
	@Override
	public void onClick(View v) 
	{
		// Cancel leaves without touching the editor, so nothing is saved.
		if (v == BtoCancel)
		{
			finish();
		}
		
		if (v == BtoSet)
		{
			SharedPreferences	set = getSharedPreferences("xa_xingzuo", MODE_PRIVATE);
			
			// Values put into this editor are written only by the commit near the end; every early
			// return or error branch drops them, so a failed check saves none of the other
			// settings either.
			SharedPreferences.Editor editor = set.edit();
			
			editor.putInt("fontsize", SpnFontSize.getSelectedItemPosition() + 6);
			editor.putInt("uisize", SpnUiFontSize.getSelectedItemPosition() + 5);
			editor.putInt("pos",SpnXiangWei.getSelectedItemPosition());
			editor.putInt("istore", SpnStore.getSelectedItemPosition());
			
			editor.putBoolean("line",ChkLine.isChecked());
			editor.putBoolean("bpass", ChkPassWord.isChecked());
			
			if (ChkPassWord.isChecked())
			{
				String strIn = EdtPassWord.getText().toString().trim();
				// Trimmed text of length zero blocks saving while the option is on; a non-empty
				// entry replaces the stored password.
				if (strIn.length() < 1)
				{
					Toast.makeText(this, "请输入启动密码！", Toast.LENGTH_LONG).show();
					return ;
				}
				else
				{
					editor.putString("chpass", strIn);
				}
			}
			
			String strIn = EdtMenuHei.getText().toString().trim();
			if (strIn.length()<1)
			{
				Toast.makeText(this, "导航栏高度，数字在 30-400之间！！", Toast.LENGTH_LONG).show();
			}
			else
			{
				// Text that is not a number, or one past int's range, gets the range hint below.
				int n;
				try
				{
					n=Integer.parseInt(strIn);
				}
				catch (NumberFormatException e)
				{
					n=0;
				}
				// Bounds are inclusive: 30 and 400 are accepted, while 29 or 401 show the hint and
				// keep the dialog open.
				if (n<30||n>400)
				{
					Toast.makeText(this, "导航栏高度，数字在 30-400之间！！",Toast.LENGTH_LONG).show();
				}
				else
				{
					editor.putInt("menuHei", n);
					// The in-memory value is set alongside the preference, so code reading
					// Global.MyMenuHei sees the new height without reloading preferences.
					Global.MyMenuHei=n;
					editor.commit();
					finish();
				}
			}
		}
	}
	
	private void UiSetTextSize()
	{
		int k = 0;
		SharedPreferences	set = getSharedPreferences("xa_xingzuo", MODE_PRIVATE);
		k = set.getInt("uisize", 5);
		// 5 is the default entry, so the layout's own sizes are kept; any other value is applied
		// as the text size of each listed view.
		if (k == 5)
			return ;
		TextView  tXiang = (TextView)findViewById(R.id.TextXiangWei);
		TextView  tPanFont = (TextView)findViewById(R.id.TextViewPanFont);
		TextView  tUiFont = (TextView)findViewById(R.id.TextViewUiFont);
		TextView  tSave = (TextView)findViewById(R.id.TextViewSave);
		tPanFont.setTextSize(k);
		tUiFont.setTextSize(k);
		tSave.setTextSize(k);
		
		tXiang.setTextSize(k);
		ChkLine.setTextSize(k);
		ChkPassWord.setTextSize(k);
		EdtPassWord.setTextSize(k);
		BtoSet.setTextSize(k);
		BtoCancel.setTextSize(k);
		EdtMenuHei.setTextSize(k);
		TxtMenuHei.setTextSize(k);
	}
}
