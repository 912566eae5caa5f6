// Stand-in for the Pendo analytics SDK (not served by any registry here): a tracked screen element.
package sdk.pendo.io.network.responses;

import sdk.pendo.io.events.IdentificationData;

/**
 * A screen element the SDK tracks, with what identifies it.
 */
public class ElementModel {

    private final IdentificationData mIdentificationData;

    public ElementModel(IdentificationData identificationData) {
        mIdentificationData = identificationData;
    }

    public IdentificationData getIdentificationData() {
        return mIdentificationData;
    }
}
