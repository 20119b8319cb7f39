/*
 * Robolectric tests drive the real app through the Ui helpers on a 480x800dp screen. Charts are
 * cast from main's 新建 dialog, and the 命例 dialog (DataRecordDlg) lists, recasts, deletes and
 * searches them, while 评语 saves remarks. Dialogs are started activities, so each step opens the
 * next started intent, presses views, idles the looper and hands the dialog's result back by hand.
 * The tests expect an empty record store at the start and check main's static fields m_selMingId,
 * m_zhanXing and m_openData directly.
 */
package My.MelteNex.XingZuo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Remarks, saved charts and their search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class RecordsTest
{
	private static DataRecordDlg records(main m)
	{
		Ui.tap(m, 3);
		return Ui.opened(m, DataRecordDlg.class);
	}

	@SuppressWarnings("unchecked")
	private static List<String> names(DataRecordDlg d)
	{
		ListView lv = (ListView) d.findViewById(R.id.list);
		List<String> names = new ArrayList<String>();
		// Each adapter item is a HashMap whose "ItemText" holds '|'-separated fields, and field 1
		// is the name the tests compare.
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			names.add(((String) ((HashMap<String, Object>) lv.getAdapter().getItem(i)).get("ItemText")).split("\\|")[1]);
		return names;
	}

	private static void select(DataRecordDlg d, int pos)
	{
		ListView lv = (ListView) d.findViewById(R.id.list);
		// Clicking through the ListView fires its item listener with the row's id, and no row view
		// is needed, so the view is null.
		lv.performItemClick(null, pos, lv.getItemIdAtPosition(pos));
	}

	private static void confirm()
	{
		// Only the newest AlertDialog is answered, so two stacked confirms need two calls.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Ui.idle();
	}

	@Test
	public void savedChartsAreListedNewestFirstAndCastAgain()
	{
		main m = Ui.start();
		InputDlg in = Ui.input(m, "张三", 2000, 1, 1, 20, 0);
		Ui.text(in, R.id.EdtJingDu, "100:30");
		Ui.text(in, R.id.EdtWeiDu, "20:15");
		Ui.pai(m, in);
		Ui.cast(m, "李四", 1990, 6, 15, 8, 0);
		DataRecordDlg d = records(m);
		// Rows are newest first: 李四 was cast last, so it is row 0 and 张三 is row 1.
		assertEquals(Arrays.asList("李四", "张三"), names(d));

		Ui.click(d, R.id.BtoPaiData);
		// With no row selected the dialog only shows a toast and stays open.
		assertEquals("请先选择一条命例！", ShadowToast.getTextOfLatestToast());
		assertFalse(d.isFinishing());

		select(d, 1);
		Ui.click(d, R.id.BtoPaiData);
		Ui.result(m, d);
		// 张三 was saved first, so its id is 0, and recasting it adds no record, as the count of 2
		// shows.
		assertEquals(0, main.m_selMingId);
		assertEquals("张三", String.valueOf(main.m_zhanXing.m_zxIn.name).trim());
		assertEquals(280.37, main.m_zhanXing.m_zxInfo.xing[0].jing, 0.1);
		assertEquals(2, main.m_openData.GetRecordCount());

		// 新建 shows the record's own coordinates, typed by hand, for editing
		Ui.tap(m, 0);
		in = Ui.opened(m, InputDlg.class);
		assertEquals("100:30", ((EditText) in.findViewById(R.id.EdtJingDu)).getText().toString());
		assertEquals("20:15", ((EditText) in.findViewById(R.id.EdtWeiDu)).getText().toString());
		// Picking a province replaces the typed coordinates with that entry's own: position 1
		// gives 116:24.
		Ui.spin(in, R.id.SpnSheng, 1);
		assertEquals("116:24", ((EditText) in.findViewById(R.id.EdtJingDu)).getText().toString());
	}

	@Test
	public void deleteOneAndDeleteAllAfterTheirConfirms()
	{
		main m = Ui.start();
		Ui.cast(m, "张三", 2000, 1, 1, 20, 0);
		Ui.cast(m, "李四", 1990, 6, 15, 8, 0);
		Ui.cast(m, "王五", 1980, 3, 3, 3, 0);
		DataRecordDlg d = records(m);
		Ui.click(d, R.id.BtoDel);
		assertEquals("请先选择一条命例！", ShadowToast.getTextOfLatestToast());
		select(d, 1);
		Ui.click(d, R.id.BtoDel);
		// Row 1 is 李四 (order 王五, 李四, 张三), and reopening the dialog shows that the deletion was
		// stored.
		confirm();
		assertEquals(Arrays.asList("王五", "张三"), names(d));
		d = records(m);
		assertEquals(Arrays.asList("王五", "张三"), names(d));

		Ui.click(d, R.id.BtoDelAll);
		// 删除全部 asks twice, and only the second confirm clears the store and finishes the dialog.
		confirm();
		assertFalse(d.isFinishing());
		confirm();
		assertTrue(d.isFinishing());
		Ui.result(m, d);
		// With the store empty no chart is selected, so the id falls back to -1.
		assertEquals(-1, main.m_selMingId);
		assertTrue(names(records(m)).isEmpty());

		// the store works again at once
		Ui.cast(m, "赵六", 1970, 1, 1, 1, 0);
		assertEquals(0, main.m_selMingId);
		assertEquals(Arrays.asList("赵六"), names(records(m)));
	}

	@Test
	public void remarkIsSavedToTheFileAndTheRecord() throws Exception
	{
		main m = Ui.start();
		Ui.tap(m, 2);
		// Before any valid chart, 评语 (cell 2) shows a toast instead of opening.
		assertEquals("请先排一个正确的星盘！", ShadowToast.getTextOfLatestToast());

		Ui.cast(m, "张三", 2000, 1, 1, 20, 0);
		Ui.cast(m, "李四", 1990, 6, 15, 8, 0);
		Ui.tap(m, 2);
		PingYu p = Ui.opened(m, PingYu.class);
		Ui.text(p, R.id.EdtPingYu, "性格开朗");
		Ui.click(p, R.id.BtoSave);
		assertEquals("历史记录评语 保存完成", ShadowToast.getTextOfLatestToast());
		// The remark goes as UTF-8 to PingYu.txt and into the tagText of record 1 (李四, cast last),
		// while record 0 stays empty.
		assertEquals("性格开朗", new String(Files.readAllBytes(new File(p.getFilesDir(), "PingYu.txt").toPath()), StandardCharsets.UTF_8));
		TDataStruct rec = new TDataStruct();
		main.m_openData.ReadData(1, rec);
		assertEquals("性格开朗", String.valueOf(rec.tagText).trim());
		main.m_openData.ReadData(0, rec);
		assertEquals("", String.valueOf(rec.tagText).trim());

		// 501 characters is one over the limit, so the save is refused and neither the file nor
		// the record changes.
		char[] tooLong = new char[501];
		Arrays.fill(tooLong, '长');
		Ui.text(p, R.id.EdtPingYu, new String(tooLong));
		Ui.click(p, R.id.BtoSave);
		assertEquals("评语字数过多，最多只允许有500个字", ShadowToast.getTextOfLatestToast());
		main.m_openData.ReadData(1, rec);
		assertEquals("性格开朗", String.valueOf(rec.tagText).trim());
		assertEquals("性格开朗", new String(Files.readAllBytes(new File(p.getFilesDir(), "PingYu.txt").toPath()), StandardCharsets.UTF_8));
		Ui.click(p, R.id.BtoRet);
		Ui.tap(m, 2);
		// Reopening 评语 loads the saved remark back into the edit box.
		assertEquals("性格开朗", ((EditText) Ui.opened(m, PingYu.class).findViewById(R.id.EdtPingYu)).getText().toString());
	}

	/** 命例 → 搜索 */
	private static SearchDlg searchDlg(DataRecordDlg d)
	{
		Ui.click(d, R.id.BtoSearch);
		return Ui.opened(d, SearchDlg.class);
	}

	/** 搜索 pressed: the ids come back ended by -2 and DataRecordDlg lists them. */
	private static List<String> found(DataRecordDlg d, SearchDlg s)
	{
		Ui.click(s, R.id.BtoSearchOk);
		Ui.result(d, s);
		List<String> names = names(d);
		// With two matches the ids sit at indexes 0 and 1 and -2 sits at index 2.
		assertEquals(-2, shadowOf(s).getResultIntent().getIntArrayExtra("getId")[names.size()]);
		return names;
	}

	@Test
	public void searchReturnsJustTheMatchingRecords()
	{
		main m = Ui.start();
		Ui.cast(m, "张三", 1980, 1, 1, 12, 0);
		InputDlg in = Ui.input(m, "张小三", 1990, 1, 1, 12, 0);
		Ui.click(in, R.id.RdoNv);
		Ui.spin(in, R.id.SpnClassName, 2);
		Ui.spin(in, R.id.SpnSheng, 1);
		Ui.pai(m, in);
		in = Ui.input(m, "李四", 2000, 1, 1, 12, 0);
		Ui.click(in, R.id.RdoNan);	// the dialog opens with the last chart's input
		Ui.spin(in, R.id.SpnClassName, 5);
		Ui.spin(in, R.id.SpnSheng, 2);
		Ui.pai(m, in);

		DataRecordDlg d = records(m);
		SearchDlg s = searchDlg(d);
		Ui.text(s, R.id.EdtSearchName, "三");
		Ui.spin(s, R.id.SpnNameKind, 1);
		// Kind 1 matches any name containing 三, which leaves out only 李四.
		assertEquals(Arrays.asList("张三", "张小三"), found(d, s));
		// the rules come back when 搜索 is opened again
		s = searchDlg(d);
		assertEquals("三", ((EditText) s.findViewById(R.id.EdtSearchName)).getText().toString());
		assertEquals(1, ((Spinner) s.findViewById(R.id.SpnNameKind)).getSelectedItemPosition());
		Ui.text(s, R.id.EdtSearchName, "张三");
		Ui.spin(s, R.id.SpnNameKind, 2);
		// Kind 2 with 张三 leaves out 张小三, so it matches more narrowly than kind 1.
		assertEquals(Arrays.asList("张三"), found(d, s));

		d = records(m);
		s = searchDlg(d);
		Ui.spin(s, R.id.SpnClassKind, 2);
		Ui.spin(s, R.id.SpnClass, 5);
		assertEquals(Arrays.asList("李四"), found(d, s));

		d = records(m);
		s = searchDlg(d);
		Ui.click(s, R.id.ChkSex);
		Ui.click(s, R.id.RdoSearchNv);
		assertEquals(Arrays.asList("张小三"), found(d, s));

		d = records(m);
		s = searchDlg(d);
		Ui.click(s, R.id.ChkDate);
		// Year positions count from 1800, so 185 to 200 means 1985 to 2000, which drops 张三, born
		// in 1980.
		Ui.spin(s, R.id.SpnY1, 1985 - 1800);
		Ui.spin(s, R.id.SpnY2, 2000 - 1800);
		assertEquals(Arrays.asList("张小三", "李四"), found(d, s));

		d = records(m);
		s = searchDlg(d);
		Ui.spin(s, R.id.SpnSearchSheng, 2);	// 北京
		// Position 2 matches 张小三, whose chart was cast with SpnSheng position 1, and not 李四, which
		// was cast with position 2.
		assertEquals(Arrays.asList("张小三"), found(d, s));
	}
}
