/*
 * Binds a header's back button, logo image and three text views to a HighlightViewModel and a
 * click listener. Each of the model's four LiveData strings has its own observed slot and dirty
 * bit, the listener and the view model have one bit each, and bit 6 invalidates everything.
 * Setters and LiveData callbacks set these bits under the object lock and request a rebind.
 * executeBindings takes and clears the flags atomically, reads only the LiveData whose masks
 * match, then writes only to the views whose masks matched, so an unrelated change leaves the
 * other views untouched.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.am.R;
import com.am.amlmobile.pillars.offerdetail.highlight.HighlightViewModel;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.util.ViewLayoutUtils;

public class ProfileHeaderBinding extends FragmentCommonPillarExtraServicesDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rl_header is found by id and placed at slot 6, the last of the 7 slots that mapBindings
        // fills.
        sViewsWithIds.put(R.id.rl_header, 6);
    }

    private final LinearLayout mboundView0;
    // bits 0-3: imageUrl, content, headerTitle, title; bit 4: back listener; bit 5: viewModel; bit 6: invalidate all
    private long mDirtyFlags;
    /**
     * Created on the first bind that has a non-null listener and then kept, so later listeners
     * reuse the same wrapper object.
     */
    private BackClickWrapper backClickWrapper;

    public ProfileHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one per LiveData of the view model (0 imageUrl,
        // 1 content, 2 headerTitle, 3 title); the casts take views from slots 1-6, and slot 0 is
        // the root layout.
        super(bindingComponent, root, 4
                , (ImageButton) bindings[1]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[6]
                , (AmIconTextView) bindings[5]
                , (AmIconTextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.btnBack.setTag(null);
        this.imgLogo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        // Overwrites the -1 with 64, the invalidate-all bit, so the first executeBindings
        // refreshes every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 44 sets the back listener and id 28 the view model; any other id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (44 == variableId) {
            this.setOnBackClickListener((View.OnClickListener)variable);
        } else {
            if (28 != variableId) {
                return false;
            }

            this.setViewModel((HighlightViewModel)variable);
        }

        return true;
    }

    @Override
    public void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized (this) {
            // Bit 4 (value 16) flags the listener; only the back button's mask of 80 includes it,
            // so a new listener does not re-read any LiveData.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HighlightViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; each handler
        // sets its own bit only for fieldId 0 and returns true so the base class schedules a
        // rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelImageUrl((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 1:
                return this.onChangeViewModelContent((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 2:
                return this.onChangeViewModelHeaderTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 3:
                return this.onChangeViewModelTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModelImageUrl(androidx.lifecycle.LiveData<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelContent(androidx.lifecycle.LiveData<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelHeaderTitle(androidx.lifecycle.LiveData<String> ViewModelHeaderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener callbackArg_0 = null;
        View.OnClickListener ViewOnClickListenerMOnBackClickListener = this.mOnBackClickListener;
        String viewModelImageUrlGet = null;
        String viewModelContentGet = null;
        String viewModelHeaderTitleGet = null;
        HighlightViewModel viewModel = this.mViewModel;
        String viewModelTitleGet = null;
        // 80 is 64 + 16: the back listener is rewired only on invalidate-all or a new listener,
        // not when view model data changes.
        long dirtyFlags_1 = dirtyFlags & 80L;
        // With a null listener this block is skipped and callbackArg_0 stays null, so the button's
        // click listener is cleared below.
        if (dirtyFlags_1 != 0L && ViewOnClickListenerMOnBackClickListener != null) {
            BackClickWrapper viewModelMBackClickListenerInvokeAndroidViewViewOnClickListenerCommonPillarExtraServicesDetailsFragmentMOnBackClickListener;
            if (this.backClickWrapper == null) {
                this.backClickWrapper = new BackClickWrapper();
                viewModelMBackClickListenerInvokeAndroidViewViewOnClickListenerCommonPillarExtraServicesDetailsFragmentMOnBackClickListener = this.backClickWrapper;
            } else {
                viewModelMBackClickListenerInvokeAndroidViewViewOnClickListenerCommonPillarExtraServicesDetailsFragmentMOnBackClickListener = this.backClickWrapper;
            }

            // wrap stores the listener as the delegate and returns the wrapper itself, so the
            // button keeps the same wrapper object across listener changes.
            callbackArg_0 = viewModelMBackClickListenerInvokeAndroidViewViewOnClickListenerCommonPillarExtraServicesDetailsFragmentMOnBackClickListener.wrap(ViewOnClickListenerMOnBackClickListener);
        }

        // 111 is 64 + 32 + 8 + 4 + 2 + 1, every bit that can require reading the view model; a
        // change of the listener alone (bit 16) skips this block.
        if ((dirtyFlags & 111L) != 0L) {
            LiveData<String> liveData;
            // Each field mask is 96 (invalidate-all plus view model) plus the field's own bit; for
            // example a title change leaves the flags at 8, and 8 & 97 = 0, so the image is not
            // reloaded, while 8 & 104 = 8 refreshes the subtitle.
            if ((dirtyFlags & 97L) != 0L) {
                liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getImageUrl();
                }

                // Registering even a null LiveData makes slot 0 drop any LiveData it observed for
                // a previous view model.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    viewModelImageUrlGet = liveData.getValue();
                }
            }

            if ((dirtyFlags & 98L) != 0L) {
                liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getContent();
                }

                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    viewModelContentGet = liveData.getValue();
                }
            }

            if ((dirtyFlags & 100L) != 0L) {
                liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getHeaderTitle();
                }

                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    viewModelHeaderTitleGet = liveData.getValue();
                }
            }

            if ((dirtyFlags & 104L) != 0L) {
                liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getTitle();
                }

                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    viewModelTitleGet = liveData.getValue();
                }
            }
        }

        if (dirtyFlags_1 != 0L) {
            this.btnBack.setOnClickListener(callbackArg_0);
        }

        if ((dirtyFlags & 97L) != 0L) {
            // With no view model or no value, a null url is passed to ViewLayoutUtils.setImageUrl.
            ViewLayoutUtils.setImageUrl(this.imgLogo, viewModelImageUrlGet, ImageView.ScaleType.CENTER_CROP);
        }

        if ((dirtyFlags & 98L) != 0L) {
            AmIconTextView.setAmIconText(this.tvContent, viewModelContentGet, 0);
        }

        if ((dirtyFlags & 104L) != 0L) {
            // The view model's title goes to tvSubtitle, while its header title goes to tvTitle
            // below.
            AmIconTextView.setAmIconText(this.tvSubtitle, viewModelTitleGet, 0);
        }

        if ((dirtyFlags & 100L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelHeaderTitleGet);
        }
    }

    // Reusable click listener that forwards to the current back listener.
    public static class BackClickWrapper implements View.OnClickListener {
        /**
         * Replaced on every wrap call; onClick forwards to whatever it holds at click time.
         */
        private View.OnClickListener delegate;

        public BackClickWrapper wrap(View.OnClickListener value) {
            this.delegate = value;
            // Returning null for a null listener leaves the button with no listener rather than a
            // wrapper without a delegate.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}
