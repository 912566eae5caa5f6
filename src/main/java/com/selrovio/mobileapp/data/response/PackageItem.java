/*
 * A list row bound by Jackson: name, sessions and expirationDate come from the JSON reply.
 * category and empty are never read from JSON; they are set only in code, to turn an item into a
 * section title or a blank placeholder.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A row of the active/used packages list: a package, a section title (category) or, with empty
 * set, a blank placeholder.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PackageItem {

    private String name;
    private String sessions;
    private String expirationDate;
    @JsonIgnore
    private String category;
    /**
     * Defaults to false, so every item parsed from JSON starts as a real row.
     */
    @JsonIgnore
    private boolean empty;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSessions() {
        return sessions;
    }

    public void setSessions(String sessions) {
        this.sessions = sessions;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
