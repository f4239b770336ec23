package com.palantir.hedgehog.ui.widgets.timechooser;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

/**
 * Ordered choosers of which one at a time is active. Making a chooser active sets its model active
 * and the models of the others inactive.
 */
public class TimeChooserCollectionModel<T extends AbstractTimeChooserComponent> {
    private final List<T> choosers = new ArrayList<T>();
    private T activeChooser;

    public void addTimeChooser(T chooser) {
        choosers.add(chooser);
    }

    /** The choosers in the order they were added. */
    public List<T> getChoosers() {
        return choosers;
    }

    /** The widest and the tallest of the choosers' preferred sizes. */
    public Dimension getMaximalPreferredSize() {
        Dimension maximal = new Dimension();
        for (T chooser : choosers) {
            Dimension size = chooser.getPreferredSize();
            maximal.width = Math.max(maximal.width, size.width);
            maximal.height = Math.max(maximal.height, size.height);
        }
        return maximal;
    }

    public void setActiveChooser(T chooser) {
        activeChooser = chooser;
        for (T each : choosers) {
            each.getModel().setActive(each == chooser);
        }
    }

    public T getActiveChooser() {
        return activeChooser;
    }

    /** Makes the chooser after the active one, in the order added, active. */
    public void makeNextChooserActive() {
        setActiveChooser(choosers.get(choosers.indexOf(activeChooser) + 1));
    }
}
