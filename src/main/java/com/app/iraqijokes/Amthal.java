/*
 * Supplies the proverbs section's items, its liked list and its start index to Section, which does
 * all the reading, liking and saving; the number 3 it passes is what Liked.controller receives.
 */
package com.app.iraqijokes;

import java.util.ArrayList;

/**
 * The Iraqi proverbs section.
 */
public class Amthal extends Section {
    static String[] text = {
            "اللي ما يعرف الصگر يشويه.",
            "الجار قبل الدار.",
            "إيد وحدة ما تصفگ.",
            "اللي يريد العسل يتحمل گرصة النحل."
    };
    static ArrayList<String> likes = new ArrayList<>();
    static int startIndex;

    public Amthal() {
        super(3, "امثال عراقية", text, likes, "PREFS_IRAQIAMTHAL", "IRAQIJOKES_AMTHAL");
    }

    @Override
    int startPosition() {
        return startIndex;
    }
}
