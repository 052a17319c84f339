/*
 * Supplies the four-line verse section's items, liked list and start index to Section, which does
 * the reading and liking; the number 2 it passes is the value Liked.controller gets from its menu.
 */
package com.app.iraqijokes;

import java.util.ArrayList;

/**
 * The abudhiyat section: four-line folk verses.
 */
public class Shaer extends Section {
    static String[] text = {
            "يا ريح الجنوب اشوكت تهب\nتجيب خبر منهم لو تهب\nگلبي على الفرگة صار يهب\nوالعين تبچي ليل وضحية",
            "شفت الگمر بالليل ساهر\nويه النجوم الباقية ساهر\nوانه على حالي بعد ساهر\nولا واحد يسأل عليّه",
            "مشيت الدرب وحدي وطال\nوانتظار اليوم عندي طال\nوبعد الصبر ما ظل حال\nغير الرجا اللي بين ايديّه"
    };
    static ArrayList<String> likes = new ArrayList<>();
    /**
     * Static, so it defaults to 0 and the start screen can set it before the activity is created;
     * startPosition() hands it to Section.
     */
    static int startIndex;

    public Shaer() {
        super(2, "الابوذيات", text, likes, "PREFS_IRAQISHAER", "IRAQIJOKES_SHAER");
    }

    @Override
    int startPosition() {
        return startIndex;
    }
}
