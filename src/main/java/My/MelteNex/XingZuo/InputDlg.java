/*
 * Edits one TZhanXingInput record. onCreate fills spinners for date, hour, minute, time zone,
 * province, person category and blood type, then shows the record passed in the "TZXInput" extra.
 * onClick either cancels, or validates the form and returns the updated record with result code
 * 100. Choosing a province makes ShengToShi parse that province's string resource into the city
 * spinner and the m_jing/m_wei tables, and choosing a city copies its coordinates into the two
 * text boxes. GetInputData copies the controls back into m_mlin, but the stored longitude and
 * latitude come from GetJingWei, which parses the text boxes, so hand-typed coordinates take
 * precedence over the table.
 */
package My.MelteNex.XingZuo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;

/**
 * Result code 100 with the extras "TZXInput" and "className" signals accepted input; Cancel
 * returns RESULT_CANCELED with the unchanged launching intent.
 */
public class InputDlg extends Activity implements android.view.View.OnClickListener {
	private Spinner SpnY, SpnM, SpnD, SpnH, SpnMinute, SpnClassName,  
	SpnSheng, SpnShi, SpnXue, SpnShiQu;
	private Button BtoPai, BtoCancel, BtoNow;
	private RadioButton RdoGong, RdoNong, RdoNan, RdoNv;
	private CheckBox ChkRun;// 闰
	private EditText EdtName, EdtJing, EdtWei;
	/**
	 * Counts SpnSheng selection events. The first one comes from restoring the saved province, so
	 * a value above 1 means the user picked a province, and ShengToShi then resets the city to
	 * position 0.
	 */
	private int m_selCount = 0;
	/**
	 * Stays true until SpnShi's listener first replaces the coordinate text, protecting the
	 * coordinates shown from m_mlin during the initial restore.
	 */
	private boolean m_shiKeep = true;
	/**
	 * Record being edited; it arrives in the launching intent and is sent back in the result after
	 * GetInputData overwrites its fields.
	 */
	public TZhanXingInput m_mlin;
	/**
	 * Position in SpnClassName, read from the "className" extra and returned with the result.
	 */
	private int m_iClass = 0;

	// 经纬度输入格式的提示
	private static final String JingWeiHint = "例如:东经117度48分,北纬25度42分,就按以下格式输入:\n 经度=117:48  纬度=25:42\n注意:东经为正，西经为负。北纬为正，南纬为负。";

	/**
	 * Per-city coordinates in decimal degrees for the current province, filled by ShengToShi at
	 * the same index as the city spinner entry, so one province resource can hold at most 155
	 * cities.
	 */
	public float m_jing[] = new float[155]; // 经度
	public float m_wei[] = new float[155]; // 纬度

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ArrayAdapter<String> adapterY, adapterM, adapterD, adapterH, adapterMinute, adapterSheng, aShiQu;
		String stmp = new String();
		int i;

		super.onCreate(savedInstanceState);
		setContentView(R.layout.input);

		// 接收上一页面的结构体数据
		this.m_mlin =  (TZhanXingInput) getIntent().getSerializableExtra("TZXInput");
		// Both extras are required, and m_mlin must be non-null because its fields are read below.
		this.m_iClass = getIntent().getExtras().getInt("className");

		BtoPai = (Button) findViewById(R.id.BtoPai);
		BtoPai.setOnClickListener(this);

		// 取消按钮
		BtoCancel = (Button) findViewById(R.id.BtoCancel);
		BtoCancel.setOnClickListener(this);

		BtoNow = (Button) findViewById(R.id.BtoNow);
		BtoNow.setOnClickListener(this);

		SpnShiQu = (Spinner) findViewById(R.id.SpnShiQu);
		SpnXue = (Spinner) findViewById(R.id.SpnXueXing);
		SpnY = (Spinner) findViewById(R.id.SpnY);
		SpnM = (Spinner) findViewById(R.id.SpnM);
		SpnD = (Spinner) findViewById(R.id.SpnD);
		SpnH = (Spinner) findViewById(R.id.SpnH);
		SpnMinute = (Spinner) findViewById(R.id.SpnMinute);
		SpnClassName = (Spinner) findViewById(R.id.SpnClassName);
		SpnSheng = (Spinner) findViewById(R.id.SpnSheng);
		SpnShi = (Spinner) findViewById(R.id.SpnShi);

