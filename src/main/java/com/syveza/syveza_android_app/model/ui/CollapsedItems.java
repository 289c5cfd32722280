/*
 * Groups up to three Mixtape references in fixed slots. The no-argument constructor leaves all
 * three null for later assignment.
 */
package com.syveza.syveza_android_app.model.ui;

import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

public class CollapsedItems {
    public Mixtape mixtape1;
    public Mixtape mixtape2;
    public Mixtape mixtape3;

    public CollapsedItems(Mixtape mixtape1, Mixtape mixtape2, Mixtape mixtape3){
        this.mixtape1 = mixtape1;
        this.mixtape2 = mixtape2;
        this.mixtape3 = mixtape3;
    }

    public CollapsedItems() {}
}
