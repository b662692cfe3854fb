/*
 * Robolectric tests of three GeneralClass helpers, each on a fresh instance made with the
 * no-argument constructor: bitmap resizing, density-scaled text size and the online check.
 */
package com.evvilix.pumkinbuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GeneralClassTest
{
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void resizesToTheGivenHeightAndWidth()
	{
		// The arguments are bitmap, new height, new width, so the 200 by 100 source becomes 100
		// wide and 50 high.
		Bitmap resized = new GeneralClass().getResizedBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 50, 100);
		assertEquals(100, resized.getWidth());
		assertEquals(50, resized.getHeight());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void textSizeIsSizeTimesDensity()
	{
		// xhdpi has density 2, so 10 gives exactly 20 and the delta can be zero.
		assertEquals(20f, new GeneralClass().getTextSize(context, 10), 0f);
	}

	@Test
	public void noActiveNetworkIsOffline()
	{
		// Robolectric's default ConnectivityManager reports an active network until the shadow
		// clears it.
		assertTrue(new GeneralClass().isOnline(context));
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(new GeneralClass().isOnline(context));
	}
}
