/*
 * Checks the clock-box time painters against the sizes they report. Each painter draws one value
 * onto a small transparent image, and the bounds of the painted pixels are compared with
 * getTimeDimensions placed at the paint origin. HourPainter and FiveMinutePainter must fill
 * exactly the reported rectangle for all twelve indices. TextAMPMPainter only has to stay inside
 * it and fit the clock box's selection box. The last test checks that indices out of range, and a
 * model with no clock-box painter, raise IllegalArgumentException.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox.painters;

import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.paintedBounds;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.spinnerAt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.palantir.hedgehog.ui.widgets.timechooser.TimePainter;
import com.palantir.hedgehog.ui.widgets.timechooser.models.MinuteTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.timestrips.TextAMPMPainter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class PaintersTest {

    /**
     * Paints one value in black at p on a new 60x40 ARGB image, which starts fully transparent,
     * and returns paintedBounds of the result. The value must fit inside 60x40 for the bounds to
     * cover all of it.
     */
    private static Rectangle paintedAt(TimePainter painter, int timeIndex, Point p) {
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.BLACK);
        painter.paintTime(g, timeIndex, p);
        // Releases the graphics context before the image is measured.
        g.dispose();
        return paintedBounds(image);
    }

    @Test
    void pixelPaintersReportTheSizeTheyPaint() {
        Point p = new Point(10, 10);
        // These painters must match exactly. A reported size of w x h at (10, 10) must equal the
        // painted bounds Rectangle(10, 10, w, h) for every index from 0 to 11.
        for (TimePainter painter : new TimePainter[] {HourPainter.HOUR_PAINTER, FiveMinutePainter.FIVE_MINUTE_PAINTER}) {
            for (int i = 0; i < 12; i++) {
                Dimension size = painter.getTimeDimensions(i);
                assertEquals(new Rectangle(p, size), paintedAt(painter, i, p), painter + " index " + i);
            }
        }
    }

    @Test
    void textAMPMPainterPaintsWithinItsSizeAndFitsTheSelectionBox() {
        TextAMPMPainter painter = new TextAMPMPainter();
        Point p = new Point(10, 10);
        // Only indices 0 and 1 are valid here. The text only has to lie within the reported box,
        // not fill it.
        for (int i = 0; i < 2; i++) {
            Rectangle reported = new Rectangle(p, painter.getTimeDimensions(i));
            Rectangle painted = paintedAt(painter, i, p);
            assertTrue(reported.contains(painted), "index " + i + " painted " + painted + " outside " + reported);
            // The clock box's 23x14 selection box starts 3 px above the value.
            assertTrue(reported.width <= 23 && reported.height + 3 <= 14, "index " + i + " is " + reported);
        }
    }

    @Test
    void indicesOutOfRangeAndModelsWithoutPainterAreRefused() {
        // A 1x1 image is enough because every call below is expected to throw before it draws.
        Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics();
        for (TimePainter painter : new TimePainter[] {HourPainter.HOUR_PAINTER, FiveMinutePainter.FIVE_MINUTE_PAINTER}) {
            // Index 12 is one past the valid range 0 to 11, and -1 is one below it.
            assertThrows(IllegalArgumentException.class, () -> painter.getTimeDimensions(12));
            assertThrows(IllegalArgumentException.class, () -> painter.paintTime(g, -1, new Point()));
        }
        // For the AM/PM painter the valid indices are 0 and 1, so 2 is the first index out of
        // range.
        assertThrows(IllegalArgumentException.class, () -> new TextAMPMPainter().getTimeDimensions(2));
        assertThrows(IllegalArgumentException.class, () -> new TextAMPMPainter().paintTime(g, -1, new Point()));
        // The library is expected to refuse a minute model, for which it offers no clock-box
        // painter.
        assertThrows(IllegalArgumentException.class,
                () -> ClockBoxTimePainterLibrary.getPainterForModel(new MinuteTimeChooserModel(spinnerAt(1, 2, 3))));
    }
}
