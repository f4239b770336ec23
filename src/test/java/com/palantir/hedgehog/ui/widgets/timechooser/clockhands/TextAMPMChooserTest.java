/*
 * Checks that the text AM/PM chooser paints exactly what TextAMPMPainter draws for its model's
 * value, centered in the chooser's preferred size. The expected image is built by drawing the
 * painter's text straight into an image of that size, then compared pixel by pixel with the
 * chooser's own painting. A visible frame on the event thread is used so the repaint manager's
 * dirty region can be read right after the model changes. A second test covers the text colour
 * setter, including its refusal of null.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockhands;

import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.onEdt;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.paint;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.spinnerAt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.palantir.hedgehog.ui.widgets.timechooser.models.AMPMTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.timestrips.TextAMPMPainter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.RepaintManager;

import org.junit.jupiter.api.Test;

class TextAMPMChooserTest {

    /** The text as TextAMPMPainter draws it, centered in an image of the given size. */
    private static BufferedImage text(int amPM, Dimension size, Color color) {
        TextAMPMPainter painter = new TextAMPMPainter();
        Dimension textSize = painter.getTimeDimensions(amPM);
        BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        painter.paintTime(g, amPM, new Point((size.width - textSize.width) / 2, (size.height - textSize.height) / 2));
        return image;
    }

    private static int[] pixels(BufferedImage image) {
        // Reads every pixel row by row as packed ARGB ints, so two images compare equal only when
        // their sizes and all their pixels match.
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    @Test
    void showsAMOrPMForItsModelAndRedrawsWhenItChanges() throws Exception {
        AMPMTimeChooserModel model = new AMPMTimeChooserModel(spinnerAt(9, 0, 0));
        TextAMPMChooser chooser = new TextAMPMChooser(model);
        Dimension size = chooser.getPreferredSize();
        // The chooser's default text is expected to be black at alpha 90 of 255.
        Color translucentBlack = new Color(0, 0, 0, 90);
        // The arrays are compared as strings, so a failure shows both pixel arrays.
        assertEquals(Arrays.toString(pixels(text(Calendar.AM, size, translucentBlack))), Arrays.toString(pixels(paint(chooser))));

        // Showing the chooser in a packed, visible frame lets its repaint requests be recorded by
        // the RepaintManager.
        JFrame frame = onEdt(() -> {
            JFrame f = new JFrame();
            f.add(chooser);
            f.pack();
            f.setVisible(true);
            return f;
        });
        try {
            // Checked in the same event-thread task as the change, before the repaint runs.
            Rectangle dirty = onEdt(() -> {
                // One unit moves 9 AM to PM.
                model.addUnits(1);
                return RepaintManager.currentManager(chooser).getDirtyRegion(chooser);
            });
            // A non-empty dirty region shows that the change queued a repaint of the chooser.
            assertFalse(dirty.isEmpty());
        } finally {
            // The frame is disposed in finally, so the window closes even when the assertion
            // fails.
            onEdt(() -> {
                frame.dispose();
                return null;
            });
        }
        // The model now reads PM, so the chooser must match the PM text.
        assertEquals(Arrays.toString(pixels(text(Calendar.PM, size, translucentBlack))), Arrays.toString(pixels(paint(chooser))));
    }

    @Test
    void textColorCanChangeButNotToNull() {
        // 21:00 is a PM time.
        TextAMPMChooser chooser = new TextAMPMChooser(new AMPMTimeChooserModel(spinnerAt(21, 0, 0)));
        assertThrows(IllegalArgumentException.class, () -> chooser.setTextColor(null));
        // Once null has been refused, a valid colour replaces the default and must show up in the
        // painted text.
        chooser.setTextColor(Color.RED);
        assertEquals(Arrays.toString(pixels(text(Calendar.PM, chooser.getPreferredSize(), Color.RED))), Arrays.toString(pixels(paint(chooser))));
    }
}
