package com.bridelin.ninjaflash.gameobject;

/**
 * One ground strip; ScrollHandler leapfrogs two of them.
 */
public class Grass extends Scrollable {

    public Grass(float x, float y, int width, int height, float scrollSpeed){
        super(x, y, width, height, scrollSpeed);
    }
}
