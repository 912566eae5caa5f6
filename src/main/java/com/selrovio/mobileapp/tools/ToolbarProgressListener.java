package com.selrovio.mobileapp.tools;

/**
 * Lets pages inside a pager or a hosted form drive the progress indicator of the screen's toolbar.
 */
public interface ToolbarProgressListener {

    void showToolbarProgress();

    void hideToolbarProgress();
}
