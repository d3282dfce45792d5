/*
 * Binding for AddFontSizeFragment built on the base binding. The super constructor first fills the
 * optional ad view. Then six views are looked up as required, so a layout missing any of these ids
 * fails at bind time. unbind clears this class's fields before calling the base unbind, and each
 * level keeps its own target, so each one refuses a second unbind.
 */
package com.lorvedor.app.feature.add;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorvedor.app.R;
import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;

public class AddFontSizeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AddFontSizeFragment target;

  @UiThread
  public AddFontSizeFragment_ViewBinding(AddFontSizeFragment target, View source) {
    // The base binding runs first, so mAdView is filled before the fields below.
    super(target, source);

    this.target = target;

    target.mFontSizeText = Utils.findRequiredViewAsType(source, R.id.font_size_text, "field 'mFontSizeText'", TextView.class);
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mText1'", TextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mText2'", TextView.class);
    target.mText3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'mText3'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    // mMainLayout is bound as a plain View, so no type check or cast happens.
    target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
  }

  @Override
  public void unbind() {
    AddFontSizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFontSizeText = null;
    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;
    target.mSeekBar = null;
    target.mMainLayout = null;

    // The base unbind runs last to clear mAdView; its own target check would throw if it had
    // already been cleared.
    super.unbind();
  }
}
