/*
 * Keeps the billing address text fields in step with five String LiveData values of a
 * PaymentMethodsViewModel: two address lines, city, state and zip code. Setting the view model
 * marks bit 0x20, each LiveData change marks its own bit from 0x1 to 0x10, and invalidateAll marks
 * 0x40; executeBindings takes the bits under the instance lock and refreshes only the fields whose
 * bits are set. Each field's mask joins its own bit with 0x20 and 0x40, so a new model or a full
 * invalidate refreshes all five, while one LiveData emission touches one field. Observation runs
 * through five local field slots, 0 to 4, which executeBindings re-registers as it reads each
 * value.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public class FragmentEditBillingAddressBindingImpl extends FragmentEditBillingAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 hold views with ids but no expressions; slots 0 to 5 are the root and the
        // five text fields that the bindings write.
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.viewClickState, 7);
        sViewsWithIds.put(R.id.buttonsContainer, 8);
        sViewsWithIds.put(R.id.saveButton, 9);
        sViewsWithIds.put(R.id.keyBoardPadding, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentEditBillingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 through 10, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEditBillingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local field slots for LiveData registrations, one per observed
        // address value; slot numbers must agree between onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Space) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.ScrollView) bindings[6]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[1]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[2]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[3]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[4]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textFieldAddress1.setTag(null);
        this.textFieldAddress2.setTag(null);
        this.textFieldCity.setTag(null);
        this.textFieldState.setTag(null);
        this.textFieldZip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies above all per-field bits and inside every field mask, so the first
                // pass after construction reads and registers all five values.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 141 is the binding variable id of viewModel
        if (141 == variableId) {
            setViewModel((com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel) variable);
        }
        else {
            // Any other id reports false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The new model gets bit 0x20, which every field mask 0x61, 0x62, 0x64, 0x68 and 0x70
            // includes, so all five values are re-read from it and the registrations move from the
            // old model's LiveData to the new model's.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetAddressLine2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGetState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetZipCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGetAddressLine1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelGetCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    private boolean onChangeViewModelGetAddressLine2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetAddressLine2, int fieldId) {
        // Any other fieldId is ignored and returns false, so no rebind follows; the same holds for
        // the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetState, int fieldId) {
        // Bit 0x2 falls only inside mask 0x62, so only the state field is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetZipCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetZipCode, int fieldId) {
        // Bit 0x4 falls only inside mask 0x64, so only the zip field is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetAddressLine1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetAddressLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetCity, int fieldId) {
        // Bit 0x10 falls only inside mask 0x70, so only the city field is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a LiveData change landing during the view
            // writes sets a new bit and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetAddressLine2 = null;
        java.lang.String viewModelGetAddressLine2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetState = null;
        java.lang.String viewModelGetStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetZipCode = null;
        java.lang.String viewModelGetZipCodeGetValue = null;
        com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetAddressLine1 = null;
        java.lang.String viewModelGetAddressLine1GetValue = null;
        java.lang.String viewModelGetCityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetCity = null;

        // 0x7f is all seven bits, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAddressLine2()
                        viewModelGetAddressLine2 = viewModel.getAddressLine2();
                    }
                    updateLiveDataRegistration(0, viewModelGetAddressLine2);


                    // A LiveData that has never been given a value returns null from getValue, and
                    // that null clears the field.
                    if (viewModelGetAddressLine2 != null) {
                        // read viewModel.getAddressLine2().getValue()
                        viewModelGetAddressLine2GetValue = viewModelGetAddressLine2.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getState()
                        viewModelGetState = viewModel.getState();
                    }
                    updateLiveDataRegistration(1, viewModelGetState);


                    if (viewModelGetState != null) {
                        // read viewModel.getState().getValue()
                        viewModelGetStateGetValue = viewModelGetState.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getZipCode()
                        viewModelGetZipCode = viewModel.getZipCode();
                    }
                    updateLiveDataRegistration(2, viewModelGetZipCode);


                    if (viewModelGetZipCode != null) {
                        // read viewModel.getZipCode().getValue()
                        viewModelGetZipCodeGetValue = viewModelGetZipCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAddressLine1()
                        viewModelGetAddressLine1 = viewModel.getAddressLine1();
                    }
                    updateLiveDataRegistration(3, viewModelGetAddressLine1);


                    if (viewModelGetAddressLine1 != null) {
                        // read viewModel.getAddressLine1().getValue()
                        viewModelGetAddressLine1GetValue = viewModelGetAddressLine1.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCity()
                        viewModelGetCity = viewModel.getCity();
                    }
                    updateLiveDataRegistration(4, viewModelGetCity);


                    if (viewModelGetCity != null) {
                        // read viewModel.getCity().getValue()
                        viewModelGetCityGetValue = viewModelGetCity.getValue();
                    }
            }
        }
        // Each setter is gated by the same mask used to read its value, so a field is written only
        // when its value was read in this pass; unread values stay null and must not reach a
        // field.
        if ((dirtyFlags & 0x68L) != 0) {

            this.textFieldAddress1.setText(viewModelGetAddressLine1GetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.textFieldAddress2.setText(viewModelGetAddressLine2GetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.textFieldCity.setText(viewModelGetCityGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.textFieldState.setText(viewModelGetStateGetValue);
        }
        // Example: with flags 0x40 from invalidateAll all five masks match, so every field is
        // written, null values included.
        if ((dirtyFlags & 0x64L) != 0) {

            this.textFieldZip.setText(viewModelGetZipCodeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
