/*
 * Keeps the participant state and derives the visible rows from it. That state is the selected,
 * recent and searched participants, plus three flags for the search field, the "add more" row and
 * the recent block. Every mutator except toggleSearchAddGuest changes the state and then calls
 * rebuild, which refills the rows in a fixed order and refreshes them all. The selection limit
 * decides, through canAddMore, whether search or "add more" can be offered.
 */
package com.selrovio.mobileapp.adapters.reservations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.reservations.viewholder.AddMoreViewHolder;
import com.selrovio.mobileapp.adapters.reservations.viewholder.BaseViewHolder;
import com.selrovio.mobileapp.adapters.reservations.viewholder.HeaderViewHolder;
import com.selrovio.mobileapp.adapters.reservations.viewholder.ParticipantViewHolder;
import com.selrovio.mobileapp.adapters.reservations.viewholder.SearchInputViewHolder;
import com.selrovio.mobileapp.data.reservation.adptermodel.ParticipantListItem;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationAddMore;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationHeader;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationParticipant;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationRecentParticipant;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationSearchItem;
import com.selrovio.mobileapp.views.textinput.ParticipantSearchWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The reservation participants list. From the top: a header, the selected participants (each
 * with a remove button), then either an "add more" row or the search field followed by the
 * search results and the recent participants. The rows are rebuilt from this state on every
 * change; view types are the item types of ParticipantListItem.
 */
