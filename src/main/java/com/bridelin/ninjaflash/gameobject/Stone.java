package com.bridelin.ninjaflash.gameobject;

import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

/**
 * One stone of a column; only the base stones use the scored flag.
 */
public class Stone extends Scrollable {
    private Random r;
    private Rectangle batu;
    private boolean isScored = false;
    private int gap;

    public Stone(float x, float y, int width, int height, float scrollSpeed){
        super(x, y, width, height, scrollSpeed);
        r = new Random();
        batu = new Rectangle(x, y, width, height);
    }

    @Override
    public void update(float delta){
        super.update(delta);
        batu.setPosition(position.x, position.y);
    }

    @Override
    public void reset(float newX){
        super.reset(newX);
        batu.setPosition(position.x, position.y);
        // A new random gap each time, so the columns do not come at an even beat.
        gap = r.nextInt(41);
        isScored = false;
    }

    public boolean collides(Ninja ninja){
        return batu.overlaps(ninja.getBoundingRec());
    }

    public int getGap(){
        return gap;
    }

    public boolean isScored(){
        return isScored;
    }

    public void setScored(boolean b){
        isScored = b;
    }
}
