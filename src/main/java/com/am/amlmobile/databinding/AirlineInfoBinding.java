/*
 * Binds an AirAllianceViewModel and a description click listener to the airline info header views.
 * Setters and observable-field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes just the views
 * whose inputs changed. Five observable string fields are registered in slots 0 to 4, so their
 * changes come back through onFieldChange: suffix, prefix, description, logo URL and alliance
 * image URL. The prefix container is shown only when both the prefix and the alliance image URL
 * are non-empty.
 */
package com.am.amlmobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.R;
import com.am.amlmobile.pillars.air.viewmodel.AirAllianceViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

public class AirlineInfoBinding extends AirPartnerDetailsHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts img_show_more at slot 8 of the mapped view array, so it is found by id; the other
        // slots are found through view tags.
        sViewsWithIds.put(R.id.img_show_more, 8);
    }

    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.ImageView mboundView4;
    private AirlineInfoClickListener clickListenerCache;
    /**
     * Bit set of pending work: 0x1 suffix, 0x2 prefix, 0x4 description, 0x8 logo URL, 0x10
     * alliance image URL, 0x20 click listener, 0x40 view model, 0x80 full refresh. Starting at -1
     * keeps every bit set until the constructor's invalidateAll replaces it. It is read and
     * written only under synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public AirlineInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private AirlineInfoBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // The 5 is the number of observable slots this binding registers (0 to 4 in
        // executeBindings); array slots 3, 5, 6, 7 and 8 become the view fields the superclass
        // holds.
        super(bindingComponent, view, 5
                , (ImageView) objectArray[8]
                , (FrameLayout) objectArray[7]
                , (TextView) objectArray[6]
                , (TextView) objectArray[3]
                , (TextView) objectArray[5]);
        this.layoutShowMore.setTag(null);
        this.mboundView0 = (FrameLayout) objectArray[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) objectArray[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) objectArray[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) objectArray[4];
        this.mboundView4.setTag(null);
        this.tvDescription.setTag(null);
        this.tvPrefix.setTag(null);
        this.tvSuffix.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 is part of every mask executeBindings tests except the
            // internal 0x100 check, so each view is refreshed.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean bl = true;
        // Variable id 48 takes the description click listener and 28 the view model; any other id
        // sets nothing and returns false.
        if (48 == n) {
            this.setOnDescriptionClickListener((View.OnClickListener) object);
        } else {
            if (28 != n) {
                bl = false;
            } else {
                this.setViewModel((AirAllianceViewModel) object);
            }
        }
        return bl;
    }

    @Override
    public void setOnDescriptionClickListener(View.OnClickListener onClickListener) {
        this.mOnDescriptionClickListener = onClickListener;
        synchronized (this) {
            // Bit 0x20 is outside the 0xDF view-model mask, so a new listener only redoes the
            // layoutShowMore click wiring.
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AirAllianceViewModel airAllianceViewModel) {
        this.mViewModel = airAllianceViewModel;
        synchronized (this) {
            // 0x40 is in every view-model mask, so a new model makes each of the five fields be
            // read again and re-registered; a null model unregisters them.
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // Maps the registration slot used in executeBindings to its dirty bit. Case 0 falls
        // through to the suffix handler after the switch, and unknown slots report no change.
        switch (n) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeViewModelAllianceImageUrl((ObservableField) object, n2);
            }
            case 3: {
                return this.onChangeViewModelLogoImageUrl((ObservableField) object, n2);
            }
            case 2: {
                return this.onChangeViewModelAirlineDescription((ObservableField) object, n2);
            }
            case 1: {
                return this.onChangeViewModelPrefixString((ObservableField) object, n2);
            }
            case 0:
        }
        return this.onChangeViewModelSuffixString((ObservableField) object, n2);
    }

    private boolean onChangeViewModelSuffixString(ObservableField<String> field, int n) {
        // Only a whole-value change counts (field id 0, which ObservableField.set reports);
        // returning true makes the framework schedule a rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrefixString(ObservableField<String> field, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAirlineDescription(ObservableField<String> field, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLogoImageUrl(ObservableField<String> field, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAllianceImageUrl(ObservableField<String> field, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String string;
        int n;
        int n2;
        boolean bl;
        boolean bl2;
        String string2;
        String string3;
        String string4;
        ObservableField<String> allianceImageUrl;
        long l2;
        // Copies and clears the flags in one locked step, so changes arriving during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            l2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.mOnDescriptionClickListener;
        AirAllianceViewModel airAllianceViewModel = this.mViewModel;
        AirlineInfoClickListener airlineInfoClickListener = null;
        // 0xA0 is listener or full refresh. With a null listener the local stays null and
        // layoutShowMore's handler is cleared below; otherwise the one cached wrapper is reused
        // and pointed at the new listener.
        if ((l2 & 0xA0L) != 0L && onClickListener != null) {
            AirlineInfoClickListener airlineInfoClickListener2 = this.clickListenerCache;
            if (airlineInfoClickListener2 == null) {
                airlineInfoClickListener2 = new AirlineInfoClickListener();
                this.clickListenerCache = airlineInfoClickListener2;
            }
            airlineInfoClickListener = airlineInfoClickListener2.wrapListener(onClickListener);
        }
        if ((l2 & 0xDFL) != 0L) {
            // 0xC1 is full refresh, new model or suffix change. For example, flags 0x01 after a
            // suffix set re-read only the suffix.
            if ((l2 & 0xC1L) != 0L) {
                ObservableField<String> suffixString = airAllianceViewModel != null ? airAllianceViewModel.getSuffixString() : null;
                this.updateRegistration(0, suffixString);
                string = suffixString != null ? suffixString.get() : null;
            } else {
                string = null;
            }
            // 0xD2 includes the alliance bit 0x10 because the prefix container's visibility below
            // depends on both the prefix and the alliance URL.
            if ((l2 & 0xD2L) != 0L) {
                ObservableField<String> prefixString = airAllianceViewModel != null ? airAllianceViewModel.getPrefixString() : null;
                this.updateRegistration(1, prefixString);
                if (prefixString != null) {
                    string2 = prefixString.get();
                } else {
                    string2 = null;
                }
                bl2 = TextUtils.isEmpty(string2);
                if ((l2 & 0xD2L) != 0L) {
                    if (bl2) {
                        // 0x100 marks a non-empty prefix; only that bit is tested later, to decide
                        // whether the alliance URL must be checked.
                        l2 |= 0x200L;
                    } else {
                        l2 |= 0x100L;
                    }
                }
            } else {
                string2 = null;
                bl2 = false;
            }
            if ((l2 & 0xC4L) != 0L) {
                ObservableField<String> airlineDescription = airAllianceViewModel != null ? airAllianceViewModel.getAirlineDescription() : null;
                this.updateRegistration(2, airlineDescription);
                bl = TextUtils.isEmpty(airlineDescription != null ? airlineDescription.get() : null);
                if ((l2 & 0xC4L) != 0L) {
                    l2 = bl ? (l2 | 0x800L) : (l2 | 0x400L);
                }
                // 8 is View.GONE and 0 View.VISIBLE, so a null or empty description hides
                // tvDescription.
                n = bl ? 8 : 0;
            } else {
                n = 0;
            }
            if ((l2 & 0xC8L) != 0L) {
                ObservableField<String> logoImageUrl = airAllianceViewModel != null ? airAllianceViewModel.getLogoImageUrl() : null;
                this.updateRegistration(3, logoImageUrl);
                string3 = logoImageUrl != null ? logoImageUrl.get() : null;
            } else {
                string3 = null;
            }
            if ((l2 & 0xD0L) != 0L) {
                allianceImageUrl = airAllianceViewModel != null ? airAllianceViewModel.getAllianceImageUrl() : null;
                this.updateRegistration(4, allianceImageUrl);
                string4 = allianceImageUrl != null ? allianceImageUrl.get() : null;
            } else {
                allianceImageUrl = null;
                string4 = null;
            }
        } else {
            bl2 = false;
            string3 = null;
            string2 = null;
            allianceImageUrl = null;
            string4 = null;
            string = null;
            n = 0;
        }
        // The alliance image URL is only checked when the prefix is not empty.
        if ((l2 & 0x100L) != 0L) {
            if (airAllianceViewModel != null) {
                allianceImageUrl = airAllianceViewModel.getAllianceImageUrl();
            }
            // Needed when only the prefix changed (bit 0x2): the alliance block above did not run
            // then, and string4 is still null.
            this.updateRegistration(4, allianceImageUrl);
            if (allianceImageUrl != null) {
                string4 = allianceImageUrl.get();
            }
            bl = TextUtils.isEmpty(string4);
        } else {
            bl = false;
        }
        if ((l2 & 0xD2L) != 0L) {
            if (bl2) {
                // Example: prefix "X" with an empty alliance URL gives GONE, prefix "X" with a URL
                // gives VISIBLE, and an empty prefix gives GONE without reading the URL.
                bl = true;
            }
            if ((l2 & 0xD2L) != 0L) {
                l2 = bl ? (l2 | 0x2000L) : (l2 | 0x1000L);
            }
            n2 = bl ? 8 : 0;
        } else {
            n2 = 0;
        }
        if ((l2 & 0xA0L) != 0L) {
            this.layoutShowMore.setOnClickListener(airlineInfoClickListener);
        }
        if ((l2 & 0xC8L) != 0L) {
            ViewLayoutUtils.setImageUrl(this.mboundView1, string3, ImageView.ScaleType.FIT_CENTER);
        }
        if ((l2 & 0xD2L) != 0L) {
            this.mboundView2.setVisibility(n2);
        }
        if ((l2 & 0xD0L) != 0L) {
            ViewLayoutUtils.setImageUrl(this.mboundView4, string4, ImageView.ScaleType.FIT_CENTER, null);
        }
        if ((l2 & 0xC4L) != 0L) {
            this.tvDescription.setVisibility(n);
        }
        // Uses 0xC2, narrower than 0xD2, so an alliance-only change updates visibility but leaves
        // the prefix text alone.
        if ((l2 & 0xC2L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPrefix, string2);
        }
        if ((l2 & 0xC1L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSuffix, string);
        }
    }

    // Reusable wrapper that forwards clicks to the currently bound listener.
    public static class AirlineInfoClickListener
            implements View.OnClickListener {
        private View.OnClickListener delegate;

        public AirlineInfoClickListener wrapListener(View.OnClickListener onClickListener) {
            // A null listener yields null, so the view gets no handler rather than a wrapper with
            // nothing to call.
            this.delegate = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Reads delegate at click time, so a later wrapListener redirects clicks without
            // touching the view.
            this.delegate.onClick(view);
        }
    }
}
