/*
 * One page of the more-apps pager. newInstance puts a single Serializable MoreModel in the
 * arguments. onCreateView shows its name in a TextView, and a tap opens that app's Play Store
 * details page.
 */
package com.lorvedor.app.feature.more.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvedor.app.R;
import com.lorvedor.app.model.MoreModel;

/**
 * One page of MoreDialog: the app's name; a tap opens its store page.
 */
public class MoreFullFragment extends Fragment {

  public static MoreFullFragment newInstance(MoreModel model) {
    final MoreFullFragment fragment = new MoreFullFragment();
    final Bundle bundle = new Bundle();
    bundle.putSerializable("com.lorvedor.app.more_app", model);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final MoreModel model = (MoreModel) getArguments().getSerializable("com.lorvedor.app.more_app");
    // Reuses the adapter row layout, so that layout's root must be a TextView for this cast to
    // work.
    final TextView view = (TextView) inflater.inflate(R.layout.adapter_more, container, false);
    view.setText(model.getName());
    // The URL ends with the package name. For example, com.example.bigclock gives
    // ...details?id=com.example.bigclock. FLAG_ACTIVITY_NEW_TASK opens the store page in its own
    // task.
    view.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=" + model.getPackageName()))
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    return view;
  }
}
