package com.am.amlmobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.am.R;
import com.am.amlmobile.customwidgets.dialog.ContextDialog;
import com.am.amlmobile.customwidgets.dialog.DialogCancelListener;
import com.am.amlmobile.customwidgets.dialog.DialogDismissListener;
import com.am.amlmobile.customwidgets.dialog.DialogOptions;
import com.am.amlmobile.customwidgets.dialog.ListDialog;
import com.am.amlmobile.customwidgets.dialog.OnItemClickListener;
import com.am.amlmobile.pillars.common.models.ValueBundle;
import com.am.amlmobile.pillars.adapters.ContactListAdapter;
import com.am.amlmobile.pushnotification.NotificationActivity;
import com.am.amlmobile.pushnotification.model.PushMessage;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.Locale;

public class AppUtils
{

	/**
	 * With four or more entries the dialog gets a footer; with two or three it does not.
	 */
	private static final int	LIMIT	= 3;

	/**
	 * Force show the soft keyboard
	 */
	public static void showSoftKeyboard(EditText editText)
	{
		final Context context = editText.getContext();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT is a request the input method may decline, and it applies to the view that
		// has focus.
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Adds the {@code Fragment} to the {@code FragmentActivity}.
	 * 
	 * @param fragmentManager
	 *            The {@code FragmentManager} with which to manage the {@code
	 *            Fragment}.
	 * @param fragment
	 *            The {@code Fragment} to be added to the {@code
	 *            FragmentActivity}.
	 * @param frameId
	 *            The identifier for the place in the view hierarchy where the
	 *            {@code Fragment} should be added. Typically this should be the
	 *            identifier of a {@code FrameLayout} in your {@code
	 *            FragmentActivity}.
	 */
	public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId)
	{
		// Start a new FragmentTransaction
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		fragmentTransaction.add(frameId, fragment);
		// Commit the FragmentTransaction to the activity
		fragmentTransaction.commit();
	}

	/**
	 * Applies the saved language to the default locale and to the app resources.
	 * 
	 * @param context
	 *            context used to read the saved language and the resources
	 */
	public static void applyLocale(final Context context)
	{
		// The default Locale governs locale-dependent formatting; the resource configuration below
		// governs which strings are loaded.
		final Language userPref = AppPreferences.getCurrentLanguage(context);
		Locale.setDefault(userPref.getLocale());

		// Update the resource configuration so the strings use the new locale
		final Resources res = context.getResources();
		final Configuration config = res.getConfiguration();
		config.setLocale(userPref.getLocale());
		// Only strings read through this Resources object after this call use the saved language.
		res.updateConfiguration(config, res.getDisplayMetrics());
	}

	/**
	 * Force toggle the soft keyboard
	 */
	public static void toggleSoftKeyboard(Context context)
	{
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggling shows the keyboard when it is hidden and hides it when it is shown.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	/**
	 * Does nothing for an empty list. linkType 0 opens a URL with SSO, 1 sends an email, 2 dials a
	 * phone. Any other value does nothing for one entry and leaves the title empty for several.
	 */
	public static void handleCallToAction(Activity activity, ArrayList<ValueBundle> callToActions, int linkType)
	{
		if (callToActions.size() == 1) // single call to action
		{
			switch (linkType)
			{
				case 0:
					IntentUtils.openUrlWithSso(activity, callToActions.get(0).getTertiaryText());
					break;
				case 1:
					IntentUtils.sendEmail(activity, callToActions.get(0).getTertiaryText());
					break;
				case 2:
					IntentUtils.dialPhone(activity, callToActions.get(0).getTertiaryText());
					break;
			}
		}
		else if (callToActions.size() > 1) // more than one call to action
		{
			ContextDialog dialog = new ContextDialog(activity);
			ContactListAdapter adapter = new ContactListAdapter(activity, false, linkType, callToActions);
			String title = "";
			switch (linkType)
			{
				case 0:
					title = activity.getString(R.string.partnerdetails_text_website);
					break;
				case 1:
					title = activity.getString(R.string.partnerdetails_text_email);
					break;
				case 2:
					title = activity.getString(R.string.partnerdetails_text_call);
					break;
			}

			// Gravity.BOTTOM is passed as the cancel touch direction. The footer flag is true only
			// when there are more than LIMIT entries.
			AppUtils.showCallToActionDialog(activity, dialog, Gravity.BOTTOM, adapter, null, null, callToActions.size() > LIMIT, title, callToActions);
		}
	}

	/**
	 * Each row's action is chosen by that entry's getCount(), not by the linkType used to build
	 * the adapter. The title is used as both the header text and the dialog title.
	 */
	public static void showCallToActionDialog(final Activity activity, DialogOptions options, int cancelTouchDirection, BaseAdapter adapter, DialogCancelListener cancelListener, DialogDismissListener dismissListener, boolean hasFooter, String title, final ArrayList<ValueBundle> callToActions)
	{
		ListDialog.newDialog(activity).setOptions(options).setHeader(R.layout.dialog_multiple_contact_header).setHeaderText(title).setCancelable(true).setGravity(cancelTouchDirection).setAdapter(adapter).setOnItemClickListener(new OnItemClickListener()
		{

			@Override
			public void onItemClick(ListDialog dialog, Object list, View view, int position)
			{

				// A count other than 0, 1 or 2 starts nothing, but the dialog is still dismissed
				// below.
				if (callToActions.get(position).getCount() == 0)
				{
					IntentUtils.openUrlWithSso(view.getContext(), callToActions.get(position).getTertiaryText());
				}
				else if (callToActions.get(position).getCount() == 1)
				{

					IntentUtils.sendEmail(view.getContext(), callToActions.get(position).getTertiaryText());
				}
				else if (callToActions.get(position).getCount() == 2)
				{
					IntentUtils.dialPhone(view.getContext(), callToActions.get(position).getTertiaryText());
				}

				dialog.dismiss();
			}
		}).setOnCancelListener(cancelListener).setOnDismissListener(dismissListener).setHasFooter(hasFooter).setTitle(title).show();
	}

	public static void hideSoftKeyboard(Context context)
	{
		// The context must be an Activity; any other context, such as the application context,
		// fails this cast. A null context passes the cast and is skipped.
		Activity activity = (Activity) context;
		if (activity != null)
		{
			View v = activity.getCurrentFocus();
			// With no focused view there is no window token to hide the keyboard from.
			if (v != null)
			{
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		}
	}

	public static void handlePushMessage(final Context context, Bundle extras)
	{
		// A missing extras bundle, a missing "PUSH_MESSAGE" entry or a message without content
		// starts no activity.
		if (extras == null)
		{
			return;
		}

		PushMessage pushMessage = extras.getParcelable("PUSH_MESSAGE");

		if (pushMessage != null && pushMessage.getContent() != null)
		{
			NotificationActivity.start(context, pushMessage);
		}

	}
}
