/*
 * Each test starts from a new world, tap handler, mocked sounds and mocked resolver. tap() goes
 * through the same handler a real touch would, and runUntil steps the world in fixed frames up to
 * an absolute time while tracking how high the ninja rose. The tap timings are tuned to the
 * stones' start positions and the scroll speed.
 */
package com.bridelin.ninjaflash.gameworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.bridelin.ninjaflash.ActionResolver;
import com.bridelin.ninjaflash.CGHelper.AssetLoader;
import com.bridelin.ninjaflash.CGHelper.InputHandler;
import com.bridelin.ninjaflash.gameobject.Ninja;
import com.bridelin.ninjaflash.gameobject.ScrollHandler;
import com.bridelin.ninjaflash.gameobject.Stone;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Plays the game through GameWorld and InputHandler as GameScreen joins them, at 60 frames a
 * second, with the assets loaded under a headless application and a mocked GL.
 */
public class GameWorldTest {
    /**
     * One frame at 60 frames a second.
     */
    private static final float STEP = 1 / 60f;
    /**
     * Top of a ninja 49 high standing on the grass line at 100, so 51.
     */
    private static final float GROUND = 100 - 49;

    private GameWorld world;
    private InputHandler input;
    private ActionResolver resolver;
    /**
     * time is the clock shared by every runUntil call in a test; minY is the smallest y seen,
     * which is the highest point because y grows downward.
     */
    private float time, minY;

    @BeforeClass
    public static void loadAssets(){
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.renderInterval = -1;
        try {
            // Throwable is caught so errors, not only exceptions, raised while starting the
            // backend are caught too; Assume then marks the tests skipped rather than failed.
            new HeadlessApplication(new ApplicationAdapter(){}, config);
        } catch (Throwable e) {
            // libGDX 1.5.5 has desktop natives for x86 only.
            Assume.assumeNoException(e);
        }
        // Both GL fields get the mock so that AssetLoader.load has a GL to call.
        Gdx.gl = Gdx.gl20 = mock(GL20.class);
        AssetLoader.load();
    }

    @Before
    public void newGame(){
        // Fresh mocks each test, so play counts start at zero and no sound is played.
        AssetLoader.point = mock(Sound.class);
        AssetLoader.dead = mock(Sound.class);
        resolver = mock(ActionResolver.class);
        world = new GameWorld(resolver);
        input = new InputHandler(world);
        time = 0;
        // Starting at the ground means a run with no jump reports GROUND as its highest point.
        minY = GROUND;
    }

    private void tap(){
        // The handler ignores the coordinates and the button; only the world's state decides what
        // a tap does.
        input.touchDown(0, 0, 0, 0);
    }

    private void runUntil(float seconds){
        // Stops at the first step at or past the target, so it can overshoot by under one frame; a
        // target already passed does nothing.
        while(time < seconds){
            world.update(STEP);
            time += STEP;
            minY = Math.min(minY, world.getNinja().getY());
        }
    }

    @Test
    public void tapStartsTheRun(){
        ScrollHandler scroller = world.getScroller();
        // A READY world ignores updates, so after a full second nothing has moved.
        runUntil(1);
        assertEquals(0, scroller.getFrontGrass().getX(), 0);
        assertEquals(140, scroller.getBatu1().getX(), 0);

        tap();
        // Half a second at -80 moves each piece 40 left: the grass goes from 0 to -40, the stone
        // from 140 to 100.
        world.update(0.5f);
        assertEquals(-40, scroller.getFrontGrass().getX(), 0.01);
        assertEquals(100, scroller.getBatu1().getX(), 0.01);
    }

    @Test
    public void tapJumpsOnceAndLands(){
        // The first tap starts the run and the second jumps from the ground.
        tap();
        tap();
        runUntil(0.2f);
        tap(); // rising
        runUntil(0.6f);
        tap(); // falling
        runUntil(1);
        // The peak should be one jump high, 41 above the ground, which shows the taps made in the
        // air added no lift; 2 units of slack allow for frames stepping past the exact top.
        assertEquals(GROUND - 41, minY, 2);
        assertEquals(GROUND, world.getNinja().getY(), 0);
    }

