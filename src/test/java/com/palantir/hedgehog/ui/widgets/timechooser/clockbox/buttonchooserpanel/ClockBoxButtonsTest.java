/*
 * Puts the button choosers in a shown window and drives them with java.awt.Robot, with and without
 * animation. The row's hour button opens a popup, and its AM/PM button toggles on each click. The
 * single multi button steps hour, minute and AM/PM in one popup. After each robot action the test
 * waits for the event thread and reads state there, then asserts outside it. It needs a display
 * that takes real input, since Robot cannot be created headless.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox.buttonchooserpanel;

import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.field;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.onEdt;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.paint;
import static com.palantir.hedgehog.ui.widgets.timechooser.SwingTestSupport.spinnerAt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.palantir.hedgehog.ui.widgets.timechooser.clockbox.ClockBoxPanelChooser;
import com.palantir.hedgehog.ui.widgets.timechooser.clockbox.MultiClockBoxChooserButton;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Drives the buttons in a real window with the mouse and keyboard, as a user would. */
class ClockBoxButtonsTest {
    /**
     * Set by show; it stays null if a test never shows a window, which closeWindow allows for.
     */
    private JFrame frame;
    private Robot robot;

    @AfterEach
    void closeWindow() throws Exception {
        // Each test's window is disposed on the event thread after the test.
        onEdt(() -> {
            if (frame != null) {
                frame.dispose();
            }
            return null;
        });
    }

    private void show(JComponent content) throws Exception {
        frame = onEdt(() -> {
            JFrame f = new JFrame();
            // Room around the buttons for their popups.
            JPanel room = new JPanel();
            room.setBorder(BorderFactory.createEmptyBorder(60, 60, 60, 60));
            room.add(content);
            f.add(room);
            f.pack();
            f.setVisible(true);
            return f;
        });
        // The Robot is created only after the window is visible.
        robot = new Robot();
        settle();
    }

    /**
     * Gives the window system time to hand the robot's input to the event thread, then waits for
     * that thread. Robot.waitForIdle would also wait out the text caret's blinking.
     */
    private void settle() throws Exception {
        // A fixed 150 ms pause for the window system to deliver the robot's input.
        robot.delay(150);
        // An empty task run through invokeAndWait returns only after every event queued before it
        // has run.
        onEdt(() -> null);
    }

    private void click(Component c, int x, int y) throws Exception {
        // The screen origin is read on the event thread; x and y are offsets in the component's
        // own coordinates.
        Point p = onEdt(() -> c.getLocationOnScreen());
        robot.mouseMove(p.x + x, p.y + y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        settle();
    }

    /** Waits for an animated box to slide its value in, then types the keys. */
    private void type(boolean animated, int... keyCodes) throws Exception {
        // An animated box ignores keys until its value has slid in, so the keys wait 500 ms.
        if (animated) {
            robot.delay(500);
        }
        for (int keyCode : keyCodes) {
            robot.keyPress(keyCode);
            robot.keyRelease(keyCode);
        }
        settle();
    }

    private ClockBoxPanelChooser popup() throws Exception {
        return onEdt(() -> {
            // An open edit's chooser sits in POPUP_LAYER, where startEdit puts it; endEdit removes
            // it, so null means no edit is open.
            for (Component c : frame.getLayeredPane().getComponentsInLayer(JLayeredPane.POPUP_LAYER)) {
                if (c instanceof ClockBoxPanelChooser) {
                    return (ClockBoxPanelChooser) c;
                }
            }
            return null;
        });
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void buttonRowEditsTheHourInAPopupAndTogglesAMPM(boolean animated) throws Exception {
        // 16:00 is 4 PM.
        SpinnerDateModel spinner = spinnerAt(16, 0, 0);
        ClockBoxButtonTimeChooserPanel row = onEdt(() -> new ClockBoxButtonTimeChooserPanel(spinner, animated));
        show(row);
        Component hourButton = row.getComponent(0);

        // The click on the hour button starts an edit, which adds the popup.
        click(hourButton, 10, 9);
        assertNotNull(popup());
        type(animated, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
        // Right moves 4 PM to 5 PM, which is 17, and Enter ends the edit and removes the popup.
        assertEquals(17, field(spinner, Calendar.HOUR_OF_DAY));
        assertNull(popup());
        // The button on screen shows what it paints for the new hour.
        BufferedImage painted = onEdt(() -> paint((JComponent) hourButton));
        Point origin = onEdt(() -> hourButton.getLocationOnScreen());
        BufferedImage shown = robot.createScreenCapture(new Rectangle(origin.x, origin.y, painted.getWidth(), painted.getHeight()));
        // Only inner pixels are compared; the one-pixel edge is left out.
        for (int x = 1; x < painted.getWidth() - 1; x++) {
            for (int y = 1; y < painted.getHeight() - 1; y++) {
                assertEquals(painted.getRGB(x, y), shown.getRGB(x, y), "pixel " + x + "," + y);
            }
        }

        Component amPMButton = row.getComponent(2);
        click(amPMButton, 8, 9);
        // The first click switches to AM, so 17 becomes 5; the second click goes back to 17.
        assertEquals(5, field(spinner, Calendar.HOUR_OF_DAY));
        click(amPMButton, 8, 9);
        assertEquals(17, field(spinner, Calendar.HOUR_OF_DAY));
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void multiButtonStepsHourMinuteAndAMPMInOnePopup(boolean animated) throws Exception {
        SpinnerDateModel spinner = spinnerAt(9, 10, 0);
        JPanel panel = onEdt(() -> MultiClockBoxChooserButton.createMultiClockBoxChooserButtonPanel(spinner, animated));
        show(panel);
        // The factory's panel holds a spinner first and the button second.
        JSpinner timeShown = (JSpinner) panel.getComponent(0);
        Component button = panel.getComponent(1);

        click(button, 9, 9);
        // Each Right then Enter moves one box on a step and finishes it: hour 9 to 10, minute 10
        // to 15, AM to PM, which gives 22:15.
        type(animated, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
        type(animated, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
        type(animated, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
        assertEquals(22, field(spinner, Calendar.HOUR_OF_DAY));
        assertEquals(15, field(spinner, Calendar.MINUTE));
        assertNull(popup());
        JSpinner.DateEditor editor = (JSpinner.DateEditor) timeShown.getEditor();
        // The spinner beside the button shows the new time in its editor's own format.
        assertEquals(editor.getFormat().format(spinner.getDate()), onEdt(() -> editor.getTextField().getText()));

        click(button, 9, 9);
        ClockBoxPanelChooser chooser = popup();
        assertNotNull(chooser);
        // The X is clicked only after the slide-in, as for keys.
        if (animated) {
            robot.delay(500);
        }
        // The X button's bounds within the popup are (29, 31, 17, 16).
        click(chooser, 37, 39);
        // The X ends the edit without changing anything: the hour stays 22.
        assertNull(popup());
        assertEquals(22, field(spinner, Calendar.HOUR_OF_DAY));
    }

    @Test
    void singleButtonFactoriesStartAtTheGivenValue() {
        // The single-button factories are checked without a window.
        assertEquals(7, HourClockBoxButtonChooser.createHourChooser(7, false).getHour());
        // 47 minutes are floored to 45, the ninth five-minute step.
        assertEquals(9, FiveMinuteClockBoxButtonChooser.createFiveMinuteChooser(47, false).getMinute());
        // The AM/PM factory takes no animation flag.
        assertEquals(Calendar.PM, AMPMClockBoxButtonChooser.createAMPMChooser(Calendar.PM).getAMPM());
    }
}
