/*
 * Assigns six views of the signature item and description layout to a
 * SignatureitemDescriptionViewHolder and clears them again on unbind. Five of them are checked
 * against their widget types; row_separator is taken as a plain View. unbind drops the target
 * reference last, so a repeated call finds it null and throws IllegalStateException.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class SignatureitemDescriptionViewHolder_ViewBinding<T extends SignatureitemDescriptionViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SignatureitemDescriptionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong widget type stops the binding with an error that names the quoted
    // field.
    target.mSignatureitemTitle = Utils.findRequiredViewAsType(source, R.id.tv_signatureitem_title, "field 'mSignatureitemTitle'", TextView.class);
    target.mSignatureitem = Utils.findRequiredViewAsType(source, R.id.tv_signatureitem, "field 'mSignatureitem'", TextView.class);
    target.mllHandler = Utils.findRequiredViewAsType(source, R.id.ll_handler, "field 'mllHandler'", LinearLayout.class);
    target.mRlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'mRlDescription'", RelativeLayout.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mRowSeparator = Utils.findRequiredView(source, R.id.row_separator, "field 'mRowSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSignatureitemTitle = null;
    target.mSignatureitem = null;
    target.mllHandler = null;
    target.mRlDescription = null;
    target.mTvDescription = null;
    target.mRowSeparator = null;

    this.target = null;
  }
}
