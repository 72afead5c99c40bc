package com.bridelin.ninjaflash.gameobject;

import com.badlogic.gdx.math.Vector2;

/**
 * Base of everything that moves left at the scroll speed: the grass strips and the stones.
 */
public class Scrollable {
    protected Vector2 position, velocity;
    protected int width, height;
    protected boolean isScrolledLeft;

    public Scrollable(float x, float y, int width, int height, float scrollSpeed){
        position = new Vector2(x,y);
        velocity = new Vector2(scrollSpeed,0);
        this.width = width;
        this.height = height;
        isScrolledLeft = false;
    }

    public void update(float delta){
        position.add(velocity.cpy().scl(delta));
        // Only counts as gone once the tail, not the head, has left the screen.
        if(position.x + width < 0){
            isScrolledLeft = true;
        }
    }

    public void reset(float newX){
        position.x = newX;
        isScrolledLeft = false;
    }

    public void stop(){
        velocity.x = 0;
    }

    public void setScroll(float scroll){
        velocity.x = scroll;
    }

    public void onRestart(float x, float scrollSpeed){
        velocity.x = scrollSpeed;
        reset(x);
    }

    public boolean isScrolledLeft(){
        return isScrolledLeft;
    }

    public float getTailX(){
        return position.x + width;
    }

    public float getX(){
        return position.x;
    }

    public float getY(){
        return position.y;
    }

    public int getWidth(){
        return width;
    }

    public int getHeight(){
        return height;
    }
}
