package com.selrovio.mobileapp.tools;

import com.selrovio.mobileapp.data.EventParticipantsScreenType;

/**
 * Actions of a class or program details screen that the shared bottom bar
 * (ui.tools.EventFragmentsHelper) calls back into.
 */
public interface IEventFragmentsHelper extends IAddToCalendarHelper {

    boolean isInfoUpdating();

    void processClubCall();

    void showJoinWaitlistTopSnackbar();

    void showRegistrationTopSnackbar();

    void goToParticipantsScreen(EventParticipantsScreenType type);

    void goToConfirmSignUpScreen();

    void getRemoveWaitlistFeeData();

    void getUnregistrationFeeData();
}
