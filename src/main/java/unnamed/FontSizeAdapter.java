/*
 * Binds a list of font-size presets to RecyclerView rows. Each row shows the preset's label and
 * sample text at its size, plus apply and delete buttons. Two shared click listeners serve every
 * row: each holder tags its buttons with itself, and onBindViewHolder stores the bound model in
 * the holder. A click therefore finds the current preset and forwards it to the
 * FontSizeClickListener. setFontSizes replaces the list and redraws every row.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorvedor.app.R;
import com.lorvedor.app.model.FontSizeModel;

import java.util.List;

public class FontSizeAdapter extends RecyclerView.Adapter<FontSizeAdapter.FontSizeViewHolder> {

    private List<FontSizeModel> fontSizes;
    private FontSizeClickListener listener;

    /**
     * Shared by all rows. The holder comes from the clicked button's tag, and clicks are ignored
     * when no listener was given.
     */
    private View.OnClickListener applyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != listener) {
                FontSizeViewHolder holder = (FontSizeViewHolder) v.getTag();
                listener.onApply(holder.fontSize);
            }
        }
    };

    private View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != listener) {
                FontSizeViewHolder holder = (FontSizeViewHolder) v.getTag();
                listener.onDelete(holder.fontSize);
            }
        }
    };

    public FontSizeAdapter(FontSizeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FontSizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_font_size, parent, false);
        return new FontSizeViewHolder(view, applyListener, deleteListener);
    }

    @Override
    public void onBindViewHolder(FontSizeViewHolder holder, int position) {
        // Writing the model into the holder on every bind keeps the tag lookup correct after a
        // holder is recycled for another position.
        FontSizeModel fontSize = fontSizes.get(position);

        holder.fontSize = fontSize;
        holder.fontSizeText.setText(fontSize.getDisplay());
        // Sizes are in scaled pixels, so the user's system font scale still multiplies the preset
        // size.
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.getFontSize());
        holder.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.getFontSize());
    }

    @Override
    public int getItemCount() {
        // No list yet counts as zero rows.
        return null == fontSizes ? 0 : fontSizes.size();
    }

    /**
     * Keeps a reference to the given list rather than a copy, and rebinds all rows.
     */
    public void setFontSizes(List<FontSizeModel> fontSizes) {
        this.fontSizes = fontSizes;
        this.notifyDataSetChanged();
    }

    class FontSizeViewHolder extends RecyclerView.ViewHolder {
        FontSizeModel fontSize;
        TextView fontSizeText;
        TextView titleView;
        TextView subtitleView;
        Button applyButton;
        Button deleteButton;


        FontSizeViewHolder(View itemView, View.OnClickListener applyListener, View.OnClickListener deleteListener) {
            super(itemView);
            fontSizeText = itemView.findViewById(R.id.font_size_text);
            titleView = itemView.findViewById(R.id.text1);
            subtitleView = itemView.findViewById(android.support.v4.R.id.text2);

            applyButton = itemView.findViewById(R.id.apply_button);
            applyButton.setOnClickListener(applyListener);
            // Tagging the holder lets the shared listeners map a click back to its row and model.
            applyButton.setTag(this);

            deleteButton = itemView.findViewById(R.id.delete_button);
            deleteButton.setOnClickListener(deleteListener);
            deleteButton.setTag(this);
        }
    }

    /**
     * Receives the preset of the row whose apply or delete button was pressed.
     */
    public interface FontSizeClickListener {
        void onDelete(FontSizeModel fontSize);

        void onApply(FontSizeModel fontSize);
    }
}
