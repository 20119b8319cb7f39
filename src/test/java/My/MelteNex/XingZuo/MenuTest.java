/*
 * Robolectric tests of the options menu, each starting a fresh main through the Ui helpers. They
 * check these cases: the top-bar menu cell opens the overflow menu, and settings round-trip
 * through the xa_xingzuo preferences and take effect at the next start. They also check that a
 * wider orb lists more aspects, that bad bar heights and empty passwords are refused, and the
 * blood-type dialog's three modes. The rest cover registration, help, transit and exit.
 * Preferences and the static Global.MyMenuHei carry over between starts within one test.
 */
package My.MelteNex.XingZuo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewConfiguration;

/** The options menu: transit, settings, blood types, registration, help and exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class MenuTest
{
	/**
	 * The same preferences file that main and SetDlg read and write.
	 */
	private static SharedPreferences set()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("xa_xingzuo", Context.MODE_PRIVATE);
	}

	private static int pos(SetDlg d, int id)
	{
		return ((Spinner) d.findViewById(id)).getSelectedItemPosition();
	}

	private static String shown(android.app.Activity a, int id)
	{
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Depth-first search of the view tree for the first Toolbar, so the test can inspect its
	 * overflow menu.
	 */
	private static Toolbar toolbar(View v)
	{
		if (v instanceof Toolbar)
			return (Toolbar) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
		{
			Toolbar t = toolbar(((ViewGroup) v).getChildAt(i));
			if (t != null)
				return t;
		}
		return null;
	}

	@Test
	public void menuCellOpensTheOptionsMenu()
	{
		// With no permanent menu key the options menu appears as the toolbar's overflow.
		ShadowViewConfiguration.setHasPermanentMenuKey(false);	// as on phones without a menu key
		main m = Ui.start();
		Toolbar bar = toolbar(m.getWindow().getDecorView());
		assertFalse(bar.isOverflowMenuShowing());
		// Top-bar cells count from 0 in drawn order: 新建, 分析, 评语, 命例, 菜单, so cell 4 is 菜单.
		Ui.tap(m, 4);
		assertTrue(bar.isOverflowMenuShowing());
		assertEquals("退出", bar.getMenu().findItem(7).getTitle().toString());
	}

	@Test
	public void settingsAreSavedReadBackAndUsedAtTheNextStart()
	{
		main m = Ui.start();
		shadowOf(m).clickMenuItem(3);
		SetDlg d = Ui.opened(m, SetDlg.class);
		Ui.spin(d, R.id.SpnXiangWei, 9);
		Ui.spin(d, R.id.SpnStore, 1);
		Ui.click(d, R.id.ChkLine);
		Ui.spin(d, R.id.SpnFontSize, 10);
		Ui.spin(d, R.id.SpnUiFontSize, 3);
		Ui.text(d, R.id.EdtMenuHei, "80");
		Ui.click(d, R.id.BtoSet);
		assertTrue(d.isFinishing());
		assertEquals(80, Global.MyMenuHei);
		// Some values are stored as spinner positions (pos 9, istore 1), others converted: font
		// position 10 is stored as 16, UI size position 3 as 8.
		assertEquals(9, set().getInt("pos", 0));
		assertEquals(1, set().getInt("istore", 0));
		assertEquals(16, set().getInt("fontsize", 0));
		assertEquals(8, set().getInt("uisize", 0));

		shadowOf(m).clickMenuItem(3);
		d = Ui.opened(m, SetDlg.class);
		assertEquals(9, pos(d, R.id.SpnXiangWei));
		assertEquals(1, pos(d, R.id.SpnStore));
		assertEquals(10, pos(d, R.id.SpnFontSize));
		assertEquals(3, pos(d, R.id.SpnUiFontSize));
		assertTrue(((android.widget.CheckBox) d.findViewById(R.id.ChkLine)).isChecked());
		assertEquals("80", shown(d, R.id.EdtMenuHei));
		// scaledDensity turns the stored 8 sp into pixels, for comparison with the button's text
		// size.
		float sp8 = 8 * d.getResources().getDisplayMetrics().scaledDensity;
		assertEquals(sp8, ((TextView) d.findViewById(R.id.BtoSet)).getTextSize(), 0.01);

		// The static is reset, so the next start must reload 80 from the preferences.
		Global.MyMenuHei = 50;
		m = Ui.start();
		assertEquals(80, Global.MyMenuHei);
		// With istore 1 the record file is now in internal storage.
		assertTrue(new File(m.getFilesDir(), "xingzuo0.dat").exists());
	}

	@Test
	public void widerOrbListsMoreAspects()
	{
		main m = Ui.start();
		Ui.cast(m, "张三", 2000, 1, 1, 20, 0);
		// Every aspect heading starts with 【, so the split length is the heading count plus one.
		int narrow = main.m_zhanXing.Xing_Xing().split("【").length;
		shadowOf(m).clickMenuItem(3);
		SetDlg d = Ui.opened(m, SetDlg.class);
		Ui.spin(d, R.id.SpnXiangWei, 9);
		Ui.click(d, R.id.BtoSet);
		Ui.cast(m, "张三", 2000, 1, 1, 20, 0);
		assertTrue(main.m_zhanXing.Xing_Xing().split("【").length > narrow);
	}

	@Test
	public void settingsRefuseABadBarHeightAndAnEmptyPasswordThenAskForThePassword()
	{
		main m = Ui.start();
		shadowOf(m).clickMenuItem(3);
		SetDlg d = Ui.opened(m, SetDlg.class);
		// Refused values: below 30, above 400, empty, and a number too large for int.
		for (String h : new String[] {"29", "401", "", "99999999999"})
		{
			Ui.text(d, R.id.EdtMenuHei, h);
			Ui.click(d, R.id.BtoSet);
			assertEquals("导航栏高度，数字在 30-400之间！！", ShadowToast.getTextOfLatestToast());
			assertFalse(d.isFinishing());
		}
		// No menuHei key shows that no refused value was written.
		assertFalse(set().contains("menuHei"));
		Ui.text(d, R.id.EdtMenuHei, "30");
		Ui.click(d, R.id.ChkPassWord);
		// A password of only a space counts as empty.
		Ui.text(d, R.id.EdtPassWord, " ");
		Ui.click(d, R.id.BtoSet);
		assertEquals("请输入启动密码！", ShadowToast.getTextOfLatestToast());
		assertFalse(d.isFinishing());
		assertFalse(set().contains("bpass"));

		Ui.text(d, R.id.EdtPassWord, "xz");
		Ui.click(d, R.id.BtoSet);
		assertTrue(d.isFinishing());
		m = Ui.start();
		InputPassDlg p = Ui.opened(m, InputPassDlg.class);
		Ui.text(p, R.id.EdtPassIn, "xz");
		Ui.click(p, R.id.BtoOkPass);
		Ui.result(m, p);
		assertTrue(Ui.content(m) instanceof XingZuoPic);
	}

	@Test
	public void bloodTypesReadPairsTransfusionsAndChildren()
	{
		main m = Ui.start();
		shadowOf(m).clickMenuItem(4);
		XueXingDlg d = Ui.opened(m, XueXingDlg.class);
		// Spinner positions 0..3 stand for A, B, AB and O, as the messages show. Both orders of A
		// and B give the same relation text.
		Ui.spin(d, R.id.SpnCeTwo, 1);
		Ui.click(d, R.id.BtoCe);
		assertTrue(shown(d, R.id.TxtShowCe).endsWith("※双方关系-A型与B型的关系。"));
		Ui.spin(d, R.id.SpnCeOne, 1);
		Ui.spin(d, R.id.SpnCeTwo, 0);
		Ui.click(d, R.id.BtoCe);
		assertTrue(shown(d, R.id.TxtShowCe).endsWith("※双方关系-A型与B型的关系。"));

		// Mode 1 is transfusion, with the first spinner as the donor: A gives to AB but not to B,
		// O gives to B.
		Ui.spin(d, R.id.SpnCeStyle, 1);
		assertEquals("献血者 ", shown(d, R.id.TextCeOne));
		Ui.spin(d, R.id.SpnCeOne, 0);
		Ui.spin(d, R.id.SpnCeTwo, 2);
		Ui.click(d, R.id.BtoCe);
		assertEquals("★匹配成功:A型可以输给AB型!", shown(d, R.id.TxtShowCe));
		Ui.spin(d, R.id.SpnCeTwo, 1);
		Ui.click(d, R.id.BtoCe);
		assertEquals("▲警告:A型不能输给B型!", shown(d, R.id.TxtShowCe));
		Ui.spin(d, R.id.SpnCeOne, 3);
		Ui.click(d, R.id.BtoCe);
		assertEquals("★匹配成功:O型可以输给B型!", shown(d, R.id.TxtShowCe));

		// Mode 2 lists the children's possible and impossible types. A with O gives A or O; AB
		// with O gives A or B.
		Ui.spin(d, R.id.SpnCeStyle, 2);
		Ui.spin(d, R.id.SpnCeOne, 0);
		Ui.spin(d, R.id.SpnCeTwo, 3);
		Ui.click(d, R.id.BtoCe);
		assertEquals("★子女可能血型:A型,O型。\n\n▲子女不可能血型:B型,AB型。", shown(d, R.id.TxtShowCe));
		Ui.spin(d, R.id.SpnCeOne, 2);
		Ui.click(d, R.id.BtoCe);
		assertEquals("★子女可能血型:A型,B型。\n\n▲子女不可能血型:AB型,O型。", shown(d, R.id.TxtShowCe));
	}

	@Test
	public void registrationRefusesEveryCodeAndStaysUnregistered()
	{
		main m = Ui.start();
		shadowOf(m).clickMenuItem(5);
		SoftRegDlg d = Ui.opened(m, SoftRegDlg.class);
		assertFalse(d.getIntent().getBooleanExtra("reg", true));
		assertEquals("", shown(d, R.id.EdtSerNum));
		// 14 digits count as missing, and a letter as not a number. 15 digits pass the form but
		// fail as a code, so the dialog returns 104 with reg false.
		Ui.text(d, R.id.EdtRegNum, "12345678901234");
		Ui.click(d, R.id.BtoRegOk);
		assertEquals("请输入注册号。", ShadowToast.getTextOfLatestToast());
		Ui.text(d, R.id.EdtRegNum, "12345678901234a");
		Ui.click(d, R.id.BtoRegOk);
		assertEquals("请输入数字。", ShadowToast.getTextOfLatestToast());
		assertFalse(d.isFinishing());
		Ui.text(d, R.id.EdtRegNum, "123456789012345");
		Ui.click(d, R.id.BtoRegOk);
		assertEquals(104, shadowOf(d).getResultCode());
		assertFalse(shadowOf(d).getResultIntent().getBooleanExtra("reg", true));
		Ui.result(m, d);

		// On reopening, the dialog is still sent reg false, so main kept the refused state.
		shadowOf(m).clickMenuItem(5);
		d = Ui.opened(m, SoftRegDlg.class);
		assertFalse(d.getIntent().getBooleanExtra("reg", true));
		assertEquals("", shown(d, R.id.EdtSerNum));
	}

	@Test
	public void helpShowsTheHelpText()
	{
		main m = Ui.start();
		shadowOf(m).clickMenuItem(6);
		SoftHelpDlg d = Ui.opened(m, SoftHelpDlg.class);
		assertEquals(d.getString(R.string.Help_Text), shown(d, R.id.TxtHelp));
		Ui.click(d, R.id.BtoHelpOk);
		assertTrue(d.isFinishing());
	}

	@Test
	public void transitNeedsANatalChartBeforeNow()
	{
		main m = Ui.start();
		shadowOf(m).clickMenuItem(2);
		assertEquals("请先排一个本命盘。", ShadowToast.getTextOfLatestToast());
		// A chart dated 2100 lies after now, so transit is refused.
		Ui.cast(m, "未来", 2100, 1, 1, 12, 0);
		shadowOf(m).clickMenuItem(2);
		assertEquals("流年时间应大于出生时间。", ShadowToast.getTextOfLatestToast());

		Ui.cast(m, "张三", 2000, 1, 1, 20, 0);
		ShadowToast.reset();
		// Now in UTC+8, the zone of the chart cast above, which LiuNian uses.
		Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		shadowOf(m).clickMenuItem(2);
		assertNull(ShadowToast.getLatestToast());
		short[] liu = main.m_zhanXing.m_liu.date;
		assertEquals(now.get(Calendar.YEAR), liu[0]);
		assertEquals(now.get(Calendar.MONTH) + 1, liu[1]);
		assertEquals(now.get(Calendar.DAY_OF_MONTH), liu[2]);
	}

	@Test
	public void exitClosesTheApp()
	{
		main m = Ui.start();
		shadowOf(m).clickMenuItem(7);
		assertTrue(m.isFinishing());
	}
}
