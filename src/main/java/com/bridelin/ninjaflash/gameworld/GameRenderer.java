/*
 * Draws one frame: it clears the screen to black, then, inside a single begin/end of one
 * SpriteBatch, draws back to front the background, the two grass strips, the six stones the
 * scroller holds, the ninja's current frame and last the text for the world's state. The camera is
 * made once in the constructor, with y pointing down over a view 136 wide and gameHeight high, and
 * its matrix is given to the batch there; nothing changes the camera afterwards.
 */
package com.bridelin.ninjaflash.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.bridelin.ninjaflash.CGHelper.AssetLoader;
import com.bridelin.ninjaflash.gameobject.Grass;
import com.bridelin.ninjaflash.gameobject.Ninja;
import com.bridelin.ninjaflash.gameobject.ScrollHandler;
import com.bridelin.ninjaflash.gameobject.Stone;

/**
 * Draws the world with y pointing down, as the flipped regions and negative font scales assume.
 */
public class GameRenderer {
    private GameWorld myWorld;
    private OrthographicCamera cam;
    private SpriteBatch batcher;

    public GameRenderer(GameWorld world, int gameHeight){
        myWorld = world;
        cam = new OrthographicCamera();
        cam.setToOrtho(true, 136, gameHeight);
        batcher = new SpriteBatch();
        batcher.setProjectionMatrix(cam.combined);
    }

    public void render(float runTime){
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        ScrollHandler scroller = myWorld.getScroller();
        batcher.begin();
        // The background is a fixed 136x147 area drawn first, so everything after it covers it.
        batcher.draw(AssetLoader.backGround, 0, 0, 136, 147);
        drawGrass(scroller.getFrontGrass());
        drawGrass(scroller.getBackGrass());
        drawStone(scroller.getBatu1());
        drawStone(scroller.getBatu2());
        drawStone(scroller.getBatu21());
        drawStone(scroller.getBatu3());
        drawStone(scroller.getBatu31());
        drawStone(scroller.getBatu32());

        Ninja ninja = myWorld.getNinja();
        // Drawn after the stones so the ninja always sits in front of them.
        batcher.draw(ninjaFrame(ninja, runTime), ninja.getX(), ninja.getY(), ninja.getWidth(), ninja.getHeight());

        if(myWorld.isReady()){
            // While READY only the prompt shows; the score is hidden until the run starts.
            drawCentered(AssetLoader.fontKecil, "Tap to play", 40);
        }else{
            String score = myWorld.getScore() + "";
            // The shadow font is drawn first so the main font lands on top of it at the same spot.
            drawCentered(AssetLoader.shadow, score, 12);
            drawCentered(AssetLoader.font, score, 12);
            if(myWorld.isGameOver()){
                // By the time the state is GAMEOVER the world has already saved a beaten score, so
                // "Best" is never below the score shown above it.
                drawCentered(AssetLoader.fontKecil, "Best " + AssetLoader.getHighScore(), 30);
            }
        }
        batcher.end();
    }

    /**
     * The checks run in order: standing frame when ready, the dying animation once dead, the jump
     * frame while airborne, else the run cycle.
     */
    private TextureRegion ninjaFrame(Ninja ninja, float runTime){
        if(myWorld.isReady()){
            return AssetLoader.ninja1;
        }else if(!ninja.isAlive()){
            // Timed from the hit so the three frames play once and then hold the last.
            return AssetLoader.ninjaDown.getKeyFrame(myWorld.getDeadTime());
        }else if(ninja.isLompat() || ninja.isFalling()){
            return AssetLoader.ninjaLompat;
        }
        // runTime counts from when the screen was made, not from the start of the run.
        return AssetLoader.ninjaAnimasi.getKeyFrame(runTime);
    }

    private void drawGrass(Grass grass){
        batcher.draw(AssetLoader.rumput, grass.getX(), grass.getY(), grass.getWidth(), grass.getHeight());
    }

    private void drawStone(Stone stone){
        batcher.draw(AssetLoader.batu, stone.getX(), stone.getY(), stone.getWidth(), stone.getHeight());
    }

    private void drawCentered(BitmapFont font, String text, float y){
        // 68 is half the 136-unit width; a text 20 units wide starts at 68 - 10 = 58.
        font.draw(batcher, text, 68 - font.getBounds(text).width / 2, y);
    }
}
