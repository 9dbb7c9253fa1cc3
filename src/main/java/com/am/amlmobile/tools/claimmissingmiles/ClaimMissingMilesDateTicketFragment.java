/*
 * Collects the departure date and ticket number for a missing-miles claim. A DatePickerDialog
 * built in onViewCreated fills the date and shows its tick. A TextWatcher regroups the ticket
 * digits and shows the ticket tick once 13 digits are present. updateContinueButton enables
 * Continue only while both ticks are visible. The displayed strings are kept in departureDateText
 * and ticketNumberText and handed to the activity's claimController when Continue is tapped. The
 * help, requirements and close actions first clear focus from the ticket field, so its focus
 * listener can reset the hint and the keyboard.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.AppUtils;
import com.am.amlmobile.util.DateUtils;

import java.util.Calendar;

public class ClaimMissingMilesDateTicketFragment extends BaseFragment {
	private Unbinder unbinder;

	/**
	 * Nothing is reset when backing out of this step; it just returns false.
	 */
	@Override
	protected boolean isBackHandled() {
		return false;
	}

	@OnClick(R.id.iv_btn_close)
	public void btnCloseOnClickEvent() {
		clearTicketFocus();
		getClaimActivity().confirmExit();
	}

	/**
	 * Reachable only once both ticks are visible, since the button starts disabled. The ticket
	 * number is passed with its grouping spaces, e.g. "123 4567 890123".
	 */
	@OnClick(R.id.btn_continue)
	public void btnContinueOnClickEvent() {
		getClaimActivity().claimController.setDepartureDate(departureDateText);
		getClaimActivity().claimController.setTicketNumber(ticketNumberText);

		getClaimActivity().showFlightInfo();
	}

	/**
	 * Dropping focus fires the focus listener set in setupListeners, which hides the keyboard and
	 * restores the hint if the field is empty.
	 */
	private void clearTicketFocus() {
		mEtTicketNumber.clearFocus();
	}

	@OnClick(R.id.tv_view_requirements)
	public void viewRequirementsOnClick() {
		clearTicketFocus();
		getClaimActivity().showEligibleMiles();
	}

	@OnClick(R.id.iv_ticket_number_question)
	public void ticketNumberHelpOnClick() {
		clearTicketFocus();
		AppUtils.hideSoftKeyboard(getActivity());
		getClaimActivity().showFirstTutorial();
	}

	/**
	 * The arguments Bundle is empty, and nothing in this class reads it.
	 */
	public static ClaimMissingMilesDateTicketFragment newInstance () {
		Bundle args = new Bundle();

		ClaimMissingMilesDateTicketFragment fragment = new ClaimMissingMilesDateTicketFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@BindView(R.id.tv_departure_date_title)
	public TextView mTvDepartureDateTitle;

	@BindView(R.id.tv_departure_date_hint)
	public TextView mTvDepartureDateHint;

	@BindView(R.id.tv_departure_date)
	public TextView mTvDepartureDate;

	@BindView(R.id.iv_departure_date_tick)
	public ImageView mIvDepartureDateTick;

	@BindView(R.id.tv_ticket_number_title)
	public TextView mTvTicketNumberTitle;

	@BindView(R.id.tv_ticket_number_hint)
	public TextView mTvTicketNumberHint;

	@BindView(R.id.rl_ticket_number)
	public RelativeLayout mRlTicketNumber;

	@BindView(R.id.iv_ticket_number_question)
	public ImageView mIvTicketNumberQuestion;

	@BindView(R.id.iv_ticket_number_tick)
	public ImageView mIvTicketNumberTick;

	@BindView(R.id.et_ticket_number)
	public EditText mEtTicketNumber;

	@BindView(R.id.btn_continue)
	public Button mBtnContinue;

	/**
	 * Created once per view in setupDatePicker. departureDateOnClickEvent assumes it exists, so
	 * that setup must run in onViewCreated before any click can arrive.
	 */
	private DatePickerDialog datePickerDialog;

	/**
	 * Both stay empty until a date is chosen or ticket text is typed, and afterwards hold exactly
	 * what the views display.
	 */
	private String departureDateText = "";
	private String ticketNumberText = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getContext());
		eventBuilder.setScreenName("claimAirMiles_DepartureDateAndTicketNumber");
		AnalyticsTracker.getInstance().trackEvent(eventBuilder);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_claim_missing_miles_date_ticket, container, false);
		// The Unbinder is kept so onDestroyView can release the bound views and their listeners.
		unbinder = ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check and reset make a second onDestroyView harmless, since the binding throws
		// if it is unbound twice.
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(), "claim_missing_miles_departure_date", "claim_missing_miles"));
	}

	@OnClick(R.id.rl_ticket_number)
	public void rlTicketNumberOnClickEvent() {
		mEtTicketNumber.requestFocus();
	}

	/**
	 * Hides the hint before the dialog opens. If the dialog is then cancelled with no date chosen
	 * yet, its cancel listener brings the hint back.
	 */
	@OnClick(R.id.rl_departure_date)
	public void departureDateOnClickEvent() {
		clearTicketFocus();
		AppUtils.hideSoftKeyboard(getContext());
		toggleDepartureHint(false);

		datePickerDialog.show();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Starts disabled. setupDatePicker later recomputes it from the tick visibility.
		mBtnContinue.setEnabled(false);

		setupDatePicker();
		setupListeners();
	}

	/**
	 * Removed and re-added inside formatTicketNumber, so the setText calls there don't re-enter
	 * this watcher.
	 */
	TextWatcher ticketNumberWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			formatTicketNumber(s.toString());
			updateContinueButton();
		}

	};

	/**
	 * The dialog opens on the day seven days ago, and its picker is limited to the range from
	 * about six months back to seven days back.
	 */
	private void setupDatePicker() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, -7); // This makes sure the default date is the correct past date which corresponds to -7 from today

		datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				// The date is read from the dialog's picker, and the time of day is left at the
				// current time.
				Calendar updatedCalendar = Calendar.getInstance();
				updatedCalendar.set(datePickerDialog.getDatePicker().getYear(), datePickerDialog.getDatePicker().getMonth(), datePickerDialog.getDatePicker().getDayOfMonth());

				departureDateText = DateUtils.formatDate(getContext(), updatedCalendar.getTime());
				mTvDepartureDate.setText(departureDateText);

				mIvDepartureDateTick.setVisibility(View.VISIBLE);

				updateContinueButton();
				// Moves the user straight to the ticket field; its focus listener then hides the
				// ticket hint and toggles the keyboard.
				mEtTicketNumber.requestFocus();
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

		datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				// Only an empty date label restores the hint, so cancelling after a date was
				// already chosen keeps the title shown.
				if (mTvDepartureDate.getText().equals("")) {
					toggleDepartureHint(true);
				}
			}

		});

		// Lower bound is six months before today plus one day, at midnight. If today is the 10th,
		// the earliest selectable day is the 11th of the month six months earlier, from
		// 00:00:00.000.
		Calendar minDate = Calendar.getInstance();
		minDate.add(Calendar.MONTH, -6);
		minDate.add(Calendar.DATE, 1);
		minDate.set(Calendar.HOUR_OF_DAY, 0);
		minDate.set(Calendar.MINUTE, 0);
		minDate.set(Calendar.SECOND, 0);
		minDate.set(Calendar.MILLISECOND, 0);
		datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

		// Upper bound is seven days ago, stretched to 23:59:59.999 so that whole day, which is
		// also the dialog's default, stays selectable.
		Calendar maxDate = Calendar.getInstance();
		maxDate.add(Calendar.DAY_OF_YEAR, -7);
		maxDate.set(Calendar.HOUR_OF_DAY, 23);
		maxDate.set(Calendar.MINUTE, 59);
		maxDate.set(Calendar.SECOND, 59);
		maxDate.set(Calendar.MILLISECOND, 999);
		datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

		// Syncs the Continue button with the current visibility of the two tick views.
		updateContinueButton();
	}

	private void setupListeners() {
		mEtTicketNumber.addTextChangedListener(ticketNumberWatcher);

		mEtTicketNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Focus can still change while the view is being torn down. After onDestroyView
				// the bound fields are null, so the listener does nothing once unbinder is
				// cleared.
				if (unbinder != null) {
					// The hint returns only when the field loses focus while empty. Any focused or
					// non-empty state shows the title instead.
					if (!hasFocus && mEtTicketNumber.getText().length() == 0) {
						toggleTicketNumberHint(true);
					} else {
						toggleTicketNumberHint(false);
					}

					if (!hasFocus) {
						AppUtils.hideSoftKeyboard(getContext());
					} else {
						AppUtils.toggleSoftKeyboard(getContext());
					}
				}
			}
		});
	}

	/**
	 * Both conditions come from tick visibility. The ticket tick needs 13 digits, the date tick
	 * appears after a date is set, and nothing in this class hides the date tick again.
	 */
	private void updateContinueButton() {
		if (mIvTicketNumberTick.getVisibility() == View.VISIBLE && mIvDepartureDateTick.getVisibility() == View.VISIBLE) {
			mBtnContinue.setEnabled(true);
		} else {
			mBtnContinue.setEnabled(false);
		}
	}

	// Groups the ticket number digits as "XXX XXXX XXXXXX" and keeps the cursor offset from the end
	private void formatTicketNumber(String initialText) {
		mEtTicketNumber.removeTextChangedListener(ticketNumberWatcher);

		int ssPosEnd = mEtTicketNumber.getSelectionEnd();
		int length = initialText.length();
		// diff is the number of characters after the cursor, and the cursor goes back at the same
		// distance from the end, or to the start if the text is shorter. Example: typing an 8th
		// digit at the end of "123 4567" gives diff 0 and "123 4567 8" with the cursor at 10.
		int diff = length - ssPosEnd;

		initialText = initialText.replace(" ", "");

		// Digits past the 13th are dropped by the substring: 14 digits "12345678901234" become
		// "123 4567 890123", the tick shows and the keyboard closes.
		if (initialText.length() > 12) {
			toggleTicketTick(true);
			mEtTicketNumber.setText(initialText.substring(0, 3) + " " + initialText.substring(3, 7) + " " + initialText.substring(7, 13));

			AppUtils.hideSoftKeyboard(getActivity());
		} else if (initialText.length() >= 8) {
			toggleTicketTick(false);
			mEtTicketNumber.setText(initialText.substring(0, 3) + " " + initialText.substring(3, 7) + " " + initialText.substring(7, initialText.length()));
		} else if (initialText.length() >= 4) {
			toggleTicketTick(false);
			mEtTicketNumber.setText(initialText.substring(0, 3) + " " + initialText.substring(3, initialText.length()));
		} else {
			// Under four digits the field text is not rewritten, so it keeps whatever was typed.
			toggleTicketTick(false);
		}

		// Read back after setText, so the stored value carries the grouping spaces.
		ticketNumberText = mEtTicketNumber.getText().toString();

		mEtTicketNumber.setSelection(Math.max(0, mEtTicketNumber.getText().length() - diff));
		mEtTicketNumber.addTextChangedListener(ticketNumberWatcher);
	}

	/**
	 * The hint and the title swap places, so exactly one of the two is visible.
	 */
	private void toggleDepartureHint(boolean show) {
		if (show) {
			mTvDepartureDateHint.setVisibility(View.VISIBLE);
			mTvDepartureDateTitle.setVisibility(View.INVISIBLE);
		} else {
			mTvDepartureDateHint.setVisibility(View.INVISIBLE);
			mTvDepartureDateTitle.setVisibility(View.VISIBLE);
		}
	}

	private void toggleTicketNumberHint(boolean show) {
		if (show) {
			mTvTicketNumberHint.setVisibility(View.VISIBLE);
			mTvTicketNumberTitle.setVisibility(View.INVISIBLE);
		} else {
			mTvTicketNumberHint.setVisibility(View.INVISIBLE);
			mTvTicketNumberTitle.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The question icon and the tick share a spot; the tick replaces the icon only for a complete
	 * ticket number.
	 */
	private void toggleTicketTick(boolean show) {
		if (show) {
			mIvTicketNumberTick.setVisibility(View.VISIBLE);
			mIvTicketNumberQuestion.setVisibility(View.INVISIBLE);
		} else {
			mIvTicketNumberTick.setVisibility(View.INVISIBLE);
			mIvTicketNumberQuestion.setVisibility(View.VISIBLE);
		}
	}

}
