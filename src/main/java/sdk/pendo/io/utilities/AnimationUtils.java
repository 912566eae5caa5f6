/*
 * Picks an animation technique for an insert transition by switching first on its effect and then
 * on its type (for POP, FADE and LAND) or its direction (for SLIDE). IN and REVERSE_IN map to an
 * entering animation and OUT and REVERSE_OUT to a leaving one. Unlisted types or directions give
 * null.
 */
package sdk.pendo.io.utilities;

import external.sdk.pendo.io.yoyo.Techniques;

import sdk.pendo.io.actions.configurations.InsertTransition;

/**
 * This class is used in order to pick an animation to run
 * according to received transition parameters {@link InsertTransition}
 */
public final class AnimationUtils {

    public static Techniques chooseTechnique(InsertTransition transition)
    {
        // FadeIn is returned only when the effect matches none of the four cases below; every
        // matched case overwrites it.
        Techniques techniques = Techniques.FadeIn;

        switch (transition.getEffect()) {
            case POP:
                switch (transition.getType()) {
                    case IN:
                    case REVERSE_IN:
                        techniques = Techniques.BounceIn;
                        break;
                    case OUT:
                    case REVERSE_OUT:
                        techniques = Techniques.ZoomOut;
                        break;
                    default:
                        // Null result: a POP transition whose type is not one of the four listed
                        // has no animation, so callers must handle null.
                        techniques = null;
                        break;
                }
                break;
            case FADE:
                switch (transition.getType()) {
                    case IN:
                    case REVERSE_IN:
                        techniques = Techniques.FadeIn;
                        break;
                    case OUT:
                    case REVERSE_OUT:
                        techniques = Techniques.FadeOut;
                        break;
                    default:
                        techniques = null;
                        break;
                }
                break;
            case SLIDE:
                // SLIDE ignores the type for the outer choice; the direction picks the pair of
                // slide techniques, and the type picks between them.
                switch (transition.getDirection())
                {
                    case TOP:
                        // Any type other than IN or REVERSE_IN, including OUT and REVERSE_OUT,
                        // selects the slide-out technique. For example, SLIDE with TOP and
                        // REVERSE_IN gives SlideInDown, and with OUT gives SlideOutUp.
                        if (transition.getType().equals(InsertTransition.InsertTransitionType.IN)
                                || transition.getType().equals(InsertTransition.InsertTransitionType.REVERSE_IN))
                            techniques = Techniques.SlideInDown;
                        else
                            techniques = Techniques.SlideOutUp;
                        break;
                    case RIGHT:
                        if (transition.getType().equals(InsertTransition.InsertTransitionType.IN)
                                || transition.getType().equals(InsertTransition.InsertTransitionType.REVERSE_IN))
                            techniques = Techniques.SlideInLeft;
                        else
                            techniques = Techniques.SlideOutLeft;
                        break;
                    case BOTTOM:
                        // Example: SLIDE with BOTTOM and IN gives SlideInUp, while REVERSE_OUT
                        // gives SlideOutDown.
                        if (transition.getType().equals(InsertTransition.InsertTransitionType.IN)
                                || transition.getType().equals(InsertTransition.InsertTransitionType.REVERSE_IN))
                            techniques = Techniques.SlideInUp;
                        else
                            techniques = Techniques.SlideOutDown;
                        break;
                    case LEFT:
                        if (transition.getType().equals(InsertTransition.InsertTransitionType.IN)
                                || transition.getType().equals(InsertTransition.InsertTransitionType.REVERSE_IN))
                            techniques = Techniques.SlideInRight;
                        else
                            techniques = Techniques.SlideOutRight;
                        break;
                    default:
                        // A direction outside the four listed gives null, whatever the type.
                        techniques = null;
                        break;
                }
                break;
            case LAND:
                switch (transition.getType())
                {
                    case IN:
                    case REVERSE_IN:
                        // LAND pairs Landing for entering with TakingOff for leaving.
                        techniques = Techniques.Landing;
                        break;
                    case OUT:
                    case REVERSE_OUT:
                        techniques = Techniques.TakingOff;
                        break;
                    default:
                        techniques = null;
                        break;
                }
                break;
        }

        // Either a technique or null, as chosen above.
        return techniques;
    }
}
