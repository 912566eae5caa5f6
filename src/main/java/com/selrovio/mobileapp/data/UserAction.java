package com.selrovio.mobileapp.data;

import java.util.Objects;

/**
 * One row of the account menu: an action id and its title. Equal when id and title are.
 */
public class UserAction {

    private final int id;
    private final String title;

    public UserAction(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserAction that = (UserAction) o;
        return id == that.id && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title);
    }
}