		RdoGong = (RadioButton) findViewById(R.id.RdoGong);
		RdoNong = (RadioButton) findViewById(R.id.RdoNong);
		RdoNan = (RadioButton) findViewById(R.id.RdoNan);
		RdoNv = (RadioButton) findViewById(R.id.RdoNv);
		ChkRun = (CheckBox) findViewById(R.id.ChkRun);

		EdtName = (EditText) findViewById(R.id.EdtName);
		EdtJing = (EditText) findViewById(R.id.EdtJingDu);
		EdtWei = (EditText) findViewById(R.id.EdtWeiDu);

		adapterY = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item);
		adapterY.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapterM = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item);
		adapterM.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapterD = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item);
		adapterD.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapterH = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item);
		adapterH.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapterMinute = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item);
		adapterMinute.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adapterSheng = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		adapterSheng.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		aShiQu = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		aShiQu.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		//初始化年月日小时分钟,时区
		for (i = 1; i <= 301; i++) {
			stmp = String.valueOf(1799 + i);
			adapterY.add(stmp);
			if (i <= 12) {
				stmp = String.format("%d月", i);
				adapterM.add(stmp);
			}
			if (i <= 31) {
				stmp = String.format("%d日", i);
				adapterD.add(stmp);
			}
			if (i <= 24) {
				stmp = String.format("%d时", i - 1);
				// Hour to Global.Dizhi index: odd hours round up to the next even hour (23 wraps
				// to 0), then halve, then shift by one mod 12. Example: 23 and 0 give 1, 1 and 2
				// give 2, 21 and 22 give 0.
				int t1 = i - 1;
				if ((t1 % 2) == 1) {
					t1 = (t1 + 1) % 24;
				}
				t1 = t1 / 2;
                t1 = (t1 + 1) % 12;
				stmp = stmp + Global.Dizhi[t1];
				adapterH.add(stmp);
			}
			if (i <= 60) {
				stmp = String.format("%d分", i - 1);
				adapterMinute.add(stmp);
			}
			if (i <= 35) {
				stmp = Global.DiName[i - 1];
				adapterSheng.add(stmp);
			}
			
        }
		// The time-zone list has 24 entries. Position 0 is the first item, positions 1-11 use
		// sqnum[0..10] with the east prefix, position 12 is the fixed centre item, and positions
		// 13-23 use sqnum[0..10] with the west prefix. m_mlin.shiqu stores that position.
		aShiQu.add("零时区");
		for(i = 0; i <= 22; i++)
		{
			if(i >= 0 && i <= 10)
				stmp = String.format("东%s区", Global.sqnum[i]);
			else if(i > 11 && i <= 22)
				stmp = String.format("西%s区", Global.sqnum[i - 12]);
			else if(i == 11)
				stmp = "中十二区";
			aShiQu.add(stmp);
		}

		SpnY.setAdapter(adapterY);
		SpnM.setAdapter(adapterM);
		SpnD.setAdapter(adapterD);
		SpnH.setAdapter(adapterH);
		SpnMinute.setAdapter(adapterMinute);
		SpnSheng.setAdapter(adapterSheng);
		SpnShiQu.setAdapter(aShiQu);
		
		//姓名身份
		ArrayAdapter<String> adClass = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		adClass.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adClass.add("家人");
		adClass.add("亲戚");
		adClass.add("朋友");
		adClass.add("同事");
		adClass.add("网友");
		adClass.add("历史名人");
		adClass.add("社会名人");
		adClass.add("命理学者");
		adClass.add("科学家");
		adClass.add("影视明星");
		adClass.add("军事家");
		adClass.add("富商巨贾");
		adClass.add("高官显贵");
		adClass.add("特殊人才");
		adClass.add("临时保存");//15
		SpnClassName.setAdapter(adClass);
		// Selecting by position assumes m_iClass lies within these 15 entries.
		SpnClassName.setSelection(m_iClass);
		//血型
		ArrayAdapter<String> adXue = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		adXue.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adXue.add("A型血");
		adXue.add("B型血");
		adXue.add("AB型血");
		adXue.add("O型血");
		SpnXue.setAdapter(adXue);

		// 按 m_mlin 中的数据设置日期时间
		SpnY.setSelection(this.m_mlin.date[0] - 1800);
		SpnM.setSelection(this.m_mlin.date[1] - 1);
		SpnD.setSelection(this.m_mlin.date[2] - 1);
		SpnH.setSelection(this.m_mlin.date[3]);
		SpnMinute.setSelection(this.m_mlin.date[4]);
		SpnShiQu.setSelection(this.m_mlin.shiqu);

		if (this.m_mlin.nlorgl) {
			RdoNong.setChecked(true);
		} else {
			RdoGong.setChecked(true);
		}
		ChkRun.setChecked(this.m_mlin.nlrun);
		if (this.m_mlin.sex) {
			RdoNan.setChecked(true);
		} else {
			RdoNv.setChecked(true);
		}

		// name is a char array; trim also drops the zero chars that GetInputData pads it with,
		// since trim removes every char up to the space.
		EdtName.setText(String.valueOf(this.m_mlin.name).trim());
		SpnSheng.setSelection(this.m_mlin.sheng);
		SpnXue.setSelection(this.m_mlin.xue);

		// Degrees are shown as "deg:min" with the minutes rounded, so 117.8 is shown as "117:48".
		// The minutes carry no sign, as GetJingWei reads them: -117.8 is shown as "-117:48".
		double ft1;
		int t1;
		ft1 = this.m_mlin.jingdu;
		t1 = (int) ft1;
		stmp = String.format("%d:%d", t1, Math.round(Math.abs(ft1 - t1) * 60.0));
		this.EdtJing.setText(stmp);
		ft1 = this.m_mlin.weidu;
		t1 = (int) ft1;
		stmp = String.format("%d:%d", t1, Math.round(Math.abs(ft1 - t1) * 60.0));
		this.EdtWei.setText(stmp);

		UiSetTextSize();

		// Registered after the initial selections are set, so the first event it gets comes from
		// the restored province and reloads its cities with m_mlin.shi selected.
		SpnSheng.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int position, long id) {
				m_selCount++;
				// 省改变时,也改变地区名称
				ShengToShi(position);
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		SpnShi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Calls that only restore m_mlin.shi keep the edit boxes, which hold m_mlin's own
				// coordinates (maybe typed by hand), until the user picks another city or province.
				if (m_shiKeep && m_selCount <= 1 && position == m_mlin.shi)
					return;
				m_shiKeep = false;
				// Province 0 has one placeholder city with a fixed 120:00 / 30:00, the same values
				// ShengToShi and GetInputData use for it.
				if (SpnSheng.getSelectedItemPosition() == 0) {
					EdtJing.setText("120:00");
					EdtWei.setText("30:00");
				} else {
					double ft1;
					int t1;
					String stmp;
					ft1 = m_jing[position];
					t1 = (int) ft1;
					// Table coordinates are non-negative, because '-' separates records in the
					// resource, so 117.8 becomes "117:48" just as in onCreate.
					stmp = String.format("%d:%d", t1, Math.round((ft1 - t1) * 60.0));
					EdtJing.setText(stmp);
					ft1 = m_wei[position];
					t1 = (int) ft1;
					stmp = String.format("%d:%d", t1, Math.round((ft1 - t1) * 60.0));
					EdtWei.setText(stmp);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	// 省改变时,也改变地区名称
	// 根据资源字符串资源设置市列表控件
	private void ShengToShi(int sel) {
		// tol is the index of the last parsed city; it starts at -1 so the first city lands at 0,
		// matching its spinner position.
		int i, t1, t2, t3, tol = -1;
		ArrayAdapter<String> adapterShi;

		t1 = SpnSheng.getSelectedItemPosition(); // 获取选择的是哪一个省份
		adapterShi = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		adapterShi.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		if (t1 == 0) { // 国外比较简单不处理了
			adapterShi.add(Global.DiName[0]);
			SpnShi.setAdapter(adapterShi);
			SpnShi.setSelection(0);
			// m_jing[0]/m_wei[0] get the same fixed 120/30 used for province 0 elsewhere.
			m_jing[0] = 120.0f;
			m_wei[0] = 30.0f;
			return;
		}

		// Province positions 1-34 map one-to-one to the resources id1-id34; the list built in
		// onCreate has 35 entries, so positions stay within these cases.
		switch (t1) {
		case 1:
			i = R.string.id1;
			break;
		case 2:
			i = R.string.id2;
			break;
		case 3:
			i = R.string.id3;
			break;
		case 4:
			i = R.string.id4;
			break;
		case 5:
			i = R.string.id5;
			break;
		case 6:
			i = R.string.id6;
			break;
		case 7:
			i = R.string.id7;
			break;
		case 8:
			i = R.string.id8;
			break;
		case 9:
			i = R.string.id9;
			break;
		case 10:
			i = R.string.id10;
			break;
		case 11:
			i = R.string.id11;
			break;
		case 12:
			i = R.string.id12;
			break;
		case 13:
			i = R.string.id13;
			break;
		case 14:
			i = R.string.id14;
			break;
		case 15:
			i = R.string.id15;
			break;
		case 16:
			i = R.string.id16;
			break;
		case 17:
			i = R.string.id17;
			break;
		case 18:
			i = R.string.id18;
			break;
		case 19:
			i = R.string.id19;
			break;
		case 20:
			i = R.string.id20;
			break;
		case 21:
			i = R.string.id21;
			break;
		case 22:
			i = R.string.id22;
			break;
		case 23:
			i = R.string.id23;
			break;
		case 24:
			i = R.string.id24;
			break;
		case 25:
			i = R.string.id25;
			break;
		case 26:
			i = R.string.id26;
			break;
		case 27:
			i = R.string.id27;
			break;
		case 28:
			i = R.string.id28;
			break;
		case 29:
			i = R.string.id29;
			break;
		case 30:
			i = R.string.id30;
			break;
		case 31:
			i = R.string.id31;
			break;
		case 32:
			i = R.string.id32;
			break;
		case 33:
			i = R.string.id33;
			break;
		case 34:
			i = R.string.id34;
			break;
		default:
			i = 0;
			break;
		}

		String str1; // 待解析的原始字符串
		String stmp; // 一个读出的完整字符串
		str1 = getResources().getString(i);
		t2 = 0;

		// 格式: 地名=度:分*度:分-地名=度:分*度:分-...
		for (i = 0; i < str1.length(); i++) {
			// A record is taken only when its closing '-' is reached, so the resource must end
			// with '-' or its last record is dropped; '-' also cannot appear in names or as a
			// sign.
			if (str1.charAt(i) == '-') {
				stmp = str1.substring(t2, i);
				t2 = i + 1;
				t1 = stmp.indexOf("=");
				// Records with no '=' or with an empty name are skipped without advancing tol,
				// keeping table indices aligned with spinner positions.
				if (t1 > 0) {
					adapterShi.add(stmp.substring(0, t1));
					tol++; // 用于经纬度
					stmp = stmp.substring(t1 + 1);
					t1 = stmp.indexOf(":");
					t3 = stmp.indexOf("*");
					// Example: "X=117:48*25:42" gives 117 + 48/60 = 117.8 and 25 + 42/60 = 25.7.
					// The degrees end at ':' and the longitude minutes end at '*'.
					String buf = stmp.substring(0, t1);
					m_jing[tol] = Integer.parseInt(buf);
					buf = stmp.substring(t1 + 1, t3);
					m_jing[tol] += Integer.parseInt(buf) / 60.0;
					stmp = stmp.substring(t3 + 1);
					t1 = stmp.indexOf(":");
					t3 = stmp.length();
					buf = stmp.substring(0, t1);
					m_wei[tol] = Integer.parseInt(buf);
					buf = stmp.substring(t1 + 1, t3);
					m_wei[tol] += Integer.parseInt(buf) / 60.0;
				}
			}
		}
		SpnShi.setAdapter(adapterShi);
		// Only the first restore keeps the saved city; any later province change starts at its
		// first city. This selection in turn fires SpnShi's listener, which fills the coordinate
		// boxes.
		if (m_selCount > 1)
			SpnShi.setSelection(0);
		else
			SpnShi.setSelection(this.m_mlin.shi); // 编辑时有值,并不是选择第0个
	}

	public void onClick(View v) {
		//点击取消按钮触发的事件
		if (v == this.BtoCancel) {
			//resultCode  结果码，用于标识返回数据来自哪个新Activity
			setResult(RESULT_CANCELED, getIntent());
			finish();
		}
		
		//点击“确定”按钮触发的事件
		if (v == this.BtoPai) {
			if (GetInputData()) {
				Intent iet = getIntent();
				Bundle bud = new Bundle();
				bud.putSerializable("TZXInput", m_mlin);//赋值存储输入的数据
				bud.putInt("className", m_iClass);//身份 家人、亲戚等
				iet.putExtras(bud);
				// GetInputData has written m_mlin in place, and it is put back under the same key
				// it arrived with.
				setResult(100, iet);//100 paiPan成功
				finish();
			}
		}
		
		//点击“当前时间”按钮触发的事件
		if (v == this.BtoNow) {
			// The deprecated Date getters give local time. getYear counts from 1900 and getMonth
			// from 0, which these offsets convert to spinner positions. RdoGong is checked and
			// ChkRun cleared, so GetInputData stores nlorgl and nlrun as false for this date.
			Date date = new java.util.Date();
			RdoGong.setChecked(true);
			ChkRun.setChecked(false);
			SpnY.setSelection((date.getYear() + 1900 - 1800));
			SpnM.setSelection((date.getMonth()));
			SpnD.setSelection((date.getDate() - 1));
			SpnH.setSelection((date.getHours()));
			SpnMinute.setSelection((date.getMinutes()));
		}
	}

	// 得到全部输入数据,
	// 保存在结构体 TZhanXingInput 中
	private boolean GetInputData() {
		int i;
		// The name must be non-empty after trimming; nothing in m_mlin changes before this check.
		String stmp = EdtName.getText().toString().trim();
		//检查姓名是否为空,姓名不能为空！
		if(stmp.length() == 0) {
			Toast.makeText(this, "姓名不能为空", Toast.LENGTH_LONG).show();
			return false;
		}
		//先将数组清0,目的:切换命盘时先要把前一命盘清除干净.
		for (i = 0; i < 21; i++) {
			m_mlin.diname[i] = 0;//如果不加diname[21] 则城市名叠加
			if(i < 6)
				m_mlin.name[i] = 0;
			if(i < 7)
				m_mlin.className[i] = 0;
		}
		// getChars copies only stmp.length() chars and adds no terminator, so the zeroing above is
		// what ends a shorter name.
		stmp.getChars(0, (stmp.length()), m_mlin.name, 0);

		//接收结构体数据赋值
		m_mlin.date[0] = (short) (SpnY.getSelectedItemPosition() + 1800);
		m_mlin.date[1] = (short) (SpnM.getSelectedItemPosition() + 1);
		m_mlin.date[2] = (short) (SpnD.getSelectedItemPosition() + 1);
		m_mlin.date[3] = (short) (SpnH.getSelectedItemPosition());
		m_mlin.date[4] = (short) (SpnMinute.getSelectedItemPosition());
		m_mlin.sex = RdoNan.isChecked();
		m_mlin.nlorgl = RdoNong.isChecked();
		m_mlin.nlrun = ChkRun.isChecked();

		m_mlin.sheng = (short) (SpnSheng.getSelectedItemPosition());
		m_mlin.shi = (short) (SpnShi.getSelectedItemPosition());
		m_mlin.xue = (byte) SpnXue.getSelectedItemPosition();
		m_mlin.shiqu = (byte) SpnShiQu.getSelectedItemPosition();

		// Table coordinates are stored first, but they are replaced below by the text-box values
		// once GetJingWei succeeds.
		i = m_mlin.shi;
		if (m_mlin.sheng == 0) {
			m_mlin.jingdu = 120.0f;
			m_mlin.weidu = 30.0f;
		} else {
			m_mlin.jingdu = m_jing[i];
			m_mlin.weidu = m_wei[i];
		}

		// diname gets "province-city"; for example, province P and city C give "P-C".
		String stmp1 = (String) SpnSheng.getItemAtPosition(SpnSheng
				.getSelectedItemPosition());
		stmp1 = stmp1 + "-";
		stmp1 = stmp1
				+ (String) SpnShi.getItemAtPosition(SpnShi
						.getSelectedItemPosition());
		stmp1 = stmp1.trim();
		stmp1.getChars(0, stmp1.length(), m_mlin.diname, 0); // 城市名
		
		m_iClass = SpnClassName.getSelectedItemPosition();
		//姓名的身份
		String stmp2 = (String) SpnClassName.getItemAtPosition(SpnClassName.getSelectedItemPosition());
		stmp2.getChars(0, stmp2.length(), m_mlin.className, 0);
		
		// One-element arrays serve as output parameters for GetJingWei. When it fails, the fields
		// written above stay changed in m_mlin, but onClick does not return the record.
		float[] fj = new float[1] ,fw = new float[1];
		// 以输入框中的经纬度为准
		if (!GetJingWei(fj,fw))
			return false;
		else {
			m_mlin.jingdu = fj[0];
			m_mlin.weidu = fw[0];
		}

		return true;
	}

	// 从经纬度输入框中得到经度和纬度到jing,wei两个变量中
	public boolean GetJingWei(float[] jing, float[] wei) {
		int t1, t2, t3, t4;
		float f1, f2; // 经度纬度
		String sjing, swei;

		sjing = EdtJing.getText().toString();// 获取字符串 String类型
		sjing = sjing.trim();// 去掉字符串前后的空格
		swei = EdtWei.getText().toString();
		swei = swei.trim();
		// The shortest accepted form is like "0:0"; anything shorter gets the format hint.
		if (sjing.length() < 3 || swei.length() < 3) {
			 Toast.makeText(this, JingWeiHint, Toast.LENGTH_LONG).show();
			 return false;
		}
		// 定位":"号
		t1 = sjing.indexOf(":");
		t2 = swei.indexOf(":");
		// A missing colon, or one at the end, is rejected here; a colon at the start is left to
		// parseInt.
		if ((t1 < 0) || (t1 == (sjing.length() - 1)) || (t2 < 0)
				|| (t2 == (swei.length() - 1))) {
			Toast.makeText(this, JingWeiHint, Toast.LENGTH_LONG).show();
			return false;
		}

		// A part that is not a whole number, such as "117.8:00" or ":30", gets the format hint.
		try {
			t3 = Integer.parseInt(sjing.substring(0, t1));
			if (t3 < -180 || t3 > 180) {
				Toast.makeText(this, "经度在-180至180之间", Toast.LENGTH_LONG).show();
				return false;
			}
			t4 = Integer.parseInt(sjing.substring(t1 + 1, sjing.length()));
			if (t4 < 0 || t4 >= 60) {
				Toast.makeText(this, "分数在0-59", Toast.LENGTH_LONG).show();
				return false;
			}
			// The sign of the degrees is applied to the minutes too, so "-117:48" becomes -117 -
			// 0.8 = -117.8.
			if (t3 < 0)
				t4 = -t4;
			f1 = (float) (t3 + (t4 / 60.0));
			jing[0] = f1;
			t3 = Integer.parseInt(swei.substring(0, t2));
			if (t3 < -90 || t3 > 90) {
				Toast.makeText(this, "纬度在-90至90之间", Toast.LENGTH_LONG).show();
				return false;
			}
			t4 = Integer.parseInt(swei.substring(t2 + 1, swei.length()));
			if (t4 < 0 || t4 >= 60) {
				Toast.makeText(this, "分数在0-59", Toast.LENGTH_LONG).show();
				return false;
			}
			if (t3 < 0)
				t4 = -t4;
			f2 = (float) (t3 + (t4 / 60.0));
			wei[0] = f2;
		} catch (NumberFormatException e) {
			Toast.makeText(this, JingWeiHint, Toast.LENGTH_LONG).show();
			return false;
		}
		// The whole-degree checks admit 180 and 90, but this strict check on the combined value
		// rejects them: "180:00" or "-90:00" fail here.
		if (f1 <= -180 || f1 >= 180 || f2 <= -90 || f2 >= 90) {
			Toast.makeText(this, "经度在-180至180之间，纬度在-90至90之间", 
								 Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}

	/**
	 * Applies the "uisize" preference, in scaled-pixel units, to labels, edit boxes, radio
	 * buttons, the check box, BtoPai and BtoCancel; the default 5 means the layout's sizes are
	 * kept. Spinners and BtoNow keep their sizes.
	 */
	private void UiSetTextSize() {
		SharedPreferences settings = getSharedPreferences(
				"xa_xingzuo", Context.MODE_PRIVATE);
		int size;

		TextView tJing = (TextView) findViewById(R.id.TxtJingDu);
		TextView tWei = (TextView) findViewById(R.id.TxtWeiDu);
		TextView tClass = (TextView) findViewById(R.id.TextViewClass);
		TextView tShiQu = (TextView) findViewById(R.id.TextShiQu);

		size = settings.getInt("uisize", 5);
		if(size == 5)
			return;
		tJing.setTextSize(size);
		tWei.setTextSize(size);
		tClass.setTextSize(size);
		tShiQu.setTextSize(size);
		EdtJing.setTextSize(size);
		EdtWei.setTextSize(size);
		EdtName.setTextSize(size);
		RdoNan.setTextSize(size);
		RdoNv.setTextSize(size);
		RdoGong.setTextSize(size);
		RdoNong.setTextSize(size);
		ChkRun.setTextSize(size);
		BtoPai.setTextSize(size);
		BtoCancel.setTextSize(size);
	}
}
