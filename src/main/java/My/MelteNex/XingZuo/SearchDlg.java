/*
 * Edits the search rules for saved charts and runs the search. onCreate reads the TSearchData and
 * the class index from the starting intent, fills the spinners and loads the current rules into
 * the widgets. OK writes the widgets back into that same object, asks the shared store
 * main.m_openData for matching ids, and returns the rules, the class index and the id list through
 * the starting intent. Cancel returns RESULT_CANCELED with no data. main.Init must have run first,
 * since the store is read from main's static field.
 */
package My.MelteNex.XingZuo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

/**
 * Search rules for the saved charts. Returns Ret_SearchData with the edited TSearchData, classInd
 * and getId, the matching record ids ended by -2.
 */
public class SearchDlg extends Activity implements View.OnClickListener
{
	private Spinner SpnNameKind, SpnClassKind, SpnClass, SpnY1, SpnY2, SpnSheng;
	private EditText EdtName;
	private CheckBox ChkSex, ChkDate;
	private RadioButton RdoNan, RdoNv;
	private Button BtoOk, BtoCancel;
	/**
	 * The rules being edited: taken from the intent's TSearchData extra, overwritten on OK and put
	 * back into the result.
	 */
	private TSearchData m_search;
	//身份, 同 InputDlg
	private static final String[] ClassName = {"家人", "亲戚", "朋友", "同事", "网友", "历史名人", "社会名人",
		"命理学者", "科学家", "影视明星", "军事家", "富商巨贾", "高官显贵", "特殊人才", "临时保存"};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		m_search = (TSearchData) getIntent().getSerializableExtra("TSearchData");

		SpnNameKind = (Spinner) findViewById(R.id.SpnNameKind);
		SpnClassKind = (Spinner) findViewById(R.id.SpnClassKind);
		SpnClass = (Spinner) findViewById(R.id.SpnClass);
		SpnY1 = (Spinner) findViewById(R.id.SpnY1);
		SpnY2 = (Spinner) findViewById(R.id.SpnY2);
		SpnSheng = (Spinner) findViewById(R.id.SpnSearchSheng);
		EdtName = (EditText) findViewById(R.id.EdtSearchName);
		ChkSex = (CheckBox) findViewById(R.id.ChkSex);
		ChkDate = (CheckBox) findViewById(R.id.ChkDate);
		RdoNan = (RadioButton) findViewById(R.id.RdoSearchNan);
		RdoNv = (RadioButton) findViewById(R.id.RdoSearchNv);
		BtoOk = (Button) findViewById(R.id.BtoSearchOk);
		BtoCancel = (Button) findViewById(R.id.BtoSearchCancel);
		BtoOk.setOnClickListener(this);
		BtoCancel.setOnClickListener(this);

		String[] kind = {"不限", "部分相同", "完全相同"};
		// The year spinners cover 1800..2100, 301 entries. Position p stands for year 1800+p,
		// which the loads and saves below rely on.
		String[] years = new String[301];
		for (int i = 0; i < 301; i++)
			years[i] = String.valueOf(1800 + i);
		// The province list is DiName shifted by one, with 不限 at 0. So the position is sheng+1:
		// sheng -1 (no limit) shows 不限 and sheng 0 shows 海外.
		String[] sheng = new String[Global.DiName.length + 1];
		sheng[0] = "不限";
		System.arraycopy(Global.DiName, 0, sheng, 1, Global.DiName.length);
		SpnNameKind.setAdapter(Adapter(kind));
		SpnClassKind.setAdapter(Adapter(kind));
		SpnClass.setAdapter(Adapter(ClassName));
		SpnY1.setAdapter(Adapter(years));
		SpnY2.setAdapter(Adapter(years));
		SpnSheng.setAdapter(Adapter(sheng));

		// name is a fixed-length char array, and trim drops its trailing NUL or space padding.
		EdtName.setText(String.valueOf(m_search.name).trim());
		SpnNameKind.setSelection(m_search.Iname);
		SpnClassKind.setSelection(m_search.Icname);
		// The class shown comes from the separate classInd extra, not from m_search.cname. OK
		// returns that extra alongside the rules.
		SpnClass.setSelection(getIntent().getExtras().getInt("classInd"));
		ChkSex.setChecked(m_search.Bsex);
		if (m_search.sex)
			RdoNan.setChecked(true);
		else
			RdoNv.setChecked(true);
		ChkDate.setChecked(m_search.Bdate);
		// The position is year-1800, so 1990 selects position 190.
		SpnY1.setSelection(m_search.y1 - 1800);
		SpnY2.setSelection(m_search.y2 - 1800);
		SpnSheng.setSelection(m_search.sheng + 1);	// -1 不限
	}

	/**
	 * Every spinner uses the platform's plain one-line item and dropdown layouts.
	 */
	private ArrayAdapter<String> Adapter(String[] items)
	{
		ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
		ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return ad;
	}

	@Override
	public void onClick(View v)
	{
		if (v == BtoCancel)
		{
			setResult(RESULT_CANCELED);
			finish();
		}
		if (v == BtoOk)
		{
			int iClass = SpnClass.getSelectedItemPosition();
			String stmp = EdtName.getText().toString().trim();
			// A fresh 6-char array: unused slots stay '\0', which the trim on load strips again.
			m_search.name = new char[6];
			stmp.getChars(0, stmp.length(), m_search.name, 0);
			// The class name is copied from the table, not from the spinner text. A 7-char array
			// holds the longest entry.
			m_search.cname = new char[7];
			ClassName[iClass].getChars(0, ClassName[iClass].length(), m_search.cname, 0);
			m_search.Iname = (byte) SpnNameKind.getSelectedItemPosition();
			m_search.Icname = (byte) SpnClassKind.getSelectedItemPosition();
			m_search.Bsex = ChkSex.isChecked();
			m_search.sex = RdoNan.isChecked();
			m_search.Bdate = ChkDate.isChecked();
			m_search.y1 = (short) (SpnY1.getSelectedItemPosition() + 1800);
			m_search.y2 = (short) (SpnY2.getSelectedItemPosition() + 1800);
			// Undoes the +1 shift: position 0 (不限) becomes -1, and position 1 (海外) becomes 0.
			m_search.sheng = (short) (SpnSheng.getSelectedItemPosition() - 1);

			// SearchData writes matching ids into id and returns the index after the last one
			// written. That slot gets -2 as the end mark, so 3 matches fill 0..2 and put -2 at 3.
			int[] id = new int[501];
			id[main.m_openData.SearchData(m_search, id)] = -2;	//结束标志

			// The starting intent is reused as the result, so its own extras travel back with the
			// new ones.
			Intent iet = getIntent();
			Bundle bud = new Bundle();
			bud.putSerializable("TSearchData", m_search);
			bud.putInt("classInd", iClass);
			bud.putIntArray("getId", id);
			iet.putExtras(bud);
			setResult(DataRecordDlg.Ret_SearchData, iet);
			finish();
		}
	}
}
