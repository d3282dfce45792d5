/*
 * A dialog that pages through other apps. newInstance stores the list in the fragment arguments,
 * so it survives the dialog being recreated. onCreateView inflates a ViewPager and gives it a
 * MoreAppPagerAdapter built from that list.
 */
package com.lorvedor.app.feature.more.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvedor.app.R;
import com.lorvedor.app.model.MoreModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.MoreAppPagerAdapter;

/**
 * Shows the other apps one page each, offered when the user leaves the main screen.
 */
public class MoreDialog extends DialogFragment {

  public static MoreDialog newInstance(List<MoreModel> apps) {
    final MoreDialog dialog = new MoreDialog();
    final Bundle bundle = new Bundle();
    // The list is copied into an ArrayList because putSerializable needs a Serializable object and
    // the List interface is not one.
    bundle.putSerializable("com.lorvedor.app.more_apps", new ArrayList<>(apps));
    dialog.setArguments(bundle);
    return dialog;
  }

  @SuppressWarnings("unchecked")
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final ViewPager pager = (ViewPager) inflater.inflate(R.layout.dialog_more, container, false);
    // The child fragment manager is used because the pages are fragments nested in this dialog.
    // The unchecked cast reads back the ArrayList stored by newInstance.
    pager.setAdapter(new MoreAppPagerAdapter(getChildFragmentManager(),
        (List<MoreModel>) getArguments().getSerializable("com.lorvedor.app.more_apps")));
    return pager;
  }
}
