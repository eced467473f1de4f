package com.yy.mobile.ui.basicgunview.newgunpower;

import java.util.HashMap;

/**
 * The host of the overlay: asked for bullets with the lines that are free (line to free flag).
 */
public interface IDanmuOpenStatus {

    /**
     * A line mapped to true can take a new bullet.
     */
    void getGunPower(HashMap<Integer, Boolean> tracksAvailable);
}
