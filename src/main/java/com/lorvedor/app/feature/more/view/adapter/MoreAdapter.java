/*
 * A RecyclerView adapter that shows the name of each MoreModel in a row. A tap on a row hands that
 * row's model to OnMoreClickListener. setModels swaps in a whole new list and redraws every row.
 */
package com.lorvedor.app.feature.more.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvedor.app.R;
import com.lorvedor.app.model.MoreModel;

import java.util.List;

/**
 * Lists the apps by name; a tap hands the app to the listener.
 */
public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MoreViewHolder> {

  private final Context context;
  private final OnMoreClickListener listener;
  /**
   * Null until setModels is called; getItemCount then reports 0, so no row is bound before data
   * arrives.
   */
  private List<MoreModel> models;

  public MoreAdapter(Context context, OnMoreClickListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public void setModels(List<MoreModel> models) {
    // Keeps the caller's list itself. Changing that list later without calling setModels again
    // does not refresh the rows.
    this.models = models;
    notifyDataSetChanged();
  }

  @Override public MoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself.
    return new MoreViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_more, parent, false));
  }

  @Override public void onBindViewHolder(MoreViewHolder holder, int position) {
    final MoreModel model = models.get(position);
    holder.name.setText(model.getName());
    // The lambda captures this position's model, so a recycled row reports the model it was last
    // bound to.
    holder.itemView.setOnClickListener(v -> listener.onItemClick(model));
  }

  @Override public int getItemCount() {
    return null == models ? 0 : models.size();
  }

  static class MoreViewHolder extends RecyclerView.ViewHolder {
    final TextView name;

    MoreViewHolder(View itemView) {
      super(itemView);
      name = itemView.findViewById(R.id.tvName);
    }
  }

  public interface OnMoreClickListener {
    void onItemClick(MoreModel model);
  }
}
