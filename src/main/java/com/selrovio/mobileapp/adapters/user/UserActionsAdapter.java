package com.selrovio.mobileapp.adapters.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.biometricAuthentication.BiometricUtils;
import com.selrovio.mobileapp.data.UserAction;
import com.selrovio.mobileapp.databinding.ViewUserActionItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;

import java.util.List;

/**
 * The account menu rows. A row tap goes to the screen's item click listener with the row
 * position. The biometric-login row also shows a switch that turns biometric login on or off.
 */
public class UserActionsAdapter extends RecyclerView.Adapter<UserActionsAdapter.ViewHolder> {

    private final Context mContext;
    private final Fragment mFragment;
    /**
     * The screen's own list, read live: the screen edits it and then notifies this adapter.
     */
    private final List<UserAction> mActions;
    private final OnLastItemAdded mOnLastItemAdded;
    private final AdapterView.OnItemClickListener mOnItemClickListener;

    public UserActionsAdapter(Context context, Fragment fragment, List<UserAction> actions,
                              OnLastItemAdded onLastItemAdded, AdapterView.OnItemClickListener onItemClickListener) {
        mContext = context;
        mFragment = fragment;
        mActions = actions;
        mOnLastItemAdded = onLastItemAdded;
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUserActionItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserAction action = mActions.get(position);
        ViewUserActionItemBinding binding = holder.binding;
        boolean isLast = position == mActions.size() - 1;
        binding.setUser(action);
        binding.setShouldHideDivider(isLast);
        bindBiometricSwitch(binding, action);
        binding.executePendingBindings();

        binding.getRoot().setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, v, adapterPosition, adapterPosition);
            }
        });

        if (isLast && mOnLastItemAdded != null) {
            mOnLastItemAdded.onLastItemAdded();
        }
    }

    /**
     * The switch shows only on the biometric row and reflects the stored biometric-login flag.
     * Turning it on needs usable, enrolled biometrics; it then asks for the password when no
     * login data is saved yet. Turning it off clears both biometric flags.
     */
    private void bindBiometricSwitch(ViewUserActionItemBinding binding, UserAction action) {
        boolean isBiometricRow = mContext.getString(R.string.biometric_title).equals(action.getTitle());
        // The listener is cleared first so that setting the current state does not fire it.
        binding.switchTouchId.setOnCheckedChangeListener(null);
        binding.switchTouchId.setVisibility(isBiometricRow ? View.VISIBLE : View.GONE);
        if (!isBiometricRow) {
            return;
        }
        binding.switchTouchId.setChecked(AppAdapter.prefs().getBiometricLogin()
                && AppAdapter.prefs().getIsBiometricPermissionGranted());
        binding.switchTouchId.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                if (BiometricUtils.canEnableBiometricToggle(mFragment)) {
                    AppAdapter.prefs().setIsBiometricPermissionGranted(true);
                    AppAdapter.prefs().setBiometricLogin(true);
                    BiometricUtils.showBiometricPrompt(mFragment, mContext);
                } else {
                    button.setChecked(false);
                }
            } else {
                AppAdapter.prefs().setIsBiometricPermissionGranted(false);
                AppAdapter.prefs().setBiometricLogin(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mActions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewUserActionItemBinding binding;

        ViewHolder(ViewUserActionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnLastItemAdded {
        void onLastItemAdded();
    }
}
