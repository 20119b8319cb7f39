/*
 * Launches main under Robolectric, draws its decor view into a bitmap at the size laid out for the
 * 480x800dp qualifiers, and writes that bitmap as a PNG to target/start.png, relative to the
 * working directory.
 */
package My.MelteNex.XingZuo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host, and saves the screen to target/start.png.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class Start
{
	@Test
	public void launch() throws Exception
	{
		main m = Robolectric.buildActivity(main.class).setup().get();
		View root = m.getWindow().getDecorView();
		// The decor view must already have a nonzero size from setup(), otherwise createBitmap
		// throws.
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		File out = new File("target/start.png");
		try (FileOutputStream f = new FileOutputStream(out))
		{
			// PNG is lossless, so the quality of 100 is ignored.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
		}
		System.out.println("screenshot: " + out.getAbsolutePath());
	}
}
