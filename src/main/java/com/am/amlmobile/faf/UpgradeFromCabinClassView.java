/*
 * A page for picking a cabin class with a slider and submitting it as part of the award search
 * inputs. setInputs is the entry point: it stores the inputs, builds the list of cabin codes
 * allowed for the chosen airline, rebuilds the slider and its labels, and writes the
 * origin-to-destination subtitle. The slider listener and the submit click share
 * selectedCabinIndex, which indexes into cabinClasses. Submit writes the chosen code back into the
 * inputs and asks the host activity to show results. setInputs must run before submit, since
 * fafInputs and cabinClasses both start null.
 */
package com.am.amlmobile.faf;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.customwidgets.slider.SliderAdapter;
import com.am.amlmobile.customwidgets.slider.SliderListener;
import com.am.amlmobile.customwidgets.slider.SliderView;
import com.am.amlmobile.faf.model.FAFInputs;
import com.am.amlmobile.faf.model.Flight;
import com.am.amlmobile.theme.ThemeFonts;
import com.am.amlmobile.util.AndroidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.am.amlmobile.theme.ThemeColors.colorPrimaryDark;

public class UpgradeFromCabinClassView extends RelativeLayout {
  @BindView(R.id.tvSubmitButtonCaption) TextView mSubmitButtonCaptionTextView;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.btn_submit) Button submitButton;
  @BindView(R.id.rl_subtitle) RelativeLayout subtitleRelativeLayout;
  @BindView(R.id.rl_seek_bar) RelativeLayout layoutSeekBar;
  @BindView(R.id.ll_submit) LinearLayout mTwoButtonLayout;
  @BindView(R.id.tv_subtitle) TextView subtitleTextView;
  @BindView(R.id.rl_cabin_class) RelativeLayout layoutCabinClass;
  /**
   * Holds one label per entry in cabinClasses, in the same order, so a slider position indexes
   * both.
   */
  private ArrayList<TextView> cabinClassTextviewList = new ArrayList<>();
  private String[] cabinClasses;
  /**
   * Index into cabinClasses of the current choice; it is reset to 0 each time the slider is
   * rebuilt.
   */
  private int selectedCabinIndex = 0;
  private FAFInputs fafInputs;

  public UpgradeFromCabinClassView(Context context) {
    super(context);
    initView();
  }

  /**
   * Rebuilds the slider from scratch, so setInputs can be called again with different inputs
   * without stacking old slider views or labels.
   */
  private void setSeekBar(Context context) {
		/* Default to the first option */
    selectedCabinIndex = 0;

		/* Remove any existing views */
    if (layoutSeekBar.getChildCount() > 0) {
      layoutSeekBar.removeAllViews();
    }

		/* Build the slider */
    final SliderView sliderView = new SliderView(context, R.drawable.faf_icn_slidergrey);
    // Label positions depend on the slider's laid-out anchors and on the labels' measured widths,
    // so they are set only after a layout pass. The listener removes itself so this runs once per
    // build.
    sliderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        if (sliderView.getViewTreeObserver().isAlive()) {
          sliderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          int[][] centerAnchors = sliderView.getCenterAnchors();
          int length = cabinClasses.length;

          for (int i = 0; i < length; ++i) {
            TextView cabinCls = cabinClassTextviewList.get(i);
            // Centres each label on its slider stop: with an anchor x of 540 and a label width of
            // 360, x is 540 - 180 = 360.
            cabinCls.setX(centerAnchors[i][0] - cabinCls.getWidth() / 2);
          }
        }
      }
    });

		/* Add the new slider to the view */
    sliderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    layoutSeekBar.addView(sliderView);

		/* Adapt the slider to the number of cabin classes */
    Resources res = context.getResources();
    sliderView.setAdapter(new SliderAdapter(res, cabinClasses.length, R.drawable.faf_slider_selector));

    // Set listener
    sliderView.setListener(new SliderListener() {
      @Override
      public void onItemSelected(int position) {
        selectedCabinIndex = position;
        for (int i = 0; i < cabinClassTextviewList.size(); i++) {
          if (i == position) {
            cabinClassTextviewList.get(i).setTextColor(colorPrimaryDark);
          } else {
            cabinClassTextviewList.get(i).setTextColor(0xFF7C7F99);
          }
        }
      }
    });

		/* Clear out any existing text views */
    if (layoutCabinClass.getChildCount() > 0) {
      layoutCabinClass.removeAllViews();
    }
    cabinClassTextviewList.clear();

    // cabinClasses always holds at least Y, so the divisor is 1 to 3; a 1080-pixel-wide window
    // with three classes gives 360-pixel labels.
    final int adapterWidth = AndroidUtils.getWindowWidth(getContext()) / cabinClasses.length;

		/* Place a TextView under each of the sliding options for the cabin classes */
    for (int i = 0; i < cabinClasses.length; ++i) {
      LayoutParams params = new LayoutParams(adapterWidth, LayoutParams.WRAP_CONTENT);
      TextView cabinClsTxtView = new TextView(context);

      cabinClsTxtView.setTextColor(0xFF7C7F99);
      cabinClsTxtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
      cabinClsTxtView.setTypeface(ThemeFonts.fontLight);

      cabinClsTxtView.setLayoutParams(params);
      cabinClsTxtView.setGravity(Gravity.CENTER);
      // The label text is looked up from the cabin code through the result screen's name map.
      cabinClsTxtView.setText(FAFResultFragment.CABIN_CLASS_NAME_MAP.get(cabinClasses[i]));

      cabinClassTextviewList.add(cabinClsTxtView);
      layoutCabinClass.addView(cabinClsTxtView);
    }

    // Matches the reset of selectedCabinIndex to 0, so the first label starts highlighted.
    cabinClassTextviewList.get(0).setTextColor(colorPrimaryDark);
  }

  /**
   * Lets the owner react to taps on the subtitle row.
   */
  public void setScrollBackOnClickListener(OnClickListener onClickListener) {
    subtitleRelativeLayout.setOnClickListener(onClickListener);
  }

  @OnClick(value = R.id.btn_submit)
  public void submitForFlightAwardFinder() {
    // Stores the chosen code in the shared inputs before handing them on; the cast that follows
    // requires this view's context to be a FlightAwardFinderActivity.
    fafInputs.setCabinClass(cabinClasses[selectedCabinIndex]);
    ((FlightAwardFinderActivity) getContext()).showResults(fafInputs);
  }

  private void updateSubtitle() {
    // Reads only the first flight, so the inputs need at least one flight. The text reads as the
    // origin name, the localized "to" label, then the destination name.
    subtitleTextView.setText(((Flight) fafInputs.getFlights().get(0)).getOrigin().getAirportName() + " "
        + getContext().getString(R.string.flight_award_finder_label_to) + " "
        + ((Flight) fafInputs.getFlights().get(0)).getDestination().getAirportName());
  }

  private void initView() {
    inflate(getContext(), R.layout.item_faf_upgrade_from_cabin_class_page, this);
    ButterKnife.bind(this);

    // The title is set once here; later setInputs calls do not change it.
    tvTitle.setText(getContext().getString(R.string.flight_award_finder_select_from_cabin_class_subtitle));
  }

  public void setInputs(FAFInputs fafInputs) {
    this.fafInputs = fafInputs;

    /**
     * List of airlines that do not support W, J cabin classes
     */
    List<String> airlinesWithoutJList = new ArrayList<>();
    airlinesWithoutJList.addAll(Arrays.asList("ASA")); //Alaska
    List<String> airlinesWithoutWList = new ArrayList<>();
    airlinesWithoutWList.addAll(Arrays.asList("HDA", "EIN", "BER", "NLY", "CCA", "ANZ", "ASA", "AAL", "LOM", "FIN", "GFA", "JAL", "JAZ", "JTA", "JEX", "JAI", "RBA", "RJA", "SBI", "MAS", "QTR", "AWE", "ALK", "BKP", "ACA", "SWR", "AUA", "CSZ"));
    // Y is always offered. W and J are appended in that order unless the airline's code is in the
    // matching exclusion list. ASA, which appears in both lists, yields only Y, while a code in
    // neither list yields Y, W, J.
    List<String> cabinClassList = new ArrayList<String>();
    cabinClassList.add("Y");

    if (!airlinesWithoutWList.contains(this.fafInputs.getAirline().getCode())) {
      cabinClassList.add("W");
    }
    if (!airlinesWithoutJList.contains(this.fafInputs.getAirline().getCode())) {
      cabinClassList.add("J");
    }
    this.cabinClasses = cabinClassList.toArray(new String[0]);

    // Must follow the assignment of cabinClasses, because setSeekBar sizes and labels the slider
    // from that array.
    setSeekBar(getContext());

    updateSubtitle();
  }
}
