/*
 * Binds a small header card to seven settable values: show-back, show-close and show-share flags,
 * a title, a subtitle, and back and share click listeners. Each setter stores its value in an
 * inherited field, ORs one bit into dirtyFlags under the object lock, announces a property id and
 * asks for a rebind. executeBindings later takes and clears those bits and writes only the views
 * whose bits are set. setVariable routes the same property ids to the setters, and the constructor
 * ends with invalidateAll so the first pass writes every view. The back and close buttons share
 * one reusable BackClickListener wrapper around the back listener.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionBarBinding extends BackTitleHeaderBinding {

    /**
     * Null because no view is mapped by resource id alone, so mapBindings finds all six views
     * through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Null because this layout pulls in no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private final CardView cardView;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x80. Bits: 0x1 show-back, 0x2 show-close, 0x4 back
     * listener, 0x8 subtitle, 0x10 show-share, 0x20 title, 0x40 share listener, 0x80 full refresh.
     */
    private long dirtyFlags = -1;
    // variable handlers
    private BackClickListener backClickListener;

    public ActionBarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of six views, indexes 0 to 5, which the private constructor
        // casts by position. Changing the layout's bound views means changing both this count and
        // those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The value is stored before bit 0x1 is raised so the pending pass reads it. The bit is set
     * under the same lock executeBindings uses to take and clear the flags.
     */
    @Override
    public void setShowBack(boolean showBack) {
        this.mIsShowBack = showBack;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setShowClose(boolean showClose) {
        this.mIsShowClose = showClose;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setShowShare(boolean showShare) {
        this.mIsShowShare = showShare;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Any set bit, including the full-refresh bit 0x80, means some view still shows an old value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with the single bit 0x80, which every section mask in executeBindings
     * contains, so the next pass rewrites all views whichever setters ran.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * The superclass is told of zero local observable fields in the constructor, so nothing is
     * ever registered that could call back here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields
        return false;
    }

    /**
     * The listener is stored raw and wrapped only during binding; bit 0x4 reapplies it to both
     * btnBack and btnClose.
     */
    @Override
    public void setOnBackClickListener(View.OnClickListener onBackClickListener) {
        this.mOnBackClickListener = onBackClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setOnShareClickListener(View.OnClickListener onShareClickListener) {
        this.mOnShareClickListener = onShareClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Returns false for any id other than the seven listed, telling the caller this binding has no
     * such variable. A value of the wrong type fails the cast, and a null for one of the boolean
     * ids fails when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setShowBack((boolean) variable);
        } else if (38 == variableId) {
            setShowClose((boolean) variable);
        } else if (44 == variableId) {
            setOnBackClickListener((View.OnClickListener) variable);
        } else if (26 == variableId) {
            setSubtitle((String) variable);
        } else if (33 == variableId) {
            setShowShare((boolean) variable);
        } else if (37 == variableId) {
            setTitle((String) variable);
        } else if (22 == variableId) {
            setOnShareClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The zero passed up means no observable fields are tracked. Five views from indexes 1 to 5 go
     * to the superclass, and index 0 is the root card kept in this class.
     */
    private ActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[5]
                , (ImageButton) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Tags are cleared once the views are found, and setRootTag then links the root view to
        // this binding.
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.btnShare.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets only bit 0x80 and schedules the first pass, so every view receives its initial
        // value.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs while views are
        // being written raises a fresh bit and causes another pass instead of being lost. The
        // fields are then read once into locals.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isShowBack = mIsShowBack;
        boolean isShowClose = mIsShowClose;
        View.OnClickListener onBackClickListener = mOnBackClickListener;
        View.OnClickListener onShareClickListener = mOnShareClickListener;
        java.lang.String subtitle = mSubtitle;
        boolean isShowShare = mIsShowShare;
        java.lang.String title = mTitle;

        int isShowBackViewGONEViewVISIBLE = 0;
        int isShowCloseViewGONEViewVISIBLE = 0;
        BackClickListener onBackClickListener2 = null;
        boolean subtitleIsNull = false;
        boolean subtitleEquals = false;
        int subtitleEqualsViewVISIBLEViewGONE = 0;
        int isShowShareViewGONEViewVISIBLE = 0;

        // Mask 0x81 is the show-back bit plus the full-refresh bit, and each later mask pairs its
        // own bit with 0x80 in the same way. Example: after setShowBack(false) alone, only this
        // branch and the btnBack visibility write run, giving View.GONE.
        if ((dirtyFlags & 0x81L) != 0) {

            if ((dirtyFlags & 0x81L) != 0) {
                if (isShowBack) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }


            // read isShowBack ? View.VISIBLE : View.GONE
            isShowBackViewGONEViewVISIBLE = (isShowBack) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x82L) != 0) {

            if ((dirtyFlags & 0x82L) != 0) {
                if (isShowClose) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }


            // read isShowClose ? View.VISIBLE : View.GONE
            isShowCloseViewGONEViewVISIBLE = (isShowClose) ? View.VISIBLE : View.GONE;
        }
        // With a null back listener the wrapper is skipped and onBackClickListener2 stays null, so
        // both buttons get their click handler cleared.
        if ((dirtyFlags & 0x84L) != 0) {
            if (onBackClickListener != null) {
                // the wrapper instance is reused across rebinds
                onBackClickListener2 = ((backClickListener == null) ? (backClickListener = new BackClickListener()) : backClickListener).setListener(onBackClickListener);
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {

            subtitleIsNull = ((subtitle) == (null));
            if ((dirtyFlags & 0x88L) != 0) {
                if (subtitleIsNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {

            if ((dirtyFlags & 0x90L) != 0) {
                if (isShowShare) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }


            // read isShowShare ? View.VISIBLE : View.GONE
            isShowShareViewGONEViewVISIBLE = (isShowShare) ? View.VISIBLE : View.GONE;
        }

        // Bit 0x100 is raised above only for a non-null subtitle, so equals is never called on
        // null. Example: subtitle "Menu" gives false and tvSubtitle is VISIBLE, while an empty
        // subtitle gives true and GONE.
        if (((dirtyFlags & 0x100L) != 0)
                && (subtitle != null)) {
            subtitleEquals = (subtitle.equals(""));
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // a null subtitle counts as empty
            if (subtitleIsNull) {
                subtitleEquals = true;
            }
            if ((dirtyFlags & 0x88L) != 0) {
                if (subtitleEquals) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            // read (subtitle == null || subtitle.equals("")) ? View.GONE : View.VISIBLE
            if (subtitleEquals) {
                subtitleEqualsViewVISIBLEViewGONE = View.GONE;
            } else {
                subtitleEqualsViewVISIBLEViewGONE = View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x84L) != 0) {

            // Close gets the same wrapper as back, so a tap on either button runs the back
            // listener.
            this.btnBack.setOnClickListener(onBackClickListener2);
            this.btnClose.setOnClickListener(onBackClickListener2);
        }
        // 0xc0 is the share-listener bit plus full refresh; the share listener is attached
        // directly, without a wrapper.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnShare.setOnClickListener(onShareClickListener);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.btnBack.setVisibility(isShowBackViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.btnClose.setVisibility(isShowCloseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.btnShare.setVisibility(isShowShareViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
            this.tvSubtitle.setVisibility(subtitleEqualsViewVISIBLEViewGONE);
        }
        // 0xa0 is the title bit plus full refresh. The title has no visibility rule, so tvTitle's
        // visibility is never changed here.
        if ((dirtyFlags & 0xa0L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    // Forwards clicks to a listener that can be swapped without creating a new wrapper
    public static class BackClickListener implements android.view.View.OnClickListener {
        private View.OnClickListener listener;

        /**
         * Returns this only when a listener was given; for null it returns null, so
         * executeBindings clears the handler rather than attaching a wrapper with nothing to
         * forward to.
         */
        public BackClickListener setListener(View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to the listener from the latest setListener call, so one wrapper instance
            // serves every rebind.
            this.listener.onClick(arg0);
        }
    }

}
