package com.selrovio.mobileapp.ui.fragments.locations;

/**
 * One link row of the location details screen: title, icon, text and background colour resources,
 * whether a divider follows it, and the action a tap runs.
 */
public class LocationDetailsLink {

    private final String title;
    private final int icon;
    private final int textColor;
    private final int backgroundColor;
    private final boolean hasDivider;
    private final Runnable action;

    public LocationDetailsLink(String title, int icon, int textColor, int backgroundColor,
                               boolean hasDivider, Runnable action) {
        this.title = title;
        this.icon = icon;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.hasDivider = hasDivider;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean hasDivider() {
        return hasDivider;
    }

    public Runnable getAction() {
        return action;
    }
}
