/*
 * Gives typed access to the contact information screen. It exposes six views: an upload icon, a
 * rounded user photo, a NestedScrollView, two RecyclerViews and a ContactInfoView. It also holds
 * eight @Bindable values: five phone strings, a date-of-birth string, a ProfileInfo and a
 * linked-profiles flag. The setters are abstract, so storing a value and refreshing the views are
 * left to the subclass. Each getter returns the protected field directly, so it reflects whatever
 * the subclass stored there. Inflating and binding go through DataBindingUtil with
 * fragment_contact_information and use the default component when none is given.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.views.ContactInfoView;

/**
 * Exposes the contact information screen: the photo, the special-needs row, and the groups and
 * linked-profiles lists, with the profile values to show.
 */
public abstract class FragmentContactInformationBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageViewUploadImage;
    /**
     * A RoundedImageView from the makeramen library, not a platform widget, so rounding options
     * come from that class.
     */
    @NonNull
    public final RoundedImageView imageViewUser;
    /**
     * Exposed so the screen can control scrolling of the whole form, for example scroll it back to
     * the top.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;
    /**
     * The two lists are separate RecyclerViews, so each one needs its own adapter.
     */
    @NonNull
    public final RecyclerView recycleViewLinkedProfiles;
    @NonNull
    public final RecyclerView recycleViewUserGroups;
    /**
     * A ContactInfoView from the app's views package rather than a plain text field, so its API
     * comes from that class.
     */
    @NonNull
    public final ContactInfoView textFieldSpecialNeeds;

    @Bindable
    protected String otherPhone;

    @Bindable
    protected String emergencyPhone;

    /**
     * A primitive boolean, so it reads false until a setter stores another value; the string and
     * ProfileInfo fields read null until set.
     */
    @Bindable
    protected boolean hasLinkedProfiles;

    @Bindable
    protected String cellPhone;

    @Bindable
    protected String homePhone;

    /**
     * The whole ProfileInfo object, not its separate values, so the layout can read any of its
     * members.
     */
    @Bindable
    protected ProfileInfo user;

    @Bindable
    protected String workPhone;

    @Bindable
    protected String dateOfBirth;

    protected FragmentContactInformationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageViewUploadImage
        , RoundedImageView imageViewUser
        , NestedScrollView nestedScrollView
        , RecyclerView recycleViewLinkedProfiles
        , RecyclerView recycleViewUserGroups
        , ContactInfoView textFieldSpecialNeeds
    ) {
        // The parent is constructed before the six view fields are assigned; the value fields
        // start at their defaults.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewUploadImage = imageViewUploadImage;
        this.imageViewUser = imageViewUser;
        this.nestedScrollView = nestedScrollView;
        this.recycleViewLinkedProfiles = recycleViewLinkedProfiles;
        this.recycleViewUserGroups = recycleViewUserGroups;
        this.textFieldSpecialNeeds = textFieldSpecialNeeds;
    }

    /**
     * Abstract: the subclass decides whether storing the value also triggers a rebind.
     */
    public abstract void setOtherPhone(@Nullable String otherPhone);

    @Nullable
    public String getOtherPhone() {
        // Returns the protected field without any copy or conversion.
        return otherPhone;
    }

    public abstract void setEmergencyPhone(@Nullable String emergencyPhone);

    @Nullable
    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    /**
     * Follows the same setter and getter pattern as the string properties, but for a boolean.
     */
    public abstract void setHasLinkedProfiles(boolean hasLinkedProfiles);

    public boolean getHasLinkedProfiles() {
        return hasLinkedProfiles;
    }

    public abstract void setCellPhone(@Nullable String cellPhone);

    @Nullable
    public String getCellPhone() {
        return cellPhone;
    }

    public abstract void setHomePhone(@Nullable String homePhone);

    @Nullable
    public String getHomePhone() {
        return homePhone;
    }

    /**
     * Accepts null, which leaves the layout with no profile to read from.
     */
    public abstract void setUser(@Nullable ProfileInfo user);

    @Nullable
    public ProfileInfo getUser() {
        return user;
    }

    public abstract void setWorkPhone(@Nullable String workPhone);

    @Nullable
    public String getWorkPhone() {
        return workPhone;
    }

    public abstract void setDateOfBirth(@Nullable String dateOfBirth);

    @Nullable
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    @NonNull
    public static FragmentContactInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a globally set component applies here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContactInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the new tree is also added to root; the cast relies on
        // DataBindingUtil returning this layout's binding.
        return (FragmentContactInformationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_contact_information, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContactInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with a null parent and no attaching, so the caller places the root itself.
        return (FragmentContactInformationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_contact_information, null, false, component);
    }

    public static FragmentContactInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContactInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must come from fragment_contact_information for the cast to yield this type.
        return (FragmentContactInformationBinding) bind(component, view, R.layout.fragment_contact_information);
    }
}
