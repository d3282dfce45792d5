/*
 * A Serializable entry for one saved font size, which lets it travel in intent extras and fragment
 * arguments. It holds the scale, display text, font size and a selected flag.
 */
package com.lorvedor.app.model;

import java.io.Serializable;

public class FontSizeModel implements Serializable {
    /**
     * A fraction of normal size: 1.5 means 150%, since FontSizeListFragment multiplies it by 100
     * to get a percent.
     */
    private float scale;
    private String display;
    /**
     * This class has a getter but no setter for it, so its value comes only from deserialization.
     */
    private float fontSize;
    private boolean selected;

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public float getFontSize() {
        return fontSize;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
