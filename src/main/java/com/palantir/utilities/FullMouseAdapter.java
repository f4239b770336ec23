package com.palantir.utilities;

import java.awt.event.MouseAdapter;

/**
 * One adapter that is at once a MouseListener, MouseMotionListener and MouseWheelListener, with
 * empty methods to override.
 */
public abstract class FullMouseAdapter extends MouseAdapter {
}
