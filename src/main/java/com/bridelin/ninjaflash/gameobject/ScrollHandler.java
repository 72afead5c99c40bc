/*
 * Scrolls the ground and the stones left together and moves each piece to the right once it has
 * left the screen. Two grass strips take turns following each other. Three stone columns, one, two
 * and three stones tall, follow each other in turn. collides awards a point when the ninja passes
 * the middle of a column, and each score that is a multiple of 5 speeds up scrolling and widens
 * later gaps; the score itself lives in GameWorld.
 */
package com.bridelin.ninjaflash.gameobject;

import com.bridelin.ninjaflash.CGHelper.AssetLoader;
import com.bridelin.ninjaflash.gameworld.GameWorld;

public class ScrollHandler {
    private Grass frontGrass, backGrass;
    private Stone batu1, batu2, batu21, batu3, batu31,batu32;
    private GameWorld gameWorld;
    /**
     * Public and changed at run time by addScore; onRestart puts back -80 and 70.
     */
    public int SCROLL_SPEED = -80;
    public int PIPE_GAP = 70;

    /**
     * Applies one speed to all eight pieces so they stay in step.
     */
    public void setScroll(float scroll){
        frontGrass.setScroll(scroll);
        backGrass.setScroll(scroll);
        batu1.setScroll(scroll);
        batu2.setScroll(scroll);
        batu21.setScroll(scroll);
        batu3.setScroll(scroll);
        batu31.setScroll(scroll);
        batu32.setScroll(scroll);
    }

    public ScrollHandler(GameWorld gameWorld, float yPos){
        this.gameWorld = gameWorld;
        frontGrass = new Grass(0,yPos,143,10,SCROLL_SPEED);
        // backGrass starts at the end of frontGrass so the two strips form one unbroken ground.
        backGrass = new Grass(frontGrass.getTailX(),yPos,143,10,SCROLL_SPEED);

        //batu permulaan yaitu batu1 batu 2 dan batu3
        batu1 = new Stone(140,yPos -10, 10, 10, SCROLL_SPEED);//batu1
        batu2 = new Stone(batu1.getTailX() + PIPE_GAP, yPos - 10, 10, 10, SCROLL_SPEED);//batu2
        // batu21 shares the x of batu2 and sits one stone height above it, making the two-stone
        // column.
        batu21 = new Stone(batu1.getTailX()+ PIPE_GAP, yPos - 10 - batu2.getHeight(),10,10, SCROLL_SPEED);//batu21
        batu3 = new Stone(batu2.getTailX() + PIPE_GAP, yPos - 10, 10, 10, SCROLL_SPEED);//batu3
        batu31 = new Stone(batu2.getTailX()+ PIPE_GAP, yPos - 10 - batu3.getHeight(), 10, 10, SCROLL_SPEED);//batu31
        // batu31 and batu32 stack on batu3 to make the three-stone column.
        batu32 = new Stone(batu2.getTailX()+ PIPE_GAP, yPos - 10 - (batu3.getHeight()*2), 10, 10, SCROLL_SPEED);//batu32

    }

    public void update(float delta){
        frontGrass.update(delta);
        backGrass.update(delta);
        batu1.update(delta);
        batu2.update(delta);
        batu21.update(delta);
        batu3.update(delta);
        batu31.update(delta);
        batu32.update(delta);
        // Only one column is recycled per frame because of else-if. Each column is placed after
        // the column that now leads: batu1 after batu3, batu2 after batu1, batu3 after batu2, plus
        // PIPE_GAP and that stone's getGap. The stacked stones reset with their base so the column
        // stays aligned.
        if(batu1.isScrolledLeft()){
            batu1.reset(batu3.getTailX() + PIPE_GAP +batu3.getGap());
        }else if(batu2.isScrolledLeft()){
            batu2.reset(batu1.getTailX() + PIPE_GAP + batu1.getGap());
            batu21.reset(batu1.getTailX() + PIPE_GAP + batu1.getGap());
        }else if(batu3.isScrolledLeft()){
            batu3.reset(batu2.getTailX() + PIPE_GAP + batu2.getGap());
            batu31.reset(batu2.getTailX() + PIPE_GAP + batu2.getGap());
            batu32.reset(batu2.getTailX() + PIPE_GAP + batu2.getGap());
        }
        // The grass strip that has left the screen moves to the end of the other one.
        if(frontGrass.isScrolledLeft()){
            frontGrass.reset(backGrass.getTailX());
        }else if(backGrass.isScrolledLeft()){
            backGrass.reset(frontGrass.getTailX());
        }
    }

