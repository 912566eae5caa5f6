/*
 * Holds the participant search field and a save-guest button below it. The button shows only when
 * guest adding is allowed, the item asks for it and the typed text does not look like a phone
 * number. A tap wraps the typed text in a guest participant and reports it with action code 2.
 * setSearchTextWatcher attaches the shared watcher and either clears the field for an unbound item
 * or restores the watcher's previous text.
 */
package com.selrovio.mobileapp.adapters.reservations.viewholder;

import android.view.View;

import com.selrovio.mobileapp.adapters.reservations.ParticipantsAdapter;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationGuestParticipant;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationSearchItem;
import com.selrovio.mobileapp.databinding.ViewItemReservationSearchInputBinding;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.views.textinput.ParticipantSearchWatcher;

public class SearchInputViewHolder extends BaseViewHolder<ViewItemReservationSearchInputBinding, ReservationSearchItem> {
    private boolean mCanAddGuest;
    private View.OnClickListener mOnSaveGuestClickListener;
    private ParticipantSearchWatcher mTextWatcher;

    public SearchInputViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ReservationSearchItem item, int position, ParticipantsAdapter.OnParticipantClickListener listener) {
        boolean isVisible = mCanAddGuest && item.isAddGuestVisible() && !isTypedTextPhone();
        binding.saveGuestContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The click handler is built only once, keeping the position and listener from the first
        // bind; later binds only update visibility.
        if (mOnSaveGuestClickListener == null) {
            mOnSaveGuestClickListener = initSaveGuestListener(position, listener);
            binding.saveGuestContainer.setOnClickListener(mOnSaveGuestClickListener);
        }
    }

    private View.OnClickListener initSaveGuestListener(int position, ParticipantsAdapter.OnParticipantClickListener listener) {
        return view -> {
            if (listener != null && binding.input.getText() != null) {
                listener.onClick(new ReservationGuestParticipant(binding.input.getText().toString()), position, 2);
            }
        };
    }

    /**
     * The watcher is detached before clearing so setting the empty text does not reach it, and the
     * item is then marked bound so the next attach restores text instead of clearing.
     */
    private void clearSearchInput(ReservationSearchItem item){
        if (mTextWatcher != null) {
            mTextWatcher.removeEditText();
            binding.input.removeTextChangedListener(mTextWatcher);
        }
        binding.input.setText("");
        item.setBound(true);
    }

    public void setSearchTextWatcher(ReservationSearchItem item, ParticipantSearchWatcher mTextWatcher) {
        if (mTextWatcher != null) {
            this.mTextWatcher = mTextWatcher;

            if (!item.isBound()) {
                clearSearchInput(item);
            } else {
                // Removing the watcher first keeps the restored text from reaching it if it was
                // attached, and the cursor is then put after the last character.
                binding.input.removeTextChangedListener(this.mTextWatcher);
                binding.input.setText(this.mTextWatcher.getPrevious());
                binding.input.setSelection(binding.input.length());
            }
            this.mTextWatcher.setEditText(binding.input);
        }
    }

    /**
     * True when the field is not empty and starts with a digit or the character with code 40; for
     * example typed text "5551" hides the save-guest button.
     */
    private boolean isTypedTextPhone() {
        return  !TextUtil.isEmpty(binding.input.getText()) &&
                (Character.isDigit(binding.input.getText().charAt(0)) || binding.input.getText().charAt(0) == 40);
    }

    public void setCanAddGuest(boolean mCanAddGuest) {
        this.mCanAddGuest = mCanAddGuest;
    }
}
