/*
 * Models the player as a body that moves only vertically: each update adds acceleration to
 * velocity and velocity to position, caps the falling speed, and stops the body at the ground line
 * taken from the starting y. Larger y means lower on screen. onClick starts a jump, die and
 * onRestart change the flags and motion, and the hit box follows the position.
 */
package com.bridelin.ninjaflash.gameobject;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Ninja {
    private Vector2 position, velocity, acceleration;
    private Rectangle ninja;
    private int width, height;
    private float rotation;
    private float y;
    private boolean isAlive;

    public Ninja(float x, float y, int width, int height){
        this.width = width;
        this.height = height;
        position = new Vector2(x,y);
        velocity = new Vector2(0,0);
        acceleration = new Vector2(0,0);
        // Starting y serves as the ground line; update never lets position.y go below it on
        // screen.
        this.y = y;//untuk menghandle ninja agar tidak keluar dari layar
        ninja = new Rectangle();
        isAlive = true;
    }

    public void update(float delta){
        // cpy keeps scl from changing the stored acceleration and velocity vectors.
        velocity.add(acceleration.cpy().scl(delta));
        // Falling speed is capped at 200 units per second.
        if(velocity.y > 200){
            velocity.y = 200;
        }

        position.add(velocity.cpy().scl(delta));
        // The hit box is pulled in 2 pixels on each side, so it is 4 pixels narrower than the
        // sprite.
        ninja.set(position.x +2,position.y, width - 4, height);

        // Landing: with the ground at 100 and position.y at 103, y snaps back to 100 and velocity
        // and acceleration are zeroed, so a new jump is allowed.
        if(position.y > y){
            acceleration.y  = 0;
            velocity.y = 0;
            position.y = y;
        }
    }

    /**
     * A jump starts at 195 upward with gravity 460, so it peaks after about 0.42 seconds at
     * roughly 41 units above the ground.
     */
    public void onClick(){
        if(!isLompat()) {
            if (isAlive && !isFalling()) {
                velocity.y = -195;
                acceleration.y = 460;
            }
        }
    }

    public boolean isFalling(){
        return velocity.y > 0;
    }

    /**
     * True while the ninja is rising from a jump above the ground, so onClick does nothing in
     * mid-air.
     */
    public boolean isLompat(){
        return velocity.y < 0 && acceleration.y == 460 && (position.y != y);
    }

    public void die(){
        isAlive = false;
        velocity.y = 0;
    }

    public void decelerate(){
        acceleration.y = 0;
    }

    /**
     * Only y is reset; x and the ground line from the constructor stay the same.
     */
    public void onRestart(int y){
        rotation = 0;
        position.y = y;
        velocity.x = 0;
        velocity.y = 0;
        acceleration.x = 0;
        acceleration.y = 0;
        isAlive = true;
    }

    public float getX(){
        return position.x;
    }

    public float getY(){
        return  position.y;
    }

    public float getWidth(){
        return width;
    }

    public float getHeight(){
        return height;
    }

    public float getRotation(){
        return rotation;
    }

    public Rectangle getBoundingRec(){
        return ninja;
    }

    public boolean isAlive(){
        return isAlive;
    }
}