    public void stop(){
        frontGrass.stop();
        backGrass.stop();
        batu1.stop();
        batu2.stop();
        batu21.stop();
        batu3.stop();
        batu31.stop();
        batu32.stop();
    }

    /**
     * Only base stones are scored, and at most one per call. A column counts once its middle
     * passes the ninja's right edge: with the ninja at x=20 and 32 wide, a 10-wide stone scores
     * when its x drops below 47.
     */
    public boolean collides(Ninja ninja){
        if(!batu1.isScored() && batu1.getX()+batu1.getWidth()/2 < ninja.getX() + ninja.getWidth()){
            addScore(1);
            batu1.setScored(true);
            AssetLoader.point.play();
        }else if(!batu2.isScored() && batu2.getX()+batu2.getWidth()/2 < ninja.getX() + ninja.getWidth()){
            addScore(1);
            batu2.setScored(true);
            AssetLoader.point.play();
        }else if(!batu3.isScored() && batu3.getX()+batu3.getWidth()/2 < ninja.getX() + ninja.getWidth()){
            addScore(1);
            batu3.setScored(true);
            AssetLoader.point.play();
        }

        // Any of the six stones, stacked ones included, counts as a hit.
        return (batu1.collides(ninja) || batu2.collides(ninja) || batu21.collides(ninja) || batu3.collides(ninja) || batu31.collides(ninja) || batu32.collides(ninja));
    }

    /**
     * At score 5 the speed goes from -80 to -100 and the gap from 70 to 90; at 10 they become -120
     * and 110. The new gap applies only to columns reset after that.
     */
    private void addScore(int increment){
        gameWorld.addScore(increment);
        if(gameWorld.getScore() % 5 == 0){
            SCROLL_SPEED -= 20;
            PIPE_GAP += 20;
            setScroll(SCROLL_SPEED);
        }
    }

    public Stone getBatu1(){
        return batu1;
    }

    public Stone getBatu2(){
        return batu2;
    }

    public Stone getBatu3(){
        return batu3;
    }

    public Stone getBatu21(){
        return batu21;
    }

    public Stone getBatu31(){
        return batu31;
    }

    public Stone getBatu32(){
        return batu32;
    }

    public Grass getFrontGrass(){
        return frontGrass;
    }

    public Grass getBackGrass(){
        return backGrass;
    }

    /**
     * Speed and gap are reset first because the positions below are worked out from them,
     * rebuilding the layout the constructor made.
     */
    public void onRestart(){
        SCROLL_SPEED = -80;
        PIPE_GAP = 70;
        frontGrass.onRestart(0,SCROLL_SPEED);
        backGrass.onRestart(frontGrass.getTailX(), SCROLL_SPEED);
        batu1.onRestart(140,SCROLL_SPEED);
        batu2.onRestart(batu1.getTailX()+PIPE_GAP, SCROLL_SPEED);
        batu21.onRestart(batu1.getTailX()+PIPE_GAP, SCROLL_SPEED);
        batu3.onRestart(batu2.getTailX()+PIPE_GAP, SCROLL_SPEED);
        batu31.onRestart(batu2.getTailX()+PIPE_GAP, SCROLL_SPEED);
        batu32.onRestart(batu2.getTailX()+PIPE_GAP, SCROLL_SPEED);
    }
}
