package com.selrovio.mobileapp.ui.fragments.locations;

/**
 * One contact row of the location details screen (address, phone or e-mail): its text, icon, and
 * what a tap and a long press do.
 */
public class LocationContactsLink {

    private final String text;
    private final int icon;
    private final Runnable click;
    private final Runnable longClick;

    public LocationContactsLink(String text, int icon, Runnable click, Runnable longClick) {
        this.text = text;
        this.icon = icon;
        this.click = click;
        this.longClick = longClick;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }

    public Runnable getClick() {
        return click;
    }

    public Runnable getLongClick() {
        return longClick;
    }
}
