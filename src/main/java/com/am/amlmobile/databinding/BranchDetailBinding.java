/*
 * Binds a branch detail screen to a BranchDetailsViewModel. Nine LiveData values from the view
 * model fill the branch image, address, subdistrict, phone, opening hours, website and email, hide
 * rows whose text is empty, choose between a map panel and a no-map panel, and set the title of an
 * included back-title header. All pending work lives in one dirtyFlags bit set: setters and
 * LiveData callbacks OR bits in under a lock, and executeBindings takes and clears them, then
 * re-reads and reapplies only the parts whose masks match. A full invalidation sets 0x1000, which
 * every mask includes, so the first pass after construction binds everything.
 */
package com.am.amlmobile.databinding;

public class BranchDetailBinding extends DiningPartnerBranchDetailBinding {


	/**
	 * Describes the 17 binding slots; the header layout is included under the root (slot 0) and
	 * lands in slot 14, which the constructor casts to BackTitleHeaderBinding.
	 */
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
		sIncludes.setIncludes(0, new String[]{"layout_back_title_header"},
				new int[]{14},
				new int[]{com.am.R.layout.layout_back_title_header});
		// Views that have ids but no bound expressions, the no-map pin and the direction text,
		// take slots 15 and 16 after the included header.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.am.R.id.ivNoMapPin, 15);
		sViewsWithIds.put(com.am.R.id.tvDirection, 16);
	}

	private final android.widget.RelativeLayout mboundView0;
	/**
	 * Row containers whose visibility follows whether website (10), email (12), phone (6) or
	 * opening hours (8) is empty, as applied in executeBindings.
	 */
	private final android.widget.LinearLayout mboundView10;
	private final android.widget.LinearLayout mboundView12;
	private final android.widget.LinearLayout mboundView6;
	private final android.widget.LinearLayout mboundView8;
	/**
	 * Starts with all bits set; the constructor's invalidateAll call replaces it with 0x1000
	 * before any binding runs.
	 */
	private long dirtyFlags = -1;

	public BranchDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
		// mapBindings walks the root view and returns 17 slots in the index order the private
		// constructor reads them in.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}

	private BranchDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		// 10 is the count of observed local field ids, 0 to 9, matching the cases handled in
		// onFieldChange.
		super(bindingComponent, root, 10,
				(com.am.amlmobile.databinding.BackTitleHeaderBinding) bindings[14],
				(android.widget.ImageView) bindings[3],
				(android.widget.ImageView) bindings[15],
				(android.widget.RelativeLayout) bindings[2],
				(android.widget.RelativeLayout) bindings[1],
				(android.widget.TextView) bindings[5],
				(android.widget.TextView) bindings[16],
				(android.widget.TextView) bindings[13],
				(android.widget.TextView) bindings[9],
				(android.widget.TextView) bindings[7],
				(android.widget.TextView) bindings[4],
				(android.widget.TextView) bindings[11]);
		// Clears the tag on each bound view once mapBindings has located it.
		this.ivBranch.setTag(null);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView10 = (android.widget.LinearLayout) bindings[10];
		this.mboundView10.setTag(null);
		this.mboundView12 = (android.widget.LinearLayout) bindings[12];
		this.mboundView12.setTag(null);
		this.mboundView6 = (android.widget.LinearLayout) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView8 = (android.widget.LinearLayout) bindings[8];
		this.mboundView8.setTag(null);
		this.rlMapView.setTag(null);
		this.rlNoMap.setTag(null);
		this.tvAddress.setTag(null);
		this.tvEmail.setTag(null);
		this.tvOpeningHours.setTag(null);
		this.tvPhone.setTag(null);
		this.tvSubDistrict.setTag(null);
		this.tvWebsite.setTag(null);
		// Lets the root view be mapped back to this binding.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs the full-invalidate bit. Because every mask in
			// executeBindings includes 0x1000, the next pass recomputes each value. The header is
			// invalidated as well because its own bindings are flushed separately.
			dirtyFlags = 0x1000L;
		}
		header.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Work counts as pending if any bit is set here or if the included header has bindings of
		// its own waiting.
		if (header.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Ids 44 and 28 are the back-listener and view-model variables; any other id returns
		// false, telling the caller that the variable does not belong to this layout.
		if (44 == variableId) {
			setOnBackClickListener((android.view.View.OnClickListener) variable);
		} else if (28 == variableId) {
			setViewModel((com.am.amlmobile.pillars.dinepartnerdetail.BranchDetailsViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passed on so that the included header binding uses the same owner.
		header.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void setOnBackClickListener(android.view.View.OnClickListener OnBackClickListener) {
		this.mOnBackClickListener = OnBackClickListener;
		synchronized (this) {
			// Bit 0x400 appears only in the 0x1400 mask, so a new listener reaches the header
			// without re-reading any view-model data.
			dirtyFlags |= 0x400L;
		}
		notifyPropertyChanged(44);
		super.requestRebind();
	}

	@Override
	public void setViewModel(com.am.amlmobile.pillars.dinepartnerdetail.BranchDetailsViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// Bit 0x800 is in every view-model mask (0x1801 through 0x1a00), so a new view model
			// re-reads all nine LiveData fields and re-registers observers on the new instances.
			dirtyFlags |= 0x800L;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field id n maps to dirty bit 1 << n; for example, a change on id 7 (phone) sets
		// 0x80. Returning true asks for a rebind, and an unknown id returns false.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelSubdistrict((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 1:
				return onChangeViewModelNavigationTitle((androidx.lifecycle.LiveData<java.lang.String>) object,
						fieldId);
			case 2:
				return onChangeViewModelEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 3:
				return onChangeViewModelAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 4:
				return onChangeHeader((com.am.amlmobile.databinding.BackTitleHeaderBinding) object, fieldId);
			case 5:
				return onChangeViewModelLatLng((androidx.lifecycle.LiveData<com.google.android.gms.maps.model.LatLng>) object, fieldId);
			case 6:
				return onChangeViewModelImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 7:
				return onChangeViewModelPhoneNo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 8:
				return onChangeViewModelOpeningHours((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 9:
				return onChangeViewModelWebsite((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelSubdistrict(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubdistrict, int fieldId) {
		// Only fieldId 0, a change of the whole value, marks the field dirty; any other id returns
		// false and nothing is scheduled.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelNavigationTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelNavigationTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmail, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAddress(androidx.lifecycle.LiveData<java.lang.String> ViewModelAddress, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHeader(com.am.amlmobile.databinding.BackTitleHeaderBinding header, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLatLng(androidx.lifecycle.LiveData<com.google.android.gms.maps.model.LatLng> ViewModelLatLng, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelImage, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelPhoneNo(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhoneNo, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelOpeningHours(androidx.lifecycle.LiveData<java.lang.String> ViewModelOpeningHours, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelWebsite(androidx.lifecycle.LiveData<java.lang.String> ViewModelWebsite, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshots and clears the flags under the lock, so a change that arrives during this pass
		// sets a fresh bit for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String ViewModelSubdistrictGetValue = null;
		// The listener and view model are copied into locals so the whole pass works on one
		// consistent pair even if a setter runs meanwhile.
		android.view.View.OnClickListener mOnBackClickListener = this.mOnBackClickListener;
		com.google.android.gms.maps.model.LatLng ViewModelLatLngGetValue = null;
		java.lang.String ViewModelNavigationTitleGetValue = null;
		androidx.lifecycle.LiveData<java.lang.String> ViewModelSubdistrict = null;
		androidx.lifecycle.LiveData<java.lang.String> ViewModelNavigationTitle = null;
		androidx.lifecycle.LiveData<java.lang.String> ViewModelEmail = null;
		androidx.lifecycle.LiveData<com.google.android.gms.maps.model.LatLng> ViewModelLatLng = null;
		androidx.lifecycle.LiveData<java.lang.String> ViewModelAddress = null;
		androidx.lifecycle.LiveData<java.lang.String> ViewModelPhoneNo = null;
		java.lang.String ViewModelEmailGetValue = null;
		androidx.lifecycle.LiveData<java.lang.String> ViewModelImage = null;
		androidx.lifecycle.LiveData<java.lang.String> ViewModelOpeningHours = null;
		java.lang.String ViewModelPhoneNoGetValue = null;
		java.lang.String ViewModelOpeningHoursGetValue = null;
		com.am.amlmobile.pillars.dinepartnerdetail.BranchDetailsViewModel ViewModel = this.mViewModel;
		java.lang.String ViewModelWebsiteGetValue = null;
		java.lang.String ViewModelAddressGetValue = null;
		boolean ViewModelPhoneNoIsEmpty = false;
		java.lang.String ViewModelImageGetValue = null;
		androidx.lifecycle.LiveData<java.lang.String> ViewModelWebsite = null;
		boolean ViewModelEmailIsEmpty = false;
		int mboundView5 = 0;
		int mboundView4 = 0;
		boolean ViewModelOpeningHoursIsEmpty = false;
		int ViewModelOpeningHoursVisibility2 = 0;
		int ViewModelWebsiteVisibility2 = 0;
		boolean ViewModelLatLngIsNull = false;
		int ViewModelPhoneNoVisibility2 = 0;
		int ViewModelEmailVisibility = 0;
		boolean ViewModelWebsiteIsEmpty = false;

		// 0x1bef is every view-model bit plus 0x1000 but excludes 0x400 and 0x10, so a
		// listener-only or header-only change skips all view-model reads.
		if ((dirtyFlags & 0x1befL) != 0) {


				if ((dirtyFlags & 0x1801L) != 0) {

						// With a null view model, each LiveData stays null, so its value stays
						// null and the matching view setter below receives null.
						if (ViewModel != null) {
							// read ViewModel.subdistrict
							ViewModelSubdistrict = ViewModel.getSubdistrict();
						}
						// Registers local id 0 against the current LiveData, replacing any earlier
						// registration, so later changes come back through onFieldChange case 0.
						updateLiveDataRegistration(0, ViewModelSubdistrict);


						if (ViewModelSubdistrict != null) {
							// read ViewModel.subdistrict.getValue()
							ViewModelSubdistrictGetValue = ViewModelSubdistrict.getValue();
						}
				}
				if ((dirtyFlags & 0x1802L) != 0) {

						if (ViewModel != null) {
							// read ViewModel.navigationTitle
							ViewModelNavigationTitle = ViewModel.getNavigationTitle();
						}
						updateLiveDataRegistration(1, ViewModelNavigationTitle);


						if (ViewModelNavigationTitle != null) {
							// read ViewModel.navigationTitle.getValue()
							ViewModelNavigationTitleGetValue = ViewModelNavigationTitle.getValue();
						}
				}
				if ((dirtyFlags & 0x1804L) != 0) {

						if (ViewModel != null) {
							// read ViewModel.email
							ViewModelEmail = ViewModel.getEmail();
						}
						updateLiveDataRegistration(2, ViewModelEmail);


						if (ViewModelEmail != null) {
							// read ViewModel.email.getValue()
							ViewModelEmailGetValue = ViewModelEmail.getValue();
						}


						// A null email leaves IsEmpty false, so the row shows as VISIBLE with no
						// text; only a zero-length value hides it with GONE.
						if (ViewModelEmailGetValue != null) {
							// read ViewModel.email.getValue().isEmpty()
							ViewModelEmailIsEmpty = ViewModelEmailGetValue.isEmpty();
						}
					// These branch bits are ORed into the local copy only, not into the field.
					if((dirtyFlags & 0x1804L) != 0) {
						if(ViewModelEmailIsEmpty) {
								dirtyFlags |= 0x4000L;
						}
						else {
								dirtyFlags |= 0x2000L;
						}
					}


						// read ViewModel.email.getValue().isEmpty() ? View.GONE : View.VISIBLE
						ViewModelEmailVisibility = ViewModelEmailIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
				}
				if ((dirtyFlags & 0x1808L) != 0) {

						if (ViewModel != null) {
							// read ViewModel.address
							ViewModelAddress = ViewModel.getAddress();
						}
						updateLiveDataRegistration(3, ViewModelAddress);


						if (ViewModelAddress != null) {
							// read ViewModel.address.getValue()
							ViewModelAddressGetValue = ViewModelAddress.getValue();
						}
				}
				if ((dirtyFlags & 0x1820L) != 0) {

						if (ViewModel != null) {
							// read ViewModel.latLng
							ViewModelLatLng = ViewModel.getLatLng();
						}
						updateLiveDataRegistration(5, ViewModelLatLng);


						if (ViewModelLatLng != null) {
							// read ViewModel.latLng.getValue()
							ViewModelLatLngGetValue = ViewModelLatLng.getValue();
						}


						// read ViewModel.latLng.getValue() == null
						ViewModelLatLngIsNull = (ViewModelLatLngGetValue) == (null);
					if((dirtyFlags & 0x1820L) != 0) {
						if(ViewModelLatLngIsNull) {
								dirtyFlags |= 0x40000L;
								dirtyFlags |= 0x100000L;
						}
						else {
								dirtyFlags |= 0x20000L;
								dirtyFlags |= 0x80000L;
						}
					}


						// read ViewModel.latLng.getValue() == null ? View.VISIBLE : View.INVISIBLE
						mboundView5 = ViewModelLatLngIsNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
						// read ViewModel.latLng.getValue() == null ? View.INVISIBLE : View.VISIBLE
						mboundView4 = ViewModelLatLngIsNull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
				}
				if ((dirtyFlags & 0x1840L) != 0) {

						if (ViewModel != null) {
							// read ViewModel.image
							ViewModelImage = ViewModel.getImage();
						}
						updateLiveDataRegistration(6, ViewModelImage);


						if (ViewModelImage != null) {
							// read ViewModel.image.getValue()
							ViewModelImageGetValue = ViewModelImage.getValue();
						}
				}
				if ((dirtyFlags & 0x1880L) != 0) {

						if (ViewModel != null) {
							// read ViewModel.phoneNo
							ViewModelPhoneNo = ViewModel.getPhoneNo();
						}
						updateLiveDataRegistration(7, ViewModelPhoneNo);


						if (ViewModelPhoneNo != null) {
							// read ViewModel.phoneNo.getValue()
							ViewModelPhoneNoGetValue = ViewModelPhoneNo.getValue();
						}


						// Same rule as email: null shows the phone row, and only a zero-length
						// number hides it.
						if (ViewModelPhoneNoGetValue != null) {
							// read ViewModel.phoneNo.getValue().isEmpty()
							ViewModelPhoneNoIsEmpty = ViewModelPhoneNoGetValue.isEmpty();
						}
					if((dirtyFlags & 0x1880L) != 0) {
						if(ViewModelPhoneNoIsEmpty) {
								dirtyFlags |= 0x400000L;
						}
						else {
								dirtyFlags |= 0x200000L;
						}
					}


						// read ViewModel.phoneNo.getValue().isEmpty() ? View.GONE : View.VISIBLE
						ViewModelPhoneNoVisibility2 = ViewModelPhoneNoIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
				}
				if ((dirtyFlags & 0x1900L) != 0) {

						if (ViewModel != null) {
							// read ViewModel.openingHours
							ViewModelOpeningHours = ViewModel.getOpeningHours();
						}
						updateLiveDataRegistration(8, ViewModelOpeningHours);


						if (ViewModelOpeningHours != null) {
							// read ViewModel.openingHours.getValue()
							ViewModelOpeningHoursGetValue = ViewModelOpeningHours.getValue();
						}


						// Same rule again: only zero-length opening hours hide their row.
						if (ViewModelOpeningHoursGetValue != null) {
							// read ViewModel.openingHours.getValue().isEmpty()
							ViewModelOpeningHoursIsEmpty = ViewModelOpeningHoursGetValue.isEmpty();
						}
					if((dirtyFlags & 0x1900L) != 0) {
						if(ViewModelOpeningHoursIsEmpty) {
								dirtyFlags |= 0x1000000L;
						}
						else {
								dirtyFlags |= 0x800000L;
						}
					}


						// read ViewModel.openingHours.getValue().isEmpty() ? View.GONE : View.VISIBLE
						ViewModelOpeningHoursVisibility2 = ViewModelOpeningHoursIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
				}
				if ((dirtyFlags & 0x1a00L) != 0) {

						if (ViewModel != null) {
							// read ViewModel.website
							ViewModelWebsite = ViewModel.getWebsite();
						}
						updateLiveDataRegistration(9, ViewModelWebsite);


						if (ViewModelWebsite != null) {
							// read ViewModel.website.getValue()
							ViewModelWebsiteGetValue = ViewModelWebsite.getValue();
						}


						// A null website keeps its row visible; only a zero-length value sets it
						// to GONE.
						if (ViewModelWebsiteGetValue != null) {
							// read ViewModel.website.getValue().isEmpty()
							ViewModelWebsiteIsEmpty = ViewModelWebsiteGetValue.isEmpty();
						}
					if((dirtyFlags & 0x1a00L) != 0) {
						if(ViewModelWebsiteIsEmpty) {
								dirtyFlags |= 0x10000L;
						}
						else {
								dirtyFlags |= 0x8000L;
						}
					}


						// read ViewModel.website.getValue().isEmpty() ? View.GONE : View.VISIBLE
						ViewModelWebsiteVisibility2 = ViewModelWebsiteIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
				}
		}

		// Show-back is set only on a full invalidation, since no setter here changes it.
		if ((dirtyFlags & 0x1000L) != 0) {

			this.header.setShowBack(true);
		}
		if ((dirtyFlags & 0x1400L) != 0) {

			this.header.setOnBackClickListener(mOnBackClickListener);
		}

		// The navigation title goes to the header, not to a view of this layout.
		if ((dirtyFlags & 0x1802L) != 0) {

			this.header.setTitle(ViewModelNavigationTitleGetValue);
		}
		if ((dirtyFlags & 0x1840L) != 0) {

			// Passes the image URL with CENTER_CROP; a null view model or null image LiveData
			// gives a null URL.
			com.am.amlmobile.util.ViewLayoutUtils.setImageUrl(this.ivBranch, ViewModelImageGetValue, android.widget.ImageView.ScaleType.CENTER_CROP);
		}
		if ((dirtyFlags & 0x1a00L) != 0) {

			// Visibility and text are applied in the same step, so a row is hidden exactly when
			// its value has zero length.
			this.mboundView10.setVisibility(ViewModelWebsiteVisibility2);
			// TextViewBindingAdapter.setText leaves the view alone when the text has not changed,
			// which avoids needless relayouts on a full rebind.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWebsite, ViewModelWebsiteGetValue);
		}
		// A LiveData email update sets only 0x4, which matches just the 0x1804 mask, so only this
		// row and the email text are refreshed.
		if ((dirtyFlags & 0x1804L) != 0) {

			this.mboundView12.setVisibility(ViewModelEmailVisibility);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, ViewModelEmailGetValue);
		}
		if ((dirtyFlags & 0x1880L) != 0) {

			this.mboundView6.setVisibility(ViewModelPhoneNoVisibility2);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, ViewModelPhoneNoGetValue);
		}
		if ((dirtyFlags & 0x1900L) != 0) {

			this.mboundView8.setVisibility(ViewModelOpeningHoursVisibility2);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpeningHours, ViewModelOpeningHoursGetValue);
		}
		// Both panels are updated together from one null test, so exactly one of them is visible.
		if ((dirtyFlags & 0x1820L) != 0) {

			this.rlMapView.setVisibility(mboundView4);
			this.rlNoMap.setVisibility(mboundView5);
		}
		if ((dirtyFlags & 0x1808L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, ViewModelAddressGetValue);
		}
		if ((dirtyFlags & 0x1801L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubDistrict, ViewModelSubdistrictGetValue);
		}
		// Runs last so the title, listener and back flag set on the header above are bound in this
		// same pass instead of waiting for the header's own rebind.
		executeBindingsOn(header);
	}
}
