/*
 * Paints a fixed 17 by 16 bevelled square with a red X, pixel by pixel, in any one-call position
 * given to drawXBoxAtPoint.
 */
package com.palantir.hedgehog.ui.widgets.timechooser.clockbox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

public class ClockBoxCloseButton extends JComponent {
	private static final long serialVersionUID = -3929050086148623239L;

	public ClockBoxCloseButton() {
		setPreferredSize(new Dimension(17, 16));
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		drawXBoxAtPoint(g, 0, 0);
	}
	
	protected void drawXBoxAtPoint(Graphics g, int x, int y) {
		g.setColor(Color.BLACK);
		g.fillRect(x, y, 17, 16);
		
		// A white highlight runs along the top and left edges, and a shaded edge along the bottom
		// and right.
		g.setColor(Color.WHITE);
		g.fillRect(x+1, y+1, 2, 14);
		g.fillRect(x+1, y+1, 15, 2);
		
		g.setColor(new Color(204, 201, 184));
		g.fillRect(x+1, y+14, 1, 1);
		g.fillRect(x+2, y+13, 14, 2);
		g.fillRect(x+15, y+1, 1, 1);
		g.fillRect(x+14, y+2, 2, 13);
		
		g.setColor(new Color(236, 233, 213));
		g.fillRect(x+3, y+3, 11, 10);
		
		// The X is built from four 2 by 2 corner squares joined by short bars around the middle.
		g.setColor(Color.RED);
		g.fillRect(x+5, y+5, 2, 2);
		g.fillRect(x+9, y+5, 2, 2);
		
		g.fillRect(x+6, y+7, 4, 1);
		g.fillRect(x+7, y+8, 2, 1);
		g.fillRect(x+6, y+9, 4, 1);
		
		g.fillRect(x+5, y+10, 2, 2);
		g.fillRect(x+9, y+10, 2, 2);
	}
}
