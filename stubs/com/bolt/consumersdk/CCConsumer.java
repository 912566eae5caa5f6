// Stand-in for the CardConnect consumer SDK (not served by any registry here):
// its entry point, giving the tokenizing API.
package com.bolt.consumersdk;

/**
 * Entry point of the card tokenizer.
 */
public final class CCConsumer {

    private static final CCConsumer INSTANCE = new CCConsumer();

    private final CCConsumerApi mApi = new CCConsumerApi();

    private CCConsumer() {
    }

    public static CCConsumer getInstance() {
        return INSTANCE;
    }

    public CCConsumerApi getApi() {
        return mApi;
    }
}
