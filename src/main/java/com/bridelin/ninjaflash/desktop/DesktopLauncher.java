package com.bridelin.ninjaflash.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.bridelin.ninjaflash.ActionResolver;
import com.bridelin.ninjaflash.MyGdxGame;

/**
 * The desktop start. There is no ad network on the desktop, so showOrLoadInterstital() is a
 * stand-in that only logs the request.
 */
public class DesktopLauncher implements ActionResolver {

    public static void main(String[] args){
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "Ninja Flash";
        // Portrait, twice the 136-unit world width.
        config.width = 272;
        config.height = 408;
        // Lets the program end normally when the window closes, instead of System.exit(-1).
        config.forceExit = false;
        new LwjglApplication(new MyGdxGame(new DesktopLauncher()), config);
    }

    @Override
    public void showOrLoadInterstital(){
        Gdx.app.log("DesktopLauncher", "Interstitial requested");
    }
}
