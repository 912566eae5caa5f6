/*
 * Shows the signed-in profile's notifications in a paged list that is read from a local table and
 * refilled from the server when the network is available. On start and on pull-to-refresh, the
 * local list table is cleared and then a chain of calls runs: queued read ids are pushed, then
 * queued deletions, then the count call, then the first page. Each network step observes a
 * LiveData and starts the next step from its callback. Paging runs through a scroll listener that
 * asks for the next offset while loadedCount is below TOTAL_COUNT. Taps and swipes change database
 * rows and counters that later steps of this chain read.
 */
package com.selrovio.mobileapp.ui.fragments.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.notifications.NotificationsAdapter;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.notifications.NotificationsDeleteStatus;
import com.selrovio.mobileapp.data.notifications.NotificationsReadStatus;
import com.selrovio.mobileapp.data.notifications.UpdateNotificationStatusBody;
import com.selrovio.mobileapp.data.response.notifications.NotificationCountInfo;
import com.selrovio.mobileapp.data.response.notifications.NotificationType;
import com.selrovio.mobileapp.data.response.notifications.Notifications;
import com.selrovio.mobileapp.databinding.FragmentNotificationsBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.notification.RecyclerItemTouchHelper;
import com.selrovio.mobileapp.repository.NotificationRepository;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.NetworkUtil;
import com.selrovio.mobileapp.utils.PaginationScrollListener;
import com.selrovio.mobileapp.viewmodel.NotificationViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Serves as its own refresh, item-click and swipe listener, so the swipe layout, the adapter and
 * the touch helper all call back into this same instance and share its counters.
 */
