/*
 * Shows a list of Notifications with two view types, chosen by whether an item is null: a footer
 * built in code with a centred spinner, and a data-bound notification row. The adapter keeps its
 * own list, which addData replaces whole and removeItem shortens while also recording the deletion
 * in the local database. A tap on a row marks it read in memory, rebinds it and hands the position
 * and the notification id to the listener.
 */
package com.selrovio.mobileapp.adapters.notifications;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.data.notifications.NotificationsDeleteStatus;
import com.selrovio.mobileapp.data.response.notifications.NotificationCountInfo;
import com.selrovio.mobileapp.data.response.notifications.Notifications;
import com.selrovio.mobileapp.databinding.ItemViewNotificationsBinding;
import com.selrovio.mobileapp.general.AppAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications list. A null item is the "loading more" footer; an item flagged empty shows
 * the "no notifications" text. Unread notifications show the unread mark and a bold title.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and read back in onCreateViewHolder to choose the holder.
     */
    private static final int TYPE_NOTIFICATION = 0;
    private static final int TYPE_LOADING = 1;

    private final List<Notifications> mNotifications = new ArrayList<>();
    private final Context mContext;
    private final IOnNotificationClickListener mListener;

    public NotificationsAdapter(List<Notifications> notifications, Context context, IOnNotificationClickListener listener) {
        if (notifications != null) {
            mNotifications.addAll(notifications);
        }
        mContext = context;
        mListener = listener;
    }

    /**
     * The screen always hands over every loaded notification (plus the footer), so the given list
     * replaces the shown one.
     */
    public void addData(List<Notifications> notifications) {
        mNotifications.clear();
        // Null items in the given list are kept and shown as the loading footer.
        mNotifications.addAll(notifications);
        notifyDataSetChanged();
    }

    /**
     * Removes a swiped notification from the list and marks it deleted in the local table, flagged
     * and queued for the next delete sync. The footer and the empty placeholder are only redrawn.
     */
    public void removeItem(int position) {
        // A stale or out-of-range position does nothing.
        if (position < 0 || position >= mNotifications.size()) {
            return;
        }
        Notifications notification = mNotifications.get(position);
        if (notification == null || notification.isEmpty()) {
            // Rebinding draws the row again in place, so the footer or placeholder stays in the
            // list.
            notifyItemChanged(position);
            return;
        }
        mNotifications.remove(position);
        // Removed by position and announced with notifyItemRemoved, so the rows below move up.
        notifyItemRemoved(position);

        notification.setDeleted(true);
        // Flags the removed object as deleted before passing it to the list DAO's status update.
        AppAdapter.database().notificationsListDao().updateNotificationStatus(notification);
        // One delete record per removal, keyed by the profile id from prefs and the notification's
        // id.
        NotificationsDeleteStatus deleteStatus = new NotificationsDeleteStatus();
        deleteStatus.setUserId(AppAdapter.prefs().getProfileId());
        deleteStatus.setPushNotificationDeleteId(notification.getId());
        AppAdapter.database().notificationStatusDao().saveNotificationDeleteStatusData(deleteStatus);
        NotificationCountInfo countInfo = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
        // Without a count row for this profile the sync flag is not set; the delete record above
        // is still saved.
        if (countInfo != null) {
            countInfo.setNotificationDeleteStatusSyncRequired(true);
            AppAdapter.database().notificationsDao().updateNotificationData(countInfo);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null items are footers; every other item, empty ones included, uses the notification
        // layout.
        return mNotifications.get(position) == null ? TYPE_LOADING : TYPE_NOTIFICATION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            // The footer is made in code: a full-width frame with a spinner centred in it.
            FrameLayout footer = new FrameLayout(mContext);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progressBar = new ProgressBar(mContext);
            footer.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new LoadingViewHolder(footer);
        }
        return new NotificationViewHolder(ItemViewNotificationsBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind.
        if (holder instanceof NotificationViewHolder) {
            ((NotificationViewHolder) holder).bind(mNotifications.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mNotifications.size();
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        final ItemViewNotificationsBinding binding;

        NotificationViewHolder(ItemViewNotificationsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Notifications notification) {
            // Only non-null items reach here, since null ones get a LoadingViewHolder.
            boolean isEmpty = notification.isEmpty();
            binding.textViewNoNotification.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            binding.rootFrame.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            binding.divider.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            if (isEmpty) {
                // An empty item clears any listener a reused row carried and skips the rest of the
                // bind.
                binding.viewForeground.setOnClickListener(null);
                return;
            }

            binding.title.setText(notification.getTitle());
            // Set both ways on each bind because rows are reused: bold while unread, normal once
            // read.
            binding.title.setTypeface(null, notification.isRead() ? Typeface.NORMAL : Typeface.BOLD);
            binding.utcDate.setText(notification.getUtcDate());
            binding.fullContent.setText(notification.getFullContent());
            binding.tvUnreadIcon.setVisibility(notification.isRead() ? View.INVISIBLE : View.VISIBLE);

            binding.viewForeground.setOnClickListener(v -> {
                // Read at tap time, not bind time, because removals shift positions; NO_POSITION
                // is returned while the row is being removed or a full refresh is still pending.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The screen stores the read state; the row shows it at once.
                notification.setRead(true);
                // The object is the one held in the list, so the rebind shows it as read: normal
                // title and unread mark hidden.
                notifyItemChanged(position);
                if (mListener != null) {
                    mListener.onNotificationClicked(position, notification.getId());
                }
            });
        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface IOnNotificationClickListener {
        void onNotificationClicked(int position, int notificationId);
    }
}
