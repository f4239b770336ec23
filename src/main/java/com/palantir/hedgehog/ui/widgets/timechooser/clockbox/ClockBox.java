/*
 * Paints a white bordered box with one label per time unit at given coordinates, and highlights
 * the model's current unit in blue. Arrow keys, clicks, drags and the mouse wheel change the
 * model's unit. Enter, Escape or a double click end the edit by firing the "EVT_DISMISS_EDITOR"
 * property change. Subclasses can change each label's drawing context, the highlight, and when
 * listeners are attached.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox;

import com.palantir.hedgehog.ui.widgets.timechooser.AbstractTimeChooserComponent;
import com.palantir.hedgehog.ui.widgets.timechooser.TimePainter;
import com.palantir.hedgehog.ui.widgets.timechooser.models.TimeUnitChooserModel;
import com.palantir.utilities.FullMouseAdapter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

/**
 * A highly-configurable graphical component representing one "box" or "panel"
 * of a clock-style time picker.
 */
public class ClockBox extends AbstractTimeChooserComponent {
	private static final long serialVersionUID = -6365569530886627153L;
	/**
	 * A 23 by 14 highlight, drawn 3 pixels above each label's anchor.
	 */
	private static final Dimension SELECTION_BOX_DIMENSION = new Dimension(23, 14);
	
	/**
	 * Private copy of the caller's array; subclasses may replace its entries through
	 * getTimeCoords().
	 */
	private final Point[] timeCoords;
	private final Dimension expandAmount;
	/**
	 * Computed once in the constructor from the starting coordinates, so later changes to
	 * timeCoords do not move the hit areas.
	 */
	private final Rectangle[] clickBounds;
	private TimePainter painter;
	
