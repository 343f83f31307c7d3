/*
 * Maps the device's default locale to one of the app's language codes by comparing the lowercased
 * display name of its language. Spanish, Galician, Basque and Catalan all map to
 * Constants.SPANISH, English maps to Constants.ENGLISH, and any other language, such as French,
 * leaves the returned value as initialized.
 */
package com.mirinia.drinktonic.utils;

import java.util.Locale;

public final class Language {
    // Constants
    private final static String SPANISH = "español";
    private final static String ENGLISH = "english";
    private final static String CATALAN = "català";
    private final static String GALEGO = "galego";
    private final static String EUSKARA = "euskara";

    public static String getLanguage() {
        String language = "";

        if (Locale.getDefault().getDisplayLanguage().toLowerCase().equals(SPANISH) ||
                Locale.getDefault().getDisplayLanguage().toLowerCase().equals(GALEGO) ||
                Locale.getDefault().getDisplayLanguage().toLowerCase().equals(EUSKARA) ||
                Locale.getDefault().getDisplayLanguage().toLowerCase().equals(CATALAN)) {
            language = Constants.SPANISH;
        } else if (Locale.getDefault().getDisplayLanguage().toLowerCase().equals(ENGLISH)) {
            language = Constants.ENGLISH;
        }

        return language;
    }
}
