/*
 * Binds a landing screen made of an included miles header, a search card, and two views whose
 * visibility follows a loading-skeleton flag. Values come from an ActivityViewModel, a category
 * view model and several click listeners. Most setters set a dirty bit and request a rebind, and
 * three LiveData values are observed through slots 0 to 2. executeBindings copies and clears the
 * bits, reads the LiveData values whose bits are set, and pushes them to the header binding and
 * the views. It then runs the header's own pending bindings. The header also shares this binding's
 * invalidation, pending state and lifecycle owner.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.am.R;
import com.am.amlmobile.landing.CommonLandingViewModel;
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel;
import com.am.amlmobile.productstate.LivingCategoryViewModel;

public class LandingMilesBinding extends FragmentShopLandingBinding {
	
	/**
	 * Declares one include: the header layout sits inside the view at index 0 and its binding is
	 * stored at slot 4.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(8);
		sIncludes.setIncludes(0, new String[]{"layout_landing_miles_header"}, new int[]{4}, new int[]{R.layout.layout_landing_miles_header});
		// Slots 5 to 7 are views found by id with no expressions, handed to the superclass.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ptr_frame_layout, 5);
		sViewsWithIds.put(R.id.linearLayout_content, 6);
		sViewsWithIds.put(R.id.content_recycler_view, 7);
	}
	
	/**
	 * Binding of the included header; every header value is set through it.
	 */
	private final LayoutLandingMilesHeaderBinding mboundView0;
	private final LinearLayout mboundView01;
	private final CardView mboundView1;
	private final ImageView mboundView2;
	private final LinearLayout mboundView3;
	/**
	 * Kept across rebinds, so the search card reuses one wrapper object and only its target
	 * listener is swapped.
	 */
	private OnClickWrapper clickWrapper;
	// field dirty flags
	private long dirtyFlags = -1;

	public LandingMilesBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private LandingMilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange.
		super(bindingComponent, root, 3, (androidx.recyclerview.widget.RecyclerView) bindings[7]
				, (android.widget.LinearLayout) bindings[6]
				, (com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout) bindings[5]
		);
		this.mboundView0 = (com.am.amlmobile.databinding.LayoutLandingMilesHeaderBinding) bindings[4];
		// Links the header binding to this one as its containing binding.
		setContainedBinding(this.mboundView0);
		this.mboundView01 = (android.widget.LinearLayout) bindings[0];
		this.mboundView01.setTag(null);
		this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (android.widget.ImageView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (android.widget.LinearLayout) bindings[3];
		this.mboundView3.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x400 is part of every mask tested in executeBindings, so the next pass rewrites all
			// views. The header is invalidated as well.
			dirtyFlags = 1024L;
		}
		mboundView0.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the header counts too, since executeBindings ends by running the
		// header's bindings.
		if (mboundView0.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Seven ids are accepted and unknown ids return false. A value of the wrong type for an
		// accepted id fails its cast with ClassCastException.
		if (50 == variableId) {
			setFAFClickListener((android.view.View.OnClickListener) variable);
		}
		else if (14 == variableId) {
			setSearchClickListener((android.view.View.OnClickListener) variable);
		}
		else if (35 == variableId) {
			setActivityViewModel((ActivityViewModel) variable);
		}
		else if (32 == variableId) {
			setHeaderEmailListener((android.view.View.OnClickListener) variable);
		}
		else if (12 == variableId) {
			setSearchDestinationClickListener((android.view.View.OnClickListener) variable);
		}
		else if (28 == variableId) {
			setViewModel((LivingCategoryViewModel) variable);
		}
		else if (36 == variableId) {
			setHeaderMilesListener((android.view.View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setActivityViewModel(ActivityViewModel ActivityViewModel) {
		// Bit 0x20 reloads both the unread count and the miles amount, since both are read from
		// this view model.
		this.mActivityViewModel = ActivityViewModel;
		synchronized(this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}
	@Override
	public void setFAFClickListener(View.OnClickListener FAFClickListener) {
		// Only stores the listener; it sets no dirty bit and requests no rebind.
		this.mFAFClickListener = FAFClickListener;
	}
	@Override
	public void setHeaderEmailListener(View.OnClickListener HeaderEmailListener) {
		this.mHeaderEmailListener = HeaderEmailListener;
		synchronized(this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(32);
		super.requestRebind();
	}
	@Override
	public void setHeaderMilesListener(View.OnClickListener HeaderMilesListener) {
		this.mHeaderMilesListener = HeaderMilesListener;
		synchronized(this) {
			dirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(36);
		super.requestRebind();
	}
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// LiveData values in a binding are observed only with a lifecycle owner, so the header
		// gets the same owner.
		super.setLifecycleOwner(lifecycleOwner);
		mboundView0.setLifecycleOwner(lifecycleOwner);
	}
	@Override
	public void setSearchClickListener(View.OnClickListener SearchClickListener) {
		this.mSearchClickListener = SearchClickListener;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}
	@Override
	public void setSearchDestinationClickListener(View.OnClickListener SearchDestinationClickListener) {
		// Like setFAFClickListener, this only stores the listener.
		this.mSearchDestinationClickListener = SearchDestinationClickListener;
	}
	@Override
	public void setViewModel(LivingCategoryViewModel ViewModel) {
		// executeBindings reads this field through the CommonLandingViewModel type to get the
		// skeleton LiveData.
		this.mViewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slots are as given to updateLiveDataRegistration: 0 unread count, 1 skeleton flag, 2
		// miles amount. Each handler sets bit 1 shifted left by the slot when fieldId is 0.
		switch (localFieldId) {
			case 0 :
				return onChangeActivityViewModelUnreadCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
			case 1 :
				return onChangeViewModelShowLoadingSkeleton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
			case 2 :
				return onChangeActivityViewModelMilesAmountLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			default:
				return false;
		}
	}
	private boolean onChangeActivityViewModelUnreadCount(androidx.lifecycle.LiveData<java.lang.Integer> ActivityViewModelUnreadCount, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelShowLoadingSkeleton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowLoadingSkeleton, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeActivityViewModelMilesAmountLiveData(androidx.lifecycle.LiveData<java.lang.String> ActivityViewModelMilesAmountLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared inside the lock, so bits set during this pass start
		// another pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		android.view.View.OnClickListener SearchClickListener = mSearchClickListener;
		java.lang.Integer ActivityViewModelUnreadCountGetValue = null;
		ActivityViewModel ActivityViewModel = mActivityViewModel;
		android.view.View.OnClickListener HeaderEmailListener = mHeaderEmailListener;
		java.lang.Boolean ViewModelShowLoadingSkeletonGetValue = null;
		CommonLandingViewModel ViewModel = mViewModel;
		LiveData<java.lang.Boolean> ViewModelShowLoadingSkeleton = null;
		java.lang.String ActivityViewModelMilesAmountLiveDataGetValue = null;
		boolean androidXDatabindingViewDataBindingSafeUnboxViewModelShowLoadingSkeleton = false;
		int mboundView1AndroidVisibilitySearchClickListenerNull = 0;
		int mboundView2AndroidVisibilityViewModelShowLoadingSkeleton = 0;
		int mboundView3AndroidVisibilityViewModelShowLoadingSkeleton = 0;
		android.view.View.OnClickListener HeaderMilesListener = mHeaderMilesListener;
		LiveData<java.lang.Integer> ActivityViewModelUnreadCount = null;
		OnClickWrapper androidViewViewOnClickSearchClickListene = null;
		LiveData<java.lang.String> ActivityViewModelMilesAmountLiveData = null;
		boolean searchClickListenerNull = false;

		// 0x410 means the search listener changed or a full invalidation is pending.
		if ((dirtyFlags & 0x410L) != 0) {
			// With a null listener the wrapped value stays null, so the card gets no click
			// listener.
			if (SearchClickListener != null) {
				// wrap SearchClickListener
				androidViewViewOnClickSearchClickListene = (((clickWrapper == null) ? (clickWrapper = new OnClickWrapper()) : (clickWrapper))).withListener(SearchClickListener);
			}
			// read SearchClickListener == null
			searchClickListenerNull = (SearchClickListener == null);
			if ((dirtyFlags & 0x410L) != 0) {
				dirtyFlags |= ((searchClickListenerNull) ? (0x1000L) : (0x800L));
			}
			// read (SearchClickListener == null) ? (View.GONE) : (View.VISIBLE)
			mboundView1AndroidVisibilitySearchClickListenerNull = ((searchClickListenerNull) ? (8) : (0));
		}
		if ((dirtyFlags & 0x425L) != 0) {
			// Each LiveData is re-read when its own bit, the ActivityViewModel bit 0x20 or 0x400
			// is set. A null ActivityViewModel leaves the value null.
			if ((dirtyFlags & 0x421L) != 0) {
					if (ActivityViewModel != null) {
						// read ActivityViewModel.getUnreadCount()
						ActivityViewModelUnreadCount = ActivityViewModel.getUnreadCount();
					}
				// Moves the slot 0 observer to the current LiveData, or drops it when that
				// LiveData is null.
				updateLiveDataRegistration(0, ActivityViewModelUnreadCount);

				if (ActivityViewModelUnreadCount != null) {
					// read ActivityViewModel.getUnreadCount().getValue()
					ActivityViewModelUnreadCountGetValue = ActivityViewModelUnreadCount.getValue();
				}
			}
			if ((dirtyFlags & 0x424L) != 0) {
					if (ActivityViewModel != null) {
						// read ActivityViewModel.getMilesAmountLiveData()
						ActivityViewModelMilesAmountLiveData = ActivityViewModel.getMilesAmountLiveData();
					}
				updateLiveDataRegistration(2, ActivityViewModelMilesAmountLiveData);

				if (ActivityViewModelMilesAmountLiveData != null) {
					// read ActivityViewModel.getMilesAmountLiveData().getValue()
					ActivityViewModelMilesAmountLiveDataGetValue = ActivityViewModelMilesAmountLiveData.getValue();
				}
			}
		}
		// 0x502 means the skeleton LiveData changed, a new view model was set, or a full
		// invalidation is pending.
		if ((dirtyFlags & 0x502L) != 0) {
				if (ViewModel != null) {
					// read ViewModel.getShowLoadingSkeleton()
					ViewModelShowLoadingSkeleton = ViewModel.getShowLoadingSkeleton();
				}
			updateLiveDataRegistration(1, ViewModelShowLoadingSkeleton);

				if (ViewModelShowLoadingSkeleton != null) {
					// read ViewModel.getShowLoadingSkeleton().getValue()
					ViewModelShowLoadingSkeletonGetValue = ViewModelShowLoadingSkeleton.getValue();
				}
			// read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.getShowLoadingSkeleton().getValue())
			androidXDatabindingViewDataBindingSafeUnboxViewModelShowLoadingSkeleton = ViewDataBinding.safeUnbox(ViewModelShowLoadingSkeletonGetValue);
			if((dirtyFlags & 0x502L) != 0) {
				if(androidXDatabindingViewDataBindingSafeUnboxViewModelShowLoadingSkeleton) {
						dirtyFlags |= 0x4000L;
						dirtyFlags |= 0x10000L;
				}
				else {
						dirtyFlags |= 0x2000L;
						dirtyFlags |= 0x8000L;
				}
			}


				// read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.getShowLoadingSkeleton().getValue()) ? 0 : 8
				mboundView2AndroidVisibilityViewModelShowLoadingSkeleton = ((androidXDatabindingViewDataBindingSafeUnboxViewModelShowLoadingSkeleton) ? (0) : (8));
				// read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.getShowLoadingSkeleton().getValue()) ? 8 : 0
				mboundView3AndroidVisibilityViewModelShowLoadingSkeleton = ((androidXDatabindingViewDataBindingSafeUnboxViewModelShowLoadingSkeleton) ? (8) : (0));
		}

		// The header setters run before executeBindingsOn, so the header's pass sees the new
		// values.
		if ((dirtyFlags & 0x424L) != 0) {
			this.mboundView0.setMilesAmount(ActivityViewModelMilesAmountLiveDataGetValue);
		}
		if ((dirtyFlags & 0x440L) != 0) {
			this.mboundView0.setOnEmailClickListener(HeaderEmailListener);
		}
		if ((dirtyFlags & 0x600L) != 0) {
			this.mboundView0.setOnMilesClickListener(HeaderMilesListener);
		}
		if ((dirtyFlags & 0x421L) != 0) {
			this.mboundView0.setUnreadCount(ActivityViewModelUnreadCountGetValue);
		}
		if ((dirtyFlags & 0x410L) != 0) {
			// Example: with a listener set, the card gets the wrapper and visibility 0 (VISIBLE).
			// With none, it gets null and visibility 8 (GONE).
			this.mboundView1.setOnClickListener(androidViewViewOnClickSearchClickListene);
			this.mboundView1.setVisibility(mboundView1AndroidVisibilitySearchClickListenerNull);
		}
		// Example: a skeleton value of true shows mboundView2 (0) and hides mboundView3 (8). False
		// or null does the reverse, because safeUnbox maps null to false.
		if ((dirtyFlags & 0x502L) != 0) {
			this.mboundView2.setVisibility(mboundView2AndroidVisibilityViewModelShowLoadingSkeleton);
			this.mboundView3.setVisibility(mboundView3AndroidVisibilityViewModelShowLoadingSkeleton);
		}
		// Runs the header's pending bindings now rather than in a separate pass.
		executeBindingsOn(mboundView0);
	}

	// Forwards clicks to the wrapped listener; withListener returns null when no listener is given.
	public static class OnClickWrapper implements android.view.View.OnClickListener{
		/**
		 * Target of forwarded clicks; it is replaced on each withListener call.
		 */
		private android.view.View.OnClickListener listener;

		public OnClickWrapper withListener(android.view.View.OnClickListener listener) {
			this.listener = listener;
			return listener == null ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			// Delegates to the listener most recently passed to withListener.
			this.listener.onClick(arg0); 
		}}
}
