/*
 * Gives TextTimePainter the text for the two half-day values of an AM/PM chooser; that class then
 * measures and draws it.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.timestrips;

import java.util.Calendar;

/** Paints Calendar.AM (index 0) as "AM" and Calendar.PM (index 1) as "PM". */
public class TextAMPMPainter extends TextTimePainter {
    @Override
    protected String getText(int timeIndex) {
        switch (timeIndex) {
            case Calendar.AM:
                return "AM";
            case Calendar.PM:
                return "PM";
            default:
                // Any other index, 2 for example, throws here, so measuring or painting it throws
                // as well.
                throw new IllegalArgumentException("Index " + timeIndex + " not defined.");
        }
    }
}
