/*
 * Shows one of two session lists of a purchased package, each row holding the session's name and
 * date as given. The list is chosen once in the constructor from the key and does not change
 * afterwards; the other list is not kept.
 */
package com.selrovio.mobileapp.adapters.packages;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackageHistory;
import com.selrovio.mobileapp.databinding.ViewPackageHistorySessionItemBinding;

import java.util.List;

/**
 * Sessions of a purchased package, name and date. The key picks the list shown: the used
 * sessions ("KEY_HISTORY_SESSION") or the scheduled ones ("KEY_SCHEDULED_SESSION").
 */
public class PackageHistorySessionAdapter extends RecyclerView.Adapter<PackageHistorySessionAdapter.ViewHolder> {

    /**
     * Only this key is tested; every other value picks the history sessions.
     */
    private static final String KEY_SCHEDULED_SESSION = "KEY_SCHEDULED_SESSION";

    private final Fragment mFragment;
    private final List<UsersPurchasedPackageHistory.Session> mSessions;

    public PackageHistorySessionAdapter(Fragment fragment, String key,
                                        List<UsersPurchasedPackageHistory.Session> historySessions,
                                        List<UsersPurchasedPackageHistory.Session> scheduledSessions) {
        mFragment = fragment;
        // Calling equals on the constant also handles a null key: "KEY_HISTORY_SESSION", null or
        // any other string all select historySessions.
        mSessions = KEY_SCHEDULED_SESSION.equals(key) ? scheduledSessions : historySessions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewPackageHistorySessionItemBinding.inflate(LayoutInflater.from(mFragment.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UsersPurchasedPackageHistory.Session session = mSessions.get(position);
        holder.binding.sessionName.setText(session.getName());
        holder.binding.sessionDate.setText(session.getDate());
    }

    @Override
    public int getItemCount() {
        // The count comes from the chosen list, which has to be non-null; it is held, not copied,
        // so later changes show only once the adapter is notified.
        return mSessions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewPackageHistorySessionItemBinding binding;

        ViewHolder(ViewPackageHistorySessionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
