/*
 * Shows a list of server names in a RecyclerView, inflating each row through data binding, and
 * reports the name of a tapped row to the caller through Callback. The constructor copies the
 * names into the adapter's own list, so later changes to the caller's list never reach it. Each
 * bound row also reads app preferences to mark whether its name matches the stored demo API type.
 */
package com.selrovio.mobileapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.ViewItemChangeServerBinding;
import com.selrovio.mobileapp.general.AppAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChangeServerAdapter extends RecyclerView.Adapter<ChangeServerAdapter.ViewHolder> {

    private final Context mContext;
    private final List<String> mServerNames = new ArrayList<>();
    private final Callback mCallback;

    /**
     * The names are copied once here, and no method replaces them, so the rows stay the same for
     * the adapter's lifetime.
     */
    public ChangeServerAdapter(Context context, List<String> servers, Callback callback) {
        this.mContext = context;
        this.mServerNames.addAll(servers);
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewItemChangeServerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.view_item_change_server, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mServerNames.get(position));

        // The listener looks up the name by the position captured at bind time and passes that
        // string to the callback.
        holder.binding.relativeLayoutServerItemContainer.setOnClickListener(v -> {
            mCallback.onServerClicked(mServerNames.get(position));
        });

    }

    @Override
    public int getItemCount() {
        return mServerNames.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ViewItemChangeServerBinding binding;

        ViewHolder(ViewItemChangeServerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String server) {
            binding.setName(server);
            // Selection is set only when no custom server is in use; with a custom server, the
            // isSelected binding keeps whatever value it already had.
            if (!AppAdapter.prefs().isCustomServer()) {
                binding.setIsSelected(server.equals(AppAdapter.prefs().getDemoAppApiType()));
            }
        }

    }

    public interface Callback {
        void onServerClicked(String serverName);
    }

}
