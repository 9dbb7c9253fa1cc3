/*
 * Binds the click listener of a card. Setting the listener marks bit 0x1 and requests a rebind.
 * executeBindings then wraps the listener in a reused OnClickWrapper and puts the wrapper, or null
 * when no listener is set, on the root CardView. No observable fields are tracked, so
 * onFieldChange always reports no change.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public class YellowBannerBinding extends ItemGrabAndFlyMoreCardBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// Slots 1 and 2 are views found by id and handed to the superclass.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.yellow_background_view, 1);
		sViewsWithIds.put(R.id.iv_logo, 2);
	}
	
	private final CardView mboundView0;
	private OnClickWrapper clickWrapper;
	// field dirty flags
	private long dirtyFlags = -1;

	public YellowBannerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private YellowBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 observable slots, consistent with onFieldChange always returning false.
		super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2]
				, (android.view.View) bindings[1]
		);
		this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x2 marks a full invalidation. Both bits fall in the 0x3 mask, so the listener is
			// applied again on the next pass.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only variable id 20 is accepted; other ids return false.
		if (20 == variableId) {
			setOnClickListener((android.view.View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setOnClickListener(View.OnClickListener OnClickListener) {
		this.mOnClickListener = OnClickListener;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(20);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared inside the lock before the listener is read.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		android.view.View.OnClickListener OnClickListener = mOnClickListener;
		OnClickWrapper androidViewViewOnClickOnClickListener = null;

		// Example: setOnClickListener(null) sets 0x1, the wrapper step is skipped, and the card's
		// click listener is cleared with null.
		if ((dirtyFlags & 0x3L) != 0) {
				if (OnClickListener != null) {
					androidViewViewOnClickOnClickListener = ((clickWrapper == null) ? (clickWrapper = new OnClickWrapper()) : (clickWrapper)).withListener(OnClickListener);
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.mboundView0.setOnClickListener(androidViewViewOnClickOnClickListener);
		}
	}

	// Forwards clicks to the wrapped listener; withListener returns null when no listener is given.
	public static class OnClickWrapper implements android.view.View.OnClickListener{
		private android.view.View.OnClickListener listener;

		/**
		 * Returns null for a null listener, so the card is given no listener instead of a wrapper
		 * with nothing to forward to.
		 */
		public OnClickWrapper withListener(android.view.View.OnClickListener listener) {
			this.listener = listener;
			return listener == null ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			this.listener.onClick(arg0); 
		}}
}
