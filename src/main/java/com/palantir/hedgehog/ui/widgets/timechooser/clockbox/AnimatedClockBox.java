/*
 * Animates the chosen time label of a ClockBox from a fixed centre point out to its place on the
 * dial each time editing starts. startEdit detaches the input listeners and starts a Swing timer.
 * Each tick moves the label one step along a straight line and fades in the other labels. After
 * the last step the label snaps into place, the highlight appears, listeners are reattached and
 * EVT_ANIMATION_FINISHED is fired.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox;

import com.palantir.hedgehog.ui.widgets.timechooser.TimePainter;
import com.palantir.hedgehog.ui.widgets.timechooser.models.TimeUnitChooserModel;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class AnimatedClockBox extends ClockBox {
	private static final long serialVersionUID = 8104260500429441335L;
	
	public static final String EVT_ANIMATION_FINISHED = "EVT_ANIMATION_FINISHED";
	
	/**
	 * Start point of every animation, and where the selected label rests between edits.
	 */
	private static final Point CENTER = new Point(33, 34);
	private static final int DELAY_LENGTH = 5;
	/**
	 * Twenty ticks at a 5 ms timer delay make the move last about 100 ms.
	 */
	private static final int NUM_STEPS = 20;
	
	private boolean animationFinished;
	private Timer timer;
	/**
	 * Kept unchanged as the dial positions; getTimeCoords() holds the positions actually painted,
	 * which the animation overwrites.
	 */
	private Point[] finalTimeCoords;
	private Point animationStartCoord;
	private int currStepInAnimation;
	private double xIncrement;
	private double yIncrement;
	private float currAlpha;
	
	private final ActionListener timerListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			int timeIndex = getModel().getCurrentUnitValue();
			// Ticks 0 to 19 interpolate. For a move from (33,34) to (65,34), xIncrement is 1.6, so
			// tick 10 draws at x 49. Alpha grows by 0.05 per tick and reaches 0.95 at tick 19.
			if (currStepInAnimation < NUM_STEPS) {
				getTimeCoords()[timeIndex] = new Point(
						(int) (animationStartCoord.x + xIncrement * currStepInAnimation), 
						(int) (animationStartCoord.y + yIncrement * currStepInAnimation));
				currAlpha = Math.min((float) (currStepInAnimation * .05), 1);
				repaint();
				currStepInAnimation++;
			} else {
				// The final tick places the label exactly on its target, because interpolation
				// stops one step short of it.
				timer.stop();
				getTimeCoords()[timeIndex] = finalTimeCoords[timeIndex];
				currAlpha = 1;
				animationFinished = true;
				repaint();
				// Input is only accepted once the label has settled.
				attachListeners();
				firePropertyChange(EVT_ANIMATION_FINISHED, null, null);
			}
		}
	};
	
	public AnimatedClockBox(TimeUnitChooserModel model, Point[] timeCoords, Dimension expandAmount, TimePainter painter) {
		// Passing false leaves input listeners off until the first animation finishes.
		super(model, timeCoords, expandAmount, painter, false);
		finalTimeCoords = new Point[timeCoords.length];
		System.arraycopy(timeCoords, 0, finalTimeCoords, 0, timeCoords.length); 
		currAlpha = 1;
		resetAnimationVariables();
	}
	
	@Override
	public void startEdit() {
		startAnimating();
		super.startEdit();
	}

	@Override
	public void endEdit() {
		super.endEdit();
		// Puts the selected label back at the centre so the next edit animates from there again.
		resetAnimationVariables();
	}

	@Override
	protected void configureGraphicsContext(Graphics2D graphics, boolean isSelectedUnit) {
		// The moving label is always opaque, while the others fade in with currAlpha.
		float alphaValue = isSelectedUnit ? 1 : currAlpha;
		graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alphaValue));
	}

	@Override
	protected void drawSelection(Graphics g, int timeIndex) {
		// The blue highlight is withheld until the label has reached its place.
		if (animationFinished) {
			super.drawSelection(g, timeIndex);
		}
	}

	private void startAnimating() {
		detatchListeners();
		// The value may have changed since the last edit, through another chooser on the model.
		resetAnimationVariables();
		int timeIndex = getModel().getCurrentUnitValue();
		timer = new Timer(DELAY_LENGTH, timerListener);
		// The straight-line distance is split into equal per-tick increments.
		xIncrement = (finalTimeCoords[timeIndex].x - animationStartCoord.x) / ((double) NUM_STEPS);
		yIncrement = (finalTimeCoords[timeIndex].y - animationStartCoord.y) / ((double) NUM_STEPS);
		currStepInAnimation = 0;
		timer.start();
	}

	private void resetAnimationVariables() {
		animationFinished = false;
		System.arraycopy(finalTimeCoords, 0, getTimeCoords(), 0, finalTimeCoords.length);
		getTimeCoords()[getModel().getCurrentUnitValue()] = CENTER;
		animationStartCoord = CENTER;
	}

}
