package com.selrovio.mobileapp.utils;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.general.AppAdapter;

/**
 * Builds the links that SplashActivity opens again: "<scheme>://<host><share prefix>class/id/42/
 * 2024-05-01" for a class on a day and "<scheme>://<host><share prefix>program/id/7/" for a program.
 * The id is always followed by "/", which SplashActivity needs to read it.
 */
public final class ShareLinkUtil {

    private ShareLinkUtil() {
    }

    public static String createClassShareLink(int classId, String date) {
        return baseLink() + "class/id/" + classId + "/" + (date == null ? "" : date.trim());
    }

    public static String createProgramShareLink(int programId) {
        return baseLink() + "program/id/" + programId + "/";
    }

    private static String baseLink() {
        String prefix = AppAdapter.context().getString(R.string.share_path_prefix);
        if (!prefix.endsWith("/")) {
            prefix = prefix + "/";
        }
        return AppAdapter.context().getString(R.string.dp_base_scheme) + "://"
                + AppAdapter.context().getString(R.string.dp_base_host) + prefix;
    }
}
