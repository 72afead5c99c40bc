/*
 * Loads the game's sprite regions, animations, sounds and fonts into static fields from one sprite
 * sheet and several asset files, and opens a preferences store that holds the high score. load
 * must run before any field is read or the high score is used, because every field stays null
 * until then. dispose frees the texture, sounds and fonts once the game ends.
 */
package com.bridelin.ninjaflash.CGHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {
    public static Texture texture;
    public static TextureRegion backGround, ninja1, ninja2, ninja3, ninja4, ninja5, ninja6, ninjaDown1, ninjaDown2, ninjaDown3,  rumput, batu, ninjaLompat;
    public static Animation ninjaAnimasi, ninjaDown;
    public static Sound dead, point;
    public static BitmapFont font, shadow, fontKecil;
    private static Preferences prefs;

    public static void load() {
        texture = new Texture(Gdx.files.internal("finalyes.png"));
        // Nearest filtering keeps the sprite edges hard when scaled instead of blending
        // neighbouring pixels.
        texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        // Run frames are 32x49 cells along the top row of the sheet, each 32 pixels to the right
        // of the last; every region is flipped vertically and the fonts get a negative y scale, so
        // all drawing shares the same flipped y axis.
        ninja1 = new TextureRegion(texture,0,0,32,49);
        ninja1.flip(false,true);
        ninja2 = new TextureRegion(texture,32,0,32,49);
        ninja2.flip(false,true);
        ninja3 = new TextureRegion(texture,64,0,32,49);
        ninja3.flip(false,true);
        ninja4 = new TextureRegion(texture,96,0,32,49);
        ninja4.flip(false,true);
        ninja5 = new TextureRegion(texture, 128,0,32,49);
        ninja5.flip(false,true);
        ninja6 = new TextureRegion(texture, 160,0,32,49);
        ninja6.flip(false,true);

        batu = new TextureRegion(texture, 128,78,21,21);
        batu.flip(false,true);

        // The second row, starting at y=50, holds the jump frame and the three falling-down
        // frames; ninjaDown2 is one pixel narrower than the others.
        ninjaLompat = new TextureRegion(texture,0,50,32,49);
        ninjaLompat.flip(false,true);
        ninjaDown1 = new TextureRegion(texture,32,50,32,49);
        ninjaDown1.flip(false,true);
        ninjaDown2 = new TextureRegion(texture,64,50,31,49);
        ninjaDown2.flip(false,true);
        ninjaDown3 = new TextureRegion(texture,96,50,32,49);
        ninjaDown3.flip(false,true);

        rumput = new TextureRegion(texture,0,101,143,10);
        rumput.flip(false,true);

        backGround = new TextureRegion(texture, 0, 114, 136,147);

        backGround.flip(false,true);

        // Six frames at 0.1 seconds each give a running cycle of 0.6 seconds that repeats.
        TextureRegion[] ninjarun ={ninja1,ninja2,ninja3,ninja4,ninja5,ninja6};
        ninjaAnimasi = new Animation(0.1f, ninjarun);
        ninjaAnimasi.setPlayMode(Animation.PlayMode.LOOP);

        // NORMAL mode plays the three frames once, 0.5 seconds each, and then keeps returning the
        // last frame.
        TextureRegion[] ninjadown = {ninjaDown1,ninjaDown2,ninjaDown3};
        ninjaDown = new Animation(0.5f, ninjadown);
        ninjaDown.setPlayMode(Animation.PlayMode.NORMAL);

        dead = Gdx.audio.newSound(Gdx.files.internal("dead.wav"));

        point = Gdx.audio.newSound(Gdx.files.internal("coin.wav"));

        font = new BitmapFont(Gdx.files.internal("text.fnt"));
        font.setScale(.25f, -.25f);

        shadow = new BitmapFont(Gdx.files.internal("shadow.fnt"));
        shadow.setScale(.25f, -.25f);

        // The same font file is loaded a second time so it can keep its own smaller 0.1 scale.
        fontKecil = new BitmapFont(Gdx.files.internal("text.fnt"));
        fontKecil.setScale(.1f,-.1f);

        // A score of 0 is stored only when no high score exists yet; it reaches storage on the
        // next flush, such as the one in setHighScore.
        prefs = Gdx.app.getPreferences("ZombieBird");
        if(!prefs.contains("highScore")){
            prefs.putInteger("highScore", 0);
        }

    }

    /**
     * Overwrites the stored value without comparing, so the caller must decide that val is a new
     * best; flush writes it to storage right away.
     */
    public static void setHighScore(int val){
        prefs.putInteger("highScore", val);
        prefs.flush();
    }

    public static int getHighScore(){
        return prefs.getInteger("highScore");
    }


    /**
     * Regions and animations only point into the texture, so disposing the texture covers them.
     */
    public static void dispose() {
        texture.dispose();

        dead.dispose();
        point.dispose();
        font.dispose();
        shadow.dispose();
        fontKecil.dispose();
    }

}
