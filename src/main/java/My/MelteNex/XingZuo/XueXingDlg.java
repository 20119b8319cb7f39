/*
 * Blood-type screen with three modes picked by the style spinner: temperament, transfusion and
 * inheritance. Two spinners each pick A, B, AB or O at positions 0 to 3, and the check methods
 * rely on that order. Changing the mode only relabels the two spinners; the check button runs the
 * method for the current mode and writes its text into TxtShow.
 */
package My.MelteNex.XingZuo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

public class XueXingDlg extends Activity implements View.OnClickListener {
	private Spinner SpnOne;
	private Spinner SpnTwo;
	private Spinner SpnStyle;
	private Button BtoCe;
	private Button BtoRet;
	private TextView TxtShow;
	private TextView TxtOne;
	private TextView TxtTwo;
	/**
	 * Indexed directly by spinner position, so the order must stay A, B, AB, O.
	 */
	private static final String[] XingGe = { "A型：没主见，爽直，保守，悲观思想，感情丰富神经质，喜爱思考。",
			"B型：疏远感，孤独性，主观冲动，讲义气，优越本能，先入为主。",
			"AB型：合理化，优越感，表现欲强，冷静，欠思虑，天才型，矛盾。",
			"O型：自卑感，客观性，分析检讨性，模仿性，现实性，虚伪神经质。" };
	/**
	 * Lookup table from the R.array.id11 resource, used only for the relationship line and read at
	 * indices up to 15.
	 */
	private ArrayAdapter m_adapter;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xuexing); // 血型论命

		SpnStyle = (Spinner) findViewById(R.id.SpnCeStyle);
		SpnOne = (Spinner) findViewById(R.id.SpnCeOne);
		SpnTwo = (Spinner) findViewById(R.id.SpnCeTwo);

		TxtOne = (TextView) findViewById(R.id.TextCeOne);
		TxtTwo = (TextView) findViewById(R.id.TextCeTwo);
		TxtShow = (TextView) findViewById(R.id.TxtShowCe);
		BtoCe = (Button) findViewById(R.id.BtoCe);
		BtoRet = (Button) findViewById(R.id.BtoCeRet);

		BtoCe.setOnClickListener(this);
		BtoRet.setOnClickListener(this);

		ArrayAdapter<String> styleAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item);
		styleAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		styleAdapter.add("性格");
		styleAdapter.add("配血");
		styleAdapter.add("遗传");
		SpnStyle.setAdapter(styleAdapter);
		SpnStyle.setSelection(0);

		ArrayAdapter<String> aOne = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item);
		aOne.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		aOne.add("A型");
		aOne.add("B型");
		aOne.add("AB型");
		aOne.add("O型");
		SpnOne.setAdapter(aOne);
		SpnOne.setSelection(0);

		ArrayAdapter<String> aTwo = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item);
		aTwo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		aTwo.add("A型");
		aTwo.add("B型");
		aTwo.add("AB型");
		aTwo.add("O型");
		SpnTwo.setAdapter(aTwo);
		SpnTwo.setSelection(0);

		TxtShow.setText("");
		UiSetTextSize();

		m_adapter = ArrayAdapter.createFromResource(this, R.array.id11,
				android.R.layout.simple_spinner_item);

		SpnStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				switch (position) {
				case 0:
					TxtOne.setText("自己血型 ");
					TxtTwo.setText("对方血型 ");
					break;

				case 1:
					TxtOne.setText("献血者 ");
					TxtTwo.setText("受血者 ");
					break;

				case 2:
					TxtOne.setText("父亲血型 ");
					TxtTwo.setText("母亲血型 ");
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	public void onClick(View v) {
		if (v == this.BtoRet)
			finish();
		if (v == this.BtoCe) {
			switch (SpnStyle.getSelectedItemPosition()) {
			case 0:
				CheckXingGe();
				break;
			case 1:
				CheckPeiXue();
				break;
			case 2:
				CheckDown();
				break;
			}
		}
	}

	private void UiSetTextSize() {
		SharedPreferences set = getSharedPreferences("xa_xingzuo", MODE_PRIVATE);
		TextView tStyle = (TextView) findViewById(R.id.TextCeStyle);
		// 5 is the default and keeps the layout sizes; any other saved value is applied to all six
		// views.
		int size = set.getInt("uisize", 5);

		if (size != 5) {
			tStyle.setTextSize(size);
			TxtOne.setTextSize(size);
			TxtTwo.setTextSize(size);
			TxtShow.setTextSize(size);
			BtoCe.setTextSize(size);
			BtoRet.setTextSize(size);
		}
	}

	private void CheckXingGe() { // 性格
		int t1 = SpnOne.getSelectedItemPosition();
		int t2 = SpnTwo.getSelectedItemPosition();

		String result = "☆自己-" + XingGe[t1] + "\n\n";
		result = result + "★对方-" + XingGe[t2] + "\n\n";

		// Folds both orders of a pair into one index, larger + 4 × smaller, so A with AB and AB
		// with A both read entry 2, and O with O reads 15.
		if (t1 <= t2)
			t1 = t2 + t1 * 4;
		else
			t1 += t2 * 4;
		result = result + "※双方关系-" + (String) m_adapter.getItem(t1);
		TxtShow.setText(result);
	}

	private void CheckPeiXue() { // 配血
		// Rows are donors A, B, AB and columns are recipients A, B, AB, O; 0 means allowed. For A
		// to B, v1[0][1] is 1, so flag becomes 0 and the warning is shown.
		byte v1[][] = { { 0, 1, 0, 1 }, { 1, 0, 0, 1 }, { 1, 1, 0, 1 } };
		byte flag;
		String str1;
		String c1[] = { "A", "B", "AB", "O" };

		// Shifted to 1-based codes: A 1, B 2, AB 3, O 4.
		int t1 = SpnOne.getSelectedItemPosition() + 1;
		int t2 = SpnTwo.getSelectedItemPosition() + 1;

		// Donor O has no row and is always accepted.
		if (t1 < 4)
			flag = (byte) (1 - v1[t1 - 1][t2 - 1]);
		else
			flag = 1;

		if (flag != 1)
			str1 = String.format("▲警告:%s型不能输给%s型!", c1[t1 - 1], c1[t2 - 1]);
		else
			str1 = String.format("★匹配成功:%s型可以输给%s型!", c1[t1 - 1], c1[t2 - 1]);
		TxtShow.setText(str1);
	}

	private void CheckDown() { // 遗传
		byte barr[] = new byte[4];
		String v1[] = { "A", "B", "AB", "O" };
		String str1, str2;

		int t1 = SpnOne.getSelectedItemPosition() + 1;
		int t2 = SpnTwo.getSelectedItemPosition() + 1;
		// The sum of codes picks the parent pair; where pairs share a sum, the difference or
		// equality separates them. A sum of 5 is A with O when the codes differ by 3; otherwise it
		// is B with AB, which reaches the last branch.
		int he = t1 + t2;
		int i, j;

		if (he == 8)
			barr[3] = 1;
		else if (he == 2 || (he == 5 && Math.abs(t1 - t2) == 3)) {
			barr[0] = 1;
			barr[3] = 1;
		} else if ((he == 4 && t1 == t2) || (he == 6 && t1 != t2)) {
			barr[1] = 1;
			barr[3] = 1;
		} else if (he == 3) {
			barr[0] = 1;
			barr[1] = 1;
			barr[2] = 1;
			barr[3] = 1;
		} else if (he == 7) {
			barr[0] = 1;
			barr[1] = 1;
		} else {
			barr[0] = 1;
			barr[1] = 1;
			barr[2] = 1;
		}
		str1 = "★子女可能血型:";
		str2 = "▲子女不可能血型:";

		for (i = 0; i < 4; i++) {
			if (barr[i] == 1)
				str1 = str1
						+ String.format("%s型,", v1[i]);
			else
				str2 = str2+ String.format("%s型,", v1[i]);
		}

		i = str1.length();
		j = str2.length();

		// Swaps the trailing comma for a full stop. str1 always gets at least one type, but str2
		// gets none for A with B, so it keeps its colon.
		if (str1.charAt(i - 1) == ',') {
			str1 = str1.substring(0, i - 1) + "。";
		}
		if (str2.charAt(j - 1) == ',') {
			str2 = str2.substring(0, j - 1) + "。";
		}

		String result = str1 + "\n\n" + str2;
		TxtShow.setText(result);
	}
}