public class ParticipantsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Title of the header placed above the recent participants.
     */
    private static final String RECENT_TITLE = "Recent";

    private final Context mContext;
    /**
     * How many participants may be selected; negative means no limit.
     */
    private final int mMaxParticipants;
    private final boolean mCanAddGuest;
    private final OnParticipantClickListener mListener;

    /**
     * The rows on screen, rebuilt from the state below; positions handed to holders index this
     * list.
     */
    private final List<ParticipantListItem> mItems = new ArrayList<>();
    private final List<ReservationParticipant> mSelected = new ArrayList<>();
    private final List<ReservationRecentParticipant> mRecent = new ArrayList<>();
    private final List<ReservationRecentParticipant> mSearched = new ArrayList<>();
    /**
     * Reused across rebuilds, so flags set on it, such as add-guest visibility, survive and
     * indexOf can find the row.
     */
    private final ReservationSearchItem mSearchItem = new ReservationSearchItem();
    private final ReservationAddMore mAddMoreItem = new ReservationAddMore();
    /**
     * Null until setSearchTextWatcher is called; the search row gets whatever value is current
     * when it binds.
     */
    private ParticipantSearchWatcher mSearchTextWatcher;
    private boolean mIsSearchShown;
    private boolean mIsAddMoreShown;
    /**
     * Recent participants appear only while the search is open and this flag is set.
     */
    private boolean mIsRecentShown;

    public ParticipantsAdapter(Context context, int maxParticipants, boolean canAddGuest, OnParticipantClickListener listener) {
        mContext = context;
        mMaxParticipants = maxParticipants;
        mCanAddGuest = canAddGuest;
        mListener = listener;
    }

    /**
     * Nobody is selected yet: the list opens straight on the search field.
     */
    public void setNoSelectedPersonItems() {
        mSelected.clear();
        mIsAddMoreShown = false;
        openSearch();
        rebuild();
    }

    /**
     * A null or empty list falls back to the no-selection state with the search open; otherwise
     * the list replaces the selection, the search closes and "add more" appears if the limit
     * allows.
     */
    public void setSelectedParticipant(List<ReservationParticipant> participants) {
        if (participants == null || participants.isEmpty()) {
            setNoSelectedPersonItems();
            return;
        }
        mSelected.clear();
        mSelected.addAll(participants);
        mIsSearchShown = false;
        mIsAddMoreShown = canAddMore();
        rebuild();
    }

    public void setSearchTextWatcher(ParticipantSearchWatcher watcher) {
        mSearchTextWatcher = watcher;
        rebuild();
    }

    /**
     * Does nothing once the limit is reached, so the search never opens when nobody more can be
     * added.
     */
    public void showSearchView() {
        if (canAddMore()) {
            openSearch();
            rebuild();
        }
    }

    public void hideAddMoreView() {
        mIsAddMoreShown = false;
        rebuild();
    }

    public void showRecentParticipants() {
        mIsRecentShown = true;
        rebuild();
    }

    public void removeRecentParticipants() {
        mIsRecentShown = false;
        rebuild();
    }

    /**
     * Returns the adapter's own list, unlike getSelectedParticipants; changes made through it show
     * only after the next rebuild.
     */
    public List<ReservationRecentParticipant> getRecentParticipants() {
        return mRecent;
    }

    public void setRecentParticipants(List<ReservationRecentParticipant> recentParticipants) {
        mRecent.clear();
        if (recentParticipants != null) {
            mRecent.addAll(recentParticipants);
        }
        rebuild();
    }

    /**
     * Appends to the current results instead of replacing them; removeSearchedParticipant clears
     * them all.
     */
    public void addSearchedParticipants(List<ReservationRecentParticipant> participants) {
        if (participants != null) {
            mSearched.addAll(participants);
        }
        rebuild();
    }

    public void removeSearchedParticipant() {
        mSearched.clear();
        rebuild();
    }

    /**
     * Adds a picked participant (as a selected one) and closes the search; "add more" comes back
     * while the limit allows another participant.
     */
    public void addSelectedParticipant(ReservationParticipant participant) {
        // The selected form is what is stored and compared, so one person picked from both search
        // and recent is kept once.
        ReservationParticipant selected = participant.toSelectedReservationParticipant();
        if (!mSelected.contains(selected)) {
            mSelected.add(selected);
        }
        mIsSearchShown = false;
        mIsAddMoreShown = canAddMore();
        rebuild();
    }

    public void removeSelectedParticipant(ReservationParticipant participant) {
        mSelected.remove(participant);
        // Removing the last one reopens the search.
        if (mSelected.isEmpty()) {
            setNoSelectedPersonItems();
            return;
        }
        // While the search is open it remains the way to add, so "add more" is only reconsidered
        // when it is closed.
        if (!mIsSearchShown) {
            mIsAddMoreShown = canAddMore();
        }
        rebuild();
    }

    /**
     * The header shows how many participants are selected (out of the limit, when there is one).
     */
    public void recalculateTitles() {
        rebuild();
    }

    /**
     * Shows or hides the "save as guest" option under the search field.
     */
    public void toggleSearchAddGuest(boolean isVisible, boolean shouldNotify) {
        mSearchItem.setAddGuestVisible(isVisible);
        int position = mItems.indexOf(mSearchItem);
        if (shouldNotify && position >= 0) {
            notifyItemChanged(position);
        }
    }

    public List<ReservationParticipant> getSelectedParticipants() {
        return new ArrayList<>(mSelected);
    }

    /**
     * A limit of 3 allows another with two selected but not with three; a limit of 0 never allows
     * one.
     */
    private boolean canAddMore() {
        return mMaxParticipants < 0 || mSelected.size() < mMaxParticipants;
    }

    /**
     * A freshly opened search field starts empty.
     */
    private void openSearch() {
        // Only a closed search is reset, so calling this while it is open keeps what is in the
        // field.
        if (!mIsSearchShown) {
            mSearchItem.setBound(false);
        }
        mIsSearchShown = true;
    }

    private void rebuild() {
        mItems.clear();
        // Order is header, selected participants, then either the search row with results and
        // recent block or the add-more row; search wins when both flags are set.
        mItems.add(new ReservationHeader(getSelectedTitle(), false));
        mItems.addAll(mSelected);
        if (mIsSearchShown) {
            mItems.add(mSearchItem);
            // Results go first, so a person who is both found and recent appears once, among the
            // results.
            addOffered(mSearched);
            // The recent header is added only when at least one recent participant would really
            // appear, by the same test addOffered uses.
            if (mIsRecentShown && hasOffered(mRecent)) {
                mItems.add(new ReservationHeader(RECENT_TITLE, true));
                addOffered(mRecent);
            }
        } else if (mIsAddMoreShown) {
            mItems.add(mAddMoreItem);
        }
        notifyDataSetChanged();
    }

    private String getSelectedTitle() {
        if (mSelected.isEmpty()) {
            return mContext.getString(R.string.add_participants_title);
        }
        String title = mContext.getString(R.string.reservations_participants_title);
        // The count shows only for a positive limit: 2 selected of 4 gives the title plus "
        // (2/4)", while no limit gives just the title.
        return mMaxParticipants > 0 ? title + " (" + mSelected.size() + "/" + mMaxParticipants + ")" : title;
    }

    /**
     * Offered participants who are already selected are left out.
     */
    private void addOffered(List<ReservationRecentParticipant> offered) {
        for (ReservationRecentParticipant participant : offered) {
            // Skips anyone already selected, compared in selected form, and anyone already in the
            // rows, such as a repeat in the results.
            if (!mSelected.contains(participant.toSelectedReservationParticipant()) && !mItems.contains(participant)) {
                mItems.add(participant);
            }
        }
    }

    private boolean hasOffered(List<ReservationRecentParticipant> offered) {
        for (ReservationRecentParticipant participant : offered) {
            if (!mSelected.contains(participant.toSelectedReservationParticipant()) && !mItems.contains(participant)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case ParticipantListItem.TYPE_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.view_item_reservation_header, parent, false));
            case ParticipantListItem.TYPE_ADD_MORE:
                return new AddMoreViewHolder(inflater.inflate(R.layout.view_item_reservation_add_more, parent, false));
            case ParticipantListItem.TYPE_SEARCH:
                return new SearchInputViewHolder(inflater.inflate(R.layout.view_item_reservation_search_input, parent, false));
            default:
                return new ParticipantViewHolder(inflater.inflate(R.layout.view_item_reservation_participant, parent, false));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ParticipantListItem item = mItems.get(position);
        // The search row is given the guest option and the current watcher on every bind, before
        // the shared bind call.
        if (holder instanceof SearchInputViewHolder) {
            SearchInputViewHolder searchHolder = (SearchInputViewHolder) holder;
            searchHolder.setCanAddGuest(mCanAddGuest);
            searchHolder.setSearchTextWatcher(mSearchItem, mSearchTextWatcher);
        } else if (holder instanceof ParticipantViewHolder) {
            // The last row of a run of participants has no divider under it.
            boolean isLast = position == mItems.size() - 1
                    || !(mItems.get(position + 1) instanceof ReservationParticipant);
            ((ParticipantViewHolder) holder).setLastItem(isLast);
        }
        holder.bind(item, position, mListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than header, add more or search is built as a participant row in
        // onCreateViewHolder.
        return mItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * type: 0 "add more" tapped, 1 remove a selected participant, 2 pick an offered participant
     * (or a guest typed in the search field).
     */
    public interface OnParticipantClickListener {
        void onClick(ParticipantListItem participant, int layoutPosition, int type);
    }
}
