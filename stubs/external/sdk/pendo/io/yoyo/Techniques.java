// Stand-in for the Pendo analytics SDK's repackaged view-animation library (not served by any
// registry here): the names of the animations a guide can run.
package external.sdk.pendo.io.yoyo;

/**
 * Animation techniques for guide transitions.
 */
public enum Techniques {
    FadeIn, FadeOut, BounceIn, ZoomOut, SlideInDown, SlideOutUp, SlideInLeft, SlideOutLeft,
    SlideInUp, SlideOutDown, SlideInRight, SlideOutRight, Landing, TakingOff
}
