/*
 * Gathers shared helpers for the app: share texts built from string resources, a network check, a
 * catalogue of app entries kept in parallel lists, a share dialog, and bitmap and text-size
 * scaling. An instance built with a Context stores it in context, and itemAdapter, shareOnMedia
 * and share all read that field, so those methods need the one-argument constructor.
 * sharingContent should run before shareOnMedia, because the dialog title and every message body
 * stay empty until it fills them. shareOnMedia lists the installed send targets whose labels it
 * recognizes and records each one's type in itemTypes at the same index as its row. The click
 * handler reads that index back to choose which intent to launch.
 */
package com.evvilix.pumkinbuster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ironsource.mobilcore.MobileCore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GeneralClass 
{
	/**
	 * mobile_core_hash and MOBILE_DEBUG are passed to MobileCore.init in MainActivity, and
	 * fullScreenBannerAdd becomes the interstitial's unit id there.
	 */
	public static String mobile_core_hash = "YOUR_MOBILECORE_DEV_HASH";
	public static MobileCore.LOG_TYPE MOBILE_DEBUG = MobileCore.LOG_TYPE.PRODUCTION;
	public static String fullScreenBannerAdd  = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	public static String bannerAdd  = "YOUR_ADMOB_BANNER_UNIT_ID";
	
	public static String PREFERENCE_NAME = "TikTakToe";

	public static String REMOVE_ADS = "remAdsStr";
	public static String FIVE_ADS = "fiveStr";
	public static String FIFTEEN_ADS = "fifteenStr";
	public static String ALLSKINS_ADS = "allSkinsStr";

	/**
	 * Static and null until some instance runs sharingContent, which sets it once for every
	 * instance.
	 */
	public static String FEEDBACK_SUBJECT;
	public static String FEEDBACK_EMAIL = "feedback@example.com";
	public static String RATE_URL = "https://play.google.com/store/apps/details?id=com.evvilix.pumkinbuster";
	
	/**
	 * Set only by the one-argument constructor; itemAdapter, shareOnMedia and share all read it,
	 * so they need an instance built that way.
	 */
	Context context;
	/**
	 * Message texts filled by sharingContent, each empty until then; most of them end with
	 * sharingLink.
	 */
	String facebookLink = "";
	String whatsappBody = "";
	String smsBody = "";
	String emailSubject = "";
	String emailBody = "";
	String sharingLink = "https://goo.gl/gPcAqU";
	public GeneralClass() 
	{
		
	}
	public GeneralClass(Context con) 
	{
		context = con;
		
	}
	/**
	 * Fills the title and each message from string resources, appending sharingLink after a space.
	 * emailBody instead ends with an HTML anchor whose href and text are both the link, which
	 * share renders with Html.fromHtml. Calling it again rebuilds every value from con.
	 */
	public void sharingContent(Context con)
	{
		sharingTitle = con.getString(R.string.tell_a_friend);
		facebookLink = sharingLink;
		whatsappBody = con.getString(R.string.whats_app) + " " + sharingLink;
		smsBody = con.getString(R.string.sms_body) + " " + sharingLink;
		emailSubject = con.getString(R.string.email_subject);
		emailBody = con.getString(R.string.email_body) + " <a href=\""+ sharingLink + "\">" + sharingLink + "</a>";
		FEEDBACK_SUBJECT = con.getString(R.string.feedback_title);
	}
	
	/**
	 * True only when an active network exists and reports itself connected; no active network
	 * gives null and so false.
	 */
	protected boolean isOnline(Context con)
	{
		
		ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected())
        {
            return true;
        }
        return false;
	}
	String sharingTitle = "";
	/**
	 * Parallel lists filled by loadGameData: one entry's name, image key, store link and drawable
	 * string share the same index.
	 */
	ArrayList<String> app_name;
	ArrayList<String> app_image;
	ArrayList<String> app_link;
	ArrayList<String> app_drawableimage;
	/**
	 * Rebuilt on each shareOnMedia call, with one type label per dialog row at that row's index;
	 * the click handler reads it later, so a second call before a click replaces what the first
	 * dialog's rows map to.
	 */
	ArrayList<String> itemTypes;
	
	/**
	 * Replaces all four lists with new ones and appends eleven entries, adding to each list in the
	 * same order so one index picks matching values in every list.
	 */
	public void loadGameData()
	{
		app_name=new ArrayList<String>();
		app_image=new ArrayList<String>();
		app_link=new ArrayList<String>();
		app_drawableimage=new ArrayList<String>();

		app_name.add("Pik Pak Poe");
		app_image.add("pikpakpoe");
		app_link.add("https://play.google.com/store/apps/details?id=com.evvilix.pikpakpoe");
		app_drawableimage.add("2130837574");

		app_name.add("Fruits Puzzle");
		app_image.add("fruitspuzzle");
		app_link.add("https://play.google.com/store/apps/details?id=com.app.twofourzeroeightfruits");
		app_drawableimage.add("2130837554");

		app_name.add("TicTacToe - an addicting game");
		app_image.add("tictactoe");
		app_link.add("https://play.google.com/store/apps/details?id=com.app.tictoe");
		app_drawableimage.add("2130837583");

		app_name.add("2048 Puzzle Challenge");
		app_image.add("puzzlechallenge");
		app_link.add("https://play.google.com/store/apps/details?id=com.app.twofourzeroeight");
		app_drawableimage.add("2130837579");

		app_name.add("Color Fill");
		app_image.add("colorfill");
		app_link.add("https://play.google.com/store/apps/details?id=com.evvilix.colorfill");
		app_drawableimage.add("2130837567");

		app_name.add("Fruity Snake");
		app_image.add("fruitysnake");
		app_link.add("https://play.google.com/store/apps/details?id=com.app.fruitysnake");
		app_drawableimage.add("2130837555");

		app_name.add("Fruity Snake Pro");
		app_image.add("fruitysnakepro");
		app_link.add("https://play.google.com/store/apps/details?id=com.app.fruitysnakepro");
		app_drawableimage.add("2130837558");

		app_name.add("Calculator Plus");
		app_image.add("calculatorplus");
		app_link.add("https://play.google.com/store/apps/details?id=com.app.calculatorplus");
		app_drawableimage.add("2130837521");

		app_name.add("Fruity Snake Free");
		app_image.add("fruitysnakefree");
		app_link.add("https://play.google.com/store/apps/details?id=com.app.fruitysnakefree");
		app_drawableimage.add("2130837556");

		app_name.add("Fruity Snake Plus");
		app_image.add("fruitysnakeplus");
		app_link.add("https://play.google.com/store/apps/details?id=com.app.fruitysnakeplus");
		app_drawableimage.add("2130837557");

		app_name.add("Color Flow");
		app_image.add("colorflow");
		app_link.add("https://play.google.com/store/apps/details?id=com.evvilix.colorflowing");
		app_drawableimage.add("2130837568");
	}
	
	/**
	 * Row model for the share dialog; the Integer icon is unboxed into an int, so passing null
	 * throws NullPointerException.
	 */
	public static class Item 
	{
	    public final String text;
	    public final int icon;
	    public Item(String text, Integer icon) 
	    {
	        this.text = text;
	        this.icon = icon;
	    }
	    /**
	     * ArrayAdapter shows each item's toString in its text view, so the row label is text.
	     */
	    @Override
	    public String toString() 
	    {
	        return text;
	    }
	}
	
	/**
	 * A list row for each item: its text with its icon on the left.
	 */
	ListAdapter itemAdapter(final List<Item> items)
	{
		return new ArrayAdapter<Item>(
		context,
		android.R.layout.select_dialog_item,
		android.R.id.text1,
		items) 
		{
		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) 
		  {
		      //Use super class to create the View
		      View v = super.getView(position, convertView, parent);
		      TextView tv = v.findViewById(android.R.id.text1);
		      // setTextSize with a bare number uses scaled pixels, so every row gets 15sp.
		      tv.setTextSize(15);

		      //Add margin between image and text (support various screen densities)
		      int dp1 = (int) (1*context.getResources().getDisplayMetrics().density + 0.5f);
		      // The dp1 value above is one dp in pixels, rounded: density 2.0 gives (int)(2.0 +
		      // 0.5) = 2 and density 1.5 gives 2. The item's icon goes in the left slot with that
		      // gap before the text, and the zeros leave the other sides empty.
		      tv.setCompoundDrawablesWithIntrinsicBounds(items.get(position).icon, 0, 0, 0);
		      tv.setCompoundDrawablePadding(dp1);

		      return v;
		  	}
		};
	}

	/**
	 * Each kept target adds one Item with a fixed icon and one itemTypes entry in the same step,
	 * which keeps dialog rows and types index-aligned.
	 */
	public void shareOnMedia(final Activity appActivity, String texto)
	{
		itemTypes = new ArrayList<String>();
		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, "text");
		// Finds every activity that accepts plain-text ACTION_SEND; extras play no part in
		// matching.
		List < ResolveInfo > activities = appActivity.getApplicationContext().getPackageManager().queryIntentActivities(i, 0);
		List< String > appNames = new ArrayList< String >();
		ArrayList< String > appPackageName = new ArrayList< String >();
		ArrayList< String > appIcons = new ArrayList< String >();
		final ArrayList<Item> items = new ArrayList<Item>();

		for (ResolveInfo info : activities) 
	    {
			appNames.add(info.loadLabel(appActivity.getApplicationContext().getPackageManager()).toString());
			appPackageName.add(info.activityInfo.name);
			
			appIcons.add(info.icon+"");
			String name = info.loadLabel(appActivity.getApplicationContext().getPackageManager()).toString();
			
		
			// Labels are compared exactly and case-sensitively, so a target whose label differs in
			// any way gets no row.
			if(name.equals("Facebook")) 
			{
				items.add(new Item("  " + info.loadLabel(appActivity.getApplicationContext().getPackageManager()).toString(), R.drawable.facebookicon));
				itemTypes.add("Facebook");
			} 
			else if (name.equals("Messaging")) 
			{
				items.add(new Item("  " + info.loadLabel(appActivity.getApplicationContext().getPackageManager()).toString(), R.drawable.message));
				itemTypes.add("Messaging");
			} 
			else if (name.equals("Gmail")) 
			{
				items.add(new Item("  " + info.loadLabel(appActivity.getApplicationContext().getPackageManager()).toString(), R.drawable.gmail));
				itemTypes.add("Gmail");
			} 
			else if (name.equals("WhatsApp")) 
			{
				items.add(new Item("  " + info.loadLabel(appActivity.getApplicationContext().getPackageManager()).toString(), R.drawable.whatsapp));
				itemTypes.add("WhatsApp");
			} 
		}
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(sharingTitle);

		// A row click delivers that row's index as item, which selects the chosen type from
		// itemTypes.
		AlertDialog.Builder alertdialog = new AlertDialog.Builder(context)
		.setTitle(sharingTitle)
		.setAdapter(itemAdapter(items), new  DialogInterface.OnClickListener()
		{
		  @Override
		  @SuppressLint("NewApi")
		public void onClick(DialogInterface dialog, int item) 
		  {
			  Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			  sharingIntent.setType("text/plain");
			  // Re-queries the send targets and acts on an activity whose label equals the chosen
			  // type; the first two branches stop the loop after acting.
			  List < ResolveInfo > activities = context.getPackageManager().queryIntentActivities(sharingIntent, 0);
			  for (ResolveInfo app : activities)
			  {
				  String name = app.loadLabel(appActivity.getApplicationContext().getPackageManager()).toString();
				  String itemName = itemTypes.get(item);
				  if (name.equals("Gmail") && itemName.equals("Gmail"))
				  {
					  File filePath = new File("your image path");
					  // share filters targets by whether their lowercased names contain the text
					  // passed as nameApp.
					  share("gmail", filePath.toString(), "your comment");
					  break;
				  }
				  else if (name.equals("Facebook") && itemName.equals("Facebook"))
				  {
					  final Intent target = new Intent(Intent.ACTION_SEND);
					  target.setType("text/plain");
					  target.putExtra(Intent.EXTRA_TEXT, facebookLink);
					  {
					     // Setting the package delivers the link straight to that one app without
					     // a chooser.
					     target.setPackage("com.facebook.katana");
					     context.startActivity(target);
					  }
					  break;
				   }
				  else if (name.equals("WhatsApp") && itemName.equals("WhatsApp"))
				  {
					  Intent sendIntent = new Intent();
					  sendIntent.setType("text/plain");
					  sendIntent.setAction(Intent.ACTION_SEND);
					  // Same direct delivery; if no activity can take it, the
					  // ActivityNotFoundException is caught and nothing happens.
					  sendIntent.setPackage("com.whatsapp");
					  sendIntent.putExtra(Intent.EXTRA_TEXT, whatsappBody);
					  try 
					  {
						    context.startActivity(sendIntent);
						}
					  catch (ActivityNotFoundException ex) 
					  {
					       // WhatsApp is not installed
					  }
					 
				  }
				  else if (name.equals("Messaging") && itemName.equals("Messaging"))
				  {
					  // Opens the messaging viewer by MIME type with the body in the sms_body
					  // extra; a failure to start is only printed.
					  Intent smsVIntent = new Intent(Intent.ACTION_VIEW);
					  smsVIntent.setType("vnd.android-dir/mms-sms");
					  smsVIntent.putExtra("sms_body",smsBody);
					  try 
					  {
					    context.startActivity(smsVIntent);
					  } 
					  catch (Exception ex) 
					  {
					    ex.printStackTrace();
					  }
				  }
			  }
			  
		  }
		});
		
		alertdialog.show();
	}

	/**
	 * Builds one targeted intent for each plain-text send activity whose lowercased package or
	 * activity name contains nameApp, so nameApp must be lowercase to match. Each intent carries
	 * emailSubject and emailBody rendered from HTML. If nothing matches, remove(0) throws
	 * IndexOutOfBoundsException, the catch logs it and no chooser opens.
	 */
	@SuppressLint("NewApi")
	private void share(final String nameApp, final String imagePath, final String message) 
	{
		
		try 
		{
			final List<Intent> targetedShareIntents = new ArrayList<Intent>();
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(share, 0);
			
			// With no send targets at all, nothing is started or logged.
			if (!resInfo.isEmpty())
			{
				for (ResolveInfo info : resInfo) 
				{
					Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
					targetedShare.setType("text/plain");
					Log.i("package", info.activityInfo.packageName.toLowerCase());
					Log.i("package 2", info.activityInfo.name.toLowerCase());
					if (info.activityInfo.packageName.toLowerCase().contains(nameApp)|| info.activityInfo.name.toLowerCase().contains(nameApp)) 
					{
						targetedShare.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
						targetedShare.putExtra(Intent.EXTRA_TEXT,Html.fromHtml(emailBody));
						targetedShare.setPackage(info.activityInfo.packageName);
						targetedShareIntents.add(targetedShare);
						
					} 
				}
				// The first match becomes the chooser's main intent and the rest become extra
				// initial choices: three matches give one main and two extras.
				Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
				context.startActivity(chooserIntent);
			} 
		} 
		catch (Exception e) 
		{
			Log.v("VM", "Exception while sending image on" + nameApp + " "+ e.getMessage());
		}
	}
	
	/**
	 * Scales bm by newWidth/width and newHeight/height, and the height comes first in the
	 * parameters. A 200x100 bitmap with newHeight 50 and newWidth 100 gives scales 0.5 and 0.5 and
	 * a 100x50 result. It returns null if createBitmap runs out of memory, so callers must check
	 * for null.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) 
	{
		Bitmap resizedBitmap = null;
		int width = bm.getWidth();
		int height = bm.getHeight();
		// Float division, so a zero width or height gives an infinite scale instead of an
		// exception.
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);
		// "RECREATE" THE NEW BITMAP
		try
		{
			// With filter false, pixels are sampled without bilinear smoothing.
			resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
		}
		catch(OutOfMemoryError e){}
		return resizedBitmap;
	}
	/**
	 * Converts a size to pixels by multiplying by display density: 15 at density 2.0 gives 30.0.
	 */
	public float getTextSize(Context con,int size)
	{
		return size*con.getResources().getDisplayMetrics().density;
	}
}
