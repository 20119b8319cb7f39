/*
 * Help screen that shows the Help_Text string resource and closes on its button, after applying
 * the stored UI text size when one is set.
 */
package My.MelteNex.XingZuo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class SoftHelpDlg extends Activity implements View.OnClickListener
{
	private Button BtoClose;
	private TextView TxtHelp;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.softhelp);
		
		BtoClose = (Button)findViewById(R.id.BtoHelpOk);
		TxtHelp = (TextView)findViewById(R.id.TxtHelp);
		
		TxtHelp.setText(getResources().getString(R.string.Help_Text));
		
		BtoClose.setOnClickListener(this);
		
		UiSetTextSize();
	}
	@Override
	public void onClick(View v) 
	{
		if (v == BtoClose)
		{
			finish();
		}
	}
	private void UiSetTextSize()
	{
		int k = 0;
		SharedPreferences	set = getSharedPreferences("xa_xingzuo", MODE_PRIVATE);
		k = set.getInt("uisize", 5);
		// Only a "uisize" other than the default 5 resizes the five labels, the button and the
		// help text; at 5 the layout sizes stay.
		if (k == 5)
			return ;
		
		TextView t0 = (TextView)findViewById(R.id.TextViewShow0);
		TextView t1 = (TextView)findViewById(R.id.TextViewShow1);
		TextView t2 = (TextView)findViewById(R.id.TextViewShow2);
		TextView t3 = (TextView)findViewById(R.id.TextViewShow3);
		TextView t4 = (TextView)findViewById(R.id.TextViewShow4);
		t0.setTextSize(k);
		t1.setTextSize(k);
		t2.setTextSize(k);
		t3.setTextSize(k);
		t4.setTextSize(k);
		
		BtoClose.setTextSize(k);
		TxtHelp.setTextSize(k);
	}
}
