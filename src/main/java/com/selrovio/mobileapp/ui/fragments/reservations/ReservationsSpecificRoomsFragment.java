/*
 * Shows the specific rooms held by the activity-scoped ReservationsViewModel and lets the user
 * toggle which ones are chosen. onPrepare copies the view model's current selection into a local
 * list and observes the available rooms, handing both lists to the adapter. setupView builds that
 * adapter, and the observer uses it when rooms arrive. Row taps add or remove a room from the
 * local selection and swap the row background. Only the OK menu item writes the selection back to
 * the view model before popping the back stack, and tapping a row's short description opens a
 * dialog with that text.
 */
package com.selrovio.mobileapp.ui.fragments.reservations;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.reservations.SpecificRoomsAdapter;
import com.selrovio.mobileapp.data.reservation.ReservationResource;
import com.selrovio.mobileapp.databinding.FragmentReservationsSelectListBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.ReservationsViewModel;

import java.util.ArrayList;
import java.util.List;

public class ReservationsSpecificRoomsFragment extends BaseToolbarFragment<FragmentReservationsSelectListBinding> {
    private SpecificRoomsAdapter mAdapter;
    /**
     * Latest rooms from the view model; adapter positions index into this list in the item click
     * listener.
     */
    private List<ReservationResource> mSpecificRooms;
    /**
     * Working copy of the selection, built as a new list in onPrepare, so toggling rooms leaves
     * the view model's value untouched until OK is pressed.
     */
    private List<ReservationResource> mChosenSpecificRooms;
    private ReservationsViewModel mReservationsViewModel;

    /**
     * Replaced from the fragment arguments in onPrepare; it stays empty when there are no
     * arguments.
     */
    private String mTitle = "";

    @Override
    protected String getToolbarTitle() {
        return mTitle;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.okay_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuOkay) {
            // Publishes the working selection, so observers of the clicked resources receive the
            // list as toggled here.
            mReservationsViewModel.getClickedSpecificResources().setValue(mChosenSpecificRooms);

            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        if (getArguments() != null && getActivity() != null) {
            mTitle = getArguments().getString("KEY_SPECIFIC_ROOM_TITLE");
        }
        // Scoped to the activity, so the same view model instance is shared with other fragments
        // of that activity.
        mReservationsViewModel = ViewModelProviders.of(getBaseActivity()).get(ReservationsViewModel.class);

        mChosenSpecificRooms = new ArrayList<>();
        // Copies the earlier selection so that reopening this screen shows the previously chosen
        // rooms as active.
        if (mReservationsViewModel.getClickedSpecificResources().getValue() != null) {
            mChosenSpecificRooms.addAll(mReservationsViewModel.getClickedSpecificResources().getValue());
        }

        // Each emission rebinds the adapter with the new rooms and the current selection, so
        // chosen rows stay highlighted after a refresh.
        mReservationsViewModel.getReservationSpecificResources().observe(this, specificRooms -> {
            if (specificRooms != null) {
                mSpecificRooms = specificRooms;
                mAdapter.setData(mSpecificRooms, mChosenSpecificRooms);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reservations_select_list;
    }

    @Override
    protected void setupView() {
        super.setupView();
        getActivity().setTitle(mTitle);

        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        mAdapter = new SpecificRoomsAdapter(getBaseActivity(), getItemClickListener(), getTextClickListener());
        binding.recyclerView.setAdapter(mAdapter);
    }

    private AdapterView.OnItemClickListener getItemClickListener() {
        return (parent, view, position, id) -> {
            // Uses the list position to find the room, so it relies on the adapter showing rooms
            // in the same order as mSpecificRooms; contains and remove use ReservationResource
            // equality.
            ReservationResource hostResource = mSpecificRooms.get(position);
            if (!mChosenSpecificRooms.contains(hostResource)) {
                mChosenSpecificRooms.add(hostResource);
                view.setBackground(AppAdapter.resources().getDrawable(R.drawable.locations_active_oval));
            } else {
                mChosenSpecificRooms.remove(hostResource);
                view.setBackground(AppAdapter.resources().getDrawable(R.drawable.locations_inactive_oval));
            }
        };
    }

    private SpecificRoomsAdapter.IOnShortDescriptionClickListener getTextClickListener() {
        return text -> {
            // Stays empty when no service has been chosen, giving a dialog with no title.
            String title = "";

            if (mReservationsViewModel.getChosenService().getValue() != null) {
                String serviceTitle = mReservationsViewModel.getChosenService().getValue().getResourceTitle();
                // Capitalises only the first letter of the service title, e.g. "massage" becomes
                // "Massage", before inserting it into the string resource.
                title = getString(R.string.reservation_specific_room_item_dialog_title,
                                  serviceTitle.substring(0, 1).toUpperCase() + serviceTitle.substring(1));
            }
            new MaterialDialog.Builder(getActivity()).title(title).positiveText(R.string.ok).content(text).show();
        };
    }
}
