/*
 * Shows the model's current unit centred on a grey 23 by 14 tile, repainting from the model each
 * time it is drawn.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox;

import com.palantir.hedgehog.ui.widgets.timechooser.AbstractTimeChooserComponent;
import com.palantir.hedgehog.ui.widgets.timechooser.TimePainter;
import com.palantir.hedgehog.ui.widgets.timechooser.models.TimeUnitChooserModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Graphical component that summarizes the time selected in a ClockBoxPanelChooser.
 */
public class ClockBoxSelectedTime extends AbstractTimeChooserComponent {

	private static final long serialVersionUID = 2947655555151012053L;
	private static final Color SELECTED_BACKGROUND = new Color(200,200,200);
	
	private TimePainter painter;
	public ClockBoxSelectedTime(TimeUnitChooserModel model, TimePainter painter) {
		super(model);
		this.painter = painter;
		setPreferredSize(new Dimension(23, 14));
	}

	@Override
	protected void paintComponent(Graphics g) {
		int width = getWidth();
		int height = getHeight();
		
		g.setColor(SELECTED_BACKGROUND);
		g.fillRect(0, 0, width, height);
		
		g.setColor(Color.BLACK);
		int currUnit = getModel().getCurrentUnitValue();
		
		Dimension timeDimensions = painter.getTimeDimensions(currUnit);
		// Centres the label. With width 23 and a label 13 wide, x is 11 minus 6, which is 5;
		// integer division can shift it one pixel left.
		int x = (width/2 - timeDimensions.width/2);
		int y = (height/2 - timeDimensions.height/2);
		painter.paintTime(g, currUnit, new Point(x,y));
	}
}