public class NotificationsFragment extends BaseToolbarFragment<FragmentNotificationsBinding> implements SwipeRefreshLayout.OnRefreshListener, NotificationsAdapter.IOnNotificationClickListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    private NotificationViewModel mNotificationViewModel;
    /**
     * Created only when null, so when the view is rebuilt the same adapter and its items are
     * attached to the new RecyclerView.
     */
    public NotificationsAdapter mAdapter;
    /**
     * Page size used for the offline first read and as the starting value of TOTAL_COUNT.
     */
    private static final int DEFAULT_LIMIT_VALUE = 20;
    /**
     * Offset sent whenever the list is loaded from the start.
     */
    private static final String DEFAULT_OFFSET_VALUE = "0";

    /**
     * Reported to the scroll listener through isLoading(). It is set true when the listener asks
     * for a page and set false again only when a list call succeeds.
     */
    private boolean isLoading = false;

    /**
     * Upper bound that loadedCount is compared with. It is reloaded from the stored count row in
     * setupView and after each successful list call.
     */
    private int TOTAL_COUNT = DEFAULT_LIMIT_VALUE;
    /**
     * Each swipe adds one. It is taken off the stored total in onDestroy and when the count call
     * fails, and it is reset to 0 after every count call.
     */
    private int DELETED_COUNT = 0;
    /**
     * True only during a pull or broadcast refresh. It decides whether a list result stops the
     * swipe spinner or hides the toolbar progress, and whether loadedCount restarts from 0.
     */
    boolean refreshing;
    /**
     * Number of items fetched so far, which is also the next offset. For example, after two pages
     * of 20 the next request sends "40".
     */
    int loadedCount = 0;
    private LinearLayoutManager linearLayoutManager;
    BroadcastReceiver pushReceiver;
    IntentFilter pushFilter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notifications;
    }

    @Override
    protected String getToolbarTitle() {
        return AppAdapter.resources().getString(R.string.notifications_title);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // Action that the receiver registered in onResume listens for. It is built once here and
        // reused on every resume.
        pushFilter = new IntentFilter("KEY_PUSH_NOTIFICATION_RECEIVED");
        mNotificationViewModel = new ViewModelFactory(getBaseActivity(), this).create(NotificationViewModel.class);
    }

    @Override
    protected void setupView() {
        super.setupView();
        // Until a count call has stored the profile's count row, one page is expected.
        NotificationCountInfo countInfo = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
        TOTAL_COUNT = countInfo != null ? countInfo.getTotalNotifications() : DEFAULT_LIMIT_VALUE;
        // Half the notch height becomes the top margin, so a notch of 80 gives a 40 px margin and
        // no notch gives 0. The cast expects the host to be StartActivity.
        if (binding.rootConstraint != null) {
            int padding = ((StartActivity) getActivity()).getNotchHeight() != 0 ? ((StartActivity) getActivity()).getNotchHeight() / 2 : 0;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, padding, 0, 0);
            binding.rootConstraint.setLayoutParams(params);
        }

        // Toolbar progress is shown only when the adapter is first created. A rebuilt view keeps
        // its items and shows no progress.
        if (mAdapter == null) {
            showToolbarProgress();
            mAdapter = new NotificationsAdapter(new ArrayList<>(), getActivity(), this);
        }
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.notificationsRecyclerView.setLayoutManager(linearLayoutManager);
        binding.notificationsRecyclerView.setAdapter(mAdapter);
        binding.swipeToRefresh.setOnRefreshListener(this);
        // Online, the list table is cleared and loadedCount reset so pages are rebuilt from offset
        // 0. Pending deletions go first when flagged; otherwise the count call starts directly.
        // The read queue is not checked on this path.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            AppAdapter.database().notificationsListDao().clearNotificationListTable();
            loadedCount = 0;
            if (countInfo != null && countInfo.isNotificationDeleteStatusSyncRequired()) {
                syncNotificationDeleteStatus();
            } else {
                callNotificationCountAPI();
            }
        } else {
            // Offline, no call is made. Up to 20 cached rows are shown, and nothing is added when
            // the table is empty.
            hideToolbarProgress();

            List<Notifications> notificationListingData = AppAdapter.database().notificationsListDao().getNotifications(DEFAULT_LIMIT_VALUE);

            if (notificationListingData != null && notificationListingData.size() > 0) {
                mAdapter.addData(notificationListingData);
            }
        }
        refreshing = false;
        binding.notificationsRecyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadNextPage() {
                isLoading = true;
                // Stops requests once everything counted is loaded. For example, with 40 loaded of
                // a total of 40, no call is made.
                if (loadedCount < TOTAL_COUNT) {
                    NotificationsFragment.this.loadNextPage();
                }
            }

            @Override
            public int getTotalPageCount() {
                // Returns TOTAL_COUNT, which is an item count.
                return TOTAL_COUNT;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        // Allows left swipes only, with no drag directions; a swipe reaches onSwiped through this
        // callback.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.notificationsRecyclerView);
    }

    /**
     * Pending work is sent in a fixed order: queued read ids, then queued deletions, then the
     * count call, then the list from offset 0. Each step starts the next one. If the profile has
     * no count row, the count call is made directly.
     */
    @Override
    public void onRefresh() {
        if (NetworkUtil.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            // Clearing the table first means the rows read back after the chain finishes come only
            // from this refresh.
            AppAdapter.database().notificationsListDao().clearNotificationListTable();
            // Makes the later list result restart loadedCount at 0 and stop the swipe spinner.
            refreshing = true;

            NotificationCountInfo notificationCountInfo = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
            if (notificationCountInfo != null) {
                if (notificationCountInfo.isNotificationReadStatusSyncRequired()) {
                    syncNotificationReadStatus();
                } else if (notificationCountInfo.isNotificationDeleteStatusSyncRequired()) {
                    syncNotificationDeleteStatus();
                } else {
                    callNotificationCountAPI();
                }
            } else {
                callNotificationCountAPI();
            }
        } else {
            // Offline, the spinner is stopped straight away and a toast is shown; the table and
            // list are left untouched.
            binding.swipeToRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), getActivity().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the page at the given offset string. On success, the response is used only for its
     * size. The rows shown are the first loadedCount rows read back from the local list table.
     */
    private void getNotificationData(String id) {
        // The activity is the lifecycle owner, so this observer lives as long as the activity, and
        // each call adds one more observer.
        mNotificationViewModel.requestNotifications(id, AppAdapter.prefs().getBearerData().getAccess_token()).observe(Objects.requireNonNull(getBaseActivity()), resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        NotificationCountInfo countInfo = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
                        // Keeps the previous total when the profile has no count row.
                        TOTAL_COUNT = countInfo != null ? countInfo.getTotalNotifications() : TOTAL_COUNT;

                        // A refresh resets loadedCount to 0 before this page's size is added,
                        // since the refresh loaded from offset 0.
                        if (refreshing) {
                            binding.swipeToRefresh.setRefreshing(false);
                            refreshing = false;
                            loadedCount = 0;
                        } else {
                            hideToolbarProgress();
                        }
                        if (resource.data != null && resource.data.getData() != null && resource.data.getData().size() > 0) {
                            // For example, with loadedCount 20 and a page of 20, loadedCount
                            // becomes 40, and 40 rows are read from the table and passed to
                            // addData.
                            loadedCount = loadedCount + resource.data.getData().size();
                            List<Notifications> notificationListingData = AppAdapter.database().notificationsListDao().getNotifications(loadedCount);
                            // A null entry stands for the loading row and is added only while more
                            // items remain. With 40 of 57 it is added; with 57 of 57 it is not.
                            if (loadedCount < TOTAL_COUNT) {
                                notificationListingData.add(null);//add loading progress item
                            }
                            if (notificationListingData != null && notificationListingData.size() > 0) {
                                mAdapter.addData(notificationListingData);
                            } else {
                                List<Notifications> emptyNotificationListingData = new ArrayList<>();
                                Notifications notification = new Notifications();
                                notification.setEmpty(true);
                                emptyNotificationListingData.add(notification);
                                mAdapter.addData(emptyNotificationListingData);
                            }
                        } else {
                            // A response with no items shows one Notifications entry flagged
                            // empty, which serves as the placeholder.
                            List<Notifications> emptyNotificationListingData = new ArrayList<>();
                            Notifications notification = new Notifications();
                            notification.setEmpty(true);
                            emptyNotificationListingData.add(notification);
                            mAdapter.addData(emptyNotificationListingData);
                        }
                        // This is the only place isLoading returns to false, so the scroll
                        // listener can ask again only after a successful page.
                        isLoading = false;
                        Log.i("Notification List", "Notification List info update was Successful");
                        break;
                    case LOADING:
                        if (refreshing) {
                            binding.swipeToRefresh.setRefreshing(true);
                        }
                        Log.i("Loading", "Loading");
                        break;
                    // On error, only the spinner is stopped, and only during a refresh.
                    case ERROR:
                        if (refreshing) {
                            binding.swipeToRefresh.setRefreshing(false);
                        }
                        Log.i("Error", "Notification List update was not Successful");
                        break;
                }
            }
        });
    }

    @Override
    public void onNotificationClicked(int position, int notificationId) {
        Notifications notificationsData = AppAdapter.database().notificationsListDao().getNotificationById(notificationId);
        if (notificationsData != null) {
            // Marks the item read locally and flags the count row, so the next refresh pushes read
            // ids before anything else.
            notificationsData.setRead(true);
            AppAdapter.database().notificationsListDao().updateNotificationStatus(notificationsData);

            NotificationCountInfo notificationCountInfo = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
            if (notificationCountInfo != null) {
                notificationCountInfo.setNotificationReadStatusSyncRequired(true);
                AppAdapter.database().notificationsDao().updateNotificationData(notificationCountInfo);
            }

            // The new id is appended to the profile's queued read ids and the whole list is saved,
            // or a one-item list is saved when the queue is empty. No check is made for an id that
            // is already queued.
            List<NotificationsReadStatus> notificationsStatus = AppAdapter.database().notificationStatusDao().getNotificationByUserId(AppAdapter.prefs().getProfileId());
            NotificationsReadStatus notificationsReadStatus = new NotificationsReadStatus();
            notificationsReadStatus.setUserId(AppAdapter.prefs().getProfileId());
            notificationsReadStatus.setPushNotificationId(notificationId);
            if (notificationsStatus != null && notificationsStatus.size() != 0) {
                notificationsStatus.add(notificationsReadStatus);
                AppAdapter.database().notificationStatusDao().saveNotificationReadStatusData(notificationsStatus);
            } else {
                List<NotificationsReadStatus> notificationsStatus2 = new ArrayList<>();
                notificationsStatus2.add(notificationsReadStatus);
                AppAdapter.database().notificationStatusDao().saveNotificationReadStatusData(notificationsStatus2);
            }
        }
        // notificationId is always passed. The other keys are added only when the row was found
        // locally.
        Bundle bundle = new Bundle();
        bundle.putInt("notificationId", notificationId);
        if (notificationsData != null) {
            bundle.putInt("KEY_NOTIFICATION_TYPE_ID", notificationsData.getNotificationType());
            bundle.putString("notificationTitle", notificationsData.getTitle());
            bundle.putString("notificationContent", notificationsData.getFullContent());
            // Schedule keys are added only for roster confirmation notifications that carry custom
            // data; every value is passed as a string.
            if (notificationsData.getNotificationType() == NotificationType.ROSTER_SEND_PUSH_NOTIFICATION_CONFIRMATION.toInt() && notificationsData.getCustomData() != null) {
                bundle.putString("scheduleId", String.valueOf(notificationsData.getCustomData().getScheduleId()));
                bundle.putString("eventId", String.valueOf(notificationsData.getCustomData().getEventId()));
                bundle.putString("date", String.valueOf(notificationsData.getCustomData().getDate()));
                bundle.putString("declineButton", String.valueOf(notificationsData.getCustomData().getDeclineButton()));
                bundle.putString("acceptButton", String.valueOf(notificationsData.getCustomData().getAcceptButton()));
                bundle.putBoolean("isFromLockScreen", false);
            }
        }
        addFragment(NotificationItemDetails.class.getName(), this, 100, bundle, true);
    }

    /**
     * Clears refreshing so the result is treated as an appended page and hides the toolbar
     * progress. The offset is the number of items already loaded.
     */
    private void loadNextPage() {
        refreshing = false;
        getNotificationData(String.valueOf(loadedCount));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is registered on every resume, replacing any earlier one, and
        // unregistered in onStop. Any local broadcast with this action runs a full refresh.
        if (pushReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(pushReceiver);
        }
        pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onRefresh();
            }
        };
        LocalBroadcastManager.getInstance(getContext()).registerReceiver((pushReceiver), pushFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matches the registration in onResume, so no broadcast runs a refresh while the fragment
        // is stopped.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(pushReceiver);
    }

    /**
     * Sends every queued read id for the profile in a body with status 3. The count row read here,
     * before the call, decides the next step on both success and error through its delete flag.
     */
    private void syncNotificationReadStatus() {
        NotificationCountInfo notificationCountInfo = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
        UpdateNotificationStatusBody body = new UpdateNotificationStatusBody();
        body.setStatus(3);
        List<Integer> notificationIds = new ArrayList<>();
        List<NotificationsReadStatus> notificationsStatus = AppAdapter.database().notificationStatusDao().getNotificationByUserId(AppAdapter.prefs().getProfileId());
        // The same list is set on the body on each pass. With an empty queue, no ids are set on
        // the body.
        for (int i = 0; i < notificationsStatus.size(); i++) {
            notificationIds.add(notificationsStatus.get(i).getPushNotificationId());
            body.setPushNotificationIds(notificationIds);
        }
        mNotificationViewModel.syncNotificationReadStatus(body, AppAdapter.prefs().getBearerData().getAccess_token()).observe(Objects.requireNonNull(getActivity()), resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        NotificationCountInfo notificationCountInfo1 = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
                        // On success, the read flag is cleared and the profile's read queue is
                        // emptied, so those ids are not sent again.
                        notificationCountInfo1.setNotificationReadStatusSyncRequired(false);
                        AppAdapter.database().notificationsDao().updateNotificationData(notificationCountInfo1);
                        AppAdapter.database().notificationStatusDao().clearReadNotificationTable(AppAdapter.prefs().getProfileId());
                        if (notificationCountInfo.isNotificationDeleteStatusSyncRequired()) {
                            syncNotificationDeleteStatus();
                        } else {
                            callNotificationCountAPI();
                        }
                        break;
                    case LOADING:
                        // Unlike the other loading branches, this one shows the spinner even when
                        // no refresh is running.
                        binding.swipeToRefresh.setRefreshing(true);
                        Log.i("Loading", "Loading");
                        break;
                    case ERROR:
                        // On error the chain still moves on. The read flag and queue are left in
                        // place, so the next refresh sends them again.
                        if (notificationCountInfo.isNotificationDeleteStatusSyncRequired()) {
                            syncNotificationDeleteStatus();
                        } else {
                            callNotificationCountAPI();
                        }
                        Log.i("Error", "Notification Read Sync update was not Successful");
                        break;
                }
            }
        });

    }

    /**
     * Sends the profile's queued deletion ids in a body with status 4, through the same view model
     * method used for read ids.
     */
    private void syncNotificationDeleteStatus() {
        UpdateNotificationStatusBody body = new UpdateNotificationStatusBody();
        body.setStatus(4);
        List<Integer> notificationIds = new ArrayList<>();
        List<NotificationsDeleteStatus> notificationsStatus = AppAdapter.database().notificationStatusDao().getDeletedNotificationByUserId(AppAdapter.prefs().getProfileId());
        for (int i = 0; i < notificationsStatus.size(); i++) {
            notificationIds.add(notificationsStatus.get(i).getPushNotificationDeleteId());
            body.setPushNotificationIds(notificationIds);
        }
        mNotificationViewModel.syncNotificationReadStatus(body, AppAdapter.prefs().getBearerData().getAccess_token()).observe(Objects.requireNonNull(getActivity()), resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        // The delete flag and queue are cleared only when the following count call
                        // succeeds, not here.
                        callNotificationCountAPI();
                        break;
                    case LOADING:
                        if (refreshing) {
                            binding.swipeToRefresh.setRefreshing(true);
                        }
                        Log.i("Loading", "Loading");
                        break;
                    case ERROR:
                        // On error the count call is skipped and the first page is loaded
                        // directly. The delete flag and queue stay, so the next start or refresh
                        // retries them.
                        getNotificationData(DEFAULT_OFFSET_VALUE);
                        Log.i("Error", "Notification Delete Sync update was not Successful");
                        break;
                }
            }
        });
    }

    /**
     * Sends the last notification id stored for the profile, or 0 when there is no row or the
     * stored id is 0.
     */
    public void callNotificationCountAPI() {
        int lastNotificationId = 0;
        NotificationCountInfo notificationCountInfo = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
        if (notificationCountInfo != null && notificationCountInfo.getLastNotificationId() != 0) {
            lastNotificationId = notificationCountInfo.getLastNotificationId();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("lastNotificationId", lastNotificationId);
        NotificationRepository notificationRepository = new NotificationRepository();
        LiveData<? extends Resource> notificationInfo = notificationRepository.getNotificationCount(params, AppAdapter.prefs().getBearerData().getAccess_token());
        try {
            // The try covers only registering the observer; an exception thrown later inside the
            // callback is not caught here.
            notificationInfo.observe(getBaseActivity(), resource -> {
                NotificationCountInfo notificationCountInfo1 = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
                // On success the pending deletions count as synced. On failure the swiped item is
                // subtracted from the stored total.
                if (resource.isSuccessfull()) {
                    notificationCountInfo1.setNotificationDeleteStatusSyncRequired(false);
                    AppAdapter.database().notificationsDao().updateNotificationData(notificationCountInfo1);
                    AppAdapter.database().notificationStatusDao().clearDeleteNotificationTable(AppAdapter.prefs().getProfileId());
                } else if (notificationCountInfo1 != null) {
                    notificationCountInfo1.setTotalNotifications(notificationCountInfo1.getTotalNotifications() - DELETED_COUNT);
                    AppAdapter.database().notificationsDao().updateNotificationData(notificationCountInfo1);
                }
                // Reset after every count reply. The first page is then loaded whether the count
                // call succeeded or failed.
                DELETED_COUNT = 0;
                getNotificationData(DEFAULT_OFFSET_VALUE);
            });
        } catch (Exception e) {
            Log.i("ContentValues", "callNotificationCountAPI()");
        }
    }

    @Override
    public void onDestroy() {
        // Stores the total minus the pending swipes before the fragment goes away, when the
        // profile has a count row.
        NotificationCountInfo notificationCountInfo = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
        // Without a count row, nothing is stored and the pending swipes are dropped.
        if (notificationCountInfo != null) {
            notificationCountInfo.setTotalNotifications(notificationCountInfo.getTotalNotifications() - DELETED_COUNT);
            AppAdapter.database().notificationsDao().updateNotificationData(notificationCountInfo);
        }
        super.onDestroy();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        Log.i("itemTouchHelperCallback", "itemTouchHelperCallback - onSwiped");
        // Records one more pending deletion for the stored total before the item leaves the adapter.
        DELETED_COUNT++;
        // Only the adapter changes here; this method writes no row to the delete queue and makes
        // no server call.
        mAdapter.removeItem(position);
    }
}
