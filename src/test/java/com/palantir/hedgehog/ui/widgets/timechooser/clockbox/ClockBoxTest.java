/*
 * Drives single clock boxes straight through their listeners. An hour box is edited by press,
 * drag, arrow keys and wheel, and dismissed by a double click, Enter and Escape. An animated
 * five-minute box ignores keys until its slide-in finishes and ends each edit with its values at
 * the same places. The generator refuses a model it has no layout for.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox;

import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.field;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.key;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.mouse;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.onEdt;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.paint;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.spinnerAt;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.palantir.hedgehog.ui.widgets.timechooser.models.FiveMinuteTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.HourTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.MinuteTimeChooserModel;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Calendar;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SpinnerDateModel;

import org.junit.jupiter.api.Test;

class ClockBoxTest {

    @Test
    void clicksDragsKeysAndTheWheelEditTheHourUntilTheBoxIsDismissed() {
        // 16:00 is 4 PM; the hour box keeps the half of the day, so choosing 7 gives 19.
        SpinnerDateModel spinner = spinnerAt(16, 0, 0);
        ClockBox box = ClockBoxGenerator.createClockBoxForModel(new HourTimeChooserModel(spinner), false);
        AtomicInteger dismissals = new AtomicInteger();
        box.addPropertyChangeListener("EVT_DISMISS_EDITOR", e -> dismissals.incrementAndGet());

        // The 7 sits at (20, 62); its selection box then starts at (11, 59) and shows blue.
        mouse(box, MouseEvent.MOUSE_PRESSED, 21, 63, 1);
        assertEquals(19, field(spinner, Calendar.HOUR_OF_DAY));
        assertEquals(Color.BLUE.getRGB(), paint(box).getRGB(12, 60));

        mouse(box, MouseEvent.MOUSE_DRAGGED, 54, 7, 1);
        // Dragging onto the 1 in the afternoon gives 13.
        assertEquals(13, field(spinner, Calendar.HOUR_OF_DAY));
        key(box, KeyEvent.VK_RIGHT);
        key(box, KeyEvent.VK_RIGHT);
        key(box, KeyEvent.VK_UP);
        assertEquals(14, field(spinner, Calendar.HOUR_OF_DAY));
        // A unit-scroll wheel event at (40, 40) with rotation -3.
        box.dispatchEvent(new MouseWheelEvent(box, MouseEvent.MOUSE_WHEEL, 0, 0, 40, 40, 0, false,
                MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -3));
        // Rolling keeps the afternoon: 2 PM less three hours is 11 PM.
        assertEquals(23, field(spinner, Calendar.HOUR_OF_DAY));
        assertEquals(0, dismissals.get());

        // A double click, Enter and Escape each dismiss once, so the count reaches 3.
        mouse(box, MouseEvent.MOUSE_CLICKED, 21, 63, 2);
        key(box, KeyEvent.VK_ENTER);
        key(box, KeyEvent.VK_ESCAPE);
        assertEquals(3, dismissals.get());
    }

    @Test
    void animatedBoxTakesInputOnlyOnceTheValueHasSlidIn() throws Exception {
        SpinnerDateModel spinner = spinnerAt(10, 20, 0);
        // The animated box is built and driven on the event thread; its state is asserted outside,
        // as onEdt expects.
        ClockBox box = onEdt(() -> ClockBoxGenerator.createClockBoxForModel(new FiveMinuteTimeChooserModel(spinner), true));
        Semaphore finished = new Semaphore(0);
        // Each finished animation releases one permit, so each tryAcquire waits for one slide-in.
        box.addPropertyChangeListener(AnimatedClockBox.EVT_ANIMATION_FINISHED, e -> finished.release());

        onEdt(() -> {
            box.startEdit();
            // This key arrives before the slide-in ends, so it is ignored and the minute stays 20.
            key(box, KeyEvent.VK_RIGHT);
            return null;
        });
        assertEquals(20, field(spinner, Calendar.MINUTE));
        assertTrue(finished.tryAcquire(5, TimeUnit.SECONDS));
        // This copy of the value positions after the first slide-in is the reference for the later
        // one.
        Point[] slidIn = box.getTimeCoords().clone();
        onEdt(() -> {
            key(box, KeyEvent.VK_RIGHT);
            key(box, KeyEvent.VK_ENTER);
            return null;
        });
        // One step right of five minutes: 20 becomes 25.
        assertEquals(25, field(spinner, Calendar.MINUTE));

        // Another chooser moves the value between edits; the next edit still ends with every
        // value at its own place.
        onEdt(() -> {
            // Index 8 in five-minute steps is 40 minutes, so the next edit opens on a different
            // value.
            new FiveMinuteTimeChooserModel(spinner).setCurrentUnitValue(8);
            box.startEdit();
            return null;
        });
        assertTrue(finished.tryAcquire(5, TimeUnit.SECONDS));
        // The value changed, yet after sliding in again every value sits where it did the first
        // time.
        assertArrayEquals(slidIn, box.getTimeCoords());
    }

    @Test
    void modelsWithoutALayoutAreRefused() {
        // A plain MinuteTimeChooserModel gets no clock box and is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> ClockBoxGenerator.createClockBoxForModel(new MinuteTimeChooserModel(spinnerAt(1, 2, 3)), false));
    }
}
