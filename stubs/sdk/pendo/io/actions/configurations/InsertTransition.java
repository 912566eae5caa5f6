// Stand-in for the Pendo analytics SDK (not served by any registry here): how a guide enters or
// leaves the screen.
package sdk.pendo.io.actions.configurations;

/**
 * A guide transition: its effect, its type (in or out) and, for slides, its direction.
 */
public class InsertTransition {

    public enum TransitionEffect { POP, FADE, SLIDE, LAND }

    public enum InsertTransitionType { IN, OUT, REVERSE_IN, REVERSE_OUT }

    public enum TransitionDirection { TOP, RIGHT, BOTTOM, LEFT }

    private final TransitionEffect mEffect;
    private final InsertTransitionType mType;
    private final TransitionDirection mDirection;

    public InsertTransition(TransitionEffect effect, InsertTransitionType type,
            TransitionDirection direction) {
        mEffect = effect;
        mType = type;
        mDirection = direction;
    }

    public TransitionEffect getEffect() {
        return mEffect;
    }

    public InsertTransitionType getType() {
        return mType;
    }

    public TransitionDirection getDirection() {
        return mDirection;
    }
}
