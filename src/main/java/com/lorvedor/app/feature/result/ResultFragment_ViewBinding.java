/*
 * Binds mResultText to the TextView with id result_text under the given root, failing if it is
 * absent, and nulls it in unbind, where a second call throws.
 */
package com.lorvedor.app.feature.result;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorvedor.app.R;
import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;

public class ResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResultFragment target;

  public ResultFragment_ViewBinding(ResultFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mResultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultText'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail the check above.
    this.target = null;

    target.mResultText = null;

    super.unbind();
  }
}
