package com.selrovio.mobileapp.general;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; Glide's annotation processor generates GlideApp in this package from it.
 */
@GlideModule
public final class ClubGlideModule extends AppGlideModule {

    /**
     * No library declares a Glide module in its manifest, so the manifests are not read.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
