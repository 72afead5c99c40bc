package com.bridelin.ninjaflash.gameworld;

import com.bridelin.ninjaflash.ActionResolver;
import com.bridelin.ninjaflash.CGHelper.AssetLoader;
import com.bridelin.ninjaflash.gameobject.Ninja;
import com.bridelin.ninjaflash.gameobject.ScrollHandler;

/**
 * Owns the ninja, the scroller, the score and the game's state.
 */
public class GameWorld {
    private Ninja ninja;
    private ScrollHandler scroller;
    private ActionResolver actionResolver;
    private int score = 0;
    // The grass line, as ScrollHandler's stone heights assume.
    private int groundY = 100;
    // Time since the hit, so the dying animation starts at its first frame.
    private float deadTime = 0;
    private GameState currentState;

    public enum GameState {
        READY, RUNNING, GAMEOVER
    }

    public GameWorld(ActionResolver actionResolver){
        this.actionResolver = actionResolver;
        // The ninja's frames are 32x49 and it stands on the grass line.
        ninja = new Ninja(20, groundY - 49, 32, 49);
        scroller = new ScrollHandler(this, groundY);
        currentState = GameState.READY;
    }

    public void update(float delta){
        if(currentState == GameState.READY){
            return;
        }
        // Both still update after the hit: the stones stand stopped and a ninja hit mid-jump
        // falls back to the ground.
        ninja.update(delta);
        scroller.update(delta);
        if(currentState == GameState.GAMEOVER){
            deadTime += delta;
        }else if(scroller.collides(ninja)){
            scroller.stop();
            ninja.die();
            AssetLoader.dead.play();
            currentState = GameState.GAMEOVER;
            if(score > AssetLoader.getHighScore()){
                AssetLoader.setHighScore(score);
            }
            actionResolver.showOrLoadInterstital();
        }
    }

    public void start(){
        currentState = GameState.RUNNING;
    }

    public void restart(){
        score = 0;
        deadTime = 0;
        ninja.onRestart(groundY - 49);
        scroller.onRestart();
        currentState = GameState.READY;
    }

    public void addScore(int increment){
        score += increment;
    }

    public int getScore(){
        return score;
    }

    public float getDeadTime(){
        return deadTime;
    }

    public Ninja getNinja(){
        return ninja;
    }

    public ScrollHandler getScroller(){
        return scroller;
    }

    public boolean isReady(){
        return currentState == GameState.READY;
    }

    public boolean isRunning(){
        return currentState == GameState.RUNNING;
    }

    public boolean isGameOver(){
        return currentState == GameState.GAMEOVER;
    }
}
