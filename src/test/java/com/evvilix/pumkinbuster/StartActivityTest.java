/*
 * Clicks StartActivity's buttons under Robolectric and checks the intents they start, popped from
 * the shadow's queue, and the dialogs that share and more games open. The share test registers
 * fake share targets in the shadow package manager first.
 */
package com.evvilix.pumkinbuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest
{
	/**
	 * JUnit makes a new test object for each test, so each test gets its own freshly set-up
	 * activity.
	 */
	private final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

	private Intent click(int id)
	{
		activity.findViewById(id).performClick();
		// Pops the oldest started intent from the shadow's queue, or null if none was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	private Intent clickOnItem(int index)
	{
		// Clicks a row of the most recent AlertDialog, whichever button opened it.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
		return shadowOf(activity).getNextStartedActivity();
	}

	private void addShareTarget(String label, String packageName, String name)
	{
		ResolveInfo info = new ResolveInfo();
		info.nonLocalizedLabel = label;
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = name;
		// Makes the package manager list this entry as a handler of a plain text ACTION_SEND
		// intent.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
	}

	@Test
	public void playOpensTheGame()
	{
		assertEquals(MainActivity.class.getName(), click(R.id.play).getComponent().getClassName());
	}

	@Test
	public void shareListsTheKnownTargetsAndSendsThroughTheChosenOne()
	{
		addShareTarget("Gmail", "com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
		// This target is not one the dialog knows, so it is expected to be left out; the other two
		// keep their registration order.
		addShareTarget("Notes", "com.example.notes", "com.example.notes.Share");
		addShareTarget("WhatsApp", "com.whatsapp", "com.whatsapp.ContactPicker");
		click(R.id.share);
		ListAdapter adapter = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
		assertEquals(2, adapter.getCount());
		// Each label is expected with two leading spaces, as the adapter item's toString gives it.
		assertEquals("  Gmail", adapter.getItem(0).toString());
		assertEquals("  WhatsApp", adapter.getItem(1).toString());

		// For the first target the started intent carries the email intent inside EXTRA_INTENT,
		// while the second target's intent is started directly.
		Intent gmail = clickOnItem(0).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.google.android.gm", gmail.getPackage());
		assertEquals(activity.getString(R.string.email_subject), gmail.getStringExtra(Intent.EXTRA_SUBJECT));
		Intent whatsapp = clickOnItem(1);
		assertEquals("com.whatsapp", whatsapp.getPackage());
		assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://goo.gl/gPcAqU"));
	}

	@Test
	public void moreGamesListsTheAppsWithTheirIconsAndOpensTheChosenOne()
	{
		click(R.id.more_games);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Eleven games are expected, and the row at index 2 shows the tictactoe icon and opens its
		// store page.
		assertEquals(11, dialog.getListView().getAdapter().getCount());
		assertEquals(R.drawable.tictactoe, ((GeneralClass.Item) dialog.getListView().getAdapter().getItem(2)).icon);
		Intent view = clickOnItem(2);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.app.tictoe", view.getDataString());
	}

	@Test
	public void rateAndFeedbackOpenTheStoreAndAnEmail()
	{
		// The rate intent's data must be RATE_URL exactly.
		assertEquals(GeneralClass.RATE_URL, click(R.id.rate).getDataString());
		Intent email = click(R.id.feedback);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:" + GeneralClass.FEEDBACK_EMAIL, email.getDataString());
		assertEquals(activity.getString(R.string.feedback_title), email.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
