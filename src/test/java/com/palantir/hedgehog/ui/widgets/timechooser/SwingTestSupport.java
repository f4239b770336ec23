package com.palantir.hedgehog.ui.widgets.timechooser;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComponent;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;

/** Helpers for the tests: the event thread, a dated spinner, input events and painted pixels. */
public final class SwingTestSupport {
    private SwingTestSupport() {
    }

    /** Runs the task on the event thread and returns its result; assert on it outside. */
    public static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /** A spinner on 15 January 2020 at the given time of day, far from any daylight-saving change. */
    public static SpinnerDateModel spinnerAt(int hourOfDay, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2020, Calendar.JANUARY, 15, hourOfDay, minute, second);
        return new SpinnerDateModel(c.getTime(), null, null, Calendar.HOUR);
    }

    public static int field(SpinnerDateModel spinner, int calendarField) {
        Calendar c = Calendar.getInstance();
        c.setTime(spinner.getDate());
        return c.get(calendarField);
    }

    /**
     * Hands a key press to the component's key listeners: dispatched key events go to the focus
     * owner, which a window that is not shown has none of.
     */
    public static void key(Component c, int keyCode) {
        KeyEvent e = new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener listener : c.getKeyListeners()) {
            listener.keyPressed(e);
        }
    }

    public static void mouse(Component c, int id, int x, int y, int clickCount) {
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, x, y, clickCount, false, MouseEvent.BUTTON1));
    }

    /** Paints the component at its preferred size onto a transparent image. */
    public static BufferedImage paint(JComponent c) {
        c.setSize(c.getPreferredSize());
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        c.paint(g);
        g.dispose();
        return image;
    }

    /** The smallest rectangle holding every pixel that is not transparent, or null for none. */
    public static Rectangle paintedBounds(BufferedImage image) {
        Rectangle bounds = null;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if ((image.getRGB(x, y) >>> 24) != 0) {
                    Rectangle pixel = new Rectangle(x, y, 1, 1);
                    bounds = bounds == null ? pixel : bounds.union(pixel);
                }
            }
        }
        return bounds;
    }
}
