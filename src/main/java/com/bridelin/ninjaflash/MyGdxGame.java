/*
 * Starts the game: create loads all assets first, because the GameScreen built next, which gets
 * the platform's ActionResolver, relies on them; dispose lets the base Game handle its current
 * screen before the assets are freed.
 */
package com.bridelin.ninjaflash;

import com.badlogic.gdx.Game;
import com.bridelin.ninjaflash.CGHelper.AssetLoader;
import com.bridelin.ninjaflash.screens.GameScreen;

public class MyGdxGame extends Game{
    // variable to hold the Action Resolver interface
    private ActionResolver actionResolver;

	public MyGdxGame(ActionResolver actionResolver) {
        // storing the ActionResolver
        this.actionResolver = actionResolver;

    }

	@Override
	public void create () {
		AssetLoader.load();
		setScreen(new GameScreen(actionResolver));
	}

	@Override
	public void dispose() {
		super.dispose();
		AssetLoader.dispose();
	}

}
