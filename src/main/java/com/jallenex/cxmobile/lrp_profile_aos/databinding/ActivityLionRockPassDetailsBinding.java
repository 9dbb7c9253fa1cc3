/*
 * Data binding of the profile module's layout activity_lionrock_lounge_pass_details_acitvity_lrp_profile (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/activity_lionrock_lounge_pass_details_acitvity_lrp_profile_0").
 * The lounge pass detail page: the card pager with its indicator, the guide, the terms and the
 * remark bar, with the texts and flags of the page's view model.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp_profile_aos.R;

/**
 * Holds the nine id-mapped views and one view model. A rebinding pass writes only to the guide
 * header, the guide list's visibility and the two terms views; the pager, indicator, header bar
 * and remark bar get nothing from executeBindings.
 */
public class ActivityLionRockPassDetailsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The ids take slots 1 to 9 in declaration order. Slot 0 is the root, which is why mapBindings
    // is asked for 10 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_root, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.lounge_pass_card_vp, 3);
    sViewsWithIds.put(R.id.lounge_pass_indicator, 4);
    sViewsWithIds.put(R.id.pass_guide_header, 5);
    sViewsWithIds.put(R.id.pass_guide_content_list, 6);
    sViewsWithIds.put(R.id.term_and_con_header, 7);
    sViewsWithIds.put(R.id.term_and_con_content, 8);
    sViewsWithIds.put(R.id.footer, 9);
  }

  @NonNull
  public final android.widget.LinearLayout llRoot;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CXNavigationBar header;

  @NonNull
  public final androidx.viewpager.widget.ViewPager loungePassCardVp;

  @NonNull
  public final ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator loungePassIndicator;

  @NonNull
  public final android.widget.TextView passGuideHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView passGuideContentList;

  @NonNull
  public final android.widget.TextView termAndConHeader;

  @NonNull
  public final android.widget.TextView termAndConContent;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CxRemarkBar footer;

  /**
   * Stays null until setViewModel is called. While it is null, a pass clears the flags and
   * returns, leaving the views as inflated.
   */
  @Nullable
  protected com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LionRockLoungePassDetailViewModel mViewModel;

  /**
   * Bit 0x1 marks a changed view model and 0x2 a full invalidation. Both start set.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityLionRockPassDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityLionRockPassDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.llRoot = (android.widget.LinearLayout) bindings[1];
    this.header = (com.jallenex.mobile.uicomponent.CXNavigationBar) bindings[2];
    this.loungePassCardVp = (androidx.viewpager.widget.ViewPager) bindings[3];
    this.loungePassIndicator = (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[4];
    this.passGuideHeader = (android.widget.TextView) bindings[5];
    this.passGuideContentList = (androidx.recyclerview.widget.RecyclerView) bindings[6];
    this.termAndConHeader = (android.widget.TextView) bindings[7];
    this.termAndConContent = (android.widget.TextView) bindings[8];
    this.footer = (com.jallenex.mobile.uicomponent.CxRemarkBar) bindings[9];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit, kept apart from the view model's 0x1, so either bit alone
      // makes hasPendingBindings true and triggers a pass.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel id is accepted. An object of another class passed under that id fails the
    // cast with a ClassCastException.
    if (com.jallenex.cxmobile.lrp.BR.viewModel == variableId) {
      setViewModel((com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LionRockLoungePassDetailViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LionRockLoungePassDetailViewModel viewModel) {
    // The field is written before the flag is raised, so the scheduled pass reads the new view
    // model. Null is accepted and makes later passes bind nothing.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding's viewModel property before scheduling the rebind.
    notifyPropertyChanged(com.jallenex.cxmobile.lrp.BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LionRockLoungePassDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before anything is read. A change that arrives during
      // the pass therefore marks a fresh pass rather than being lost.
      mDirtyFlags = 0;
    }
    com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LionRockLoungePassDetailViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    // The guide (header and list) and the terms show as the view model's flags say.
    boolean guideShown = Boolean.TRUE.equals(viewModel.isSessionPassGuideShow().getValue());
    boolean termsShown = Boolean.TRUE.equals(viewModel.isSessionTermAndCon().getValue());
    // The texts are set whatever the flags say, so a hidden header still holds its latest text. A
    // null value leaves the TextView empty.
    this.passGuideHeader.setText(viewModel.getPassGuideHeader().getValue());
    this.passGuideHeader.setVisibility(guideShown ? View.VISIBLE : View.GONE);
    // The guide list is shown and hidden together with its header, but this pass gives it no
    // items.
    this.passGuideContentList.setVisibility(guideShown ? View.VISIBLE : View.GONE);
    this.termAndConHeader.setText(viewModel.getTermAndConHeader().getValue());
    this.termAndConContent.setText(viewModel.getTermAndConContent().getValue());
    this.termAndConHeader.setVisibility(termsShown ? View.VISIBLE : View.GONE);
    this.termAndConContent.setVisibility(termsShown ? View.VISIBLE : View.GONE);
  }

  @NonNull
  public static ActivityLionRockPassDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the pass detail layout through data binding with the default component and casts
    // the result to this class.
    return ViewDataBinding.<ActivityLionRockPassDetailsBinding>inflateInternal(inflater, R.layout.activity_lionrock_lounge_pass_details_acitvity_lrp_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLionRockPassDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view by checking its layout tag against this layout, then casts
    // the result.
    return (ActivityLionRockPassDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_lionrock_lounge_pass_details_acitvity_lrp_profile);
  }
}
