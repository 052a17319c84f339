/*
 * Supplies the two-line verse section's items, liked list and start index to Section, which shows
 * and saves them; the number 1 it passes identifies this section to Liked through
 * Liked.controller.
 */
package com.app.iraqijokes;

import java.util.ArrayList;

/**
 * The darmiyat section: two-line folk verses.
 */
public class Darmy extends Section {
    static String[] text = {
            "يا نخلة عالشط عالية وحدچ\nكل الطيور تمر وما تنسى ودچ",
            "گلبي على دجلة يسهر ويحچيلي\nوالليل ما يدري شگد طويل ليلي",
            "راحوا هلي وظل الدرب يسأل\nوالباب بعده على الوعد يتأمل"
    };
    static ArrayList<String> likes = new ArrayList<>();
    static int startIndex;

    public Darmy() {
        super(1, "الدارميات", text, likes, "PREFS_IRAQIDARMY", "IRAQIJOKES_DARMY");
    }

    @Override
    int startPosition() {
        return startIndex;
    }
}
