package com.selrovio.mobileapp.utils;

/**
 * Text checks and conversions: blank checks, US phone formatting and unescaping of server strings.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /**
     * True for null and for text made only of whitespace.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /**
     * Keeps only the digits, so "(555) 123-4567" gives "5551234567". Null gives "".
     */
    public static String removeNonDigits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /**
     * Formats a ten-digit number as "(555) 123-4567"; an eleven-digit number with the leading
     * country code 1 is formatted the same way. Any other value is returned unchanged.
     */
    public static String parseNumberToUSFormat(String number) {
        if (number == null) {
            return null;
        }
        String digits = removeNonDigits(number);
        if (digits.length() == 11 && digits.charAt(0) == '1') {
            digits = digits.substring(1);
        }
        if (digits.length() != 10) {
            return number;
        }
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
    }

    /**
     * Undoes JSON-style backslash escapes ("\/", "\\", "\"") and the HTML entities a server may
     * leave in a URL or name, e.g. "http:\/\/a.b\/p?x=1&amp;y=2" gives "http://a.b/p?x=1&y=2".
     */
    public static String unescapeString(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                result.append(text.charAt(++i));
            } else {
                result.append(c);
            }
        }
        return result.toString()
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&amp;", "&");
    }
}
