// Stand-in for the Pendo analytics SDK (not served by any registry here): what identifies a
// screen element (its screen and its view id name).
package sdk.pendo.io.events;

import java.util.Objects;

/**
 * Identifies an element: the screen it is on and its view id name.
 */
public final class IdentificationData {

    private final String mScreen;
    private final String mViewId;

    public IdentificationData(String screen, String viewId) {
        mScreen = screen;
        mViewId = viewId;
    }

    public String getScreen() {
        return mScreen;
    }

    public String getViewId() {
        return mViewId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IdentificationData)) {
            return false;
        }
        IdentificationData other = (IdentificationData) o;
        return Objects.equals(mScreen, other.mScreen) && Objects.equals(mViewId, other.mViewId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mScreen, mViewId);
    }
}
