/*
 * Checks that the clock-hand choosers draw their hand at the angle of their model's value, and
 * that dragging the minute hand sets the time. A hand is detected by sampling single pixels of the
 * painted component at a clock angle and radius from its center. The hand's own direction must be
 * painted, and the directions 90 and 180 degrees further round must not be. The drag test presses
 * on the hand, moves it around the dial and reads the shared SpinnerDateModel after each step. It
 * carries across twelve in both directions, then confirms that a press away from the hand starts
 * no drag.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockhands;

import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.field;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.mouse;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.paint;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.spinnerAt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.palantir.hedgehog.ui.widgets.timechooser.models.HourTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.MinuteTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.SecondTimeChooserModel;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Calendar;

import javax.swing.JComponent;
import javax.swing.SpinnerDateModel;

import org.junit.jupiter.api.Test;

class HandChooserTest {

    /** Whether the pixel at the given clock angle and radius from the component's center is painted. */
    private static boolean paintedAt(BufferedImage image, double degreesFromTwelve, int radius) {
        // Angles run clockwise from twelve. The sine gives the x offset, and the cosine is
        // subtracted from y because image rows grow downward. For example, 90 degrees at radius 40
        // samples (centerX + 40, centerY).
        double radians = Math.toRadians(degreesFromTwelve);
        int x = image.getWidth() / 2 + (int) Math.round(radius * Math.sin(radians));
        int y = image.getHeight() / 2 - (int) Math.round(radius * Math.cos(radians));
        // Alpha is the top byte of the ARGB int, and any nonzero alpha counts as painted.
        return (image.getRGB(x, y) >>> 24) != 0;
    }

    private static void assertHandPointsAt(JComponent chooser, double degreesFromTwelve, int radius) {
        BufferedImage image = paint(chooser);
        assertTrue(paintedAt(image, degreesFromTwelve, radius), "no hand at " + degreesFromTwelve);
        // Checking the quarter turn and half turn away makes sure the hand is not painted
        // everywhere and does not point the opposite way.
        assertTrue(!paintedAt(image, degreesFromTwelve + 90, radius), "hand at " + (degreesFromTwelve + 90));
        assertTrue(!paintedAt(image, degreesFromTwelve + 180, radius), "hand at " + (degreesFromTwelve + 180));
    }

    @Test
    void eachHandPointsAtItsModelsValue() {
        // At 16:15:45 the hour hand points to 4, which is 120 degrees; minute 15 is at 90 degrees
        // and second 45 at 270 degrees. The hour hand is sampled closer to the center, at radius
        // 25.
        SpinnerDateModel spinner = spinnerAt(16, 15, 45);
        assertHandPointsAt(new HourHandChooser(new HourTimeChooserModel(spinner)), 120, 25);
        assertHandPointsAt(new MinuteHandChooser(new MinuteTimeChooserModel(spinner)), 90, 40);
        assertHandPointsAt(new SecondHandChooser(new SecondTimeChooserModel(spinner)), 270, 40);
    }

    @Test
    void draggingTheMinuteHandChoosesTheMinuteAndCarriesTheHourAcrossTwelve() {
        SpinnerDateModel spinner = spinnerAt(10, 50, 0);
        MinuteHandChooser chooser = new MinuteHandChooser(new MinuteTimeChooserModel(spinner));
        paint(chooser);
        // The center is (52, 52); the hand points at 300 degrees for minute 50.
        mouse(chooser, MouseEvent.MOUSE_PRESSED, 52 - 26, 52 - 15, 1);
        // The press at dx -26, dy +15 above the center lies at 300 degrees, which is minute 50.
        // The drag to dx -15, dy +26 lies at 330 degrees, which is minute 55.
        mouse(chooser, MouseEvent.MOUSE_DRAGGED, 52 - 15, 52 - 26, 1);
        assertEquals(55, field(spinner, Calendar.MINUTE));
        // Dx +15, dy +26 lies at 30 degrees, which is minute 5. Passing twelve clockwise carries
        // the hour from 10 to 11.
        mouse(chooser, MouseEvent.MOUSE_DRAGGED, 52 + 15, 52 - 26, 1);
        assertEquals(11, field(spinner, Calendar.HOUR_OF_DAY));
        assertEquals(5, field(spinner, Calendar.MINUTE));
        // Dx -4, dy +30 lies at about 352.4 degrees, which the test expects to give minute 59.
        // Crossing twelve backwards takes hour 11 back to 10.
        mouse(chooser, MouseEvent.MOUSE_DRAGGED, 52 - 4, 52 - 30, 1);
        assertEquals(10, field(spinner, Calendar.HOUR_OF_DAY));
        assertEquals(59, field(spinner, Calendar.MINUTE));
        mouse(chooser, MouseEvent.MOUSE_RELEASED, 52 - 4, 52 - 30, 1);
        // Minute 59 times 6 degrees per minute is 354 degrees.
        assertHandPointsAt(chooser, 354, 40);

        // Once released, dragging elsewhere than on the hand moves nothing.
        mouse(chooser, MouseEvent.MOUSE_PRESSED, 52 + 30, 52, 1);
        // The press at (82, 52) lies at 90 degrees, far from the hand at 354 degrees, so it does
        // not grab the hand.
        mouse(chooser, MouseEvent.MOUSE_DRAGGED, 52, 52 + 30, 1);
        assertEquals(59, field(spinner, Calendar.MINUTE));
    }
}