    /** Starts the run and jumps the one-stone column. */
    private void clearFirstColumn(){
        // The jump at 0.95 s comes just before the stone at 140 reaches the ninja's right edge at
        // 52 (140 - 80 * 1.1 = 52), and by 1.5 s it is behind him.
        tap();
        runUntil(0.95f);
        tap();
        runUntil(1.5f);
    }

    @Test
    public void passingAColumnScoresOnceAndEveryFifthPointSpeedsUp(){
        ScrollHandler scroller = world.getScroller();
        // Starting at 3 makes the first column give 4 points and the second give 5, the first
        // multiple of five.
        world.addScore(3);
        clearFirstColumn();
        assertEquals(4, world.getScore());
        verify(AssetLoader.point, times(1)).play();
        assertEquals(-80, scroller.SCROLL_SPEED);

        runUntil(1.94f);
        tap();
        runUntil(2.7f);
        assertEquals(5, world.getScore());
        // Reaching 5 points raises the speed from -80 to -100 and the gap from 70 to 90.
        assertEquals(-100, scroller.SCROLL_SPEED);
        assertEquals(90, scroller.PIPE_GAP);
        float x = scroller.getBatu3().getX();
        // 0.1 s at -100 moves the stone 10 left, so stones already on screen take the new speed
        // too.
        world.update(0.1f);
        assertEquals(x - 10, scroller.getBatu3().getX(), 0.01);
    }

    @Test
    public void aColumnOffTheLeftComesBackBehindTheLast(){
        ScrollHandler scroller = world.getScroller();
        clearFirstColumn();
        runUntil(1.9f);
        Stone batu1 = scroller.getBatu1(), batu3 = scroller.getBatu3();
        // The first column, once off the left, is placed at batu3's tail plus PIPE_GAP plus
        // batu3's gap.
        assertEquals(batu3.getTailX() + scroller.PIPE_GAP + batu3.getGap(), batu1.getX(), 0.01);
        // A column placed again must be able to score again.
        assertFalse(batu1.isScored());
    }

    @Test
    public void hittingAStoneEndsTheRunAndKeepsTheBest(){
        // Best 1 and score 2, so the hit must raise the best to 2.
        AssetLoader.setHighScore(1);
        world.addScore(2);
        tap();
        // With no jump the first stone reaches the ninja at about 1.1 s.
        runUntil(1.3f);
        assertTrue(world.isGameOver());
        float x = world.getScroller().getBatu1().getX();
        runUntil(2);
        // 0.7 s later the stone has not moved, because the hit stopped the scroll.
        assertEquals(x, world.getScroller().getBatu1().getX(), 0);
        verify(resolver, times(1)).showOrLoadInterstital();
        verify(AssetLoader.dead, times(1)).play();
        assertEquals(2, AssetLoader.getHighScore());

        // This tap only restarts; the score of 1 is added and the next tap starts a run that ends
        // below the best of 2.
        tap();
        world.addScore(1);
        tap();
        runUntil(3.5f);
        assertTrue(world.isGameOver());
        assertEquals(2, AssetLoader.getHighScore());
    }

    @Test
    public void tapAfterTheHitStartsAgainFromZero(){
        ScrollHandler scroller = world.getScroller();
        world.addScore(4);
        clearFirstColumn();
        runUntil(1.86f);
        tap(); // too late: hit in the air
        while(world.isRunning()){
            // One frame at a time, so the loop stops on the frame of the hit while the ninja is
            // still in the air.
            runUntil(time + STEP);
        }
        Ninja ninja = world.getNinja();
        assertTrue(ninja.getY() < GROUND);
        // In GAMEOVER a tap restarts at once, even while the ninja is still falling.
        tap();
        assertEquals(0, world.getScore());
        assertEquals(GROUND, ninja.getY(), 0);
        assertEquals(-80, scroller.SCROLL_SPEED);
        assertEquals(70, scroller.PIPE_GAP);
        // The start layout: one stone at 140, two at 220 and three at 300, 80 apart.
        assertEquals(140, scroller.getBatu1().getX(), 0);
        assertEquals(220, scroller.getBatu2().getX(), 0);
        assertEquals(220, scroller.getBatu21().getX(), 0);
        assertEquals(300, scroller.getBatu3().getX(), 0);
        assertEquals(300, scroller.getBatu31().getX(), 0);
        assertEquals(300, scroller.getBatu32().getX(), 0);
    }
}
