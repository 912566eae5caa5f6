/*
 * Shows a name-sorted list of rooms with a check icon that reflects whether each room is in the
 * selected list. A tap on a row toggles the icon and forwards the position to an
 * AdapterView.OnItemClickListener, passing the icon as the view so the receiver can read its new
 * selected state. A tap on a title that is cut with an ellipsis hands the whole name to the
 * short-description listener instead. setData has to run before the list is laid out, because
 * getItemCount reads mData, which is unset until then.
 */
package com.selrovio.mobileapp.adapters.reservations;

import android.content.Context;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.reservation.ReservationResource;
import com.selrovio.mobileapp.databinding.ViewItemSpecificRoomBinding;
import com.selrovio.mobileapp.utils.TextUtil;

import java.util.Collections;
import java.util.List;

public class SpecificRoomsAdapter extends RecyclerView.Adapter<SpecificRoomsAdapter.ViewHolder> {

    /**
     * Null until setData is called; getItemCount reads it directly.
     */
    private List<ReservationResource> mData;
    private Context mContext;
    /**
     * When null, bind leaves the check icon's selected state as it is.
     */
    private List<ReservationResource> mSelected;
    /**
     * Receives null as the parent and the check icon as the view.
     */
    private AdapterView.OnItemClickListener mOnClickListener;
    private IOnShortDescriptionClickListener mTextClickListener;

    public SpecificRoomsAdapter(Context context, AdapterView.OnItemClickListener listener, IOnShortDescriptionClickListener textClickListener) {
        mContext = context;
        mOnClickListener = listener;
        mTextClickListener = textClickListener;
    }

    @Override
    public SpecificRoomsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewItemSpecificRoomBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_item_specific_room, parent, false);
        return new SpecificRoomsAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SpecificRoomsAdapter.ViewHolder holder, int position) {
        ReservationResource room = mData.get(position);
        holder.bind(room);
        // The title shows the whole name, cut with an ellipsis when it does not fit, which is known
        // only once it is laid out. So a tap on a cut title passes the whole name to the listener,
        // and any other tap on it selects the row.
        String wholeText = room.getName();
        holder.binding.textViewSpecificRoomTitle.setOnClickListener(view -> {
            Layout layout = holder.binding.textViewSpecificRoomTitle.getLayout();
            if (!TextUtil.isEmpty(wholeText) && layout != null && layout.getLineCount() > 0
                    && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                mTextClickListener.onShortDescriptionClicked(wholeText);
            } else {
                // performClick runs the container listener below, so a tap on a title that is not
                // cut toggles selection just as a tap on the row does.
                holder.binding.relativeLayoutContainer.performClick();
            }
        });

        holder.binding.relativeLayoutContainer.setOnClickListener(v -> {
            // The icon is toggled first, so the listener sees the new state through isSelected.
            holder.binding.imageViewCheckIcon.setSelected(!holder.binding.imageViewCheckIcon.isSelected());
            // The position is captured at bind time; getItemId returns RecyclerView's default
            // NO_ID, since this adapter does not override it.
            mOnClickListener.onItemClick(null, holder.binding.imageViewCheckIcon, position, getItemId(position));
        });
    }

    /**
     *
     * @param data     all rooms, sorted by name in place.
     * @param selected selected rooms.
     */
    public void setData(List<ReservationResource> data, List<ReservationResource> selected) {
        mData = data;
        // Sorts the caller's own list by name in String order, which is case-sensitive, so "Zed"
        // comes before "alpha".
        Collections.sort(mData, (o1, o2) -> o1.getName().compareTo(o2.getName()));
        mSelected = selected;
        // Redraws every row so the check icons reflect the new selected list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ViewItemSpecificRoomBinding binding;

        ViewHolder(ViewItemSpecificRoomBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bind(ReservationResource reservationResource) {
            binding.setSpecificRoom(reservationResource);
            // Applies the pending binding values at once instead of on the next frame.
            binding.executePendingBindings();

            if (mSelected != null) {
                // contains relies on ReservationResource equality, so a room counts as selected
                // only when an equal object is in the selected list.
                binding.imageViewCheckIcon.setSelected(mSelected.contains(reservationResource));
            }
        }
    }

    /**
     * Implemented by the owner to receive the whole name of a room whose title was cut.
     */
    public interface IOnShortDescriptionClickListener {
        void onShortDescriptionClicked(String description);
    }

}
