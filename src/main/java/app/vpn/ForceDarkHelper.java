/*
 * Static helpers used around an activity and its WebView. The force-dark step looks up every
 * FORCE_DARK entry in the feature catalog and, when one is available, sets the WebView's
 * force-dark mode from the activity's current night-mode flag. Country names come from a linear
 * scan of the fixed countries table. The remaining helpers post a blank message to a handler or
 * upper-case the first letter of a string. No state is kept between calls beyond the static
 * fields.
 */
package app.vpn;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebSettings;
import android.webkit.WebView;

import decoder.StringDecoder;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Iterator;

import webcompat.ForceDarkApi;
import webfeature.Feature;
import webfeature.FeatureCatalog;

public final class ForceDarkHelper {
    /**
     * Pairs a two-letter code with its display name; lookups compare against the lowercased input,
     * so codes here must be lowercase to be found.
     */
    public static final class Country {
        public String countryCode;
        public String countryName;

        public Country(String code, String name) {
            countryCode = code;
            countryName = name;
        }
    }

    public static SecureRandom secureRandom = new SecureRandom();

    /**
     * Searched front to back by getCountryName, so if a code appeared twice only the first entry
     * would ever be returned.
     */
    public static Country[] countries = new Country[]{
        new Country("ar", "Argentina"),
        new Country("au", "Australia"),
        new Country("at", "Austria"),
        new Country("be", "Belgium"),
        new Country("br", "Brazil"),
        new Country("bg", "Bulgaria"),
        new Country("kh", "Cambodia"),
        new Country("ca", "Canada"),
        new Country("cl", "Chile"),
        new Country("cz", "Czechia"),
        new Country("dk", "Denmark"),
        new Country("eg", "Egypt"),
        new Country("ee", "Estonia"),
        new Country("fr", "France"),
        new Country("de", "Germany"),
        new Country("gr", "Greece"),
        new Country("hk", "Hong Kong"),
        new Country("hu", "Hungary"),
        new Country("is", "Iceland"),
        new Country("id", "Indonesia"),
        new Country("ie", "Ireland"),
        new Country("il", "Israel"),
        new Country("it", "Italy"),
        new Country("jp", "Japan"),
        new Country("kz", "Kazakhstan"),
        new Country("kr", "Korea (Republic of)"),
        new Country("lt", "Lithuania"),
        new Country("lu", "Luxembourg"),
        new Country("my", "Malaysia"),
        new Country("mx", "Mexico"),
        new Country("nl", "Netherlands "),
        new Country("nz", "New Zealand"),
        new Country("no", "Norway"),
        new Country("pk", "Pakistan"),
        new Country("ph", "Philippines "),
        new Country("pl", "Poland"),
        new Country("pt", "Portugal"),
        new Country("ro", "Romania"),
        new Country("ru", "Russian Federation "),
        new Country("sg", "Singapore"),
        new Country("si", "Slovenia"),
        new Country("za", "South Africa"),
        new Country("es", "Spain"),
        new Country("se", "Sweden"),
        new Country("ch", "Switzerland"),
        new Country("tw", "Taiwan (Province of China)"),
        new Country("th", "Thailand"),
        new Country("tr", "Turkey"),
        new Country("ua", "Ukraine"),
        new Country("ae", "United Arab Emirates "),
        new Country("gb", "United Kingdom"),
        new Country("us", "United States"),
        new Country("vn", "Viet Nam")
    };

    /**
     * Throws RuntimeException when the catalog has no FORCE_DARK entry at all, and leaves the
     * WebView settings untouched when entries exist but none reports itself available.
     */
    public static void applyForceDark(Activity activity, WebView webView) {
        boolean supported;
        // Each catalog value is later cast to Feature, so a value that does not implement Feature
        // would fail with ClassCastException.
        HashSet allFeatures = new HashSet();
        for (FeatureCatalog entry : FeatureCatalog.values()) {
            allFeatures.add(entry);
        }
        HashSet matches = new HashSet();
        Iterator iterator = allFeatures.iterator();
        while (iterator.hasNext()) {
            Feature feature = (Feature) iterator.next();
            if (feature.getFeatureName().equals("FORCE_DARK")) {
                matches.add(feature);
            }
        }
        if (!matches.isEmpty()) {
            Iterator matchIterator = matches.iterator();
            // Stops at the first available match; supported is false only after every match has
            // been checked and found unavailable.
            while (true) {
                if (!matchIterator.hasNext()) {
                    supported = false;
                    break;
                } else if (((Feature) matchIterator.next()).isAvailable()) {
                    supported = true;
                    break;
                }
            }
            // Checked on each call, so calling again after a configuration change re-applies the
            // mode for the new night setting.
            if (supported) {
                // On while the night UI mode is active, off otherwise
                if ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    ForceDarkApi.setForceDark(webView.getSettings(), WebSettings.FORCE_DARK_ON);
                } else {
                    ForceDarkApi.setForceDark(webView.getSettings(), WebSettings.FORCE_DARK_OFF);
                }
            }
        } else {
            throw new RuntimeException("Unknown feature FORCE_DARK");
        }
    }

    /**
     * Lowercases the input before comparing, so "DE" and "de" both give "Germany"; an unknown code
     * returns null and a null code throws NullPointerException.
     */
    public static String getCountryName(String code) {
        for (Country country : countries) {
            if (country.countryCode.equals(code.toLowerCase())) {
                return country.countryName;
            }
        }
        return null;
    }

    /**
     * With a handler, a pooled Message with default fields (what is 0) is queued to it and the
     * method returns.
     */
    public static void notifyHandler(Activity activity, Handler handler) {
        if (handler != null) {
            Message message = Message.obtain();
            message.setTarget(handler);
            message.sendToTarget();
            return;
        }
        // Reached only when no handler was passed.
        StringDecoder.handle(activity, (Handler) null);
    }

    /**
     * Null or empty input gives ""; only the first character changes, e.g. "germany" becomes
     * "Germany", and text already starting upper-case is returned as is.
     */
    public static String capitalize(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        char charAt = text.charAt(0);
        if (Character.isUpperCase(charAt)) {
            return text;
        }
        return Character.toUpperCase(charAt) + text.substring(1);
    }
}
