/*
 * Binds reservation participants into rows that show a 1-based index and a total fee, and rows
 * with a non-zero fee can expand to show a nested list of that participant's fees. Each ViewHolder
 * keeps its own expanded flag. A tap on the fee container runs either expand or collapse, and the
 * flag flips only in the shared animation listener once the animation has ended. Both animations
 * resize the nested list frame by frame and turn the arrow icon between 90 and -90 degrees over
 * 800 ms.
 */
package com.selrovio.mobileapp.adapters.reservations;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.reservation.details.PreReservationParticipant;
import com.selrovio.mobileapp.databinding.ViewItemReservationDetailsParticipantBinding;

import java.util.List;

import timber.log.Timber;

public class ReservationParticipantFeeAdapter extends RecyclerView.Adapter<ReservationParticipantFeeAdapter.ViewHolder> {

    /**
     * Held by reference as passed in; getItemCount and bind read it directly, so it must not be
     * null.
     */
    private List<PreReservationParticipant> mData;
    private Context mContext;
    /**
     * Duration in milliseconds of both the expand and the collapse animation.
     */
    private final int ANIMATION_DURATION = 800;

    public ReservationParticipantFeeAdapter(Context context, List<PreReservationParticipant> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ReservationParticipantFeeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewItemReservationDetailsParticipantBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_item_reservation_details_participant, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder reads the participant from mData itself, by position.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ViewItemReservationDetailsParticipantBinding binding;
        /**
         * True after an expand animation has finished, and false after a collapse finishes or a
         * zero-fee bind resets it; the click listener reads it to choose the next animation.
         */
        private boolean isExpand;
        /**
         * Arrow rotation while collapsed; when fully expanded it is 90 - 180 = -90 degrees.
         */
        private final float sBottomRotation = 90f;

        ViewHolder(ViewItemReservationDetailsParticipantBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bind(int position) {
            final PreReservationParticipant reservationParticipant = mData.get(position);

            // The index shown is 1-based, so position 0 displays "1".
            binding.setIndex(String.valueOf(position + 1));
            binding.setParticipant(reservationParticipant);

            // A zero total is matched by its string form, so only the exact strings "0.00" and
            // "0.0" take this branch; any other string takes the expandable branch.
            if (reservationParticipant.getTotalFee().toString().equals("0.00")
                    || reservationParticipant.getTotalFee().toString().equals("0.0")) {
                binding.imageViewParticipantFeeExpandable.setVisibility(View.GONE);
                binding.relativeLayoutParticipantFeeValueContainer.setGravity(Gravity.END);
                // A recycled holder may carry state from a fee row, so the listener, nested
                // adapter, visibility, arrow and flag are all reset here.
                binding.relativeLayoutParticipantFeeValueContainer.setOnClickListener(null);
                binding.recyclerViewParticipantFee.setAdapter(null);
                binding.recyclerViewParticipantFee.setVisibility(View.GONE);
                binding.imageViewParticipantFeeExpandable.setRotation(sBottomRotation);
                isExpand = false;
            } else {
                binding.imageViewParticipantFeeExpandable.setVisibility(View.VISIBLE);

                // A new nested adapter is built on every bind from this participant's fee list.
                ReservationFeeAdapter adapter = new ReservationFeeAdapter(mContext, reservationParticipant.getFees());

                binding.recyclerViewParticipantFee.setLayoutManager(new LinearLayoutManager(mContext));
                binding.recyclerViewParticipantFee.setAdapter(adapter);

                // The lambda captures this holder's binding, so a tap animates only this row's
                // nested list.
                binding.relativeLayoutParticipantFeeValueContainer.setOnClickListener(view -> {
                    if (isExpand) {
                        collapse(binding.recyclerViewParticipantFee);
                    } else {
                        expand(binding.recyclerViewParticipantFee);
                    }
                });
            }
        }

        public void expand(final View view) {
            // Measures the list at the parent's exact width with unbounded height to learn its
            // full content height before it is shown.
            view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int mHeight = view.getMeasuredHeight();
            // The height starts at 1 pixel and grows toward mHeight as the animation runs.
            view.getLayoutParams().height = 1;
            view.setVisibility(View.VISIBLE);
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {

                    Timber.d(String.valueOf(interpolatedTime));
                    // At interpolatedTime 0 the arrow is at 90 degrees, at 0.5 it is at 0, and at
                    // 1 it is at -90.
                    binding.imageViewParticipantFeeExpandable.setRotation(sBottomRotation - (180 * interpolatedTime));


                    // Mid-animation the height is a fraction of the measured height, e.g. 0.25 of
                    // 400 px gives 100 px; on the last frame it becomes WRAP_CONTENT, so later
                    // content changes can resize the list.
                    view.getLayoutParams().height = interpolatedTime == 1
                            ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : (int) (mHeight * interpolatedTime);
                    view.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            // The shared listener flips isExpand only when the animation ends, so the flag changes
            // after the row has finished opening.
            a.setAnimationListener(mAnimationListener);
            a.setDuration(ANIMATION_DURATION);
            view.startAnimation(a);
        }

        public void collapse(final View view) {
            // The start height comes from the last measure pass.
            int finalHeight = view.getMeasuredHeight();

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // The arrow turns back from -90 degrees at time 0 to 90 degrees at time 1.
                    binding.imageViewParticipantFeeExpandable.setRotation(sBottomRotation - (180 * (1f - interpolatedTime)));

                    // On the last frame the list is hidden instead of being set to height 0; its
                    // layout params keep the last shrunken height until expand sets them again.
                    if (interpolatedTime == 1) {
                        view.setVisibility(View.GONE);
                    } else {
                        // The height shrinks linearly, e.g. finalHeight 400 at time 0.75 gives 400
                        // - 300 = 100.
                        view.getLayoutParams().height = finalHeight - (int) (finalHeight * interpolatedTime);
                        view.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            a.setAnimationListener(mAnimationListener);
            a.setDuration(ANIMATION_DURATION);
            view.startAnimation(a);
        }

        /**
         * One listener serves both animations, and only onAnimationEnd acts.
         */
        final Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isExpand = !isExpand;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }
}
