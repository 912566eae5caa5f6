/*
 * Holds one participant of a reservation as an item for a participant list, converting to and from
 * the stored SavedParticipant form and deriving display values from its fields. getLocation joins
 * the non-empty address parts, while isImageContainerVisible decides which padding and margin
 * dimensions the row uses. Identity is by item type and id, falling back to the name when both ids
 * are -1.
 */
package com.selrovio.mobileapp.data.reservation.adptermodel;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.reservation.databasemodel.SavedParticipant;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.utils.TextUtil;

public class ReservationParticipant extends ParticipantListItem {

    //Item type, compared in equals() and mixed into hashCode().
    private final int TYPE = getType();

    private int id;
    private String name;
    private String pictureUrl;
    private String homeClub;
    private String city;
    private String state;
    private String zip;
    private String status;

    public ReservationParticipant() {
    }

    public ReservationParticipant(int id,
                                  String name,
                                  String pictureUrl,
                                  String homeClub,
                                  String city,
                                  String state,
                                  String zip,
                                  String status) {
        this.id = id;
        this.name = name;
        this.pictureUrl = pictureUrl;
        this.homeClub = homeClub;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.status = status;
    }

    /**
     * Copies a stored participant field by field; the stored picture goes into pictureUrl, and
     * toSavedParticipant() passes the fields back in the same order.
     */
    public ReservationParticipant(SavedParticipant savedParticipant) {
        this(savedParticipant.getId(),
                savedParticipant.getName(),
                savedParticipant.getPicture(),
                savedParticipant.getHomeClub(),
                savedParticipant.getCity(),
                savedParticipant.getState(),
                savedParticipant.getZip(),
                savedParticipant.getStatus());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getHomeClub() {
        return homeClub;
    }

    public void setHomeClub(String homeClub) {
        this.homeClub = homeClub;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Joins the parts that are non-empty per TextUtil.isEmpty with ", " in city, state, zip order,
     * skipping any that are empty; for example city "Springfield", an empty state and zip "62701"
     * give "Springfield, 62701", and all three empty give "".
     */
    public String getLocation() {
        StringBuilder location = new StringBuilder();
        if (!TextUtil.isEmpty(city)) {
            location.append(city);
            if (!TextUtil.isEmpty(state)) {
                location.append(", ").append(state);
            }
            if (!TextUtil.isEmpty(zip)) {
                location.append(", ").append(zip);
            }
        } else if (!TextUtil.isEmpty(state)) {
            location.append(state);
            if (!TextUtil.isEmpty(zip)) {
                location.append(", ").append(zip);
            }
        } else if (!TextUtil.isEmpty(zip)){
            location.append(zip);
        }
        return location.toString();
    }

    /**
     * True when either a picture or a status is present; both the name padding and the remove-icon
     * margin below pick their dimension from this.
     */
    public boolean isImageContainerVisible() {
        return !TextUtil.isEmpty(pictureUrl) || !TextUtil.isEmpty(status);
    }

    public float getNameViewPaddingEnd() {
        return isImageContainerVisible() ?
                AppAdapter.resources().getDimension(R.dimen.participant_name_padding_with_status) :
                AppAdapter.resources().getDimension(R.dimen.participant_name_padding_no_status);
    }

    public float getRemoveIconMarginStart() {
        return isImageContainerVisible() ?
                AppAdapter.resources().getDimension(R.dimen.participant_remove_icon_padding_with_status) :
                AppAdapter.resources().getDimension(R.dimen.participant_remove_icon_padding_no_status);
    }

    public SavedParticipant toSavedParticipant() {
        return new SavedParticipant(id, name, pictureUrl, homeClub, city, state, zip, status);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReservationParticipant)) return false;

        ReservationParticipant that = (ReservationParticipant) o;
        if (TYPE != that.TYPE) return false;
        // Two participants that both have id -1 are told apart by name, with two null names
        // counting as equal; otherwise only the ids are compared and names are ignored.
        if (id == -1 && that.id == -1) {
            return name != null ? name.equals(that.name) : that.name == null;
        }
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Uses only TYPE and id, which keeps it consistent with equals(): the name fallback
        // applies only when both ids are -1, and those give the same hash. With TYPE 3 and id 7
        // the result is 31 * 3 + 7 = 100.
        int result = TYPE;
        result = 31 * result + id;
        return result;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String toString() {
        return "ReservationParticipant{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", homeClub='" + homeClub + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zip='" + zip + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Returns this same instance rather than a copy, so changes made through the result affect
     * this participant.
     */
    public ReservationParticipant toSelectedReservationParticipant() {
        return this;
    }
}
