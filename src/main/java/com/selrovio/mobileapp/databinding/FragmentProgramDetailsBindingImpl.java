/*
 * Binds a program-details screen's views to eight variables: a ProgramInfo, plus separately
 * supplied fee, instructors, authorization flag, location name, time, days of week and an
 * instructor-arrow flag. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits, derives
 * texts and visibilities only for inputs whose bits are set, and writes only the views that depend
 * on them. Bit 0x100, set by invalidateAll from the constructor, makes the first pass fill every
 * view. Most rows are hidden with View.GONE when their text is empty.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.utils.TextUtil;

/**
 * Concrete binding behind FragmentProgramDetailsBinding; the base class holds the public view
 * fields and the m-prefixed variable fields that the setters here assign.
 */
public class FragmentProgramDetailsBindingImpl extends FragmentProgramDetailsBinding  {

    /**
     * Stays null because the layout includes no other layouts through this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource IDs of views with no binding expression to slots 32 to 49 of the
        // bindings array; slots 0 to 31 hold the root and the views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewCalendar, 32);
        sViewsWithIds.put(R.id.imageViewShare, 33);
        sViewsWithIds.put(R.id.textViewLocationTitle, 34);
        sViewsWithIds.put(R.id.textViewServiceTitle, 35);
        sViewsWithIds.put(R.id.textViewResourceTitle, 36);
        sViewsWithIds.put(R.id.textViewContactTitle, 37);
        sViewsWithIds.put(R.id.textViewDatesTitle, 38);
        sViewsWithIds.put(R.id.textViewGroupNameTitle, 39);
        sViewsWithIds.put(R.id.textViewDayOfWeekTitle, 40);
        sViewsWithIds.put(R.id.textViewTimeTitle, 41);
        sViewsWithIds.put(R.id.textViewAgeRangeTitle, 42);
        sViewsWithIds.put(R.id.textViewCapacityTitle, 43);
        sViewsWithIds.put(R.id.textViewNonMemberFeeTitle, 44);
        sViewsWithIds.put(R.id.relativeLayoutMeetings, 45);
        sViewsWithIds.put(R.id.textViewNumberOfMeetings, 46);
        sViewsWithIds.put(R.id.imageViewMeetingsShevron, 47);
        sViewsWithIds.put(R.id.relativeLayoutBottom, 48);
        sViewsWithIds.put(R.id.bottomLayoutText, 49);
    }
    // views
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * Each row layout is kept so its visibility can be toggled as a whole, while the matching
     * TextView beside it receives the text.
     */
    @NonNull
    private final android.widget.RelativeLayout datesLayout;
    @NonNull
    private final android.widget.TextView datesText;
    @NonNull
    private final android.widget.RelativeLayout groupLayout;
    @NonNull
    private final android.widget.TextView groupText;
    @NonNull
    private final android.widget.RelativeLayout daysOfWeekLayout;
    @NonNull
    private final android.widget.TextView daysOfWeekText;
    @NonNull
    private final android.widget.RelativeLayout timeLayout;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.RelativeLayout ageRangeLayout;
    @NonNull
    private final android.widget.TextView ageRangeText;
    @NonNull
    private final android.widget.RelativeLayout capacityLayout;
    @NonNull
    private final android.widget.TextView capacityText;
    @NonNull
    private final android.widget.RelativeLayout locationLayout;
    @NonNull
    private final android.widget.TextView feeText;
    @NonNull
    private final android.widget.RelativeLayout feeLayout;
    @NonNull
    private final android.widget.TextView nonMemberFeeText;
    @NonNull
    private final android.widget.TextView instructorsText;
    @NonNull
    private final android.widget.TextView locationText;
    @NonNull
    private final android.view.View instructorsDivider;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.RelativeLayout departmentLayout;
    @NonNull
    private final android.widget.TextView departmentText;
    @NonNull
    private final android.widget.RelativeLayout resourceLayout;
    @NonNull
    private final android.widget.TextView resourceText;
    @NonNull
    private final android.widget.RelativeLayout sessionLayout;
    @NonNull
    private final android.widget.TextView sessionText;
    @NonNull
    private final android.widget.RelativeLayout memberFeeLayout;

