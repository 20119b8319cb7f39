/*
 * Starts the app, holds the objects every screen shares as statics, and applies what the dialogs
 * return. onCreate restores the top-bar height and, if a start password is set, waits for
 * InputPassDlg before calling Init. Init opens the record store, runs the registration check,
 * creates the chart engine and a default input, and shows the wheel. onActivityResult turns new
 * input or a chosen record into a chart through PaiPan, which casts, optionally saves, refreshes
 * the analysis text and redraws. The statics stay null until Init runs.
 */
package My.MelteNex.XingZuo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * The launcher: creates the chart engine, the record store and the registration check, shows the
 * wheel (XingZuoPic) and takes the results the dialogs send back.
 */
public class main extends Activity
{
	public static MZhanXingEx m_zhanXing;
	public static MDataBase m_openData;
	public static CSoftReg m_chkSoft;
	/**
	 * Input of the current chart. It is replaced by InputDlg's result (code 100) or filled from a
	 * stored record (code 101).
	 */
	public static TZhanXingInput m_mlin;
	public static int m_iClass = 0;
	/**
	 * True once a chart has been cast without error. The single-section menu item refuses to open
	 * while it is false.
	 */
	public static boolean m_panFlag = false;
	public static int m_selMingId = -1;		//当前命例记录号, -1 没有
	/**
	 * The ScrollView around m_txtDec. While it is the content view, the back key returns to the
	 * wheel.
	 */
	public static ScrollView layoutMain;	//全部分析文字

