/*
 * Asks for the startup password and reports the outcome to the activity that launched it through
 * the result code. It returns 801 when the trimmed input equals the password stored under "chpass"
 * in the "xa_xingzuo" preferences, and 802 on cancel or mismatch. Either button ends the activity.
 */
package My.MelteNex.XingZuo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class InputPassDlg extends Activity implements View.OnClickListener
{
	private EditText EdtPass;
	private Button BtoOk;
	private Button BtoCancel;
	
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inputpass);
		
		EdtPass = (EditText)findViewById(R.id.EdtPassIn);
		BtoOk = (Button)findViewById(R.id.BtoOkPass);
		BtoCancel = (Button)findViewById(R.id.BtoCancelPass);
		BtoOk.setOnClickListener(this);
		BtoCancel.setOnClickListener(this);
		EdtPass.setText("");
		
		UiSetTextSize();
	}


	@Override
	public void onClick(View v)
	{
		if(v == BtoCancel)
		{
			setResult(802,getIntent());
			finish();
		}
		if(v == BtoOk)
		{
			SharedPreferences set = this.getSharedPreferences("xa_xingzuo", MODE_PRIVATE);
			String strIn = EdtPass.getText().toString().trim();
			// When no password has been stored yet, the input is compared against this built-in
			// default instead.
			String stmp = set.getString("chpass", "12");
			if(stmp.compareTo(strIn) == 0)
			{
				setResult(801,getIntent());
			}
			else
			{
				Toast.makeText(this, "启动密码错误！", Toast.LENGTH_SHORT).show();
				setResult(802,getIntent());
			}
			finish();
		}		
	
	}
	
	private void UiSetTextSize()
	{
		SharedPreferences set = this.getSharedPreferences("xa_xingzuo", MODE_PRIVATE);
		// The value 5 counts as the unchanged setting, so layout sizes stay as designed unless
		// another size was saved.
		int size = set.getInt("uisize", 5);
		if(size != 5)
		{
			TextView tPass = (TextView)findViewById(R.id.TextViewPassWord);
			tPass.setTextSize(size);
			BtoOk.setTextSize(size);
			EdtPass.setTextSize(size);
			BtoCancel.setTextSize(size);
		}
	}

}
