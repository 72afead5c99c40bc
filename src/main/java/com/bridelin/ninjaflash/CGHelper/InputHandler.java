package com.bridelin.ninjaflash.CGHelper;

import com.badlogic.gdx.InputAdapter;
import com.bridelin.ninjaflash.gameworld.GameWorld;

/**
 * Turns a tap (a click on the desktop) into start, jump or restart, by the world's state.
 */
public class InputHandler extends InputAdapter {
    private GameWorld myWorld;

    public InputHandler(GameWorld myWorld){
        this.myWorld = myWorld;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button){
        if(myWorld.isReady()){
            myWorld.start();
        }else if(myWorld.isRunning()){
            myWorld.getNinja().onClick();
        }else if(myWorld.isGameOver()){
            myWorld.restart();
        }
        return true;
    }
}
