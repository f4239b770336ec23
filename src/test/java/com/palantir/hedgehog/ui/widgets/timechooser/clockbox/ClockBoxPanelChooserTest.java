/*
 * Tests a ClockBoxPanelChooser built over hour, five-minute and AM/PM boxes that share one
 * spinner. It should show one box at a time, move on with Enter, and fire "EVT_DISMISS_EDITOR"
 * only after the last box. Its close button should end an edit, and the next edit should start
 * again at the first box. It should also refuse to be built with no boxes. Key presses go straight
 * to the listeners, so no window is needed.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox;

import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.key;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.mouse;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.spinnerAt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.palantir.hedgehog.ui.widgets.timechooser.models.AMPMTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.FiveMinuteTimeChooserModel;
import com.palantir.hedgehog.ui.widgets.timechooser.models.HourTimeChooserModel;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SpinnerDateModel;

import org.junit.jupiter.api.Test;

class ClockBoxPanelChooserTest {
    private final SpinnerDateModel spinner = spinnerAt(9, 10, 0);
    private final ClockBox hourBox = ClockBoxGenerator.createClockBoxForModel(new HourTimeChooserModel(spinner), false);
    private final ClockBox minuteBox = ClockBoxGenerator.createClockBoxForModel(new FiveMinuteTimeChooserModel(spinner), false);
    private final ClockBox amPMBox = ClockBoxGenerator.createClockBoxForModel(new AMPMTimeChooserModel(spinner), false);
    private final ClockBoxPanelChooser panel = new ClockBoxPanelChooser(hourBox, minuteBox, amPMBox);
    /**
     * JUnit makes a fresh instance for each test, so this count starts at zero every time.
     */
    private final AtomicInteger dismissals = new AtomicInteger();

    ClockBoxPanelChooserTest() {
        panel.addPropertyChangeListener("EVT_DISMISS_EDITOR", e -> dismissals.incrementAndGet());
    }

    /**
     * Returns the panel's first direct child of the given type, or null if there is none; the
     * tests use it to find the selected-time display and the close button.
     */
    private <T extends Component> T child(Class<T> type) {
        for (Component c : panel.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
        }
        return null;
    }

    @Test
    void stepsThroughItsBoxesShowingEachFinishedValue() {
        panel.startEdit();
        assertTrue(hourBox.isVisible() && !minuteBox.isVisible() && !amPMBox.isVisible());
        assertTrue(hourBox.getModel().isActive() && !minuteBox.getModel().isActive());

        key(hourBox, KeyEvent.VK_ENTER);
        assertTrue(!hourBox.isVisible() && minuteBox.isVisible());
        assertTrue(minuteBox.getModel().isActive() && !hourBox.getModel().isActive());
        // Once the hour box is done, the panel shows a ClockBoxSelectedTime on the hour model,
        // that is, the finished value.
        assertSame(hourBox.getModel(), child(ClockBoxSelectedTime.class).getModel());

        key(minuteBox, KeyEvent.VK_ENTER);
        assertTrue(amPMBox.isVisible());
        assertSame(minuteBox.getModel(), child(ClockBoxSelectedTime.class).getModel());
        // Finishing a box that is not the last one must not dismiss the panel.
        assertEquals(0, dismissals.get());

        key(amPMBox, KeyEvent.VK_ENTER);
        assertEquals(1, dismissals.get());
    }

    @Test
    void theCloseButtonEndsAnEditAndTheNextEditStillStepsThroughEveryBox() {
        panel.startEdit();
        key(hourBox, KeyEvent.VK_ENTER);
        // (8, 8) is in the close button's own coordinates; the click arrives while the minute box
        // is still being edited.
        mouse(child(ClockBoxCloseButton.class), MouseEvent.MOUSE_CLICKED, 8, 8, 1);
        assertEquals(1, dismissals.get());

        // A new edit must start at the hour box again, even though the close button ended the last
        // edit partway through.
        panel.startEdit();
        assertTrue(hourBox.isVisible() && !minuteBox.isVisible());
        key(hourBox, KeyEvent.VK_ENTER);
        // The minute box was still active when the X ended the last edit.
        key(minuteBox, KeyEvent.VK_ENTER);
        assertTrue(amPMBox.isVisible());
        // The count is still 1: reaching the last box does not dismiss.
        assertEquals(1, dismissals.get());
    }

    @Test
    void refusesAnEmptyListOfBoxes() {
        // The empty varargs call is how "no boxes" is expressed.
        assertThrows(IllegalArgumentException.class, () -> new ClockBoxPanelChooser());
    }
}
