/*
 * Turns layout identifiers into data-binding objects and back, using three lookup tables.
 * INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout value to a local constant from 1 to 151.
 * getDataBinder switches on that constant, checks that the root view's tag names the same layout,
 * and constructs the matching binding class. getLayoutId goes the other way, from a tag string to
 * an R.layout value, through InnerLayoutIdLookup, and convertBrIdToString turns a small integer
 * into a property name through InnerBrLookup. Each layout needs a constant, a put in the static
 * block, a switch case and a tag-table entry with the same tag text. Unknown inputs give null or
 * 0, while known layouts with a missing or mismatched tag throw.
 */
package com.selrovio.mobileapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.databinding.ActivitySplashBindingImpl;
import com.selrovio.mobileapp.databinding.ActivityStartBindingImpl;
import com.selrovio.mobileapp.databinding.BubbleButtonBindingImpl;
import com.selrovio.mobileapp.databinding.CheckoutEventItemBindingImpl;
import com.selrovio.mobileapp.databinding.ChooseCreditCardRecyclerViewItemBindingImpl;
import com.selrovio.mobileapp.databinding.ClassesInstructorsListRecyclerViewItemBindingImpl;
import com.selrovio.mobileapp.databinding.DialogClubCapacityCounterBindingImpl;
import com.selrovio.mobileapp.databinding.DialogCustomServerBindingImpl;
import com.selrovio.mobileapp.databinding.DialogReloginBindingImpl;
import com.selrovio.mobileapp.databinding.DialogSpecialNeedsBindingImpl;
import com.selrovio.mobileapp.databinding.DialogSsoErrorBindingImpl;
import com.selrovio.mobileapp.databinding.EventParticipantsRecyclerViewItemBindingImpl;
import com.selrovio.mobileapp.databinding.FavoriteClassesRecyclerViewItemBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentAccountActivityBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentActiveAndUsedPackagesBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentActivityAccountBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentActivityDetailBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentAddBankAccountBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentAddCardConnectBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentAddCreditCardBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentAddPaymentMethodBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentAppFeedbackBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentAppFeedbackDetailsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentBarcodeBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentBillPaymentBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentBuyPackageCheckoutBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentCategoriesBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentChangePasswordBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentChangeServerBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentCheckinHistoryBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentCheckinLocationsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentCheckoutBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentCheckoutCreditCardBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentCheckoutHouseChargeBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentCheckoutPaymentBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentChooseCreditCardBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentChoosePaymentMethodBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentClassInfoBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentClassesConfirmSignUpBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentClassesInstructorsListBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentClassesListBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentClassesSearchBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentClubCapacityCounterBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentContactInformationBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentEditBankAccountBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentEditBillingAddressBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentEditContactInformationBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentEditCreditCardBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentEventParticipantsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentFavoriteClassesListBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentFavoriteClubsListBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentFavoritesListBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentHomeUnauthorizedBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentInstructorInfoBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentLocationDetailsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentLocationsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentLocationsListBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentLoginBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentNotificationsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPackageDetailsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPackageFiltersBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPackageHistoryBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPackageHistoryViewAllBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPackageListBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPackageListDetailsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPackageListFilterBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPackageLocationsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPackagesBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPackagesToPurchaseBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPasswordRecoveryBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPayMyBillBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPaymentMethodsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPaymentPlanBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentProgramClassListBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentProgramConfirmSignUpBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentProgramDetailsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentProgramInstructorsListBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentProgramsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentProgramsSearchBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentPurchasedPackagesBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentRegisterAccountBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentReservationDetailsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentReservationParticipantsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentReservationsAdvancedOptionsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentReservationsListBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentReservationsSearchBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentReservationsSelectListBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentSsoBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentStatementInfoBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentSuccessBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentTermsConditionsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentTermsPrivacyBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentTryUsBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentUserAccountBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentUserBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentWaitlistConfimationBindingImpl;
import com.selrovio.mobileapp.databinding.FragmentWelcomeGuestBindingImpl;
import com.selrovio.mobileapp.databinding.FragmetSendStatementBindingImpl;
import com.selrovio.mobileapp.databinding.ItemCategoryBindingImpl;
import com.selrovio.mobileapp.databinding.ItemLocationBindingImpl;
import com.selrovio.mobileapp.databinding.ItemViewNotificationsBindingImpl;
import com.selrovio.mobileapp.databinding.LocationsRecyclerViewItemBindingImpl;
import com.selrovio.mobileapp.databinding.PackageAboutLayoutBindingImpl;
import com.selrovio.mobileapp.databinding.PackageListItemBindingImpl;
import com.selrovio.mobileapp.databinding.PackagePaymentInfoLayoutBindingImpl;
import com.selrovio.mobileapp.databinding.PackageUsageHistoryLayoutBindingImpl;
import com.selrovio.mobileapp.databinding.ProgramClassListRecyclerViewItemBindingImpl;
import com.selrovio.mobileapp.databinding.ProgramsRecyclerViewItemBindingImpl;
import com.selrovio.mobileapp.databinding.SettingsBindingImpl;
import com.selrovio.mobileapp.databinding.SquareButtonBindingImpl;
import com.selrovio.mobileapp.databinding.ViewAvailablePackageItemBindingImpl;
import com.selrovio.mobileapp.databinding.ViewBubbleButtonsBindingImpl;
import com.selrovio.mobileapp.databinding.ViewClassItemBindingImpl;
import com.selrovio.mobileapp.databinding.ViewContactInfoBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemAddNewPaymentMethodBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemBalanceActivityBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemBankAccountBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemChangeServerBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemCheckInHistoryBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemCheckinLocationBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemCreditCardBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemDateDropDownSpinnerBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemDateSpinnerBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemMonthActivityBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemNotificationsBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemPackageCategoryBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemPackageItemBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemReservationAddMoreBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemReservationDetailsParticipantBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemReservationFeeBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemReservationHeaderBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemReservationParticipantBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemReservationSearchInputBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemReservationWaitlistParticipantBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemSendStatementBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemSpecificRoomBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemSpinnerUserBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemSpinnerUserDropDownBindingImpl;
import com.selrovio.mobileapp.databinding.ViewItemStatementSmallBindingImpl;
import com.selrovio.mobileapp.databinding.ViewLinkedProfileInfoBindingImpl;
import com.selrovio.mobileapp.databinding.ViewPackageHistorySessionItemBindingImpl;
import com.selrovio.mobileapp.databinding.ViewPackagePaymentPlanItemBindingImpl;
import com.selrovio.mobileapp.databinding.ViewPackagePurchasedItemBindingImpl;
import com.selrovio.mobileapp.databinding.ViewReservationItemBindingImpl;
import com.selrovio.mobileapp.databinding.ViewRowTwoTextviewBindingImpl;
import com.selrovio.mobileapp.databinding.ViewTextFieldBindingImpl;
import com.selrovio.mobileapp.databinding.ViewToolbarBindingImpl;
import com.selrovio.mobileapp.databinding.ViewUserActionItemBindingImpl;
import com.selrovio.mobileapp.databinding.ViewUserActivityItemBindingImpl;
import com.selrovio.mobileapp.databinding.ViewWeekTimeLineBindingImpl;
import com.selrovio.mobileapp.databinding.ViewWeekTimeLineItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The annotation covers every member of the class, including the nested lookup classes, so no
 * unchecked-conversion warning is reported anywhere in this file.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 rather than 0. SparseIntArray.get returns 0 for a key it does
   * not hold, so 0 is kept free to mean "not a layout of this mapper", and the positive check in
   * getDataBinder relies on no constant ever being 0.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  /**
   * Every constant is used as a case label in getDataBinder, so it must stay a static final int
   * whose value no other constant shares. Two equal values would be duplicate case labels, and the
   * class would not compile.
   */
  private static final int LAYOUT_ACTIVITYSTART = 2;

  /**
   * LAYOUT_BUBBLEBUTTON (3) and LAYOUT_VIEWBUBBLEBUTTONS (112) belong to two separate layouts,
   * bubble_button and view_bubble_buttons. Each has its own tag string and its own binding class,
   * and neither layout's tag is accepted by the other's case.
   */
  private static final int LAYOUT_BUBBLEBUTTON = 3;

  /**
   * Value 4 belongs to checkout_event_item, which is a separate layout from fragment_checkout (32)
   * and fragment_buy_package_checkout (26), even though all three names share the word checkout.
   */
  private static final int LAYOUT_CHECKOUTEVENTITEM = 4;

  private static final int LAYOUT_CHOOSECREDITCARDRECYCLERVIEWITEM = 5;

  private static final int LAYOUT_CLASSESINSTRUCTORSLISTRECYCLERVIEWITEM = 6;

  /**
   * The dialog and fragment club-capacity-counter layouts get separate numbers, 7 here and 43 for
   * LAYOUT_FRAGMENTCLUBCAPACITYCOUNTER, and their tags differ only in the leading dialog_ or
   * fragment_ word.
   */
  private static final int LAYOUT_DIALOGCLUBCAPACITYCOUNTER = 7;

  /**
   * Three layouts mention a server: dialog_custom_server (8), fragment_change_server (29) and
   * view_item_change_server (118). Each is matched by its full tag, so similar wording does not
   * let one stand in for another.
   */
  private static final int LAYOUT_DIALOGCUSTOMSERVER = 8;

  private static final int LAYOUT_DIALOGRELOGIN = 9;

  private static final int LAYOUT_DIALOGSPECIALNEEDS = 10;

  private static final int LAYOUT_DIALOGSSOERROR = 11;

  private static final int LAYOUT_EVENTPARTICIPANTSRECYCLERVIEWITEM = 12;

  private static final int LAYOUT_FAVORITECLASSESRECYCLERVIEWITEM = 13;

  /**
   * fragment_account_activity (14) and fragment_activity_account (16) use the same two words in
   * opposite order. They are distinct layouts with distinct constants, tags and binding classes.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTACTIVITY = 14;

  private static final int LAYOUT_FRAGMENTACTIVEANDUSEDPACKAGES = 15;

  private static final int LAYOUT_FRAGMENTACTIVITYACCOUNT = 16;

  private static final int LAYOUT_FRAGMENTACTIVITYDETAIL = 17;

  private static final int LAYOUT_FRAGMENTADDBANKACCOUNT = 18;

  private static final int LAYOUT_FRAGMENTADDCARDCONNECT = 19;

  private static final int LAYOUT_FRAGMENTADDCREDITCARD = 20;

  private static final int LAYOUT_FRAGMENTADDPAYMENTMETHOD = 21;

  private static final int LAYOUT_FRAGMENTAPPFEEDBACK = 22;

  private static final int LAYOUT_FRAGMENTAPPFEEDBACKDETAILS = 23;

  private static final int LAYOUT_FRAGMENTBARCODE = 24;

  private static final int LAYOUT_FRAGMENTBILLPAYMENT = 25;

  private static final int LAYOUT_FRAGMENTBUYPACKAGECHECKOUT = 26;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 27;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 28;

  private static final int LAYOUT_FRAGMENTCHANGESERVER = 29;

  private static final int LAYOUT_FRAGMENTCHECKINHISTORY = 30;

  private static final int LAYOUT_FRAGMENTCHECKINLOCATIONS = 31;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 32;

  private static final int LAYOUT_FRAGMENTCHECKOUTCREDITCARD = 33;

  private static final int LAYOUT_FRAGMENTCHECKOUTHOUSECHARGE = 34;

  private static final int LAYOUT_FRAGMENTCHECKOUTPAYMENT = 35;

  private static final int LAYOUT_FRAGMENTCHOOSECREDITCARD = 36;

  private static final int LAYOUT_FRAGMENTCHOOSEPAYMENTMETHOD = 37;

  private static final int LAYOUT_FRAGMENTCLASSINFO = 38;

  private static final int LAYOUT_FRAGMENTCLASSESCONFIRMSIGNUP = 39;

  private static final int LAYOUT_FRAGMENTCLASSESINSTRUCTORSLIST = 40;

  private static final int LAYOUT_FRAGMENTCLASSESLIST = 41;

  private static final int LAYOUT_FRAGMENTCLASSESSEARCH = 42;

  /**
   * The fragment form of the club capacity counter takes 43, which is separate from the dialog
   * form at 7.
   */
  private static final int LAYOUT_FRAGMENTCLUBCAPACITYCOUNTER = 43;

  private static final int LAYOUT_FRAGMENTCONTACTINFORMATION = 44;

  private static final int LAYOUT_FRAGMENTEDITBANKACCOUNT = 45;

  private static final int LAYOUT_FRAGMENTEDITBILLINGADDRESS = 46;

  private static final int LAYOUT_FRAGMENTEDITCONTACTINFORMATION = 47;

  private static final int LAYOUT_FRAGMENTEDITCREDITCARD = 48;

  private static final int LAYOUT_FRAGMENTEVENTPARTICIPANTS = 49;

  private static final int LAYOUT_FRAGMENTFAVORITECLASSESLIST = 50;

  private static final int LAYOUT_FRAGMENTFAVORITECLUBSLIST = 51;

  private static final int LAYOUT_FRAGMENTFAVORITESLIST = 52;

  private static final int LAYOUT_FRAGMENTHOMEUNAUTHORIZED = 53;

  private static final int LAYOUT_FRAGMENTINSTRUCTORINFO = 54;

  private static final int LAYOUT_FRAGMENTLOCATIONDETAILS = 55;

  private static final int LAYOUT_FRAGMENTLOCATIONS = 56;

  private static final int LAYOUT_FRAGMENTLOCATIONSLIST = 57;

  private static final int LAYOUT_FRAGMENTLOGIN = 58;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 59;

  private static final int LAYOUT_FRAGMENTPACKAGEDETAILS = 60;

  private static final int LAYOUT_FRAGMENTPACKAGEFILTERS = 61;

  private static final int LAYOUT_FRAGMENTPACKAGEHISTORY = 62;

  private static final int LAYOUT_FRAGMENTPACKAGEHISTORYVIEWALL = 63;

  private static final int LAYOUT_FRAGMENTPACKAGELIST = 64;

  private static final int LAYOUT_FRAGMENTPACKAGELISTDETAILS = 65;

  private static final int LAYOUT_FRAGMENTPACKAGELISTFILTER = 66;

  private static final int LAYOUT_FRAGMENTPACKAGELOCATIONS = 67;

  /**
   * fragment_packages (68) and fragment_packages_to_purchase (69) are adjacent numbers for two
   * separate layouts, and so are fragment_programs (78) and fragment_programs_search (79) further
   * down.
   */
  private static final int LAYOUT_FRAGMENTPACKAGES = 68;

  private static final int LAYOUT_FRAGMENTPACKAGESTOPURCHASE = 69;

  private static final int LAYOUT_FRAGMENTPASSWORDRECOVERY = 70;

  private static final int LAYOUT_FRAGMENTPAYMYBILL = 71;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHODS = 72;

  private static final int LAYOUT_FRAGMENTPAYMENTPLAN = 73;

  private static final int LAYOUT_FRAGMENTPROGRAMCLASSLIST = 74;

  private static final int LAYOUT_FRAGMENTPROGRAMCONFIRMSIGNUP = 75;

  private static final int LAYOUT_FRAGMENTPROGRAMDETAILS = 76;

  private static final int LAYOUT_FRAGMENTPROGRAMINSTRUCTORSLIST = 77;

  private static final int LAYOUT_FRAGMENTPROGRAMS = 78;

  private static final int LAYOUT_FRAGMENTPROGRAMSSEARCH = 79;

  private static final int LAYOUT_FRAGMENTPURCHASEDPACKAGES = 80;

  private static final int LAYOUT_FRAGMENTREGISTERACCOUNT = 81;

  private static final int LAYOUT_FRAGMENTRESERVATIONDETAILS = 82;

  private static final int LAYOUT_FRAGMENTRESERVATIONPARTICIPANTS = 83;

  private static final int LAYOUT_FRAGMENTRESERVATIONSADVANCEDOPTIONS = 84;

  private static final int LAYOUT_FRAGMENTRESERVATIONSLIST = 85;

  private static final int LAYOUT_FRAGMENTRESERVATIONSSEARCH = 86;

  private static final int LAYOUT_FRAGMENTRESERVATIONSSELECTLIST = 87;

  private static final int LAYOUT_FRAGMENTSSO = 88;

  private static final int LAYOUT_FRAGMENTSTATEMENTINFO = 89;

  private static final int LAYOUT_FRAGMENTSUCCESS = 90;

  private static final int LAYOUT_FRAGMENTTERMSCONDITIONS = 91;

  private static final int LAYOUT_FRAGMENTTERMSPRIVACY = 92;

  private static final int LAYOUT_FRAGMENTTRYUS = 93;

  /**
   * LAYOUT_FRAGMENTUSER (94) and LAYOUT_FRAGMENTUSERACCOUNT (95) name layouts where one name is a
   * prefix of the other. The exact string comparison in getDataBinder keeps them apart.
   */
  private static final int LAYOUT_FRAGMENTUSER = 94;

  private static final int LAYOUT_FRAGMENTUSERACCOUNT = 95;

  /**
   * CONFIMATION is spelled here exactly as in the layout fragment_waitlist_confimation, its tag
   * and FragmentWaitlistConfimationBindingImpl. All four use the same letters, so changing the
   * spelling in one place alone would stop the tag from matching.
   */
  private static final int LAYOUT_FRAGMENTWAITLISTCONFIMATION = 96;

  private static final int LAYOUT_FRAGMENTWELCOMEGUEST = 97;

  /**
   * Unlike the other fragment constants, this one begins with FRAGMET, following the layout
   * fragmet_send_statement. The tag checked in getDataBinder and the key in InnerLayoutIdLookup
   * use the same form.
   */
  private static final int LAYOUT_FRAGMETSENDSTATEMENT = 98;

  private static final int LAYOUT_ITEMCATEGORY = 99;

  private static final int LAYOUT_ITEMLOCATION = 100;

  /**
   * item_view_notifications (101) and view_item_notifications (125) reorder the same words. They
   * are two layouts, each with its own binding class, so handing one layout's view to the other's
   * case throws.
   */
  private static final int LAYOUT_ITEMVIEWNOTIFICATIONS = 101;

  private static final int LAYOUT_LOCATIONSRECYCLERVIEWITEM = 102;

  private static final int LAYOUT_PACKAGEABOUTLAYOUT = 103;

  private static final int LAYOUT_PACKAGELISTITEM = 104;

  private static final int LAYOUT_PACKAGEPAYMENTINFOLAYOUT = 105;

  private static final int LAYOUT_PACKAGEUSAGEHISTORYLAYOUT = 106;

  private static final int LAYOUT_PROGRAMCLASSLISTRECYCLERVIEWITEM = 107;

  private static final int LAYOUT_PROGRAMSRECYCLERVIEWITEM = 108;

  /**
   * settings is the only layout here without a prefix such as fragment_, view_ or item_. Its tag
   * is simply "layout/settings_0".
   */
  private static final int LAYOUT_SETTINGS = 109;

  private static final int LAYOUT_SQUAREBUTTON = 110;

  private static final int LAYOUT_VIEWAVAILABLEPACKAGEITEM = 111;

  private static final int LAYOUT_VIEWBUBBLEBUTTONS = 112;

  private static final int LAYOUT_VIEWCLASSITEM = 113;

  private static final int LAYOUT_VIEWCONTACTINFO = 114;

  private static final int LAYOUT_VIEWITEMADDNEWPAYMENTMETHOD = 115;

  private static final int LAYOUT_VIEWITEMBALANCEACTIVITY = 116;

  private static final int LAYOUT_VIEWITEMBANKACCOUNT = 117;

  private static final int LAYOUT_VIEWITEMCHANGESERVER = 118;

  /**
   * view_item_check_in_history writes check_in with an underscore, while fragment_checkin_history
   * (30) and view_item_checkin_location (120) write checkin. Tags must copy each form exactly.
   */
  private static final int LAYOUT_VIEWITEMCHECKINHISTORY = 119;

  private static final int LAYOUT_VIEWITEMCHECKINLOCATION = 120;

  private static final int LAYOUT_VIEWITEMCREDITCARD = 121;

  /**
   * The date spinner has two layouts, view_item_date_drop_down_spinner (122) and
   * view_item_date_spinner (123), and the user spinner has a matching pair at 137 and 138. Each
   * gets its own constant and binding.
   */
  private static final int LAYOUT_VIEWITEMDATEDROPDOWNSPINNER = 122;

  private static final int LAYOUT_VIEWITEMDATESPINNER = 123;

  private static final int LAYOUT_VIEWITEMMONTHACTIVITY = 124;

  private static final int LAYOUT_VIEWITEMNOTIFICATIONS = 125;

  private static final int LAYOUT_VIEWITEMPACKAGECATEGORY = 126;

  private static final int LAYOUT_VIEWITEMPACKAGEITEM = 127;

  private static final int LAYOUT_VIEWITEMRESERVATIONADDMORE = 128;

  private static final int LAYOUT_VIEWITEMRESERVATIONDETAILSPARTICIPANT = 129;

  private static final int LAYOUT_VIEWITEMRESERVATIONFEE = 130;

  private static final int LAYOUT_VIEWITEMRESERVATIONHEADER = 131;

  private static final int LAYOUT_VIEWITEMRESERVATIONPARTICIPANT = 132;

  private static final int LAYOUT_VIEWITEMRESERVATIONSEARCHINPUT = 133;

  private static final int LAYOUT_VIEWITEMRESERVATIONWAITLISTPARTICIPANT = 134;

  private static final int LAYOUT_VIEWITEMSENDSTATEMENT = 135;

  private static final int LAYOUT_VIEWITEMSPECIFICROOM = 136;

  private static final int LAYOUT_VIEWITEMSPINNERUSER = 137;

  private static final int LAYOUT_VIEWITEMSPINNERUSERDROPDOWN = 138;

  private static final int LAYOUT_VIEWITEMSTATEMENTSMALL = 139;

  private static final int LAYOUT_VIEWLINKEDPROFILEINFO = 140;

  private static final int LAYOUT_VIEWPACKAGEHISTORYSESSIONITEM = 141;

  private static final int LAYOUT_VIEWPACKAGEPAYMENTPLANITEM = 142;

  private static final int LAYOUT_VIEWPACKAGEPURCHASEDITEM = 143;

  private static final int LAYOUT_VIEWRESERVATIONITEM = 144;

  private static final int LAYOUT_VIEWROWTWOTEXTVIEW = 145;

  private static final int LAYOUT_VIEWTEXTFIELD = 146;

  private static final int LAYOUT_VIEWTOOLBAR = 147;

  private static final int LAYOUT_VIEWUSERACTIONITEM = 148;

  private static final int LAYOUT_VIEWUSERACTIVITYITEM = 149;

  private static final int LAYOUT_VIEWWEEKTIMELINE = 150;

  /**
   * The largest constant, 151, equals the number of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the map in InnerLayoutIdLookup. A new layout would take 152
   * and would need entries in every table.
   */
  private static final int LAYOUT_VIEWWEEKTIMELINEITEM = 151;

  /**
   * Keys are the R.layout values passed to getDataBinder, and values are the constants above. The
   * 151 is only a starting size: SparseIntArray grows when more keys are put, so the number is not
   * a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(151);

  static {
    // The static block runs once, when the class is initialized, and that happens before any
    // instance exists or any static member is used. As a result, getDataBinder never reads a
    // partly filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bubble_button, LAYOUT_BUBBLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_event_item, LAYOUT_CHECKOUTEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_credit_card_recycler_view_item, LAYOUT_CHOOSECREDITCARDRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classes_instructors_list_recycler_view_item, LAYOUT_CLASSESINSTRUCTORSLISTRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_club_capacity_counter, LAYOUT_DIALOGCLUBCAPACITYCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_server, LAYOUT_DIALOGCUSTOMSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_relogin, LAYOUT_DIALOGRELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_special_needs, LAYOUT_DIALOGSPECIALNEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sso_error, LAYOUT_DIALOGSSOERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_participants_recycler_view_item, LAYOUT_EVENTPARTICIPANTSRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_classes_recycler_view_item, LAYOUT_FAVORITECLASSESRECYCLERVIEWITEM);
    // This put and the one for fragment_activity_account store different keys with different
    // values, 14 and 16. A lookup on either R.layout value therefore selects its own case and its
    // own tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_activity, LAYOUT_FRAGMENTACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_and_used_packages, LAYOUT_FRAGMENTACTIVEANDUSEDPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_account, LAYOUT_FRAGMENTACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_detail, LAYOUT_FRAGMENTACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_bank_account, LAYOUT_FRAGMENTADDBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_card_connect, LAYOUT_FRAGMENTADDCARDCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_credit_card, LAYOUT_FRAGMENTADDCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_payment_method, LAYOUT_FRAGMENTADDPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_feedback, LAYOUT_FRAGMENTAPPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_feedback_details, LAYOUT_FRAGMENTAPPFEEDBACKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode, LAYOUT_FRAGMENTBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_payment, LAYOUT_FRAGMENTBILLPAYMENT);
    // After this put, a lookup on R.layout.fragment_buy_package_checkout returns 26, and the
    // switch then expects the tag "layout/fragment_buy_package_checkout_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_package_checkout, LAYOUT_FRAGMENTBUYPACKAGECHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_server, LAYOUT_FRAGMENTCHANGESERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkin_history, LAYOUT_FRAGMENTCHECKINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkin_locations, LAYOUT_FRAGMENTCHECKINLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_credit_card, LAYOUT_FRAGMENTCHECKOUTCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_house_charge, LAYOUT_FRAGMENTCHECKOUTHOUSECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_payment, LAYOUT_FRAGMENTCHECKOUTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_credit_card, LAYOUT_FRAGMENTCHOOSECREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_payment_method, LAYOUT_FRAGMENTCHOOSEPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_info, LAYOUT_FRAGMENTCLASSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classes_confirm_sign_up, LAYOUT_FRAGMENTCLASSESCONFIRMSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classes_instructors_list, LAYOUT_FRAGMENTCLASSESINSTRUCTORSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classes_list, LAYOUT_FRAGMENTCLASSESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classes_search, LAYOUT_FRAGMENTCLASSESSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_club_capacity_counter, LAYOUT_FRAGMENTCLUBCAPACITYCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_information, LAYOUT_FRAGMENTCONTACTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_bank_account, LAYOUT_FRAGMENTEDITBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_billing_address, LAYOUT_FRAGMENTEDITBILLINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_contact_information, LAYOUT_FRAGMENTEDITCONTACTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_credit_card, LAYOUT_FRAGMENTEDITCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_participants, LAYOUT_FRAGMENTEVENTPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_classes_list, LAYOUT_FRAGMENTFAVORITECLASSESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_clubs_list, LAYOUT_FRAGMENTFAVORITECLUBSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites_list, LAYOUT_FRAGMENTFAVORITESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_unauthorized, LAYOUT_FRAGMENTHOMEUNAUTHORIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instructor_info, LAYOUT_FRAGMENTINSTRUCTORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_details, LAYOUT_FRAGMENTLOCATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_locations, LAYOUT_FRAGMENTLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_locations_list, LAYOUT_FRAGMENTLOCATIONSLIST);
    // Worked trace: INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.fragment_login) now returns 58. That
    // selects the LAYOUT_FRAGMENTLOGIN case, which accepts only the tag "layout/fragment_login_0"
    // and builds FragmentLoginBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_details, LAYOUT_FRAGMENTPACKAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_filters, LAYOUT_FRAGMENTPACKAGEFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_history, LAYOUT_FRAGMENTPACKAGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_history_view_all, LAYOUT_FRAGMENTPACKAGEHISTORYVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_list, LAYOUT_FRAGMENTPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_list_details, LAYOUT_FRAGMENTPACKAGELISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_list_filter, LAYOUT_FRAGMENTPACKAGELISTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_locations, LAYOUT_FRAGMENTPACKAGELOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_packages, LAYOUT_FRAGMENTPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_packages_to_purchase, LAYOUT_FRAGMENTPACKAGESTOPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_recovery, LAYOUT_FRAGMENTPASSWORDRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_my_bill, LAYOUT_FRAGMENTPAYMYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_methods, LAYOUT_FRAGMENTPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_plan, LAYOUT_FRAGMENTPAYMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_class_list, LAYOUT_FRAGMENTPROGRAMCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_confirm_sign_up, LAYOUT_FRAGMENTPROGRAMCONFIRMSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_details, LAYOUT_FRAGMENTPROGRAMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_instructors_list, LAYOUT_FRAGMENTPROGRAMINSTRUCTORSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_programs, LAYOUT_FRAGMENTPROGRAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_programs_search, LAYOUT_FRAGMENTPROGRAMSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased_packages, LAYOUT_FRAGMENTPURCHASEDPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_account, LAYOUT_FRAGMENTREGISTERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservation_details, LAYOUT_FRAGMENTRESERVATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservation_participants, LAYOUT_FRAGMENTRESERVATIONPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservations_advanced_options, LAYOUT_FRAGMENTRESERVATIONSADVANCEDOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservations_list, LAYOUT_FRAGMENTRESERVATIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservations_search, LAYOUT_FRAGMENTRESERVATIONSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reservations_select_list, LAYOUT_FRAGMENTRESERVATIONSSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sso, LAYOUT_FRAGMENTSSO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statement_info, LAYOUT_FRAGMENTSTATEMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success, LAYOUT_FRAGMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_conditions, LAYOUT_FRAGMENTTERMSCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_privacy, LAYOUT_FRAGMENTTERMSPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_try_us, LAYOUT_FRAGMENTTRYUS);
    // fragment_user maps to 94 and fragment_user_account, on the next line, maps to 95. The keys
    // are the two R.layout values themselves, so name similarity plays no part in this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_account, LAYOUT_FRAGMENTUSERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waitlist_confimation, LAYOUT_FRAGMENTWAITLISTCONFIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_guest, LAYOUT_FRAGMENTWELCOMEGUEST);
    // The key and the constant both keep the fragmet spelling, so a lookup on
    // R.layout.fragmet_send_statement yields 98.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmet_send_statement, LAYOUT_FRAGMETSENDSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    // The key R.layout.item_view_notifications maps to 101. The reordered view_item_notifications
    // is put separately below and maps to 125.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_notifications, LAYOUT_ITEMVIEWNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locations_recycler_view_item, LAYOUT_LOCATIONSRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_about_layout, LAYOUT_PACKAGEABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_list_item, LAYOUT_PACKAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_payment_info_layout, LAYOUT_PACKAGEPAYMENTINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_usage_history_layout, LAYOUT_PACKAGEUSAGEHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_class_list_recycler_view_item, LAYOUT_PROGRAMCLASSLISTRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.programs_recycler_view_item, LAYOUT_PROGRAMSRECYCLERVIEWITEM);
    // A lookup on R.layout.settings returns 109, which selects the case that accepts only
    // "layout/settings_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings, LAYOUT_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.square_button, LAYOUT_SQUAREBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_available_package_item, LAYOUT_VIEWAVAILABLEPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bubble_buttons, LAYOUT_VIEWBUBBLEBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_class_item, LAYOUT_VIEWCLASSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contact_info, LAYOUT_VIEWCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_add_new_payment_method, LAYOUT_VIEWITEMADDNEWPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_balance_activity, LAYOUT_VIEWITEMBALANCEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_bank_account, LAYOUT_VIEWITEMBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_change_server, LAYOUT_VIEWITEMCHANGESERVER);
    // The check_in spelling in this key has to match the layout name exactly, or the put would not
    // compile against R.layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_check_in_history, LAYOUT_VIEWITEMCHECKINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_checkin_location, LAYOUT_VIEWITEMCHECKINLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_credit_card, LAYOUT_VIEWITEMCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_date_drop_down_spinner, LAYOUT_VIEWITEMDATEDROPDOWNSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_date_spinner, LAYOUT_VIEWITEMDATESPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_month_activity, LAYOUT_VIEWITEMMONTHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_notifications, LAYOUT_VIEWITEMNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_package_category, LAYOUT_VIEWITEMPACKAGECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_package_item, LAYOUT_VIEWITEMPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_reservation_add_more, LAYOUT_VIEWITEMRESERVATIONADDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_reservation_details_participant, LAYOUT_VIEWITEMRESERVATIONDETAILSPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_reservation_fee, LAYOUT_VIEWITEMRESERVATIONFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_reservation_header, LAYOUT_VIEWITEMRESERVATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_reservation_participant, LAYOUT_VIEWITEMRESERVATIONPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_reservation_search_input, LAYOUT_VIEWITEMRESERVATIONSEARCHINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_reservation_waitlist_participant, LAYOUT_VIEWITEMRESERVATIONWAITLISTPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_send_statement, LAYOUT_VIEWITEMSENDSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_specific_room, LAYOUT_VIEWITEMSPECIFICROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_spinner_user, LAYOUT_VIEWITEMSPINNERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_spinner_user_drop_down, LAYOUT_VIEWITEMSPINNERUSERDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_statement_small, LAYOUT_VIEWITEMSTATEMENTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_linked_profile_info, LAYOUT_VIEWLINKEDPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_package_history_session_item, LAYOUT_VIEWPACKAGEHISTORYSESSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_package_payment_plan_item, LAYOUT_VIEWPACKAGEPAYMENTPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_package_purchased_item, LAYOUT_VIEWPACKAGEPURCHASEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reservation_item, LAYOUT_VIEWRESERVATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_two_textview, LAYOUT_VIEWROWTWOTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_field, LAYOUT_VIEWTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_action_item, LAYOUT_VIEWUSERACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_activity_item, LAYOUT_VIEWUSERACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_week_time_line, LAYOUT_VIEWWEEKTIMELINE);
    // This last put covers constant 151, so every constant from 1 to 151 appears exactly once as a
    // value in the table, and each one has a case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_week_time_line_item, LAYOUT_VIEWWEEKTIMELINEITEM);
  }

  /**
   * Builds the binding for a single root view in three steps. It translates layoutId to a local
   * constant, requires that the view carries a tag, then checks the tag against the one string its
   * case expects before constructing a new binding. Unknown layouts return null, a missing tag
   * throws RuntimeException, and a wrong tag throws IllegalArgumentException naming the expected
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the incoming R.layout value into a local constant. For R.layout.fragment_login
    // this gives 58. For any value never put in the static block, SparseIntArray.get returns its
    // default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not in the table, so the tag check and the whole switch are skipped
    // and the method returns null. Such layouts never cause an exception here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper. An untagged view passed
      // with an unknown layoutId therefore gets null instead of an exception.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here, before any case is chosen. That is
      // why this message is generic and does not name the layout, unlike the per-case messages
      // below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case block ends in either return or throw, so control never falls through into the
      // next case and no break statements are needed. All 151 constants have a case, so no known
      // layout reaches the end of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPLASH: {
          // The literal is the receiver of equals. A tag that is not a String, such as an Integer,
          // compares unequal and reaches the throw below instead of raising a ClassCastException.
          // The comparison is also exact and case-sensitive.
          if ("layout/activity_splash_0".equals(tag)) {
            // The component and the view are passed straight to the binding constructor. This
            // method keeps no reference to either and creates a new binding object on every
            // successful call.
            return new ActivitySplashBindingImpl(component, view);
          }
          // Reached when the layout is known but the tag differs. For example, a view tagged
          // "layout/activity_splash_1" or "layout/activity_start_0" and passed with
          // R.layout.activity_splash ends here, with a message that names activity_splash and the
          // tag actually received.
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          // Round trip: getLayoutId("layout/activity_start_0") returns R.layout.activity_start,
          // and passing that value back here reaches this case and accepts the same string. This
          // works only because both tables hold identical text.
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_BUBBLEBUTTON: {
          // Worked mismatch: a view tagged "layout/view_bubble_buttons_0" passed with
          // R.layout.bubble_button maps to 3 and lands in this case. The equals test fails, so the
          // throw reports bubble_button as invalid and includes the received tag.
          if ("layout/bubble_button_0".equals(tag)) {
            return new BubbleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bubble_button is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUTEVENTITEM: {
          // Only the single tag ending in _0 is accepted for this layout. A tag that names
          // checkout_event_item but has any other suffix still reaches the throw.
          if ("layout/checkout_event_item_0".equals(tag)) {
            return new CheckoutEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_event_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSECREDITCARDRECYCLERVIEWITEM: {
          if ("layout/choose_credit_card_recycler_view_item_0".equals(tag)) {
            return new ChooseCreditCardRecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_credit_card_recycler_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSESINSTRUCTORSLISTRECYCLERVIEWITEM: {
          // Long names are compared in full, character by character. A tag missing only the
          // trailing _item, or differing in any letter, does not match and is rejected.
          if ("layout/classes_instructors_list_recycler_view_item_0".equals(tag)) {
            return new ClassesInstructorsListRecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for classes_instructors_list_recycler_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLUBCAPACITYCOUNTER: {
          // If a view inflated from fragment_club_capacity_counter is passed with
          // R.layout.dialog_club_capacity_counter, the lookup gives 7. The tag here then fails,
          // and the message reads "The tag for dialog_club_capacity_counter is invalid. Received:
          // layout/fragment_club_capacity_counter_0".
          if ("layout/dialog_club_capacity_counter_0".equals(tag)) {
            return new DialogClubCapacityCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_club_capacity_counter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMSERVER: {
          // The dialog_custom_server case accepts nothing from fragment_change_server or
          // view_item_change_server. Each of those has its own case with its own literal.
          if ("layout/dialog_custom_server_0".equals(tag)) {
            return new DialogCustomServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_server is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRELOGIN: {
          if ("layout/dialog_relogin_0".equals(tag)) {
            // The binding is created only after the tag matches, so an invalid tag never leaves a
            // half-built binding behind. The constructor is simply not called.
            return new DialogReloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_relogin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPECIALNEEDS: {
          if ("layout/dialog_special_needs_0".equals(tag)) {
            return new DialogSpecialNeedsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_special_needs is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSSOERROR: {
          if ("layout/dialog_sso_error_0".equals(tag)) {
            return new DialogSsoErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sso_error is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTPARTICIPANTSRECYCLERVIEWITEM: {
          if ("layout/event_participants_recycler_view_item_0".equals(tag)) {
            return new EventParticipantsRecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_participants_recycler_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITECLASSESRECYCLERVIEWITEM: {
          if ("layout/favorite_classes_recycler_view_item_0".equals(tag)) {
            // favorite_classes_recycler_view_item (13) and fragment_favorite_classes_list (50)
            // both mention favorite classes. Each case accepts only its own tag and returns its
            // own binding class.
            return new FavoriteClassesRecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_classes_recycler_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTACTIVITY: {
          // A view tagged "layout/fragment_activity_account_0" but passed with
          // R.layout.fragment_account_activity arrives here with constant 14. The swapped word
          // order makes the strings unequal, so this case throws instead of building the wrong
          // binding.
          if ("layout/fragment_account_activity_0".equals(tag)) {
            return new FragmentAccountActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVEANDUSEDPACKAGES: {
          if ("layout/fragment_active_and_used_packages_0".equals(tag)) {
            return new FragmentActiveAndUsedPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_and_used_packages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYACCOUNT: {
          if ("layout/fragment_activity_account_0".equals(tag)) {
            // The mirror case for 16: it accepts only "layout/fragment_activity_account_0", so the
            // two swapped-name layouts can never be confused in either direction.
            return new FragmentActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYDETAIL: {
          if ("layout/fragment_activity_detail_0".equals(tag)) {
            return new FragmentActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBANKACCOUNT: {
          if ("layout/fragment_add_bank_account_0".equals(tag)) {
            return new FragmentAddBankAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCARDCONNECT: {
          if ("layout/fragment_add_card_connect_0".equals(tag)) {
            return new FragmentAddCardConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_card_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCREDITCARD: {
          if ("layout/fragment_add_credit_card_0".equals(tag)) {
            return new FragmentAddCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPAYMENTMETHOD: {
          if ("layout/fragment_add_payment_method_0".equals(tag)) {
            // The caller decides which case runs by passing layoutId, while the view's own tag
            // only confirms that choice. Passing a correct view with the wrong layoutId therefore
            // always ends in an IllegalArgumentException for the claimed layout.
            return new FragmentAddPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPFEEDBACK: {
          if ("layout/fragment_app_feedback_0".equals(tag)) {
            return new FragmentAppFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPFEEDBACKDETAILS: {
          if ("layout/fragment_app_feedback_details_0".equals(tag)) {
            return new FragmentAppFeedbackDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_feedback_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODE: {
          if ("layout/fragment_barcode_0".equals(tag)) {
            return new FragmentBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLPAYMENT: {
          if ("layout/fragment_bill_payment_0".equals(tag)) {
            return new FragmentBillPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYPACKAGECHECKOUT: {
          if ("layout/fragment_buy_package_checkout_0".equals(tag)) {
            // For R.layout.fragment_buy_package_checkout, the lookup gives 26 and this case is
            // taken. The tag must be "layout/fragment_buy_package_checkout_0", and
            // "layout/fragment_checkout_0" would be rejected.
            return new FragmentBuyPackageCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_package_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new FragmentCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGESERVER: {
          if ("layout/fragment_change_server_0".equals(tag)) {
            return new FragmentChangeServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKINHISTORY: {
          if ("layout/fragment_checkin_history_0".equals(tag)) {
            // fragment_checkin_history spells checkin as one word. A tag copied from
            // view_item_check_in_history would not match here even apart from the different
            // prefix.
            return new FragmentCheckinHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkin_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKINLOCATIONS: {
          if ("layout/fragment_checkin_locations_0".equals(tag)) {
            return new FragmentCheckinLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkin_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUT: {
          if ("layout/fragment_checkout_0".equals(tag)) {
            // fragment_checkout and checkout_event_item share a word but not a case. A
            // checkout_event_item view passed with R.layout.fragment_checkout is rejected by this
            // comparison.
            return new FragmentCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTCREDITCARD: {
          if ("layout/fragment_checkout_credit_card_0".equals(tag)) {
            return new FragmentCheckoutCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTHOUSECHARGE: {
          if ("layout/fragment_checkout_house_charge_0".equals(tag)) {
            return new FragmentCheckoutHouseChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_house_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTPAYMENT: {
          if ("layout/fragment_checkout_payment_0".equals(tag)) {
            return new FragmentCheckoutPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSECREDITCARD: {
          if ("layout/fragment_choose_credit_card_0".equals(tag)) {
            return new FragmentChooseCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEPAYMENTMETHOD: {
          if ("layout/fragment_choose_payment_method_0".equals(tag)) {
            return new FragmentChoosePaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSINFO: {
          if ("layout/fragment_class_info_0".equals(tag)) {
            return new FragmentClassInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSESCONFIRMSIGNUP: {
          if ("layout/fragment_classes_confirm_sign_up_0".equals(tag)) {
            return new FragmentClassesConfirmSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classes_confirm_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSESINSTRUCTORSLIST: {
          if ("layout/fragment_classes_instructors_list_0".equals(tag)) {
            // fragment_classes_instructors_list (40) and fragment_program_instructors_list (77)
            // are separate cases with separate literals. One's tag never satisfies the other.
            return new FragmentClassesInstructorsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classes_instructors_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSESLIST: {
          if ("layout/fragment_classes_list_0".equals(tag)) {
            return new FragmentClassesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classes_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSESSEARCH: {
          if ("layout/fragment_classes_search_0".equals(tag)) {
            return new FragmentClassesSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classes_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUBCAPACITYCOUNTER: {
          if ("layout/fragment_club_capacity_counter_0".equals(tag)) {
            // The fragment counterpart of the dialog at 7: this literal begins with fragment_, so
            // a dialog-inflated view fails here.
            return new FragmentClubCapacityCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_capacity_counter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTINFORMATION: {
          if ("layout/fragment_contact_information_0".equals(tag)) {
            return new FragmentContactInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITBANKACCOUNT: {
          if ("layout/fragment_edit_bank_account_0".equals(tag)) {
            return new FragmentEditBankAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITBILLINGADDRESS: {
          if ("layout/fragment_edit_billing_address_0".equals(tag)) {
            return new FragmentEditBillingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_billing_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCONTACTINFORMATION: {
          if ("layout/fragment_edit_contact_information_0".equals(tag)) {
            return new FragmentEditContactInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_contact_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCREDITCARD: {
          if ("layout/fragment_edit_credit_card_0".equals(tag)) {
            return new FragmentEditCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTPARTICIPANTS: {
          if ("layout/fragment_event_participants_0".equals(tag)) {
            return new FragmentEventParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_participants is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITECLASSESLIST: {
          if ("layout/fragment_favorite_classes_list_0".equals(tag)) {
            return new FragmentFavoriteClassesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_classes_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITECLUBSLIST: {
          if ("layout/fragment_favorite_clubs_list_0".equals(tag)) {
            return new FragmentFavoriteClubsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_clubs_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITESLIST: {
          if ("layout/fragment_favorites_list_0".equals(tag)) {
            // fragment_favorites_list, fragment_favorite_classes_list and
            // fragment_favorite_clubs_list are three distinct layouts. The exact comparison
            // distinguishes favorites_list from favorite_clubs_list despite the shared stem.
            return new FragmentFavoritesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEUNAUTHORIZED: {
          if ("layout/fragment_home_unauthorized_0".equals(tag)) {
            return new FragmentHomeUnauthorizedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_unauthorized is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTRUCTORINFO: {
          if ("layout/fragment_instructor_info_0".equals(tag)) {
            return new FragmentInstructorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instructor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONDETAILS: {
          if ("layout/fragment_location_details_0".equals(tag)) {
            // fragment_location_details (55), fragment_locations (56) and fragment_locations_list
            // (57) are neighbours in both numbering and name. Each case compares its whole tag, so
            // "layout/fragment_locations_0" fails against the details or list literal.
            return new FragmentLocationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONS: {
          if ("layout/fragment_locations_0".equals(tag)) {
            return new FragmentLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONSLIST: {
          if ("layout/fragment_locations_list_0".equals(tag)) {
            return new FragmentLocationsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_locations_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            // Worked success path: layoutId R.layout.fragment_login gives 58, and the view's tag
            // is "layout/fragment_login_0". The equals test passes, and a new
            // FragmentLoginBindingImpl is returned to the caller.
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGEDETAILS: {
          if ("layout/fragment_package_details_0".equals(tag)) {
            return new FragmentPackageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGEFILTERS: {
          if ("layout/fragment_package_filters_0".equals(tag)) {
            // fragment_package_filters (61) and fragment_package_list_filter (66) both concern
            // filters but are separate layouts. Passing either view with the other's layoutId
            // throws with the claimed layout's name.
            return new FragmentPackageFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGEHISTORY: {
          if ("layout/fragment_package_history_0".equals(tag)) {
            return new FragmentPackageHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGEHISTORYVIEWALL: {
          if ("layout/fragment_package_history_view_all_0".equals(tag)) {
            return new FragmentPackageHistoryViewAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_history_view_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGELIST: {
          if ("layout/fragment_package_list_0".equals(tag)) {
            return new FragmentPackageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGELISTDETAILS: {
          if ("layout/fragment_package_list_details_0".equals(tag)) {
            return new FragmentPackageListDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_list_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGELISTFILTER: {
          if ("layout/fragment_package_list_filter_0".equals(tag)) {
            return new FragmentPackageListFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_list_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGELOCATIONS: {
          if ("layout/fragment_package_locations_0".equals(tag)) {
            return new FragmentPackageLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGES: {
          if ("layout/fragment_packages_0".equals(tag)) {
            // fragment_packages is a prefix of fragment_packages_to_purchase, but equals compares
            // the whole string. "layout/fragment_packages_to_purchase_0" therefore does not
            // satisfy this case.
            return new FragmentPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_packages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGESTOPURCHASE: {
          if ("layout/fragment_packages_to_purchase_0".equals(tag)) {
            return new FragmentPackagesToPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_packages_to_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDRECOVERY: {
          if ("layout/fragment_password_recovery_0".equals(tag)) {
            return new FragmentPasswordRecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMYBILL: {
          if ("layout/fragment_pay_my_bill_0".equals(tag)) {
            return new FragmentPayMyBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_my_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMETHODS: {
          if ("layout/fragment_payment_methods_0".equals(tag)) {
            return new FragmentPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTPLAN: {
          if ("layout/fragment_payment_plan_0".equals(tag)) {
            return new FragmentPaymentPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMCLASSLIST: {
          if ("layout/fragment_program_class_list_0".equals(tag)) {
            return new FragmentProgramClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_class_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMCONFIRMSIGNUP: {
          if ("layout/fragment_program_confirm_sign_up_0".equals(tag)) {
            return new FragmentProgramConfirmSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_confirm_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMDETAILS: {
          if ("layout/fragment_program_details_0".equals(tag)) {
            return new FragmentProgramDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMINSTRUCTORSLIST: {
          if ("layout/fragment_program_instructors_list_0".equals(tag)) {
            return new FragmentProgramInstructorsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_instructors_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMS: {
          if ("layout/fragment_programs_0".equals(tag)) {
            // Likewise fragment_programs accepts only its own exact tag and not
            // "layout/fragment_programs_search_0", even though that tag begins with the same
            // letters.
            return new FragmentProgramsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_programs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMSSEARCH: {
          if ("layout/fragment_programs_search_0".equals(tag)) {
            return new FragmentProgramsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_programs_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEDPACKAGES: {
          if ("layout/fragment_purchased_packages_0".equals(tag)) {
            return new FragmentPurchasedPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchased_packages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERACCOUNT: {
          if ("layout/fragment_register_account_0".equals(tag)) {
            return new FragmentRegisterAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESERVATIONDETAILS: {
          if ("layout/fragment_reservation_details_0".equals(tag)) {
            return new FragmentReservationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reservation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESERVATIONPARTICIPANTS: {
          if ("layout/fragment_reservation_participants_0".equals(tag)) {
            return new FragmentReservationParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reservation_participants is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESERVATIONSADVANCEDOPTIONS: {
          if ("layout/fragment_reservations_advanced_options_0".equals(tag)) {
            return new FragmentReservationsAdvancedOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reservations_advanced_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESERVATIONSLIST: {
          if ("layout/fragment_reservations_list_0".equals(tag)) {
            return new FragmentReservationsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reservations_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESERVATIONSSEARCH: {
          if ("layout/fragment_reservations_search_0".equals(tag)) {
            return new FragmentReservationsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reservations_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESERVATIONSSELECTLIST: {
          if ("layout/fragment_reservations_select_list_0".equals(tag)) {
            return new FragmentReservationsSelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reservations_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSSO: {
          if ("layout/fragment_sso_0".equals(tag)) {
            // Cross-layout example: a view tagged "layout/fragment_login_0" passed with
            // R.layout.fragment_sso maps to 88 and fails here. The message reads "The tag for
            // fragment_sso is invalid. Received: layout/fragment_login_0".
            return new FragmentSsoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sso is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATEMENTINFO: {
          if ("layout/fragment_statement_info_0".equals(tag)) {
            return new FragmentStatementInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statement_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUCCESS: {
          if ("layout/fragment_success_0".equals(tag)) {
            return new FragmentSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSCONDITIONS: {
          if ("layout/fragment_terms_conditions_0".equals(tag)) {
            return new FragmentTermsConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSPRIVACY: {
          if ("layout/fragment_terms_privacy_0".equals(tag)) {
            // fragment_terms_conditions and fragment_terms_privacy differ only in their last word,
            // and each case compares the full string, so neither accepts the other's view.
            return new FragmentTermsPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRYUS: {
          if ("layout/fragment_try_us_0".equals(tag)) {
            return new FragmentTryUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_try_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            // "layout/fragment_user_account_0" does not equal "layout/fragment_user_0". A
            // fragment_user_account view passed with R.layout.fragment_user is rejected rather
            // than bound as fragment_user.
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERACCOUNT: {
          if ("layout/fragment_user_account_0".equals(tag)) {
            return new FragmentUserAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAITLISTCONFIMATION: {
          if ("layout/fragment_waitlist_confimation_0".equals(tag)) {
            // The literal keeps the confimation spelling of the layout. If the layout were
            // renamed, this string, the class name and the tag-table key would all have to change
            // together.
            return new FragmentWaitlistConfimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waitlist_confimation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOMEGUEST: {
          if ("layout/fragment_welcome_guest_0".equals(tag)) {
            return new FragmentWelcomeGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMETSENDSTATEMENT: {
          // The tag and the binding class both use the fragmet form, matching
          // LAYOUT_FRAGMETSENDSTATEMENT and the tag-table key in InnerLayoutIdLookup.
          if ("layout/fragmet_send_statement_0".equals(tag)) {
            return new FragmetSendStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmet_send_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATION: {
          if ("layout/item_location_0".equals(tag)) {
            return new ItemLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWNOTIFICATIONS: {
          // This case accepts "layout/item_view_notifications_0" and builds
          // ItemViewNotificationsBindingImpl. The similarly worded view_item_notifications layout
          // is handled only by its own case further down, with ViewItemNotificationsBindingImpl.
          if ("layout/item_view_notifications_0".equals(tag)) {
            return new ItemViewNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONSRECYCLERVIEWITEM: {
          if ("layout/locations_recycler_view_item_0".equals(tag)) {
            // locations_recycler_view_item (102), item_location (100) and
            // view_item_checkin_location (120) are three separate location-related layouts, each
            // matched by its own full tag.
            return new LocationsRecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locations_recycler_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGEABOUTLAYOUT: {
          if ("layout/package_about_layout_0".equals(tag)) {
            return new PackageAboutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_about_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGELISTITEM: {
          if ("layout/package_list_item_0".equals(tag)) {
            // package_list_item (104) and view_item_package_item (127) are distinct layouts.
            // Passing one's view with the other's layoutId reaches a throw rather than a
            // mismatched binding.
            return new PackageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGEPAYMENTINFOLAYOUT: {
          if ("layout/package_payment_info_layout_0".equals(tag)) {
            return new PackagePaymentInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_payment_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGEUSAGEHISTORYLAYOUT: {
          if ("layout/package_usage_history_layout_0".equals(tag)) {
            return new PackageUsageHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_usage_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMCLASSLISTRECYCLERVIEWITEM: {
          if ("layout/program_class_list_recycler_view_item_0".equals(tag)) {
            return new ProgramClassListRecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_class_list_recycler_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMSRECYCLERVIEWITEM: {
          if ("layout/programs_recycler_view_item_0".equals(tag)) {
            return new ProgramsRecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for programs_recycler_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGS: {
          // The tag for settings has no prefix segment, but it follows the same "layout/<name>_0"
          // shape as every other literal, and the comparison is exact.
          if ("layout/settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
        }
        case  LAYOUT_SQUAREBUTTON: {
          if ("layout/square_button_0".equals(tag)) {
            return new SquareButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for square_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAVAILABLEPACKAGEITEM: {
          if ("layout/view_available_package_item_0".equals(tag)) {
            return new ViewAvailablePackageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_available_package_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUBBLEBUTTONS: {
          if ("layout/view_bubble_buttons_0".equals(tag)) {
            // view_bubble_buttons, with a plural name, is handled here at 112, while bubble_button
            // is handled at 3. A bubble_button view passed with R.layout.view_bubble_buttons fails
            // this comparison.
            return new ViewBubbleButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bubble_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCLASSITEM: {
          if ("layout/view_class_item_0".equals(tag)) {
            return new ViewClassItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_class_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTACTINFO: {
          if ("layout/view_contact_info_0".equals(tag)) {
            return new ViewContactInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_contact_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMADDNEWPAYMENTMETHOD: {
          if ("layout/view_item_add_new_payment_method_0".equals(tag)) {
            return new ViewItemAddNewPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_add_new_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMBALANCEACTIVITY: {
          if ("layout/view_item_balance_activity_0".equals(tag)) {
            return new ViewItemBalanceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_balance_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMBANKACCOUNT: {
          if ("layout/view_item_bank_account_0".equals(tag)) {
            return new ViewItemBankAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCHANGESERVER: {
          if ("layout/view_item_change_server_0".equals(tag)) {
            // view_item_change_server has its own binding class, separate from those of
            // fragment_change_server and dialog_custom_server.
            return new ViewItemChangeServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_change_server is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCHECKINHISTORY: {
          if ("layout/view_item_check_in_history_0".equals(tag)) {
            // This literal uses the check_in spelling of its layout. A string written as
            // checkin_history here would never match a view from this layout.
            return new ViewItemCheckInHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_check_in_history is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCHECKINLOCATION: {
          if ("layout/view_item_checkin_location_0".equals(tag)) {
            return new ViewItemCheckinLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_checkin_location is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCREDITCARD: {
          if ("layout/view_item_credit_card_0".equals(tag)) {
            return new ViewItemCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDATEDROPDOWNSPINNER: {
          if ("layout/view_item_date_drop_down_spinner_0".equals(tag)) {
            // The drop-down and plain date spinner layouts (122 and 123) are separate cases. A
            // view from one passed with the other's layoutId throws with the claimed layout's
            // name.
            return new ViewItemDateDropDownSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_date_drop_down_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDATESPINNER: {
          if ("layout/view_item_date_spinner_0".equals(tag)) {
            return new ViewItemDateSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_date_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMMONTHACTIVITY: {
          if ("layout/view_item_month_activity_0".equals(tag)) {
            return new ViewItemMonthActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_month_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMNOTIFICATIONS: {
          if ("layout/view_item_notifications_0".equals(tag)) {
            // The counterpart of item_view_notifications: only "layout/view_item_notifications_0"
            // is accepted here, and the result is ViewItemNotificationsBindingImpl.
            return new ViewItemNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPACKAGECATEGORY: {
          if ("layout/view_item_package_category_0".equals(tag)) {
            return new ViewItemPackageCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_package_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPACKAGEITEM: {
          if ("layout/view_item_package_item_0".equals(tag)) {
            return new ViewItemPackageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_package_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMRESERVATIONADDMORE: {
          if ("layout/view_item_reservation_add_more_0".equals(tag)) {
            return new ViewItemReservationAddMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_reservation_add_more is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMRESERVATIONDETAILSPARTICIPANT: {
          if ("layout/view_item_reservation_details_participant_0".equals(tag)) {
            return new ViewItemReservationDetailsParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_reservation_details_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMRESERVATIONFEE: {
          if ("layout/view_item_reservation_fee_0".equals(tag)) {
            return new ViewItemReservationFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_reservation_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMRESERVATIONHEADER: {
          if ("layout/view_item_reservation_header_0".equals(tag)) {
            return new ViewItemReservationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_reservation_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMRESERVATIONPARTICIPANT: {
          if ("layout/view_item_reservation_participant_0".equals(tag)) {
            return new ViewItemReservationParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_reservation_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMRESERVATIONSEARCHINPUT: {
          if ("layout/view_item_reservation_search_input_0".equals(tag)) {
            return new ViewItemReservationSearchInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_reservation_search_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMRESERVATIONWAITLISTPARTICIPANT: {
          if ("layout/view_item_reservation_waitlist_participant_0".equals(tag)) {
            return new ViewItemReservationWaitlistParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_reservation_waitlist_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSENDSTATEMENT: {
          if ("layout/view_item_send_statement_0".equals(tag)) {
            return new ViewItemSendStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_send_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSPECIFICROOM: {
          if ("layout/view_item_specific_room_0".equals(tag)) {
            return new ViewItemSpecificRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_specific_room is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSPINNERUSER: {
          if ("layout/view_item_spinner_user_0".equals(tag)) {
            // view_item_spinner_user and view_item_spinner_user_drop_down share a prefix. Because
            // equals compares whole strings, the drop-down tag does not satisfy this case.
            return new ViewItemSpinnerUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_spinner_user is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSPINNERUSERDROPDOWN: {
          if ("layout/view_item_spinner_user_drop_down_0".equals(tag)) {
            return new ViewItemSpinnerUserDropDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_spinner_user_drop_down is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSTATEMENTSMALL: {
          if ("layout/view_item_statement_small_0".equals(tag)) {
            return new ViewItemStatementSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_statement_small is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLINKEDPROFILEINFO: {
          if ("layout/view_linked_profile_info_0".equals(tag)) {
            return new ViewLinkedProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_linked_profile_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPACKAGEHISTORYSESSIONITEM: {
          if ("layout/view_package_history_session_item_0".equals(tag)) {
            return new ViewPackageHistorySessionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_package_history_session_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPACKAGEPAYMENTPLANITEM: {
          if ("layout/view_package_payment_plan_item_0".equals(tag)) {
            return new ViewPackagePaymentPlanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_package_payment_plan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPACKAGEPURCHASEDITEM: {
          if ("layout/view_package_purchased_item_0".equals(tag)) {
            return new ViewPackagePurchasedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_package_purchased_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESERVATIONITEM: {
          if ("layout/view_reservation_item_0".equals(tag)) {
            return new ViewReservationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_reservation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROWTWOTEXTVIEW: {
          if ("layout/view_row_two_textview_0".equals(tag)) {
            return new ViewRowTwoTextviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_row_two_textview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTEXTFIELD: {
          if ("layout/view_text_field_0".equals(tag)) {
            return new ViewTextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOOLBAR: {
          if ("layout/view_toolbar_0".equals(tag)) {
            return new ViewToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUSERACTIONITEM: {
          if ("layout/view_user_action_item_0".equals(tag)) {
            return new ViewUserActionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUSERACTIVITYITEM: {
          if ("layout/view_user_activity_item_0".equals(tag)) {
            return new ViewUserActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWEEKTIMELINE: {
          if ("layout/view_week_time_line_0".equals(tag)) {
            // view_week_time_line (150) and view_week_time_line_item (151) share a prefix. Each
            // case accepts only its own complete tag.
            return new ViewWeekTimeLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_week_time_line is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWEEKTIMELINEITEM: {
          if ("layout/view_week_time_line_item_0".equals(tag)) {
            return new ViewWeekTimeLineItemBindingImpl(component, view);
          }
          // This is the last case, constant 151. Every value put into INTERNAL_LAYOUT_ID_LOOKUP
          // has a case, so a known layout always either returns a binding or throws before leaving
          // the switch.
          throw new IllegalArgumentException("The tag for view_week_time_line_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout is not in the table. The null
    // result tells the caller that this mapper has no binding for that layoutId.
    return null;
  }

  /**
   * The overload for a layout whose root consists of several views. It applies the same
   * empty-input, lookup and tag checks as the single-view version, but its switch has no cases, so
   * it returns null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or zero-length array returns null immediately, before any lookup. As a result,
    // views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload. Layouts not in the table give 0 and skip
    // straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Any other views in the array are not examined, and
      // their tags may be anything.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws here, just as in the single-view
      // overload. This is the only exception this method can raise itself.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this mapper has a case here, so every tagged first view with a known layout
      // passes through the switch unchanged to the null return.
      switch(localizedLayoutId) {
      }
    }
    // Worked trace: a two-element array whose first view is tagged "layout/fragment_login_0",
    // passed with R.layout.fragment_login, gives 58. The tag is non-null, no case matches, and
    // null is returned.
    return null;
  }

  /**
   * Maps a tag string to its R.layout value, the reverse of the tag check in getDataBinder. Known
   * tags return their value, while null or unknown tags return 0, the same value the
   * SparseIntArray uses for "absent".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null keeps the method from reaching InnerLayoutIdLookup at all. The
    // nested class, and with it the 151-entry map, is therefore not initialized by a null call.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class, which fills the
    // map once. For example, "layout/fragment_login_0" then yields R.layout.fragment_login.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException. An unknown key such as "layout/fragment_login_1" therefore returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small integer into a property name string by direct table lookup. Keys run from 0 to
   * 178, and anything else returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its array. SparseArray.get returns null
    // for a missing key, so 133 gives "viewModel", 141 gives "ViewModel", and 179 or -1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The result is returned unchanged, including null for unknown keys, so callers must handle a
    // null string.
    return tmpVal;
  }

  /**
   * Lists the other mappers that work alongside this one. Here it is a single mapper from the
   * data-binding library's baseAdapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the library's mapper is created on every call. This method does not cache
    // it, so repeated calls return separate lists holding separate instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the integer-to-name table used by convertBrIdToString. Because it is a nested class, its
   * static block runs only when sKeys is first read, so the 179 strings are not built unless that
   * method is called.
   */
  private static class InnerBrLookup {
    /**
     * 179 keys, 0 through 178, are put below. The capacity of 180 is a starting size, and
     * SparseArray grows if more keys are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(180);

    static {
      // Key 0 maps to "_all", the one name here that begins with an underscore.
      // convertBrIdToString(0) returns that string.
      sKeys.put(0, "_all");
      // From 1 upward the keys are consecutive integers with no gaps, so any value from 0 to 178
      // has a name and any value outside that range returns null.
      sKeys.put(1, "shouldHideDivider");
      sKeys.put(2, "programClass");
      sKeys.put(3, "specificRoom");
      sKeys.put(4, "criteria");
      sKeys.put(5, "program");
      sKeys.put(6, "isPaymentNotRequired");
      sKeys.put(7, "shouldShowInstructorArrow");
      sKeys.put(8, "itemsCount");
      sKeys.put(9, "roomTypeValue");
      sKeys.put(10, "isPastDate");
      sKeys.put(11, "packageVM");
      sKeys.put(12, "dateLine");
      sKeys.put(13, "price");
      sKeys.put(14, "favoriteClass");
      // "monthlypaymentamount" (15), "monthlypayment" (35) and "monthlypaymentplan" (76) are three
      // separate keys. Each integer returns its own string, exactly as written here.
      sKeys.put(15, "monthlypaymentamount");
      sKeys.put(16, "isBalancePositive");
      sKeys.put(17, "isStatusVisible");
      sKeys.put(18, "reservation");
      sKeys.put(19, "isFilled");
      sKeys.put(20, "text");
      sKeys.put(21, "paymentplanamount");
      sKeys.put(22, "showResourceWaitlistMessage");
      sKeys.put(23, "roomTypeLabel");
      sKeys.put(24, "isRegisterNowEnabled");
      sKeys.put(25, "isExpanded");
      sKeys.put(26, "classInfo");
      sKeys.put(27, "buttonText");
      sKeys.put(28, "isFromHomeScreen");
      sKeys.put(29, "instructorName");
      sKeys.put(30, "userBillingAddress");
      sKeys.put(31, "item");
      sKeys.put(32, "currentBalance");
      sKeys.put(33, "customAmount");
      sKeys.put(34, "index");
      sKeys.put(35, "monthlypayment");
      sKeys.put(36, "isPayBillWithBankAccount");
      sKeys.put(37, "isFavoriteVisible");
      sKeys.put(38, "firstLine");
      sKeys.put(39, "showRoomType");
      sKeys.put(40, "subtotal");
      sKeys.put(41, "subtitle");
      sKeys.put(42, "isCC");
      sKeys.put(43, "cardNumber");
      sKeys.put(44, "shouldShowbuybtn");
      sKeys.put(45, "isMultiUsers");
      sKeys.put(46, "bottomRight");
      sKeys.put(47, "isTryUsEnabled");
      sKeys.put(48, "isWebViewShown");
      sKeys.put(49, "specificTypeLabel");
      sKeys.put(50, "isRequestProcessing");
      sKeys.put(51, "showWelcomeText");
      sKeys.put(52, "onDetail");
      sKeys.put(53, "shouldShowChoosePlanText");
      sKeys.put(54, "checkInLocation");
      sKeys.put(55, "packageItem");
      sKeys.put(56, "shouldShowAutoRenew");
      sKeys.put(57, "statementBalance");
      sKeys.put(58, "hasAccessCode");
      sKeys.put(59, "isDividerVisible");
      sKeys.put(60, "isSelected");
      // The string is returned exactly as stored, so a lookup of 61 gives
      // "isPayBillWithCreaditCard" letter for letter.
      sKeys.put(61, "isPayBillWithCreaditCard");
      sKeys.put(62, "autoRenew");
      sKeys.put(63, "startTime");
      sKeys.put(64, "email");
      sKeys.put(65, "isHouseCharge");
      sKeys.put(66, "bottomLeft");
      sKeys.put(67, "locationName");
      sKeys.put(68, "isForPay");
      sKeys.put(69, "cardHolderName");
      sKeys.put(70, "profileInfo");
      sKeys.put(71, "rowTitle");
      sKeys.put(72, "shouldShowCapacityCounter");
      sKeys.put(73, "isProgressVisible");
      sKeys.put(74, "dateOfBirth");
      sKeys.put(75, "canPayUsingGPay");
      sKeys.put(76, "monthlypaymentplan");
      sKeys.put(77, "checkInHistory");
      sKeys.put(78, "otherPhone");
      sKeys.put(79, "isBallMachineAvailable");
      sKeys.put(80, "hasLinkedProfiles");
      sKeys.put(81, "lastDigits");
      sKeys.put(82, "information");
      sKeys.put(83, "packageCategoryListVM");
      sKeys.put(84, "endTime");
      sKeys.put(85, "userActivity");
      sKeys.put(86, "shouldVisibleTotalAmount");
      sKeys.put(87, "cellPhone");
      sKeys.put(88, "isParticipantsVisible");
      sKeys.put(89, "date");
      sKeys.put(90, "packageLocationList");
      sKeys.put(91, "upperLeft");
      sKeys.put(92, "infoValue");
      // Keys 93 and 94 hold names that differ only in the case of their first letter. SparseArray
      // stores them as two independent entries, and 94 returns "PackageLocationListVM".
      sKeys.put(93, "packageLocationListVM");
      sKeys.put(94, "PackageLocationListVM");
      sKeys.put(95, "infoTitle");
      sKeys.put(96, "isLoginEnabled");
      sKeys.put(97, "negativeButtonText");
      sKeys.put(98, "isSSOLoginEnabled");
      sKeys.put(99, "fee");
      sKeys.put(100, "showDurationError");
      sKeys.put(101, "fromSelect");
      sKeys.put(102, "upperRight");
      sKeys.put(103, "shouldShowChoosePlandetails");
      sKeys.put(104, "participant");
      sKeys.put(105, "hasCreditCard");
      sKeys.put(106, "instructors");
      sKeys.put(107, "previousBalance");
      sKeys.put(108, "isAuthorized");
      sKeys.put(109, "notificationItem");
      sKeys.put(110, "accessCode");
      sKeys.put(111, "isWaitListEnabled");
      sKeys.put(112, "eventName");
      sKeys.put(113, "isDataEmpty");
      sKeys.put(114, "packagePayment");
      sKeys.put(115, "group");
      sKeys.put(116, "isTimeIntervalAvailable");
      sKeys.put(117, "bankAccount");
      sKeys.put(118, "visibility");
      sKeys.put(119, "rowValue");
      sKeys.put(120, "hasResources");
      sKeys.put(121, "nickName");
      sKeys.put(122, "homePhone");
      sKeys.put(123, "tax");
      sKeys.put(124, "isVisible");
      sKeys.put(125, "daysOfWeek");
      sKeys.put(126, "hasExpiredCard");
      sKeys.put(127, "instructor");
      sKeys.put(128, "month");
      // 129 returns "PackageLocationList" with a capital P, while 90 returns
      // "packageLocationList". The two names are separate entries.
      sKeys.put(129, "PackageLocationList");
      sKeys.put(130, "hasAdvancedOptions");
      sKeys.put(131, "name");
      sKeys.put(132, "isCategoryChosen");
      // 133 returns "viewModel", and 141 further down returns "ViewModel". The table treats them
      // as different names under different keys.
      sKeys.put(133, "viewModel");
      sKeys.put(134, "isPaymentEmpty");
      sKeys.put(135, "isLocationChosen");
      sKeys.put(136, "itemTitle");
      sKeys.put(137, "session");
      sKeys.put(138, "isLocationVisible");
      sKeys.put(139, "isFragmentFullScreen");
      sKeys.put(140, "secondLine");
      // The capitalised "ViewModel" at 141 is a separate entry from "viewModel" at 133, so a
      // caller comparing names must take case into account.
      sKeys.put(141, "ViewModel");
      sKeys.put(142, "reservationLabelTitle");
      sKeys.put(143, "isDetailsVisible");
      sKeys.put(144, "title");
      sKeys.put(145, "hasServiceLocations");
      sKeys.put(146, "isDataFilled");
      sKeys.put(147, "total");
      sKeys.put(148, "positiveButtonText");
      sKeys.put(149, "previousMonth");
      sKeys.put(150, "department");
      sKeys.put(151, "checkout");
      sKeys.put(152, "clickListener");
      sKeys.put(153, "hasResourceTypes");
      sKeys.put(154, "amount");
      sKeys.put(155, "thirdLine");
      sKeys.put(156, "fullpaymentamount");
      sKeys.put(157, "isEmpty");
      sKeys.put(158, "packagename");
      sKeys.put(159, "fullName");
      sKeys.put(160, "userName");
      sKeys.put(161, "versionCode");
      sKeys.put(162, "isBill");
      sKeys.put(163, "isGuestUser");
      sKeys.put(164, "isFromCheckout");
      sKeys.put(165, "isPaidByPackage");
      sKeys.put(166, "service");
      sKeys.put(167, "isWaitListNotification");
      sKeys.put(168, "location");
      sKeys.put(169, "workPhone");
      sKeys.put(170, "time");
      sKeys.put(171, "billingAddress");
      sKeys.put(172, "emergencyPhone");
      sKeys.put(173, "creditCard");
      sKeys.put(174, "category");
      sKeys.put(175, "user");
      sKeys.put(176, "loginViewModel");
      sKeys.put(177, "paymentplancount");
      // 178 is the highest key. convertBrIdToString(178) returns "isInit", and 179 returns null.
      sKeys.put(178, "isInit");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId. Being a nested class, it is initialized only
   * on that method's first non-null call. Its keys must be character-for-character equal to the
   * literals tested in getDataBinder, or the two directions disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized to the 151 tags put below. This is a starting capacity rather than a limit, so a
     * further tag would still be stored.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(151);

    static {
      // Every key has the form "layout/<name>_0", where <name> is the layout's name. This is the
      // same string that the matching case in getDataBinder accepts.
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/bubble_button_0", R.layout.bubble_button);
      sKeys.put("layout/checkout_event_item_0", R.layout.checkout_event_item);
      sKeys.put("layout/choose_credit_card_recycler_view_item_0", R.layout.choose_credit_card_recycler_view_item);
      sKeys.put("layout/classes_instructors_list_recycler_view_item_0", R.layout.classes_instructors_list_recycler_view_item);
      sKeys.put("layout/dialog_club_capacity_counter_0", R.layout.dialog_club_capacity_counter);
      sKeys.put("layout/dialog_custom_server_0", R.layout.dialog_custom_server);
      sKeys.put("layout/dialog_relogin_0", R.layout.dialog_relogin);
      sKeys.put("layout/dialog_special_needs_0", R.layout.dialog_special_needs);
      sKeys.put("layout/dialog_sso_error_0", R.layout.dialog_sso_error);
      sKeys.put("layout/event_participants_recycler_view_item_0", R.layout.event_participants_recycler_view_item);
      sKeys.put("layout/favorite_classes_recycler_view_item_0", R.layout.favorite_classes_recycler_view_item);
      // fragment_account_activity and fragment_activity_account, on the next lines, are separate
      // keys that map to their own R.layout values.
      sKeys.put("layout/fragment_account_activity_0", R.layout.fragment_account_activity);
      sKeys.put("layout/fragment_active_and_used_packages_0", R.layout.fragment_active_and_used_packages);
      sKeys.put("layout/fragment_activity_account_0", R.layout.fragment_activity_account);
      sKeys.put("layout/fragment_activity_detail_0", R.layout.fragment_activity_detail);
      sKeys.put("layout/fragment_add_bank_account_0", R.layout.fragment_add_bank_account);
      sKeys.put("layout/fragment_add_card_connect_0", R.layout.fragment_add_card_connect);
      sKeys.put("layout/fragment_add_credit_card_0", R.layout.fragment_add_credit_card);
      sKeys.put("layout/fragment_add_payment_method_0", R.layout.fragment_add_payment_method);
      sKeys.put("layout/fragment_app_feedback_0", R.layout.fragment_app_feedback);
      sKeys.put("layout/fragment_app_feedback_details_0", R.layout.fragment_app_feedback_details);
      sKeys.put("layout/fragment_barcode_0", R.layout.fragment_barcode);
      sKeys.put("layout/fragment_bill_payment_0", R.layout.fragment_bill_payment);
      sKeys.put("layout/fragment_buy_package_checkout_0", R.layout.fragment_buy_package_checkout);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_change_server_0", R.layout.fragment_change_server);
      sKeys.put("layout/fragment_checkin_history_0", R.layout.fragment_checkin_history);
      sKeys.put("layout/fragment_checkin_locations_0", R.layout.fragment_checkin_locations);
      sKeys.put("layout/fragment_checkout_0", R.layout.fragment_checkout);
      sKeys.put("layout/fragment_checkout_credit_card_0", R.layout.fragment_checkout_credit_card);
      sKeys.put("layout/fragment_checkout_house_charge_0", R.layout.fragment_checkout_house_charge);
      sKeys.put("layout/fragment_checkout_payment_0", R.layout.fragment_checkout_payment);
      sKeys.put("layout/fragment_choose_credit_card_0", R.layout.fragment_choose_credit_card);
      sKeys.put("layout/fragment_choose_payment_method_0", R.layout.fragment_choose_payment_method);
      sKeys.put("layout/fragment_class_info_0", R.layout.fragment_class_info);
      sKeys.put("layout/fragment_classes_confirm_sign_up_0", R.layout.fragment_classes_confirm_sign_up);
      sKeys.put("layout/fragment_classes_instructors_list_0", R.layout.fragment_classes_instructors_list);
      sKeys.put("layout/fragment_classes_list_0", R.layout.fragment_classes_list);
      sKeys.put("layout/fragment_classes_search_0", R.layout.fragment_classes_search);
      sKeys.put("layout/fragment_club_capacity_counter_0", R.layout.fragment_club_capacity_counter);
      sKeys.put("layout/fragment_contact_information_0", R.layout.fragment_contact_information);
      sKeys.put("layout/fragment_edit_bank_account_0", R.layout.fragment_edit_bank_account);
      sKeys.put("layout/fragment_edit_billing_address_0", R.layout.fragment_edit_billing_address);
      sKeys.put("layout/fragment_edit_contact_information_0", R.layout.fragment_edit_contact_information);
      sKeys.put("layout/fragment_edit_credit_card_0", R.layout.fragment_edit_credit_card);
      sKeys.put("layout/fragment_event_participants_0", R.layout.fragment_event_participants);
      sKeys.put("layout/fragment_favorite_classes_list_0", R.layout.fragment_favorite_classes_list);
      sKeys.put("layout/fragment_favorite_clubs_list_0", R.layout.fragment_favorite_clubs_list);
      sKeys.put("layout/fragment_favorites_list_0", R.layout.fragment_favorites_list);
      sKeys.put("layout/fragment_home_unauthorized_0", R.layout.fragment_home_unauthorized);
      sKeys.put("layout/fragment_instructor_info_0", R.layout.fragment_instructor_info);
      sKeys.put("layout/fragment_location_details_0", R.layout.fragment_location_details);
      sKeys.put("layout/fragment_locations_0", R.layout.fragment_locations);
      sKeys.put("layout/fragment_locations_list_0", R.layout.fragment_locations_list);
      // getLayoutId("layout/fragment_login_0") reads this entry and returns
      // R.layout.fragment_login. getDataBinder turns that value into 58 and accepts the same tag.
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_package_details_0", R.layout.fragment_package_details);
      sKeys.put("layout/fragment_package_filters_0", R.layout.fragment_package_filters);
      sKeys.put("layout/fragment_package_history_0", R.layout.fragment_package_history);
      sKeys.put("layout/fragment_package_history_view_all_0", R.layout.fragment_package_history_view_all);
      sKeys.put("layout/fragment_package_list_0", R.layout.fragment_package_list);
      sKeys.put("layout/fragment_package_list_details_0", R.layout.fragment_package_list_details);
      sKeys.put("layout/fragment_package_list_filter_0", R.layout.fragment_package_list_filter);
      sKeys.put("layout/fragment_package_locations_0", R.layout.fragment_package_locations);
      sKeys.put("layout/fragment_packages_0", R.layout.fragment_packages);
      sKeys.put("layout/fragment_packages_to_purchase_0", R.layout.fragment_packages_to_purchase);
      sKeys.put("layout/fragment_password_recovery_0", R.layout.fragment_password_recovery);
      sKeys.put("layout/fragment_pay_my_bill_0", R.layout.fragment_pay_my_bill);
      sKeys.put("layout/fragment_payment_methods_0", R.layout.fragment_payment_methods);
      sKeys.put("layout/fragment_payment_plan_0", R.layout.fragment_payment_plan);
      sKeys.put("layout/fragment_program_class_list_0", R.layout.fragment_program_class_list);
      sKeys.put("layout/fragment_program_confirm_sign_up_0", R.layout.fragment_program_confirm_sign_up);
      sKeys.put("layout/fragment_program_details_0", R.layout.fragment_program_details);
      sKeys.put("layout/fragment_program_instructors_list_0", R.layout.fragment_program_instructors_list);
      sKeys.put("layout/fragment_programs_0", R.layout.fragment_programs);
      sKeys.put("layout/fragment_programs_search_0", R.layout.fragment_programs_search);
      sKeys.put("layout/fragment_purchased_packages_0", R.layout.fragment_purchased_packages);
      sKeys.put("layout/fragment_register_account_0", R.layout.fragment_register_account);
      sKeys.put("layout/fragment_reservation_details_0", R.layout.fragment_reservation_details);
      sKeys.put("layout/fragment_reservation_participants_0", R.layout.fragment_reservation_participants);
      sKeys.put("layout/fragment_reservations_advanced_options_0", R.layout.fragment_reservations_advanced_options);
      sKeys.put("layout/fragment_reservations_list_0", R.layout.fragment_reservations_list);
      sKeys.put("layout/fragment_reservations_search_0", R.layout.fragment_reservations_search);
      sKeys.put("layout/fragment_reservations_select_list_0", R.layout.fragment_reservations_select_list);
      sKeys.put("layout/fragment_sso_0", R.layout.fragment_sso);
      sKeys.put("layout/fragment_statement_info_0", R.layout.fragment_statement_info);
      sKeys.put("layout/fragment_success_0", R.layout.fragment_success);
      sKeys.put("layout/fragment_terms_conditions_0", R.layout.fragment_terms_conditions);
      sKeys.put("layout/fragment_terms_privacy_0", R.layout.fragment_terms_privacy);
      sKeys.put("layout/fragment_try_us_0", R.layout.fragment_try_us);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/fragment_user_account_0", R.layout.fragment_user_account);
      // The key keeps the confimation spelling, matching the literal in getDataBinder. A tag
      // spelled any other way would give 0 from getLayoutId.
      sKeys.put("layout/fragment_waitlist_confimation_0", R.layout.fragment_waitlist_confimation);
      sKeys.put("layout/fragment_welcome_guest_0", R.layout.fragment_welcome_guest);
      // The key uses the fragmet form, so only "layout/fragmet_send_statement_0" finds
      // R.layout.fragmet_send_statement.
      sKeys.put("layout/fragmet_send_statement_0", R.layout.fragmet_send_statement);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_location_0", R.layout.item_location);
      // "layout/item_view_notifications_0" and "layout/view_item_notifications_0" are both present
      // as separate keys, each returning its own layout value.
      sKeys.put("layout/item_view_notifications_0", R.layout.item_view_notifications);
      sKeys.put("layout/locations_recycler_view_item_0", R.layout.locations_recycler_view_item);
      sKeys.put("layout/package_about_layout_0", R.layout.package_about_layout);
      sKeys.put("layout/package_list_item_0", R.layout.package_list_item);
      sKeys.put("layout/package_payment_info_layout_0", R.layout.package_payment_info_layout);
      sKeys.put("layout/package_usage_history_layout_0", R.layout.package_usage_history_layout);
      sKeys.put("layout/program_class_list_recycler_view_item_0", R.layout.program_class_list_recycler_view_item);
      sKeys.put("layout/programs_recycler_view_item_0", R.layout.programs_recycler_view_item);
      // "layout/settings_0" maps to R.layout.settings. It is the one key with no prefix segment
      // before the name.
      sKeys.put("layout/settings_0", R.layout.settings);
      sKeys.put("layout/square_button_0", R.layout.square_button);
      sKeys.put("layout/view_available_package_item_0", R.layout.view_available_package_item);
      sKeys.put("layout/view_bubble_buttons_0", R.layout.view_bubble_buttons);
      sKeys.put("layout/view_class_item_0", R.layout.view_class_item);
      sKeys.put("layout/view_contact_info_0", R.layout.view_contact_info);
      sKeys.put("layout/view_item_add_new_payment_method_0", R.layout.view_item_add_new_payment_method);
      sKeys.put("layout/view_item_balance_activity_0", R.layout.view_item_balance_activity);
      sKeys.put("layout/view_item_bank_account_0", R.layout.view_item_bank_account);
      sKeys.put("layout/view_item_change_server_0", R.layout.view_item_change_server);
      // The check_in form appears in both the key and R.layout.view_item_check_in_history,
      // matching the literal in the getDataBinder case.
      sKeys.put("layout/view_item_check_in_history_0", R.layout.view_item_check_in_history);
      sKeys.put("layout/view_item_checkin_location_0", R.layout.view_item_checkin_location);
      sKeys.put("layout/view_item_credit_card_0", R.layout.view_item_credit_card);
      sKeys.put("layout/view_item_date_drop_down_spinner_0", R.layout.view_item_date_drop_down_spinner);
      sKeys.put("layout/view_item_date_spinner_0", R.layout.view_item_date_spinner);
      sKeys.put("layout/view_item_month_activity_0", R.layout.view_item_month_activity);
      sKeys.put("layout/view_item_notifications_0", R.layout.view_item_notifications);
      sKeys.put("layout/view_item_package_category_0", R.layout.view_item_package_category);
      sKeys.put("layout/view_item_package_item_0", R.layout.view_item_package_item);
      sKeys.put("layout/view_item_reservation_add_more_0", R.layout.view_item_reservation_add_more);
      sKeys.put("layout/view_item_reservation_details_participant_0", R.layout.view_item_reservation_details_participant);
      sKeys.put("layout/view_item_reservation_fee_0", R.layout.view_item_reservation_fee);
      sKeys.put("layout/view_item_reservation_header_0", R.layout.view_item_reservation_header);
      sKeys.put("layout/view_item_reservation_participant_0", R.layout.view_item_reservation_participant);
      sKeys.put("layout/view_item_reservation_search_input_0", R.layout.view_item_reservation_search_input);
      sKeys.put("layout/view_item_reservation_waitlist_participant_0", R.layout.view_item_reservation_waitlist_participant);
      sKeys.put("layout/view_item_send_statement_0", R.layout.view_item_send_statement);
      sKeys.put("layout/view_item_specific_room_0", R.layout.view_item_specific_room);
      sKeys.put("layout/view_item_spinner_user_0", R.layout.view_item_spinner_user);
      sKeys.put("layout/view_item_spinner_user_drop_down_0", R.layout.view_item_spinner_user_drop_down);
      sKeys.put("layout/view_item_statement_small_0", R.layout.view_item_statement_small);
      sKeys.put("layout/view_linked_profile_info_0", R.layout.view_linked_profile_info);
      sKeys.put("layout/view_package_history_session_item_0", R.layout.view_package_history_session_item);
      sKeys.put("layout/view_package_payment_plan_item_0", R.layout.view_package_payment_plan_item);
      sKeys.put("layout/view_package_purchased_item_0", R.layout.view_package_purchased_item);
      sKeys.put("layout/view_reservation_item_0", R.layout.view_reservation_item);
      sKeys.put("layout/view_row_two_textview_0", R.layout.view_row_two_textview);
      sKeys.put("layout/view_text_field_0", R.layout.view_text_field);
      sKeys.put("layout/view_toolbar_0", R.layout.view_toolbar);
      sKeys.put("layout/view_user_action_item_0", R.layout.view_user_action_item);
      sKeys.put("layout/view_user_activity_item_0", R.layout.view_user_activity_item);
      sKeys.put("layout/view_week_time_line_0", R.layout.view_week_time_line);
      // The last of 151 entries, one for every local layout constant. A layout added to
      // getDataBinder without a key here would return 0 from getLayoutId.
      sKeys.put("layout/view_week_time_line_item_0", R.layout.view_week_time_line_item);
    }
  }
}
