package com.palantir.hedgehog.ui.widgets.timechooser.clockbox;

import com.palantir.hedgehog.ui.widgets.timechooser.TimeChooserCollectionModel;
import com.palantir.hedgehog.ui.widgets.timechooser.clockbox.painters.ClockBoxTimePainterLibrary;
import com.palantir.hedgehog.ui.widgets.timechooser.models.TimeUnitChooserModel;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JPanel;

/**
 * A highly configurable, customizable time editor.  Given a collection of ClockBoxes, displays them in succession, sequentially updating
 * each of the numerical time values of a time until a selection for each of the values is made.  While editing, displays
 * a summary of the previously selected value.
 */
public class ClockBoxPanelChooser extends JPanel {
	private static final long serialVersionUID = 9171734049824012328L;
	
	/**
	 * 23x14 matches ClockBoxSelectedTime, and 17x16 matches ClockBoxCloseButton. Both sit over the
	 * stacked boxes near the clock center.
	 */
	private static final Rectangle SELECTED_TIME_BOUNDS = new Rectangle(26, 17, 23, 14);
	private static final Rectangle DISMISS_BUTTON_BOUNDS = new Rectangle(29, 31, 17, 16);
	
	private TimeChooserCollectionModel<ClockBox> clockBoxCollectionModel;
	private ClockBox firstClockBox;
	private ClockBoxCloseButton dismissButton;
	private ClockBoxSelectedTime selectedTime;
	
	private final MouseAdapter dismissButtonMouseListener = new MouseAdapter() {
		@Override
		public void mouseClicked(MouseEvent e) {
			endEdit();
		}
	};
	
	private final PropertyChangeListener activeClockBoxListener = new PropertyChangeListener() {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("EVT_DISMISS_EDITOR")) {
				currentChooserFinishedEditing();
			}
		}
	};
	
	private final PropertyChangeListener animationListener = new PropertyChangeListener() {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals(AnimatedClockBox.EVT_ANIMATION_FINISHED)) {
				dismissButton.setVisible(true);
				// Only the first animation of the first box shows the button. The listener is
				// added again on each startEdit.
				firstClockBox.removePropertyChangeListener(animationListener);
			}
		}
	};
	
	public ClockBoxPanelChooser(ClockBox... clockBoxes) {
		// Null layout: every child is placed with setBounds.
		super(null);
		if (clockBoxes == null || clockBoxes.length == 0) {
			throw new IllegalArgumentException("Error: provided clockBoxes must be non-null and non-empty");
		}
		clockBoxCollectionModel = new TimeChooserCollectionModel<ClockBox>();
		for (ClockBox clockBox: clockBoxes) {
			clockBoxCollectionModel.addTimeChooser(clockBox);
		}
		
		// Sized to the largest box. All boxes share the origin, with one visible at a time.
		setPreferredSize(clockBoxCollectionModel.getMaximalPreferredSize());
		
		dismissButton = new ClockBoxCloseButton();
		// Added before the boxes so it is painted above them.
		add(dismissButton);
		dismissButton.setBounds(DISMISS_BUTTON_BOUNDS);
		dismissButton.addMouseListener(dismissButtonMouseListener);
		
		for (ClockBox clockBox: clockBoxCollectionModel.getChoosers()) {
			add(clockBox);
			clockBox.setBounds(0, 0, clockBox.getPreferredSize().width, clockBox.getPreferredSize().height);
		}
	}
	
	public void startEdit() {
		initEditor();
		startEditingActiveChooser();
	}

	public void endEdit() {
		firePropertyChange("EVT_DISMISS_EDITOR", null, null);
	}
	
	/**
	 * Prepares this editor for editing
	 */
	private void initEditor() {
		// Hide all boxes so none left visible from an earlier edit shows, and drop the listener
		// that a box still active when an earlier edit was dismissed would keep.
		for (ClockBox clockBox: clockBoxCollectionModel.getChoosers()) {
			clockBox.setVisible(false);
			clockBox.removePropertyChangeListener(activeClockBoxListener);
		}
		firstClockBox = clockBoxCollectionModel.getChoosers().get(0);
		clockBoxCollectionModel.setActiveChooser(firstClockBox);
		if (firstClockBox instanceof AnimatedClockBox) {
			dismissButton.setVisible(false);
			firstClockBox.addPropertyChangeListener(animationListener);
		}
	}
	
	/**
	 * Called when the active clock box chooser finishes editing.  Updates the summary and makes the next clock box active
	 */
	private void currentChooserFinishedEditing() {
		ClockBox currentChooser = clockBoxCollectionModel.getActiveChooser();
		// Removed before advancing so a late dismiss from this box cannot advance twice.
		currentChooser.removePropertyChangeListener(activeClockBoxListener);
		
		List<ClockBox> clockBoxList = clockBoxCollectionModel.getChoosers();
		ClockBox lastChooser = clockBoxList.get(clockBoxList.size()-1);
		if (currentChooser == lastChooser) {
			endEdit();
		} else {
			currentChooser.setVisible(false);
			
			// The summary shows the value of the box just finished.
			updateSelectedTime(currentChooser.getModel());
			
			clockBoxCollectionModel.makeNextChooserActive();
			startEditingActiveChooser();
		}
	}
	
	/**
	 * Notifies the currently active ClockBox to start editing
	 */
	private void startEditingActiveChooser() {
		ClockBox currentChooser = clockBoxCollectionModel.getActiveChooser();
		currentChooser.setVisible(true);
		// Paired with the removal in currentChooserFinishedEditing, so only the active box drives
		// progress.
		currentChooser.addPropertyChangeListener(activeClockBoxListener);
		currentChooser.startEdit();
	}
	
	/**
	 * Updates the internal representation of the time summary with the data provided by the TimeUnitChooserModel
	 * @param currentModel the TimeUnitChooserModel that should be used to update the summary
	 */
	private void updateSelectedTime(TimeUnitChooserModel currentModel) {
		if (selectedTime != null) {
			// Drop the old summary so only one is in the panel.
			remove(selectedTime);
		}
		selectedTime = new ClockBoxSelectedTime(currentModel, ClockBoxTimePainterLibrary.getPainterForModel(currentModel));
		// Index 0 paints the summary above the stacked boxes.
		add(selectedTime, 0);
		selectedTime.setBounds(SELECTED_TIME_BOUNDS);
	}
	
}
