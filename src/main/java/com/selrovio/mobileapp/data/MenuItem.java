package com.selrovio.mobileapp.data;

/**
 * Entries of the main navigation, each with the id its navigation item carries.
 */
public enum MenuItem {
    HOME(0),
    CLASSES(1),
    PROGRAMS(2),
    RESERVATIONS(3),
    PACKAGES(4),
    LOCATIONS(5),
    LOGIN(6);

    private final int id;

    MenuItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
