/*
 * Robolectric tests of the launcher's start, drawn with native graphics on a 480x800 dp screen
 * through the Ui helpers. One test checks the default start: the wheel and its top bar, no chart,
 * no current record, and an unregistered serial. The other stores a start password and checks two
 * cases: a wrong entry closes the app, and the right one, even with spaces around it, reaches the
 * wheel.
 */
package My.MelteNex.XingZuo;

import static org.junit.Assert.*;

import android.content.Context;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The start, with and without the start password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class MainTest
{
	@Test
	public void startShowsTheTopBarAndTheBackgroundWheelUnregistered()
	{
		main m = Ui.start();
		assertTrue(Ui.content(m) instanceof XingZuoPic);
		assertEquals(Arrays.asList("新建", "分析", "评语", "命例", "菜单", "探索人生命运　弘扬易学文化"), Ui.draw(Ui.content(m)));
		assertFalse(main.m_panFlag);
		assertEquals(-1, main.m_selMingId);
		assertEquals("", main.m_chkSoft.Fsoftsn);
		// The record file is on external storage because istore defaults to 0.
		assertTrue(new File(m.getExternalFilesDir(null), "xingzuo0.dat").exists());
	}

	@Test
	public void startPasswordLetsOnlyTheRightOneIn()
	{
		RuntimeEnvironment.getApplication().getSharedPreferences("xa_xingzuo", Context.MODE_PRIVATE).edit()
				.putBoolean("bpass", true).putString("chpass", "abc").commit();
		main m = Ui.start();
		// Nothing is shown while the password dialog is pending, because Init has not run.
		assertNull(Ui.content(m));
		InputPassDlg pass = Ui.opened(m, InputPassDlg.class);
		Ui.text(pass, R.id.EdtPassIn, "abd");
		Ui.click(pass, R.id.BtoOkPass);
		assertEquals("启动密码错误！", ShadowToast.getTextOfLatestToast());
		Ui.result(m, pass);
		assertTrue(m.isFinishing());

		m = Ui.start();
		pass = Ui.opened(m, InputPassDlg.class);
		Ui.text(pass, R.id.EdtPassIn, " abc ");
		Ui.click(pass, R.id.BtoOkPass);
		Ui.result(m, pass);
		assertFalse(m.isFinishing());
		assertTrue(Ui.content(m) instanceof XingZuoPic);
	}
}
