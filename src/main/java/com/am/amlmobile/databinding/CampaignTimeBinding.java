/*
 * Binds a CampaignProgressItemViewModel to a campaign progress item made of an image, a title
 * text, a time text and a CampaignProgressView. Setting the view model, or setting any of its ten
 * observable fields, sets a bit in dirtyFlags and leads to a rebind. executeBindings then takes
 * and clears those bits under the object lock. It reads only the fields whose bits are set, moves
 * the change listeners to the current observables, and pushes the values to the views. Bit 0x400
 * marks a new view model and 0x800 a full invalidation. Every update mask includes both bits, so
 * either one refreshes every view.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.R;
import com.am.amlmobile.melanding.viewmodels.CampaignProgressItemViewModel;
import com.am.amlmobile.melanding.views.CampaignProgressView;
import com.am.amlmobile.util.ViewLayoutUtils;

public class CampaignTimeBinding extends ItemMeLandingCampaignProgressBinding {
	
	/**
	 * There are no included layouts, so mapping gets a null include table.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids that have no binding expression to their slot in the bindings array. Slots 5
	 * and 6 are filled by id rather than by tag, and the constructor hands them to the superclass.
	 */
	private static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.time_layout, 5);
		sViewsWithIds.put(R.id.time_image_view, 6);
	}
	
	private final FrameLayout rootFrame;
	private final CampaignProgressView progressView;
	private final TextView timeTextView;
	// field dirty flags
	private long dirtyFlags = -1;

	public CampaignTimeBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a 7-entry array: index 0 is the root, 1 to 4 are the views with
		// expressions, and 5 and 6 come from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private CampaignTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 10 is the number of observable slots, matching cases 0 to 9 in onFieldChange and the
		// slot ids passed to updateRegistration.
		super(bindingComponent, root, 10, (android.widget.ImageView) bindings[1]
				, (android.widget.ImageView) bindings[6]
				, (android.widget.LinearLayout) bindings[5]
				, (android.widget.TextView) bindings[2]
		);
		// Clearing the tags removes the markers the mapping step used to locate each view.
		this.imageView.setTag(null);
		this.rootFrame = (android.widget.FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		this.progressView = (com.am.amlmobile.melanding.views.CampaignProgressView) bindings[3];
		this.progressView.setTag(null);
		this.timeTextView = (android.widget.TextView) bindings[4];
		this.timeTextView.setTag(null);
		this.titleLayout.setTag(null);
		// Tags the root view with this binding so the binding can be looked up from the view.
		setRootTag(root);
		// The first rebind therefore writes every view even before a view model is set. With a
		// null view model, the texts and URL become null, the floats 0 and hasTail false.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Setting 0x800 alone is enough, because every mask tested in executeBindings includes
			// it.
			dirtyFlags = 2048L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts as pending, including bits raised after the last executeBindings
			// took its copy.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only variable id 28 is accepted; any other id returns false. For id 28, a value of
		// another type fails the cast with ClassCastException.
		if (28 == variableId) {
			setViewModel((com.am.amlmobile.melanding.viewmodels.CampaignProgressItemViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(CampaignProgressItemViewModel ViewModel) {
		// The model is stored before the bit is set, so the rebind requested below reads the new
		// model.
		this.mViewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x400L;
		}
		// Notifies observers of this binding that property 28 changed, then schedules
		// executeBindings.
		notifyPropertyChanged(28);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration, and the switch casts the object to
		// the type held in that slot. Each handler sets the slot's bit and returns true only for
		// fieldId 0, the id an ObservableField or ObservableFloat reports when its value is set.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelHasTail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
			case 1 :
				return onChangeViewModelProgress((androidx.databinding.ObservableFloat) object, fieldId);
			case 2 :
				return onChangeViewModelTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 3 :
				return onChangeViewModelPrefix((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 4 :
				return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 5 :
				return onChangeViewModelSuffix((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 6 :
				return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 7 :
				return onChangeViewModelRewardMiles((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 8 :
				return onChangeViewModelNextTargetRemainingAmount((androidx.databinding.ObservableFloat) object, fieldId);
			case 9 :
				return onChangeViewModelNextTargetAmount((androidx.databinding.ObservableFloat) object, fieldId);
		}
		// Unknown slots are ignored and report no change.
		return false;
	}
	/**
	 * This handler and the nine after it share one pattern: slot n sets bit 1 shifted left by n.
	 * For example, slot 8 sets 0x100 and slot 9 sets 0x200.
	 */
	private boolean onChangeViewModelHasTail(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasTail, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelProgress(androidx.databinding.ObservableFloat ViewModelProgress, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelPrefix(androidx.databinding.ObservableField<java.lang.String> ViewModelPrefix, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSuffix(androidx.databinding.ObservableField<java.lang.String> ViewModelSuffix, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelRewardMiles(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardMiles, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelNextTargetRemainingAmount(androidx.databinding.ObservableFloat ViewModelNextTargetRemainingAmount, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelNextTargetAmount(androidx.databinding.ObservableFloat ViewModelNextTargetAmount, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared inside the lock. A change arriving during this pass
		// sets fresh bits and triggers another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// These locals keep their defaults of null, 0f or false when the view model, or the
		// observable read from it, is null.
		java.lang.Boolean viewModelHasTailGet = null;
		boolean androidXDatabindingViewDataBindingSafeUnboxViewModelHasTailGet = false;
		com.am.amlmobile.melanding.viewmodels.CampaignProgressItemViewModel viewModel = mViewModel;
		float viewModelNextTargetRemainingAmountGet = 0f;
		float viewModelProgressGet = 0f;
		androidx.databinding.ObservableFloat viewModelProgress = null;
		java.lang.String viewModelImageUrlGet = null;
		androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasTail = null;
		androidx.databinding.ObservableFloat viewModelNextTargetRemainingAmount = null;
		java.lang.String viewModelSuffixGet = null;
		java.lang.String viewModelTitleGet = null;
		androidx.databinding.ObservableField<java.lang.String> viewModelPrefix = null;
		androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
		androidx.databinding.ObservableField<java.lang.String> viewModelTimeText = null;
		androidx.databinding.ObservableFloat viewModelNextTargetAmount = null;
		java.lang.String viewModelTimeTextGet = null;
		java.lang.String viewModelPrefixGet_1 = null;
		androidx.databinding.ObservableField<java.lang.String> viewModelSuffix = null;
		java.lang.String viewModelRewardMilesGet = null;
		androidx.databinding.ObservableField<java.lang.String> viewModelRewardMiles = null;
		androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
		float viewModelNextTargetAmountGet = 0f;

		// 0xfff covers all twelve bits, so nothing is read when no bit is set.
		if ((dirtyFlags & 0xfffL) != 0) {
			if ((dirtyFlags & 0xc01L) != 0) {
					if (viewModel != null) {
						// read viewModel.hasTail
						viewModelHasTail = viewModel.getHasTail();
					}
				// updateRegistration moves the slot 0 listener to the current observable, or
				// removes it when that is null. Later set calls on hasTail then arrive in
				// onFieldChange as case 0.
				updateRegistration(0, viewModelHasTail);

				if (viewModelHasTail != null) {
					// read viewModel.hasTail.get()
					viewModelHasTailGet = viewModelHasTail.get();
				}
				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasTail.get())
				androidXDatabindingViewDataBindingSafeUnboxViewModelHasTailGet = ViewDataBinding.safeUnbox(viewModelHasTailGet);
			}
			if ((dirtyFlags & 0xc02L) != 0) {
					if (viewModel != null) {
						// read viewModel.progress
						viewModelProgress = viewModel.getProgress();
					}
				updateRegistration(1, viewModelProgress);

				if (viewModelProgress != null) {
					// read viewModel.progress.get()
					viewModelProgressGet = viewModelProgress.get();
				}
			}
			if ((dirtyFlags & 0xc04L) != 0) {
					if (viewModel != null) {
						// read viewModel.timeText
						viewModelTimeText = viewModel.getTimeText();
					}
				updateRegistration(2, viewModelTimeText);

				if (viewModelTimeText != null) {
					// read viewModel.timeText.get()
					viewModelTimeTextGet = viewModelTimeText.get();
				}
			}
			if ((dirtyFlags & 0xc08L) != 0) {
					if (viewModel != null) {
						// read viewModel.prefix
						viewModelPrefix = viewModel.getPrefix();
					}
				updateRegistration(3, viewModelPrefix);

				if (viewModelPrefix != null) {
					// read viewModel.prefix.get()
					viewModelPrefixGet_1 = viewModelPrefix.get();
				}
			}
			if ((dirtyFlags & 0xc10L) != 0) {
					if (viewModel != null) {
						// read viewModel.imageUrl
						viewModelImageUrl = viewModel.getImageUrl();
					}
				updateRegistration(4, viewModelImageUrl);

				if (viewModelImageUrl != null) {
					// read viewModel.imageUrl.get()
					viewModelImageUrlGet = viewModelImageUrl.get();
				}
			}
			if ((dirtyFlags & 0xc20L) != 0) {
					if (viewModel != null) {
						// read viewModel.suffix
						viewModelSuffix = viewModel.getSuffix();
					}
				updateRegistration(5, viewModelSuffix);

				if (viewModelSuffix != null) {
					// read viewModel.suffix.get()
					viewModelSuffixGet = viewModelSuffix.get();
				}
			}
			if ((dirtyFlags & 0xc40L) != 0) {
					if (viewModel != null) {
						// read viewModel.title
						viewModelTitle = viewModel.getTitle();
					}
				updateRegistration(6, viewModelTitle);

				if (viewModelTitle != null) {
					// read viewModel.title.get()
					viewModelTitleGet = viewModelTitle.get();
				}
			}
			if ((dirtyFlags & 0xc80L) != 0) {
					if (viewModel != null) {
						// read viewModel.rewardMiles
						viewModelRewardMiles = viewModel.getRewardMiles();
					}
				updateRegistration(7, viewModelRewardMiles);

				if (viewModelRewardMiles != null) {
					// read viewModel.rewardMiles.get()
					viewModelRewardMilesGet = viewModelRewardMiles.get();
				}
			}
			// Both amounts are read and re-registered together because the view receives them in
			// one call. A change to either slot 8 (0x100) or slot 9 (0x200) reloads both.
			if ((dirtyFlags & 0xf00L) != 0) {
					if (viewModel != null) {
						// read viewModel.nextTargetRemainingAmount
						viewModelNextTargetRemainingAmount = viewModel.getNextTargetRemainingAmount();
						// read viewModel.nextTargetAmount
						viewModelNextTargetAmount = viewModel.getNextTargetAmount();
					}
				updateRegistration(8, viewModelNextTargetRemainingAmount);
				updateRegistration(9, viewModelNextTargetAmount);

				if (viewModelNextTargetRemainingAmount != null) {
					// read viewModel.nextTargetRemainingAmount.get()
					viewModelNextTargetRemainingAmountGet = viewModelNextTargetRemainingAmount.get();
				}

				if (viewModelNextTargetAmount != null) {
					// read viewModel.nextTargetAmount.get()
					viewModelNextTargetAmountGet = viewModelNextTargetAmount.get();
				}
			}
		}
		// Example: if only progress changed, dirtyFlags is 0x2, so only the 0xc02 test passes and
		// setProgress is the single view call. After setViewModel, bit 0x400 makes every test
		// pass.
		if ((dirtyFlags & 0xc10L) != 0) {
			// The image URL is handed to ViewLayoutUtils with CENTER_CROP scaling; a null URL is
			// passed through unchanged.
			ViewLayoutUtils.setImageUrl(this.imageView, viewModelImageUrlGet, android.widget.ImageView.ScaleType.CENTER_CROP);
		}
		if ((dirtyFlags & 0xc01L) != 0) {
			this.progressView.setHasTail(androidXDatabindingViewDataBindingSafeUnboxViewModelHasTailGet);
		}
		if ((dirtyFlags & 0xc08L) != 0) {
			this.progressView.setPrefix(viewModelPrefixGet_1);
		}
		if ((dirtyFlags & 0xc02L) != 0) {
			this.progressView.setProgress(viewModelProgressGet);
		}
		if ((dirtyFlags & 0xc80L) != 0) {
			this.progressView.setRewardMiles(viewModelRewardMilesGet);
		}
		if ((dirtyFlags & 0xc20L) != 0) {
			this.progressView.setSuffix(viewModelSuffixGet);
		}
		if ((dirtyFlags & 0xf00L) != 0) {
			// Static call that takes the view first, then the remaining amount, then the target
			// amount.
			CampaignProgressView.setTargetAmounts(this.progressView, viewModelNextTargetRemainingAmountGet, viewModelNextTargetAmountGet);
		}
		if ((dirtyFlags & 0xc04L) != 0) {
			// TextViewBindingAdapter.setText leaves the view untouched when the text content has
			// not changed.
			TextViewBindingAdapter.setText(this.timeTextView, viewModelTimeTextGet);
		}
		if ((dirtyFlags & 0xc40L) != 0) {
			// titleLayout is the TextView the constructor took from bindings[2] and passed to the
			// superclass.
			TextViewBindingAdapter.setText(this.titleLayout, viewModelTitleGet);
		}
	}
}
