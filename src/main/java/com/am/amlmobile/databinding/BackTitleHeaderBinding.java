/*
 * Abstract binding for the back-title header layout, exposing back, close and share buttons and
 * title and subtitle text. Its bindable state covers visibility flags, back and share listeners,
 * and title and subtitle strings; subclasses implement the setters. ActivityContentBinding
 * includes this layout and drives it through setShowBack, setOnBackClickListener and setTitle from
 * its own executeBindings.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class BackTitleHeaderBinding extends ViewDataBinding {

	/**
	 * The button and text fields are final and are assigned once in the constructor.
	 */
	@NonNull
	public final ImageButton btnBack;

	@NonNull
	public final ImageButton btnClose;

	@NonNull
	public final ImageButton btnShare;

	@NonNull
	public final TextView tvSubtitle;

	@NonNull
	public final TextView tvTitle;

	/**
	 * The three boolean flags default to false until a setter changes them.
	 */
	@Bindable
	protected boolean mIsShowBack;

	@Bindable
	protected boolean mIsShowClose;

	@Bindable
	protected boolean mIsShowShare;

	@Bindable
	protected View.OnClickListener mOnBackClickListener;

	@Bindable
	protected View.OnClickListener mOnShareClickListener;

	/**
	 * Subtitle and title start as null and are changed through setSubtitle and setTitle.
	 */
	@Bindable
	protected String mSubtitle;

	@Bindable
	protected String mTitle;

	/**
	 * The five views must be passed in the declared order, because each is assigned to its
	 * matching final field.
	 */
	protected BackTitleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnBack, ImageButton btnClose, ImageButton btnShare, TextView tvSubtitle, TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnBack = btnBack;
		this.btnClose = btnClose;
		this.btnShare = btnShare;
		this.tvSubtitle = tvSubtitle;
		this.tvTitle = tvTitle;
	}

	/**
	 * A subclass implements this to store the flag; ActivityContentBinding passes true on a full
	 * refresh.
	 */
	public abstract void setShowBack(boolean showBack);

	/**
	 * Returns the listener that setOnBackClickListener last stored, or null.
	 */
	public View.OnClickListener getOnBackClickListener() {
		return mOnBackClickListener;
	}

	public abstract void setOnBackClickListener(View.OnClickListener onBackClickListener);

	public View.OnClickListener getOnShareClickListener() {
		return mOnShareClickListener;
	}

	public abstract void setOnShareClickListener(View.OnClickListener onShareClickListener);

	public String getSubtitle() {
		return mSubtitle;
	}

	public abstract void setSubtitle(String subtitle);

	public String getTitle() {
		return mTitle;
	}

	public abstract void setTitle(String title);

	@NonNull
	public static BackTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component from DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static BackTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
		// This is the same layout resource that ActivityContentBinding lists in its include table.
		return ViewDataBinding.inflateInternal(inflater, R.layout.layout_back_title_header, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static BackTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static BackTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object bindingComponent) {
		// No parent and no attachment, so the caller adds the returned root view itself.
		return ViewDataBinding.inflateInternal(inflater, R.layout.layout_back_title_header, null, false, bindingComponent);
	}

	public static BackTitleHeaderBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static BackTitleHeaderBinding bind(@NonNull View view, @NonNull Object bindingComponent) {
		// The cast assumes the view is the root of a layout_back_title_header layout.
		return (BackTitleHeaderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_back_title_header);
	}
}
