/*
 * Supplies the jokes section's items, liked list and start index to Section, which shows, likes
 * and saves them; the number 0 is what its menu puts in Liked.controller.
 */
package com.app.iraqijokes;

import java.util.ArrayList;

/**
 * The jokes section.
 */
public class joke extends Section {
    static String[] text = {
            "واحد سأل صديقه: ليش تشرب الشاي بلا شكر؟ گال: لأن الخاشوگة ما تعرف تسبح.",
            "المعلم سأل الطالب: وين الواجب؟ گال: أستاذ الكهرباء كانت مگطوعة، والواجب بقى بالظلمة.",
            "واحد اشترى ساعة جديدة، سألوه: شگد الساعة؟ گال: ما أدري، بعدها ما متعودة عليّ.",
            "سألوا واحد كسلان: شنو أصعب شي بحياتك؟ گال: الگعدة من النوم."
    };
    static ArrayList<String> likes = new ArrayList<>();
    /**
     * Read through startPosition() when the screen is created, so it has to be assigned before the
     * activity starts to take effect.
     */
    static int startIndex;

    public joke() {
        super(0, "النكت", text, likes, "PREFS_IRAQIJOKES", "IRAQIJOKES_JOKE");
    }

    @Override
    int startPosition() {
        return startIndex;
    }
}
