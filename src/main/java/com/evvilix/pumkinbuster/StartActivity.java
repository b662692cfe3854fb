/*
 * Shows the start menu and routes each button: play starts MainActivity, share and more games go
 * through the GeneralClass instance, rate opens GeneralClass.RATE_URL in a viewer, and feedback
 * starts a mailto intent. The general field is set in onCreate, and share and more games read it
 * on each click.
 */
package com.evvilix.pumkinbuster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The start menu, and the launcher: play, share, more games, rate and feedback.
 */
public class StartActivity extends Activity implements View.OnClickListener
{
	private GeneralClass general;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		// One listener serves all five buttons, and onClick tells them apart by view id; each id
		// must exist in the start layout, or findViewById gives null and this line throws.
		for (int id : new int[] {R.id.play, R.id.share, R.id.more_games, R.id.rate, R.id.feedback})
		{
			findViewById(id).setOnClickListener(this);
		}
		// The share texts and FEEDBACK_SUBJECT come from sharingContent.
		general = new GeneralClass(this);
		general.sharingContent(this);
	}

	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		if (id == R.id.play)
		{
			startActivity(new Intent(this, MainActivity.class));
		}
		else if (id == R.id.share)
		{
			general.shareOnMedia(this, "");
		}
		else if (id == R.id.more_games)
		{
			moreGames();
		}
		else if (id == R.id.rate)
		{
			openLink(GeneralClass.RATE_URL);
		}
		else if (id == R.id.feedback)
		{
			// ACTION_SENDTO with a mailto URI is answered only by email apps; the subject is read
			// from FEEDBACK_SUBJECT at click time.
			Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + GeneralClass.FEEDBACK_EMAIL));
			email.putExtra(Intent.EXTRA_SUBJECT, GeneralClass.FEEDBACK_SUBJECT);
			startActivity(email);
		}
	}

	private void moreGames()
	{
		// loadGameData runs on every opening; the three lists are read by the same index, so they
		// must share length and order.
		general.loadGameData();
		List<GeneralClass.Item> items = new ArrayList<GeneralClass.Item>();
		for (int i = 0; i < general.app_name.size(); i++)
		{
			items.add(new GeneralClass.Item(general.app_name.get(i), Integer.valueOf(general.app_drawableimage.get(i))));
		}
		new AlertDialog.Builder(this)
		.setTitle(R.string.more_games)
		.setAdapter(general.itemAdapter(items), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// which is the clicked row's position, a valid index into app_link because items
				// was built in app_name order.
				openLink(general.app_link.get(which));
			}
		})
		.show();
	}

	private void openLink(String url)
	{
		// With no app for the URL, startActivity throws ActivityNotFoundException, and nothing
		// here catches it.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
