/*
 * Builds the world, its renderer and the tap handler once, and points libGDX input at that
 * handler. Each frame then advances the world before drawing it, so the picture always shows this
 * frame's state.
 */
package com.bridelin.ninjaflash.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.bridelin.ninjaflash.ActionResolver;
import com.bridelin.ninjaflash.CGHelper.InputHandler;
import com.bridelin.ninjaflash.gameworld.GameRenderer;
import com.bridelin.ninjaflash.gameworld.GameWorld;

public class GameScreen implements Screen {
    private GameWorld world;
    private GameRenderer renderer;
    private float runTime = 0;

    public GameScreen(ActionResolver actionResolver){
        // The world is 136 wide, like the background; its height follows the window's aspect.
        float gameWidth = 136;
        // A 272x408 window gives 272 / 136 = 2 screen pixels per unit, so the height is 408 / 2 =
        // 204 units.
        float gameHeight = Gdx.graphics.getHeight() / (Gdx.graphics.getWidth() / gameWidth);

        world = new GameWorld(actionResolver);
        // The cast truncates the height, so a fraction of a unit is dropped.
        renderer = new GameRenderer(world, (int) gameHeight);
        Gdx.input.setInputProcessor(new InputHandler(world));
    }

    @Override
    public void render(float delta){
        runTime += delta;
        // runTime keeps growing in every state, while the world itself ignores updates until it
        // has started.
        world.update(delta);
        renderer.render(runTime);
    }

    @Override
    public void show(){
    }

    @Override
    public void resize(int width, int height){
    }

    @Override
    public void pause(){
    }

    @Override
    public void resume(){
    }

    @Override
    public void hide(){
    }

    @Override
    public void dispose(){
    }
}
