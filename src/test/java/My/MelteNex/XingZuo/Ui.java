package My.MelteNex.XingZuo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Drives the app the way a user does: taps on the wheel's top bar, fills and presses the dialogs,
 * and hands each dialog's result back to the activity that opened it.
 */
class Ui
{
	static main start()
	{
		return Robolectric.buildActivity(main.class).setup().get();
	}

	static void idle()
	{
		// Runs main-looper tasks, including delayed ones, over 100 ms of fake time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static View content(Activity a)
	{
		// The first child of the content frame is the view the activity set.
		return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Draws the view into a bitmap and returns every text it drew. */
	static List<String> draw(View v)
	{
		final List<String> texts = new ArrayList<String>();
		Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		// This canvas records the text of every drawText call while still drawing it.
		v.draw(new Canvas(bmp)
		{
			@Override
			public void drawText(String text, float x, float y, Paint paint)
			{
				texts.add(text);
				super.drawText(text, x, y, paint);
			}
		});
		return texts;
	}

	/** Taps cell 0..4 of the top bar (新建 分析 评语 命例 菜单). */
	static void tap(main m, int cell)
	{
		XingZuoPic pic = (XingZuoPic) content(m);
		// The view goes through one draw before it gets the touch.
		draw(pic);
		// This is the centre of the cell. For example, at width 480, cell 3 gives 288 + 48 = 336.
		float x = pic.getWidth() / 5f * cell + pic.getWidth() / 10f;
		long t = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, at the vertical middle of the bar.
		pic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, Global.MyMenuHei / 2f, 0));
		idle();
	}

	/** Opens the activity that a started, checking its class. */
	static <T extends Activity> T opened(Activity a, Class<T> cls)
	{
		// This takes the intent off the queue, so each started activity can be opened once.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		// The dialog is built from the started intent, so it sees its extras.
		T d = Robolectric.buildActivity(cls, i).setup().get();
		idle();
		return d;
	}

	/** Gives the finished dialog's result to the activity that opened it. */
	static void result(Activity a, Activity dlg)
	{
		// The dialog's own intent stands in for the request, and its result code and data are read
		// from its shadow.
		shadowOf(a).receiveResult(dlg.getIntent(), shadowOf(dlg).getResultCode(), shadowOf(dlg).getResultIntent());
		idle();
	}

	static void click(Activity a, int id)
	{
		a.findViewById(id).performClick();
		idle();
	}

	static void text(Activity a, int id, String s)
	{
		((EditText) a.findViewById(id)).setText(s);
	}

	static void spin(Activity a, int id, int pos)
	{
		((Spinner) a.findViewById(id)).setSelection(pos);
		idle();
	}

	/** 新建 → InputDlg filled with a solar date, zone 东八区, abroad at 120:00 30:00; returns the dialog. */
	static InputDlg input(main m, String name, int y, int mo, int d, int h, int mi)
	{
		tap(m, 0);
		InputDlg dlg = opened(m, InputDlg.class);
		text(dlg, R.id.EdtName, name);
		// Years count from 1800, and months and days from 0. For example, 2000-1-1 gives 200, 0
		// and 0.
		spin(dlg, R.id.SpnY, y - 1800);
		spin(dlg, R.id.SpnM, mo - 1);
		spin(dlg, R.id.SpnD, d - 1);
		spin(dlg, R.id.SpnH, h);
		spin(dlg, R.id.SpnMinute, mi);
		// Index 8 is 东八区.
		spin(dlg, R.id.SpnShiQu, 8);
		return dlg;
	}

	/** Presses 排盘 in InputDlg and hands the result to main. */
	static void pai(main m, InputDlg dlg)
	{
		click(dlg, R.id.BtoPai);
		result(m, dlg);
	}

	static void cast(main m, String name, int y, int mo, int d, int h, int mi)
	{
		pai(m, input(m, name, y, mo, d, h, mi));
	}
}
