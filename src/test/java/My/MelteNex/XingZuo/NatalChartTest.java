/*
 * Robolectric tests of natal charts, cast through InputDlg with the Ui helpers. They check the
 * computed longitudes against reference values, the saved record, the drawn wheel text, solar and
 * lunar dates including leap months, refusal of bad input, the full analysis view with the back
 * key, and the section dialog. Section texts are checked by their structure: each heading must be
 * followed by the entry for the same sign, house, aspect or blood type.
 */
package My.MelteNex.XingZuo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Casting a natal chart, the full analysis and one analysis section. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class NatalChartTest
{
	/**
	 * Compares only the ecliptic longitude jing, in degrees, within tol.
	 */
	private static void near(double want, XingPos p, double tol)
	{
		assertEquals(want, p.jing, tol);
	}

	@Test
	public void solarChartLandsOnTheReferencePositionsAndIsSaved()
	{
		main m = Ui.start();
		Ui.cast(m, "张三", 2000, 1, 1, 20, 0);
		assertTrue(main.m_panFlag);
		XingPos[] x = main.m_zhanXing.m_zxInfo.xing;
		// Sun within 0.1°, then x[1..9] against ref[0..8] within 0.5°.
		near(280.37, x[0], 0.1);
		double[] ref = {223.32, 271.89, 241.57, 327.96, 25.25, 40.40, 314.81, 303.20, 251.46};
		for (int i = 0; i < ref.length; i++)
			near(ref[i], x[i + 1], 0.5);

		TDataStruct rec = new TDataStruct();
		// New input was saved as the first record, id 0, which is also the current record.
		assertEquals(1, main.m_openData.GetRecordCount());
		assertEquals(0, main.m_selMingId);
		assertTrue(main.m_openData.ReadData(0, rec));
		assertEquals("张三", String.valueOf(rec.name).trim());
		assertEquals(2000, rec.date[0]);
		assertEquals(20, rec.date[3]);

		List<String> drawn = Ui.draw(Ui.content(m));
		// The lunar date and hour as drawn; 20:00 falls in 戌时.
		assertTrue(drawn.contains("公:2000-1-1 20:0 农:十一月廿五日戌时"));
		assertTrue(drawn.contains("干支:己卯年 丙子月 戊午日 壬戌时(日空子、丑)"));
		assertTrue(drawn.contains("东八区"));
		assertTrue(drawn.contains("张三"));
		assertTrue(drawn.contains("男命"));

		// 1850, before the elements' epoch by 150 years
		Ui.cast(m, "李四", 1850, 6, 15, 8, 0);
		// The new cast refills the same array, so x now holds the 1850 values.
		near(83.48, x[0], 0.1);
		near(148.34, x[1], 0.5);
		near(137.48, x[4], 0.5);
		near(19.04, x[6], 0.5);
		// The second cast was saved too, as id 1.
		assertEquals(1, main.m_selMingId);
	}

	@Test
	public void lunarLeapMonthGivesTheSolarDate()
	{
		main m = Ui.start();
		InputDlg dlg = Ui.input(m, "闰月", 2020, 4, 1, 12, 0);
		// Lunar input with the leap flag: 闰四月初一 of 2020 converts to 2020-05-23.
		Ui.click(dlg, R.id.RdoNong);
		Ui.click(dlg, R.id.ChkRun);
		Ui.pai(m, dlg);
		assertTrue(main.m_panFlag);
		assertTrue(Ui.draw(Ui.content(m)).contains("公:2020-5-23 12:0 农:闰四月初一日午时"));
		TDataStruct rec = new TDataStruct();
		main.m_openData.ReadData(main.m_selMingId, rec);
		// Both lunar flags are stored with the record.
		assertTrue(rec.nlorgl);
		assertTrue(rec.nlrun);
	}

	@Test
	public void wrongInputIsRefusedWithItsMessage()
	{
		main m = Ui.start();
		InputDlg dlg = Ui.input(m, "", 2000, 1, 1, 12, 0);
		Ui.click(dlg, R.id.BtoPai);
		assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

		Ui.text(dlg, R.id.EdtName, "赵六");
		// Each row gives longitude, latitude and the expected start of the toast. Refused forms:
		// no deg:min form, a decimal degree, out-of-range degrees, and minutes of 60. For 180:00
		// the toast is checked to name both ranges.
		String[][] bad = {
			{"12000", "30:00", "例如"},
			{"120:", "30:00", "例如"},
			{"120.5:00", "30:00", "例如"},
			{"181:00", "30:00", "经度在-180至180之间"},
			{"120:60", "30:00", "分数在0-59"},
			{"120:00", "91:00", "纬度在-90至90之间"},
			{"180:00", "30:00", "经度在-180至180之间，纬度在-90至90之间"},
		};
		for (String[] b : bad)
		{
			Ui.text(dlg, R.id.EdtJingDu, b[0]);
			Ui.text(dlg, R.id.EdtWeiDu, b[1]);
			Ui.click(dlg, R.id.BtoPai);
			assertTrue(b[0] + " " + b[1], ShadowToast.getTextOfLatestToast().startsWith(b[2]));
			assertFalse(dlg.isFinishing());
		}

		// the lunar calendar refuses day 30 of a 29-day month and a leap month the year lacks
		dlg = Ui.input(m, "赵六", 2020, 1, 30, 12, 0);
		Ui.click(dlg, R.id.RdoNong);
		Ui.pai(m, dlg);
		assertEquals("不存在这个日期", ShadowToast.getTextOfLatestToast());
		dlg = Ui.input(m, "赵六", 2021, 4, 1, 12, 0);
		Ui.click(dlg, R.id.RdoNong);
		Ui.click(dlg, R.id.ChkRun);
		Ui.pai(m, dlg);
		assertEquals("此年没有闰月", ShadowToast.getTextOfLatestToast());
		// None of the refused casts set the flag or saved a record.
		assertFalse(main.m_panFlag);
		assertEquals(0, main.m_openData.GetRecordCount());
	}

	@Test
	public void lastDayOfTheYearIsCastAndDrawn()
	{
		main m = Ui.start();
		Ui.cast(m, "年末", 2001, 12, 31, 12, 0);
		assertTrue(Ui.draw(Ui.content(m)).contains("公:2001-12-31 12:0 农:十一月十七日午时"));
		// 23:30 on the last day of a leap year is drawn as 甲子日 甲子时.
		Ui.cast(m, "闰年末", 2000, 12, 31, 23, 30);
		assertTrue(Ui.draw(Ui.content(m)).contains("干支:庚辰年 戊子月 甲子日 甲子时(日空戌、亥)"));
	}

	@Test
	public void analysisShowsTheTextAndBackReturnsToTheWheel()
	{
		main m = Ui.start();
		Ui.cast(m, "张三", 2000, 1, 1, 20, 0);
		// Cell 1 (分析) swaps the content view to layoutMain.
		Ui.tap(m, 1);
		assertSame(main.layoutMain, Ui.content(m));
		String text = ((TextView) main.layoutMain.getChildAt(0)).getText().toString();
		assertEquals(main.m_zhanXing.GetDecStr(), text);
		assertTrue(text.contains("【基本特质】摩羯座的基本特质。"));

		// The first back press returns to the wheel. A second full press, down then up, reaches
		// the default handling and finishes.
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(Ui.content(m) instanceof XingZuoPic);
		assertFalse(m.isFinishing());
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(m.isFinishing());
	}

	@Test
	public void sectionDialogShowsTheChosenSectionAndRemembersIt()
	{
		main m = Ui.start();
		shadowOf(m).clickMenuItem(1);
		assertEquals("请先排一个正确的星盘！", ShadowToast.getTextOfLatestToast());
		// Without a chart, no dialog is started.
		assertNull(shadowOf(m).getNextStartedActivity());

		Ui.cast(m, "张三", 2000, 1, 1, 20, 0);
		shadowOf(m).clickMenuItem(1);
		ShowDecDlg dlg = Ui.opened(m, ShowDecDlg.class);
		TextView txt = (TextView) dlg.findViewById(R.id.TxtDec);
		assertEquals(main.m_zhanXing.GetPanInfo(), txt.getText().toString());
		// Position 6 shows Xing_Zuo's text. The choice goes back to main and is offered again at
		// the next opening.
		Ui.spin(dlg, R.id.SpnClassDec, 6);
		Ui.click(dlg, R.id.BtoDec);
		assertEquals(main.m_zhanXing.Xing_Zuo(), txt.getText().toString());
		Ui.click(dlg, R.id.BtoCloseDec);
		Ui.result(m, dlg);

		shadowOf(m).clickMenuItem(1);
		dlg = Ui.opened(m, ShowDecDlg.class);
		assertEquals(6, ((Spinner) dlg.findViewById(R.id.SpnClassDec)).getSelectedItemPosition());
	}

	@Test
	public void sectionTextsArePickedByBodySignHouseAspectAndBloodType()
	{
		main m = Ui.start();
		InputDlg dlg = Ui.input(m, "张三", 2000, 1, 1, 20, 0);
		// Blood-type position 2 selects AB, as DuanXueXing shows below.
		Ui.spin(dlg, R.id.SpnXueXing, 2);
		Ui.pai(m, dlg);
		MZhanXingEx z = main.m_zhanXing;
		TZhanXingInfo info = z.m_zxInfo;

		// each aspect heading is followed by the entry of the same pair and aspect
		String xing = z.Xing_Xing();
		// Groups 1..3 (pair and aspect in the heading) must equal groups 4..6 in the entry text.
		Matcher a = Pattern.compile("【(\\S+?)和(\\S+?)(相合|六分|四分|三分|相冲)】(\\S+?)与(\\S+?)(\\S\\S)。").matcher(xing);
		int n = 0;
		for (; a.find(); n++)
			for (int g = 1; g <= 3; g++)
				assertEquals(a.group(), a.group(g), a.group(g + 3));
		assertTrue(n > 0);
		// Every heading matched the pattern, so no aspect entry has another form.
		assertEquals(xing.split("【").length - 1, n);

		String zuo = z.Xing_Zuo();
		assertTrue(zuo.contains("【生辰星位在" + Global.XingZuo[info.asc.zuo] + "】生辰星位在" + Global.XingZuo[info.asc.zuo] + "。"));
		for (int i = 1; i < 10; i++)
		{
			String s = MZhanXingEx.Xname[i] + "在" + Global.XingZuo[info.xing[i].zuo];
			assertTrue(s, zuo.contains("【" + s + "】" + s + "。"));
		}
		String gong = z.Duan12Gong();
		for (int i = 0; i < 10; i++)
		{
			// Houses are printed 1-based, so gong 0 shows as 第1宫.
			String s = "●" + MZhanXingEx.Xname[i] + "入第" + (info.xing[i].gong + 1) + "宫（" + MZhanXingEx.Xname[i] + "）。";
			assertTrue(s, gong.contains(s));
		}
		assertEquals("血型评说:\nAB型血的性格。\nAB型血的优点。\nAB型血的弱点。", z.DuanXueXing());
		String sun = Global.XingZuo[info.xing[0].zuo];
		assertTrue(z.Duan_HunYin().endsWith("【婚姻观】" + sun + "的婚姻观。\n【结婚年龄】" + sun + "的结婚年龄。"));
	}
}