	private KeyAdapter keyListener = new KeyAdapter() {
		@Override
		public void keyPressed(KeyEvent e) {
			// Left and up step back one unit, and right and down step forward one.
			if (e.getKeyCode() == KeyEvent.VK_KP_LEFT || e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_KP_UP || e.getKeyCode() == KeyEvent.VK_UP) {
				getModel().addUnits(-1);
			} else if (e.getKeyCode() == KeyEvent.VK_KP_RIGHT || e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_KP_DOWN || e.getKeyCode() == KeyEvent.VK_DOWN) {
				getModel().addUnits(1);
			} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE || e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_ACCEPT) {
				endEdit();
			}
		}
	};
	
	private FullMouseAdapter mouseListener = new FullMouseAdapter() {
		@Override
		public void mousePressed(MouseEvent e) {
			selectTimeAtMousePoint(e);
		}

		@Override
		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount() >= 2) {
				endEdit();
			}
		}
		
		@Override
		public void mouseDragged(MouseEvent e) {
			selectTimeAtMousePoint(e);
		}

		@Override
		public void mouseWheelMoved(MouseWheelEvent e) {
			// The wheel rotation is passed through directly, so a notch upward (-1) steps back one
			// unit.
			getModel().addUnits(e.getWheelRotation());
		}

		private void selectTimeAtMousePoint(MouseEvent e) {
			// Focus is requested so that keys work after a click.
			requestFocusInWindow();
			for (int i = 0; i < clickBounds.length; i++) {
				// The first rectangle that contains the point wins; a point outside every
				// rectangle leaves the model unchanged.
				if (clickBounds[i].contains(e.getPoint())) {
					getModel().setCurrentUnitValue(i);
					break;
				}
			}
		}		
	};
	
	public ClockBox(TimeUnitChooserModel model, Point[] timeCoords, Dimension expandAmount, TimePainter painter) {
		this(model, timeCoords, expandAmount, painter, true);
	}
	
	protected ClockBox(TimeUnitChooserModel model, Point[] timeCoords, Dimension expandAmount, TimePainter painter, boolean startWithListenersAttached) {
		super(model);
		setPreferredSize(new Dimension(80, 77));
		this.painter = painter;
		this.timeCoords = new Point[timeCoords.length];
		// Copies the array itself; the Point objects in it are shared with the caller.
		System.arraycopy(timeCoords, 0, this.timeCoords, 0, timeCoords.length); 
		this.expandAmount = expandAmount;
		clickBounds = initClickBounds();
		if (startWithListenersAttached) {
			attachListeners();
		}
		setFocusable(true);
	}
	
	public void startEdit() {
		requestFocusInWindow();
	}
	
	public void endEdit() {
		firePropertyChange("EVT_DISMISS_EDITOR", null, null);
	}
	
	protected void drawSelection(Graphics g, int timeIndex) {
		Point textPoint = timeCoords[timeIndex];
		int selectionY = textPoint.y-3;
		// Centres the highlight over the label. For a label 14 wide, floor((23-14)/2.0) is 4, so
		// the box starts 4 pixels left of the label.
		int selectionX = textPoint.x - (int) Math.floor((SELECTION_BOX_DIMENSION.width - painter.getTimeDimensions(timeIndex).width) / 2.0);
		g.setColor(Color.BLUE);
		g.fillRect(selectionX, selectionY, SELECTION_BOX_DIMENSION.width, SELECTION_BOX_DIMENSION.height);
		g.setColor(Color.WHITE);
		// The selected label is repainted in white on top of the blue box.
		painter.paintTime(g, timeIndex, textPoint);
	}
	
	protected void drawTimes(Graphics g, int timeIndex) {
		// Works on a copy of the context, so composites set by configureGraphicsContext do not
		// carry over into drawSelection.
		Graphics2D g2d = (Graphics2D) g.create();
		for (int i = 0; i < timeCoords.length; i ++) {
			// Labels with an index divisible by 3 are drawn in red.
			g2d.setColor(i%3 == 0 ? Color.RED : Color.BLACK);
			configureGraphicsContext(g2d, i == timeIndex);
			painter.paintTime(g2d, i, timeCoords[i]);
		}
		g2d.dispose();
	}

	/**
	 * A hook that gives subclasses a chance to configure the Graphics2D context before each time coordinate is drawn.
	 * e.g. a subclass may wish to configure the graphics context to be transparent while certain time coordinates
	 * are being drawn
	 * @param graphics Graphics2D object currently being used to paint time coordinates
     * @param isSelectedUnit whether the timeIndex currently being painted is the selected index or not
	 */
	protected void configureGraphicsContext(Graphics2D graphics, boolean isSelectedUnit) {
		// Empty implementation
	}

	/**
	 * Returns the live array, not a copy.
	 */
	protected Point[] getTimeCoords() {
		return timeCoords;
	}
	
	protected void attachListeners() {
		addKeyListener(keyListener);
		addMouseListener(mouseListener);
		addMouseMotionListener(mouseListener);
		addMouseWheelListener(mouseListener);
	}
	
	protected void detatchListeners() {
		removeKeyListener(keyListener);
		removeMouseListener(mouseListener);
		removeMouseMotionListener(mouseListener);
		removeMouseWheelListener(mouseListener);
	}

	@Override
	protected void paintComponent(Graphics g) {
		int width = getWidth();
		int height = getHeight();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.setColor(Color.BLACK);
		// The border is inset by one pixel so its right and bottom edges stay inside the
		// component.
		g.drawRect(0, 0, width-1, height-1);
		int timeIndex = getModel().getCurrentUnitValue();
		drawTimes(g, timeIndex);
		// The selection is drawn after all labels so it covers the normal rendering of the
		// selected one.
		drawSelection(g, timeIndex);
	}
	
	private Rectangle[] initClickBounds() {
		Rectangle[] bounds = new Rectangle[timeCoords.length];
		for (int i = 0; i < timeCoords.length; i++) {
			Point p = timeCoords[i];
			Dimension d = painter.getTimeDimensions(i);
			// The box grows by expandAmount only to the left and top. With anchor (31,6), expand
			// (4,3) and a label of size w by h, the result is (27,3,w+4,h+3).
			bounds[i] = new Rectangle(p.x - expandAmount.width, p.y - expandAmount.height, d.width + expandAmount.width, d.height + expandAmount.height);
		}
		return bounds;
	}
}