    /**
     * Bits 0x1 to 0x80 mark fee, program, instructors, isAuthorized, locationName, time,
     * shouldShowInstructorArrow and daysOfWeek, in that order, and 0x100 marks a full refresh; the
     * -1 start is replaced by 0x100 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentProgramDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 is the length of the bindings array, indexes 0 to 49, which covers both the tagged
        // views and the ID-mapped slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Pulls every view out of the bindings array by slot index; each slot must hold a view of the
     * cast type, or construction fails with ClassCastException.
     */
    private FragmentProgramDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views the base class exposes in its parameter order; the 0 is the number of
        // observable local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[49]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[47]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            );
        // Clearing each tag drops the marker mapBindings used to find the view, so the views carry
        // no tag once they are mapped.
        this.coordinatorLayoutRootContainer.setTag(null);
        this.imageViewInstructorShevron.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.datesLayout = (android.widget.RelativeLayout) bindings[10];
        this.datesLayout.setTag(null);
        this.datesText = (android.widget.TextView) bindings[11];
        this.datesText.setTag(null);
        this.groupLayout = (android.widget.RelativeLayout) bindings[12];
        this.groupLayout.setTag(null);
        this.groupText = (android.widget.TextView) bindings[13];
        this.groupText.setTag(null);
        this.daysOfWeekLayout = (android.widget.RelativeLayout) bindings[14];
        this.daysOfWeekLayout.setTag(null);
        this.daysOfWeekText = (android.widget.TextView) bindings[15];
        this.daysOfWeekText.setTag(null);
        this.timeLayout = (android.widget.RelativeLayout) bindings[16];
        this.timeLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[17];
        this.timeText.setTag(null);
        this.ageRangeLayout = (android.widget.RelativeLayout) bindings[18];
        this.ageRangeLayout.setTag(null);
        this.ageRangeText = (android.widget.TextView) bindings[19];
        this.ageRangeText.setTag(null);
        this.locationLayout = (android.widget.RelativeLayout) bindings[2];
        this.locationLayout.setTag(null);
        this.capacityLayout = (android.widget.RelativeLayout) bindings[20];
        this.capacityLayout.setTag(null);
        this.capacityText = (android.widget.TextView) bindings[21];
        this.capacityText.setTag(null);
        this.memberFeeLayout = (android.widget.RelativeLayout) bindings[22];
        this.memberFeeLayout.setTag(null);
        this.feeText = (android.widget.TextView) bindings[24];
        this.feeText.setTag(null);
        this.feeLayout = (android.widget.RelativeLayout) bindings[25];
        this.feeLayout.setTag(null);
        this.nonMemberFeeText = (android.widget.TextView) bindings[26];
        this.nonMemberFeeText.setTag(null);
        this.instructorsText = (android.widget.TextView) bindings[28];
        this.instructorsText.setTag(null);
        this.locationText = (android.widget.TextView) bindings[3];
        this.locationText.setTag(null);
        this.instructorsDivider = (android.view.View) bindings[30];
        this.instructorsDivider.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[31];
        this.descriptionText.setTag(null);
        this.departmentLayout = (android.widget.RelativeLayout) bindings[4];
        this.departmentLayout.setTag(null);
        this.departmentText = (android.widget.TextView) bindings[5];
        this.departmentText.setTag(null);
        this.resourceLayout = (android.widget.RelativeLayout) bindings[6];
        this.resourceLayout.setTag(null);
        this.resourceText = (android.widget.TextView) bindings[7];
        this.resourceText.setTag(null);
        this.sessionLayout = (android.widget.RelativeLayout) bindings[8];
        this.sessionLayout.setTag(null);
        this.sessionText = (android.widget.TextView) bindings[9];
        this.sessionText.setTag(null);
        this.relativeLayoutInstructor.setTag(null);
        this.textViewMemberFeeTitle.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Ensures the first executeBindings pass runs every block, because each dirty mask below
        // includes 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (99 == variableId) {
            setFee((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setProgram((com.selrovio.mobileapp.data.ProgramInfo) variable);
        }
        else if (106 == variableId) {
            setInstructors((java.lang.String) variable);
        }
        else if (108 == variableId) {
            setIsAuthorized((java.lang.Boolean) variable);
        }
        else if (67 == variableId) {
            setLocationName((java.lang.String) variable);
        }
        else if (170 == variableId) {
            setTime((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setShouldShowInstructorArrow((java.lang.Boolean) variable);
        }
        else if (125 == variableId) {
            setDaysOfWeek((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFee(@Nullable java.lang.String Fee) {
        this.mFee = Fee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setProgram(@Nullable com.selrovio.mobileapp.data.ProgramInfo Program) {
        this.mProgram = Program;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setInstructors(@Nullable java.lang.String Instructors) {
        this.mInstructors = Instructors;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setIsAuthorized(boolean IsAuthorized) {
        this.mIsAuthorized = IsAuthorized;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setLocationName(@Nullable java.lang.String LocationName) {
        this.mLocationName = LocationName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setShouldShowInstructorArrow(boolean ShouldShowInstructorArrow) {
        this.mShouldShowInstructorArrow = ShouldShowInstructorArrow;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setDaysOfWeek(@Nullable java.lang.String DaysOfWeek) {
        this.mDaysOfWeek = DaysOfWeek;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fee = mFee;
        com.selrovio.mobileapp.data.ProgramInfo program = mProgram;
        java.lang.String instructors = mInstructors;
        boolean isAuthorized = mIsAuthorized;
        java.lang.String locationName = mLocationName;
        java.lang.String time = mTime;
        boolean shouldShowInstructorArrow = mShouldShowInstructorArrow;
        java.lang.String daysOfWeek = mDaysOfWeek;
        // 0 is View.VISIBLE, so feeLayout stays shown unless the later fee check sets it to GONE.
        int feeLayoutVisibility = 0;
        boolean isGroup;
        boolean startDateEmpty;
        boolean ageRangeEmpty;
        int capacityLayoutVisibility;
        java.lang.String endDate;
        int resourceLayoutVisibility;
        java.lang.String dates;
        int memberFeeLayoutVisibility;
        java.lang.String capacity;
        java.lang.String department;
        java.lang.String itemName;
        int departmentLayoutVisibility;
        java.lang.String resource;
        int descriptionVisibility;
        java.lang.String description;
        java.lang.String ageRange;
        java.lang.String session;
        int sessionLayoutVisibility;
        java.lang.String nonMemberFee;
        // 0x102 means the program changed or a full refresh is pending; every ProgramInfo-derived
        // value is recomputed together in this block.
        if ((dirtyFlags & 0x102L) != 0) {
            java.lang.String memberFee;
            java.lang.String startDate;
            // A null program leaves every field null and isGroup false, so all of its rows are
            // treated as empty and hidden.
            if (program != null) {
                capacity = program.getCapacity();
                department = program.getDepartment();
                isGroup = program.isGroup();
                itemName = program.getItemName();
                startDate = program.getStartDate();
                nonMemberFee = program.getNonMemberFee();
                resource = program.getResource();
                endDate = program.getEndDate();
                memberFee = program.getMemberFee();
                description = program.getDescription();
                ageRange = program.getAgeRange();
                session = program.getSession();
            }
            else {
                capacity = null;
                department = null;
                itemName = null;
                nonMemberFee = null;
                resource = null;
                memberFee = null;
                description = null;
                ageRange = null;
                session = null;
                startDate = null;
                endDate = null;
                isGroup = false;
            }
            // Later steps test the bits set here: 0x400 allows the group row check, and 0x800000
            // allows reading the program name for the title.
            if (isGroup) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800000L;
            }
            boolean capacityEmpty = TextUtil.isEmpty(capacity);
            boolean departmentEmpty = TextUtil.isEmpty(department);
            startDateEmpty = TextUtil.isEmpty(startDate);
            // Builds the range text in two steps; for start "S" and end "E", dates becomes "S -
            // E". With an empty start the prefix is still built, but the row is hidden further
            // down.
            java.lang.String datesPrefix = startDate + " - ";
            boolean resourceEmpty = TextUtil.isEmpty(resource);
            boolean memberFeeEmpty = TextUtil.isEmpty(memberFee);
            boolean descriptionEmpty = TextUtil.isEmpty(description);
            ageRangeEmpty = TextUtil.isEmpty(ageRange);
            boolean sessionEmpty = TextUtil.isEmpty(session);
            // Always true inside this block because dirtyFlags only gains bits after the outer
            // check. Each branch records whether its field was empty or filled.
            if ((dirtyFlags & 0x102L) != 0) {
                if (capacityEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {
                if (departmentEmpty) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {
                if (startDateEmpty) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {
                if (resourceEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {
                if (memberFeeEmpty) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {
                if (descriptionEmpty) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {
                if (ageRangeEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {
                if (sessionEmpty) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            // Each row is GONE when TextUtil.isEmpty reports its text empty and VISIBLE otherwise.
            capacityLayoutVisibility = ((capacityEmpty) ? (View.GONE) : (View.VISIBLE));
            departmentLayoutVisibility = ((departmentEmpty) ? (View.GONE) : (View.VISIBLE));
            dates = datesPrefix + endDate;
            sessionLayoutVisibility = ((sessionEmpty) ? (View.GONE) : (View.VISIBLE));
            resourceLayoutVisibility = ((resourceEmpty) ? (View.GONE) : (View.VISIBLE));
            memberFeeLayoutVisibility = ((memberFeeEmpty) ? (View.GONE) : (View.VISIBLE));
            descriptionVisibility = ((descriptionEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            dates = null;
            endDate = null;
            ageRange = null;
            itemName = null;
            capacity = null;
            nonMemberFee = null;
            department = null;
            resource = null;
            description = null;
            session = null;
            capacityLayoutVisibility = 0;
            isGroup = false;
            startDateEmpty = false;
            ageRangeEmpty = false;
            resourceLayoutVisibility = 0;
            departmentLayoutVisibility = 0;
            sessionLayoutVisibility = 0;
            descriptionVisibility = 0;
            memberFeeLayoutVisibility = 0;
        }
        int instructorsVisibility;
        // 0x104 covers an instructors change or a full refresh.
        if ((dirtyFlags & 0x104L) != 0) {
            boolean instructorsEmpty = TextUtil.isEmpty(instructors);
            if (instructorsEmpty) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            instructorsVisibility = ((instructorsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            instructorsVisibility = 0;
        }
        java.lang.String memberFeeTitle;
        // 0x10a covers a program change, an authorization change or a full refresh. Only
        // authorization decides the title text, but both inputs decide whether feeLayout is
        // hidden.
        if ((dirtyFlags & 0x10aL) != 0) {
            if ((dirtyFlags & 0x108L) != 0) {
                if (isAuthorized) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Setting 0x20000000000 for unauthorized users is what later allows the non-member fee
            // to be examined.
            if ((dirtyFlags & 0x10aL) != 0) {
                if (isAuthorized) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            if ((dirtyFlags & 0x108L) != 0) {
                // authorized users see a single fee, others the member fee
                memberFeeTitle = ((isAuthorized) ? (textViewMemberFeeTitle.getResources().getString(R.string.fee_label)) : (textViewMemberFeeTitle.getResources().getString(R.string.member_fee_label)));
            }
            else {
                memberFeeTitle = null;
            }
        }
        else {
            memberFeeTitle = null;
        }
        int locationLayoutVisibility;
        // 0x110 covers a location name change or a full refresh.
        if ((dirtyFlags & 0x110L) != 0) {
            boolean locationNameEmpty = TextUtil.isEmpty(locationName);
            if (locationNameEmpty) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
            locationLayoutVisibility = ((locationNameEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            locationLayoutVisibility = 0;
        }
        int timeLayoutVisibility;
        // 0x120 covers a time change or a full refresh.
        if ((dirtyFlags & 0x120L) != 0) {
            boolean timeEmpty = TextUtil.isEmpty(time);
            if (timeEmpty) {
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
            }
            timeLayoutVisibility = ((timeEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            timeLayoutVisibility = 0;
        }
        int instructorArrowVisibility;
        // 0x140 covers an arrow flag change or a full refresh.
        if ((dirtyFlags & 0x140L) != 0) {
            if (shouldShowInstructorArrow) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            instructorArrowVisibility = ((shouldShowInstructorArrow) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            instructorArrowVisibility = 0;
        }
        int daysOfWeekLayoutVisibility;
        // 0x180 covers a days-of-week change or a full refresh.
        if ((dirtyFlags & 0x180L) != 0) {
            boolean daysOfWeekEmpty = TextUtil.isEmpty(daysOfWeek);
            if (daysOfWeekEmpty) {
                    dirtyFlags |= 0x400000000000L;
            }
            else {
                    dirtyFlags |= 0x200000000000L;
            }
            daysOfWeekLayoutVisibility = ((daysOfWeekEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            daysOfWeekLayoutVisibility = 0;
        }
        java.lang.String programName;
        boolean hideNonMemberFee;
        // The mask combines the not-a-group bit and the not-authorized bit, so either case enters
        // this block.
        if ((dirtyFlags & 0x20000800000L) != 0) {
            // The program name is read only for non-group programs, because groups use the item
            // name as their title.
            programName = (dirtyFlags & 0x800000L) != 0 && program != null ? program.getProgramName() : null;
            if ((dirtyFlags & 0x20000000000L) != 0) {
                if (program != null) {
                    // Reloads the non-member fee from the program, because an authorization-only
                    // change skips the 0x102 block and would otherwise leave it null.
                    nonMemberFee = program.getNonMemberFee();
                }
                hideNonMemberFee = TextUtil.isEmpty(nonMemberFee);
            }
            else {
                hideNonMemberFee = false;
            }
        }
        else {
            programName = null;
            hideNonMemberFee = false;
        }
        boolean hideAgeRange;
        // 0x200000 is set only when the age range is non-empty. For ageRange "0 - 99" the row is
        // hidden, while "5 - 12" stays visible.
        if ((dirtyFlags & 0x200000L) != 0 && ageRange != null) {
            // the full age range is not worth showing
            hideAgeRange = ageRange.equals("0 - 99");
        }
        else {
            hideAgeRange = false;
        }
        boolean hideDates;
        // 0x8000000000 means a start date exists; then the row hides only if the end date is
        // empty. For example, start "S" with end "" hides it.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            hideDates = TextUtil.isEmpty(endDate);
        }
        else {
            hideDates = false;
        }
        boolean showGroup;
        // 0x400 is set only for groups; the group row shows only when the item name is also
        // non-empty.
        if ((dirtyFlags & 0x400L) != 0) {
            showGroup = !TextUtil.isEmpty(itemName);
        }
        else {
            showGroup = false;
        }
        int ageRangeLayoutVisibility;
        int groupLayoutVisibility;
        int datesLayoutVisibility;
        java.lang.String title;
        // Adds the empty-field cases to the flags computed above: an empty age range or empty
        // start date forces the row hidden, whatever the earlier checks found.
        if ((dirtyFlags & 0x102L) != 0) {
            if (!isGroup) {
                showGroup = false;
            }
            if (ageRangeEmpty) {
                hideAgeRange = true;
            }
            // Groups take their title from the item name and other programs from the program name.
            title = ((isGroup) ? (itemName) : (programName));
            if (startDateEmpty) {
                hideDates = true;
            }
            if (showGroup) {
                    dirtyFlags |= 0x1000000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000000L;
            }
            if ((dirtyFlags & 0x102L) != 0) {
                if (hideAgeRange) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {
                if (hideDates) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            ageRangeLayoutVisibility = ((hideAgeRange) ? (View.GONE) : (View.VISIBLE));
            groupLayoutVisibility = ((showGroup) ? (View.VISIBLE) : (View.GONE));
            datesLayoutVisibility = ((hideDates) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            title = null;
            ageRangeLayoutVisibility = 0;
            datesLayoutVisibility = 0;
            groupLayoutVisibility = 0;
        }
        // Authorized users always lose feeLayout. Others lose it only when the non-member fee is
        // empty, e.g. an unauthorized user with fee "10" keeps it visible.
        if ((dirtyFlags & 0x10aL) != 0) {
            if (isAuthorized) {
                hideNonMemberFee = true;
            }
            if (hideNonMemberFee) {
                    dirtyFlags |= 0x1000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000L;
            }
            if (hideNonMemberFee) {
                feeLayoutVisibility = View.GONE;
            }
        }
        // From here each view is written only when a bit it depends on is set, so a change to one
        // input leaves unrelated views untouched.
        if ((dirtyFlags & 0x140L) != 0) {
            this.imageViewInstructorShevron.setVisibility(instructorArrowVisibility);
        }
        // memberFeeLayout is toggled by the member fee from the program, while feeText inside the
        // fee rows is written separately from the fee variable under mask 0x101.
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            this.datesLayout.setVisibility(datesLayoutVisibility);
            TextViewBindingAdapter.setText(this.datesText, dates);
            this.groupLayout.setVisibility(groupLayoutVisibility);
            TextViewBindingAdapter.setText(this.groupText, itemName);
            this.ageRangeLayout.setVisibility(ageRangeLayoutVisibility);
            TextViewBindingAdapter.setText(this.ageRangeText, ageRange);
            this.capacityLayout.setVisibility(capacityLayoutVisibility);
            TextViewBindingAdapter.setText(this.capacityText, capacity);
            this.memberFeeLayout.setVisibility(memberFeeLayoutVisibility);
            TextViewBindingAdapter.setText(this.nonMemberFeeText, nonMemberFee);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionText.setVisibility(descriptionVisibility);
            this.departmentLayout.setVisibility(departmentLayoutVisibility);
            TextViewBindingAdapter.setText(this.departmentText, department);
            this.resourceLayout.setVisibility(resourceLayoutVisibility);
            TextViewBindingAdapter.setText(this.resourceText, resource);
            this.sessionLayout.setVisibility(sessionLayoutVisibility);
            TextViewBindingAdapter.setText(this.sessionText, session);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.daysOfWeekLayout.setVisibility(daysOfWeekLayoutVisibility);
            TextViewBindingAdapter.setText(this.daysOfWeekText, daysOfWeek);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.timeLayout.setVisibility(timeLayoutVisibility);
            TextViewBindingAdapter.setText(this.timeText, time);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.locationLayout.setVisibility(locationLayoutVisibility);
            TextViewBindingAdapter.setText(this.locationText, locationName);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.feeText, fee);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            // Written whenever program or authorization changed, since either can flip the hide
            // decision.
            this.feeLayout.setVisibility(feeLayoutVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.instructorsText, instructors);
            // The divider and the instructor row share one visibility, so both disappear when
            // instructors is empty.
            this.instructorsDivider.setVisibility(instructorsVisibility);
            this.relativeLayoutInstructor.setVisibility(instructorsVisibility);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // The title string comes from resources: fee_label when authorized, member_fee_label
            // otherwise.
            TextViewBindingAdapter.setText(this.textViewMemberFeeTitle, memberFeeTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
