package com.bridelin.ninjaflash;

/**
 * Supplied to MyGdxGame's constructor and handed on unchanged to GameScreen.
 */
public interface ActionResolver {

    // method to show or load interstitials
    public void showOrLoadInterstital();

}
