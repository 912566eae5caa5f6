/*
 * Shows the contact details of one profile, taken from the activity-scoped login view model's
 * profile list. The profile is chosen by an id argument, falling back to the selected profile id
 * in preferences. The other profiles appear as linked entries, and tapping one pushes a new
 * instance of this fragment for that id. The profile's user groups appear in a second list. Phones
 * are formatted to US form and the birth date reformatted, and long special-needs text opens in a
 * dialog. The menu leads to the edit screen.
 */
package com.selrovio.mobileapp.ui.fragments.user;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.ContactInfoDependentsAdapter;
import com.selrovio.mobileapp.adapters.user.LinkedProfilesAdapter;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.data.profile.UserGroup;
import com.selrovio.mobileapp.databinding.FragmentContactInformationBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.LoginViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ContactInformationFragment extends BaseToolbarFragment<FragmentContactInformationBinding> {

    /**
     * The value the server sends for a missing birth date; it is shown as no date.
     */
    private final String EMPTY_DOB = "0000-00-00";

    private LinkedProfilesAdapter mLinkedProfilesAdapter;
    private ContactInfoDependentsAdapter mContactInfoDependentsAdapter;

    private int mProfileId;
    private ProfileInfo mSelectedInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_information;
    }

    @Override
    protected String getToolbarTitle() {
        // Left empty until the profile loads, when the observer sets the first name as the title.
        return "";
    }

    @Override
    protected void setupView() {
        super.setupView();

        List<UserGroup> userGroups = new ArrayList<>();

        ContactInformationFragment fragment = this;
        // The callback gets the tapped profile's id and opens another instance of this screen with
        // that id as its argument.
        mLinkedProfilesAdapter = new LinkedProfilesAdapter(getActivity(), new ArrayList<>(), id -> {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_PROFILE_ID", id);
            fragment.replaceFragment(ContactInformationFragment.class.getName(), bundle, true, true);
        });
        // Starts with an empty group list; setData replaces it once the profile is found.
        mContactInfoDependentsAdapter = new ContactInfoDependentsAdapter(getActivity(), userGroups, null);

        binding.recycleViewUserGroups.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycleViewUserGroups.setAdapter(mContactInfoDependentsAdapter);

        binding.recycleViewLinkedProfiles.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycleViewLinkedProfiles.setAdapter(mLinkedProfilesAdapter);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        if (getArguments() != null) {
            // If the arguments lack the id key, getInt returns the preferences default.
            mProfileId = getArguments().getInt("KEY_PROFILE_ID", AppAdapter.prefs().getSelectedProfileId());
        } else {
            mProfileId = AppAdapter.prefs().getSelectedProfileId();
        }

        LoginViewModel model = ViewModelProviders.of(getBaseActivity(), new ViewModelFactory(getBaseActivity(), this))
                .get(LoginViewModel.class);

        //Ensure that profiles already loaded
        model.getProfiles();

        ContactInformationFragment fragment = this;
        // Runs on every emission of the shared profiles list. Null or empty data is ignored, so
        // the screen stays unbound until profiles arrive.
        model.getProfilesLiveData().observe(this, profilesResource -> {
            if (profilesResource != null && profilesResource.data != null && !profilesResource.data.isEmpty()) {
                for (ProfileInfo profileInfo : profilesResource.data) {
                    // If a later emission has no match, mSelectedInfo keeps the profile found
                    // earlier.
                    if (profileInfo.getUserId() == mProfileId) {
                        mSelectedInfo = profileInfo;
                        break;
                    }
                }

                if (mSelectedInfo == null) {
                    // With no profile matching the id, nothing is bound and the linked list stays
                    // empty.
                    return;
                }

                //set first name to toolbar if it have been loaded
                String firstName = mSelectedInfo.getFirstName();
                if (!TextUtil.isEmpty(firstName) && fragment.getActivity() != null) {
                    fragment.getActivity().setTitle(getString(R.string.profile_title, firstName));
                }

                //Removing selected profile from the list
                List<ProfileInfo> data = new ArrayList<>(profilesResource.data);
                // A copy is edited so the view model's list is left unchanged. Example: three
                // profiles with the second selected leave two linked entries, and
                // hasLinkedProfiles becomes true.
                data.remove(mSelectedInfo);

                mLinkedProfilesAdapter.setData(data);
                mContactInfoDependentsAdapter.setData(mSelectedInfo.getUserGroups());
                binding.setHasLinkedProfiles(data.size() > 0);

                binding.setUser(mSelectedInfo);
                binding.textFieldSpecialNeeds.checkEllipsizing();
                binding.setDateOfBirth(fragment.getFormattedDateOfBirth(mSelectedInfo.getDateOfBirth()));
                binding.setCellPhone(TextUtil.parseNumberToUSFormat(mSelectedInfo.getCellPhone()));
                binding.setHomePhone(TextUtil.parseNumberToUSFormat(mSelectedInfo.getHomePhone()));
                binding.setWorkPhone(TextUtil.parseNumberToUSFormat(mSelectedInfo.getWorkPhone()));
                binding.setOtherPhone(TextUtil.parseNumberToUSFormat(mSelectedInfo.getOtherPhone()));
                binding.setEmergencyPhone(TextUtil.parseNumberToUSFormat(mSelectedInfo.getEmergencyPhone()));

                ResourceUtil.loadImgWithGlide(binding.imageViewUser,
                        mSelectedInfo.getUserpic(),
                        R.drawable.ic_person);

                //Updating info
                binding.executePendingBindings();

                // Set again on each emission, replacing the earlier listener. At click time it
                // reads mSelectedInfo and opens the dialog only when the text is cut off on
                // screen.
                binding.textFieldSpecialNeeds.setOnClickListener(v -> {
                    if (binding.textFieldSpecialNeeds.isEllipsized()) {
                        //Showing special needs dialog
                        fragment.initInputDialog(mSelectedInfo.getSpecialNeeds());
                    }
                });
            }
        });
    }

    /**
     * Returns null for an empty value, for the empty-date sentinel, or for text that does not
     * parse. Otherwise it reformats from the year-based pattern to the month-based pattern given
     * in string resources.
     */
    private String getFormattedDateOfBirth(String serverDate) {
        if (TextUtil.isEmpty(serverDate) || EMPTY_DOB.equals(serverDate)) {
            return null;
        }

        // Both formats use an English locale, so parsing and month names do not depend on the
        // device language.
        SimpleDateFormat serverFormat = new SimpleDateFormat(getString(R.string.year_date_format), Locale.ENGLISH);
        SimpleDateFormat clientFormat = new SimpleDateFormat(getString(R.string.month_date_format), Locale.ENGLISH);

        Date date = null;
        try {
            date = serverFormat.parse(serverDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date != null ? clientFormat.format(date) : null;
    }

    /**
     * Show special needs information
     *
     * @param hint - text that represent special needs information
     */
    private void initInputDialog(String hint) {

        // A read-only dialog showing the full special-needs text, with only an OK button.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.special_needs_dialog_title)
                .positiveText(R.string.ok)
                .content(hint)
                .show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.contact_info_menu, menu);
        // Tints the inflated menu icons with the toolbar icon colour.
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menuEditContactInfo) {
            // The edit screen replaces this one; returning true marks the menu item as handled.
            replaceFragment(EditContactInformationFragment.class, true);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_profile_info);
    }

}