	/**
	 * Request code of the password dialog. It is checked before the switch, which reads only
	 * result codes.
	 */
	private static final int REQ_PASS = 800;
	private XingZuoPic m_pic;
	private TextView m_txtDec;
	private String m_dataPath;
	private boolean m_bReg = false;		//是否已注册
	/**
	 * Section last chosen in ShowDecDlg, sent back to it so it reopens on the same one.
	 */
	private int m_decSel = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		SharedPreferences set = getSharedPreferences("xa_xingzuo", MODE_PRIVATE);
		// Read before any password prompt, so the bar height holds from the first screen.
		Global.MyMenuHei = set.getInt("menuHei", 50);
		if (set.getBoolean("bpass", false))
			startActivityForResult(new Intent(this, InputPassDlg.class), REQ_PASS);
		else
			Init();
	}

	private void Init()
	{
		SharedPreferences set = getSharedPreferences("xa_xingzuo", MODE_PRIVATE);
		// istore 0: memory card, 1: phone
		File dir = set.getInt("istore", 0) == 0 ? getExternalFilesDir(null) : getFilesDir();
		// getExternalFilesDir gives null when external storage is unavailable; internal storage is
		// used then.
		if (dir == null)
			dir = getFilesDir();
		m_dataPath = dir.getAbsolutePath() + "/";
		m_openData = new MDataBase();
		// Builds the record store in m_dataPath. Case 0x32A calls it again after all records are
		// deleted.
		m_openData.Create(m_dataPath, (byte) 9);

		m_chkSoft = new CSoftReg(this);
		try
		{
			// Registration data always lives in internal storage, whatever istore says.
			m_chkSoft.Create(getFilesDir().getAbsolutePath() + "/xareg.dat");
			// All three checks must pass; && stops at the first one that fails.
			m_bReg = m_chkSoft.ChkNumA() && m_chkSoft.ChkNumB() && m_chkSoft.ChkNumC();
		}
		catch (Exception e)
		{
			// Any failure of the check leaves the app unregistered, the serial empty as GetSoftSn leaves it.
			m_chkSoft.Fsoftsn = "";
			m_bReg = false;
		}

		m_zhanXing = new MZhanXingEx(this);
		m_mlin = new TZhanXingInput();
		// The default input is the device's local clock time, but with zone 8, 120°E, 30°N and
		// male.
		Calendar now = Calendar.getInstance();
		m_mlin.date[0] = (short) now.get(Calendar.YEAR);
		m_mlin.date[1] = (short) (now.get(Calendar.MONTH) + 1);
		m_mlin.date[2] = (short) now.get(Calendar.DAY_OF_MONTH);
		m_mlin.date[3] = (short) now.get(Calendar.HOUR_OF_DAY);
		m_mlin.date[4] = (short) now.get(Calendar.MINUTE);
		m_mlin.shiqu = 8;	//东八区
		m_mlin.jingdu = 120.0f;
		m_mlin.weidu = 30.0f;
		m_mlin.sex = true;
		m_panFlag = false;
		m_selMingId = -1;

		m_txtDec = new TextView(this);
		layoutMain = new ScrollView(this);
		layoutMain.addView(m_txtDec);
		m_pic = new XingZuoPic(this);
		setContentView(m_pic);
	}

	//排本命盘, save: 存为新命例
	private void PaiPan(boolean save)
	{
		// On failure the engine's message is shown and nothing else changes: m_panFlag keeps its
		// old value and nothing is saved.
		if (!m_zhanXing.Pan_BenMing(m_mlin))
		{
			Toast.makeText(this, m_zhanXing.m_errMsg, Toast.LENGTH_LONG).show();
			return;
		}
		m_panFlag = true;
		// Only new input is saved. A chart cast from a stored record (case 101) keeps that
		// record's id instead.
		if (save)
		{
			TDataStruct data = new TDataStruct();
			// The copy lengths match the fixed-size arrays of both structures: name 6, className
			// 7, diname 21, date 5.
			System.arraycopy(m_mlin.name, 0, data.name, 0, 6);
			System.arraycopy(m_mlin.className, 0, data.className, 0, 7);
			System.arraycopy(m_mlin.diname, 0, data.diname, 0, 21);
			System.arraycopy(m_mlin.date, 0, data.date, 0, 5);
			data.sex = m_mlin.sex;
			data.nlorgl = m_mlin.nlorgl;
			data.nlrun = m_mlin.nlrun;
			data.jingdu = m_mlin.jingdu;
			data.weidu = m_mlin.weidu;
			data.sheng = m_mlin.sheng;
			data.shi = m_mlin.shi;
			data.shiqu = m_mlin.shiqu;
			// AddData returns the new record's id, which becomes the current record: the first
			// save gives 0, the next 1.
			m_selMingId = m_openData.AddData(data);
		}
		m_txtDec.setText(m_zhanXing.GetDecStr());
		m_pic.invalidate();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == REQ_PASS)
		{
			// 801: the password matched; anything else closes the app.
			if (resultCode == 801)
				Init();
			else
				finish();
			return;
		}
		switch (resultCode)
		{
			case 100: //新建
				m_mlin = (TZhanXingInput) data.getSerializableExtra("TZXInput");
				m_iClass = data.getExtras().getInt("className");
				PaiPan(true);
				break;
			case 101: //命例排盘
				// With no selId the id is -1. If ReadData fails, the chart and the current record
				// stay as they were.
				int id = data.getIntExtra("selId", -1);
				TDataStruct rec = new TDataStruct();
				if (m_openData.ReadData(id, rec))
				{
					System.arraycopy(rec.name, 0, m_mlin.name, 0, 6);
					System.arraycopy(rec.className, 0, m_mlin.className, 0, 7);
					System.arraycopy(rec.diname, 0, m_mlin.diname, 0, 21);
					System.arraycopy(rec.date, 0, m_mlin.date, 0, 5);
					m_mlin.sex = rec.sex;
					m_mlin.nlorgl = rec.nlorgl;
					m_mlin.nlrun = rec.nlrun;
					m_mlin.jingdu = rec.jingdu;
					m_mlin.weidu = rec.weidu;
					m_mlin.sheng = rec.sheng;
					m_mlin.shi = rec.shi;
					// The stored zone is narrowed to the input's byte field.
					m_mlin.shiqu = (byte) rec.shiqu;
					PaiPan(false);
					// Set after PaiPan(false), because PaiPan only assigns m_selMingId when
					// saving.
					m_selMingId = id;
				}
				break;
			case 0x32A: //删除所有命例
				m_openData.Create(m_dataPath, (byte) 9);
				m_selMingId = -1;
				break;
			case 104: //注册
				m_bReg = data.getBooleanExtra("reg", false);
				break;
			case 105: //单项分析
				m_decSel = data.getIntExtra("decSel", 0);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// From the analysis text the back key returns to the wheel.
		if (keyCode == KeyEvent.KEYCODE_BACK && layoutMain != null && layoutMain.getParent() != null)
		{
			setContentView(m_pic);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The item ids 1..7 are the cases handled in onOptionsItemSelected.
		menu.add(0, 1, 0, "单项分析");
		menu.add(0, 2, 0, "流年");
		menu.add(0, 3, 0, "设置");
		menu.add(0, 4, 0, "血型");
		menu.add(0, 5, 0, "注册");
		menu.add(0, 6, 0, "帮助");
		menu.add(0, 7, 0, "退出");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case 1:
				if (m_panFlag)
				{
					Intent iet = new Intent(this, ShowDecDlg.class);
					iet.putExtra("decSel", m_decSel);
					// The chosen section comes back with result code 105 and is kept in m_decSel.
					startActivityForResult(iet, 105);
				}
				else
					Toast.makeText(this, "请先排一个正确的星盘！", Toast.LENGTH_SHORT).show();
				break;
			case 2:
				LiuNian();
				break;
			case 3:
				startActivity(new Intent(this, SetDlg.class));
				break;
			case 4:
				startActivity(new Intent(this, XueXingDlg.class));
				break;
			case 5:
				Intent iReg = new Intent(this, SoftRegDlg.class);
				iReg.putExtra("reg", m_bReg);
				// SoftRegDlg receives the current state and returns code 104 with the new one.
				startActivityForResult(iReg, 104);
				break;
			case 6:
				startActivity(new Intent(this, SoftHelpDlg.class));
				break;
			case 7:
				finish();
				break;
		}
		return true;
	}

	//流年: 命盘时区的当前时间
	private void LiuNian()
	{
		TLiuPan liu = new TLiuPan();
		// Adding the zone's hours to GMT gives the clock time in that zone, with day rollover. For
		// example, 22:00 GMT in zone 8 becomes 06:00 the next day.
		liu.shiqu = m_zhanXing.m_zxIn.shiqu;	//排盘后已是 -11..12
		Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		now.add(Calendar.HOUR_OF_DAY, liu.shiqu);
		liu.date[0] = (short) now.get(Calendar.YEAR);
		liu.date[1] = (short) (now.get(Calendar.MONTH) + 1);
		liu.date[2] = (short) now.get(Calendar.DAY_OF_MONTH);
		liu.date[3] = (short) now.get(Calendar.HOUR_OF_DAY);
		liu.date[4] = (short) now.get(Calendar.MINUTE);
		// On refusal the engine's message is shown, e.g. when no natal chart is cast or the time
		// is before the birth.
		if (m_zhanXing.Pan_LiuNian(liu))
			m_pic.invalidate();
		else
			Toast.makeText(this, m_zhanXing.m_errMsg, Toast.LENGTH_LONG).show();
	}
}
