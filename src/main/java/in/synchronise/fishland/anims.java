/*
 * Plays one sprite-atlas animation, with its sound, for the fish. init queues the atlas and opens
 * the music. animupdate then drives a per-frame sequence: beginfish zooms the camera widget and
 * moves the fish, loadanim builds the frames once loading is done, frames advance at a fixed step,
 * and endfish restores the camera and releases the atlas and music. Progress is shared with the
 * rest of the game through static flags here and in Home, animations, inits and camcontroller, and
 * these flags also select Home.fishstate. The animupdate1 to animupdate6 and fishanim variants
 * step other timers and need loadanim to have built anim first.
 */
package in.synchronise.fishland;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

class anims {

    Animation<Sprite> anim;

    /**
     * Independent play clocks for animupdate1 to animupdate5, in seconds; each wraps back to 0
     * once it reaches the animation duration.
     */
    float anim1 = 0, anim2 = 0, anim3 = 0, anim4 = 0, anim5 = 0;

    Sprite idlesprite;
    int idleframe;
    Sprite currentsprite;

    /**
     * Static, so shared by every instance. drag is set by camcontroller while the fish is dragged
     * and is read by beginfish to pick a facing. animating turns true only when the zoom-in action
     * completes. backbtn gates the back key in camcontroller.keyDown.
     */
    static boolean drag, animating, backbtn = true;
    static boolean animdraw;

    static boolean fishanim, animstart;

    private Array<Sprite> skeleton;

    Sprite[] spritex;

    AssetManager manager;
    Music sound;

    String filename, soundfilename;

    float duration, scale;
    /**
     * setoffsetandzoom stores camoffsetx and camoffsety negated. camzoom is the scale the camera
     * widget zooms to in beginfish.
     */
    float camoffsetx = 0, camoffsety = 0, camzoom = 0.95f;
    float fishstartx = 0, fishstarty = 0, fishendx = 0, fishendy = 0;
    Rectangle bounds;
    /**
     * xx and yy anchor the frames' lower-left corner. The calc and fish offsets are recomputed on
     * each beginfish. endedState keeps the animstate seen when playback ended.
     */
    float xx, yy, calcoffsetx, calcoffsety, fishoffsetx, fishoffsety, endedState;

    int state;

    float zoomduration = 0.5f;
    boolean zooming = false;

    boolean animloaded = false;


    /**
     * Only queues the atlas. It is loaded later, either when manager.update() finishes it in
     * animupdate or when loadanim blocks. The music is opened right away, and endfish disposes of
     * it.
     */
    public void init(final String filename, final int idleframe, final float xx, final float yy, float scale, float duration, final int state, String soundfilename) {

        currentsprite = new Sprite();


        this.state = state;
        this.idleframe = idleframe;
        this.filename = filename;
        this.soundfilename = soundfilename;
        this.duration = duration;
        this.scale = scale;
        this.xx = xx;
        this.yy = yy;


        manager = new AssetManager();
        manager.load(this.filename, TextureAtlas.class);

        sound = Gdx.audio.newMusic(Gdx.files.internal(this.soundfilename));

    }

    public void setposition(final float xx, final float yy) {

        this.xx = xx;
        this.yy = yy;
    }


    /**
     * Camera offsets are negated so that beginfish, which subtracts the stored value, ends up
     * adding the caller's value: passing 20 raises calcoffsetx by 20.
     */
    public void setoffsetandzoom(float camoffsetx, float camoffsety, float camzoom, float fishstartx, float fishstarty, float fishendx, float fishendy) {

        this.camoffsetx = -camoffsetx;
        this.camoffsety = -camoffsety;
        this.camzoom = camzoom;
        this.fishstartx = fishstartx;
        this.fishstarty = fishstarty;
        this.fishendx = fishendx;
        this.fishendy = fishendy;

    }

    public void setbounds(Rectangle bounds) {
        this.bounds = bounds;
    }


    public void loadanim() {
        // block until the atlas is loaded if the background load has not finished yet
        if (!manager.isLoaded(filename)) {
            manager.finishLoading();
        }

        // Every region named "a" becomes a frame, in atlas index order. If there are none, spritex
        // is empty and spritex[0] below throws.
        skeleton = manager.get(filename, TextureAtlas.class).createSprites("a");

        spritex = new Sprite[skeleton.size];

        for (int i = 0; i < skeleton.size; i++) {
            spritex[i] = skeleton.get(i);
            // With origin 0,0, scaling grows from the bottom-left corner, so xx,yy stays the
            // lower-left of each scaled frame.
            spritex[i].setOrigin(0, 0);
            spritex[i].setScale(scale);
            spritex[i].setPosition(xx, yy);
            spritex[i].getTexture().setFilter(Texture.TextureFilter.MipMap, Texture.TextureFilter.Linear);
        }

        currentsprite = spritex[0];
        idlesprite = currentsprite;

        // duration is the time per frame, so a full play lasts duration times the frame count; for
        // example, 0.05 with 20 frames gives 1 second.
        anim = new Animation<Sprite>(duration, spritex);

    }


    /**
     * Starts the zoom-in. Both actors' pending actions are cleared so that the new moves start
     * from their current positions.
     */
    public void beginfish() {

        inits.fishtouch.clearActions();
        inits.camwidget.clearActions();

        zooming = true;

        // Distance from the bounds centre to the camera position, shifted by the offset and
        // truncated to int. Example: xx=100, width 200, cam.x 150 and stored offset -20 give
        // (int)(200 - 130) = 70.
        calcoffsetx = ((int) (xx + (bounds.width / 2) - (Home.cam.position.x + (camoffsetx))));
        calcoffsety = ((int) (yy + (bounds.height / 2) - (Home.cam.position.y + (camoffsety))));


        fishoffsetx = -((int) ((Home.cam.position.x) - xx + (inits.fishtouch.getX()) - (Home.w / 2f))) - calcoffsetx + ((int) fishstartx);
        fishoffsety = -((int) ((Home.cam.position.y) - yy + (inits.fishtouch.getY()) - (Home.h / 2f))) - calcoffsety + ((int) fishstarty);



        // Chooses the fish's facing for the zoom. Without a drag, the facing follows the side of
        // the camera move, except for state 28. With a drag, each listed animstate group maps the
        // same-signed offsets to its own facing.
        if (!drag) {

        if(animations.animstate==28) {
            Home.fishstate = 2;
        } else {
            if (calcoffsetx < 0)
                Home.fishstate = 1;
            else
                Home.fishstate = 2;

        }
        }
        if (drag) {
            if (animations.animstate == 3 || animations.animstate == 14 || animations.animstate == 15 || animations.animstate == 18 || animations.animstate == 19 || animations.animstate == 28 || animations.animstate == 21) {
                if (calcoffsetx > 0 && fishoffsetx > 0) {
                    Home.fishstate = 2;
                } else {
                    Home.fishstate = 1;
                }
            } else if (animations.animstate == 9 || animations.animstate == 24) {
                if (calcoffsetx > 0 && fishoffsetx > 0) {
                    Home.fishstate = 1;
                } else {
                    Home.fishstate = 2;
                }
            } else if (calcoffsetx < 0) {

                if (fishoffsetx < 0) {
                    Home.fishstate = 1;
                } else {
                    Home.fishstate = 2;
                }
            } else if (calcoffsetx > 0){
                if (fishoffsetx > 0) {
                    Home.fishstate = 2;
                } else {
                    Home.fishstate = 1;

                }
            }
        }


        if(animations.animstate==7 || animations.animstate==6 ) {Home.fishstate = 5;}

        // States 6 and 28 only zoom and move the fish; the camera widget keeps its position.
        if(animations.animstate==6 || animations.animstate==28 ) {
            System.out.println("test ");
        }
        else {
            inits.camwidget.addAction(Actions.parallel(Actions.moveBy(calcoffsetx, calcoffsety, zoomduration, Interpolation.pow2)));
        }
        inits.fishtouch.addAction(Actions.parallel(Actions.moveBy(fishoffsetx, fishoffsety, zoomduration, Interpolation.pow2)));



        Home.movecam =true;

        // After the zoom, the callback marks animating so that animupdate starts loading frames,
        // then sets the facing for the animation and clears drag.
        inits.camwidget.addAction(Actions.sequence(
                Actions.scaleTo(camzoom, camzoom, zoomduration, Interpolation.pow2),
                new Action() {
                    @Override
                    public boolean act(float delta) {

                        Home.movecam = false;
                        zooming = false;

                        animating = true;
                        if(animations.animstate==7 || animations.animstate==6 ) {Home.fishstate = 5;}
                        else if(animations.animstate==28 || animations.animstate==21 )
                            Home.fishstate = 2;
                        else if(animations.animstate==24)
                            Home.fishstate = 1;


                        else Home.fishstate=0;
                        drag = false;
                        return true;
                    }
                }
        ));

    }

    /**
     * Takes one of three paths. State 26 releases everything at once and leaves the camera as it
     * is. States 21 and 12 release the assets but keep the zoom, because animupdate chains a
     * follow-up animation for them. All other states zoom back out before releasing.
     */
    public void endfish() {

        if (animations.animstate == 26) {
            Home.movecam = true;
            backbtn = true;

            animloaded = false;
            Home.fishstate = 5;
            manager.unload(filename);
            sound.dispose();

            fishanim = false;
            animations.animdrawcheck = false;

        } else {

            if (endedState == 21 || endedState == 12) {
                manager.unload(filename);
                sound.dispose();

            } else {

                Home.movecam = true;


                // The fish and the camera widget move by the camera's y in opposite directions, so
                // the view comes back down as the scale returns to 1.
                inits.fishtouch.addAction(Actions.parallel(Actions.moveBy(0, Home.cam.position.y, zoomduration, Interpolation.pow2)));
                inits.camwidget.addAction(Actions.sequence(
                        Actions.moveBy(0, -Home.cam.position.y, zoomduration, Interpolation.pow2)


                ));


                inits.camwidget.addAction(Actions.sequence(
                        Actions.scaleTo(1, 1, zoomduration, Interpolation.pow2),
                        new Action() {
                            @Override
                            public boolean act(float delta) {
                                Home.movecam = false;
                                anims.backbtn = true;
                                animstart = false;
                                animloaded = false;

                                // After state 6 the atlas and music stay loaded; for every other
                                // state they are released here.
                                if (endedState != 6) {
                                    manager.unload(filename);

                                    sound.dispose();

                                } else {
                                    System.out.println("test ");
                                }

                                animations.animdrawcheck = false;
                                anims.fishanim = false;
                                return true;
                            }
                        }
                ));


            }

        }


    }


    float playTime = 0;

    /**
     * Meant to be called once per frame. The first call starts beginfish. Frames are built only
     * after the zoom has set animating and the asset manager reports that loading is done.
     */
    public void animupdate() {

        if (animating == false && zooming == false) {

            backbtn = false;
            // start the animation
            animstart = true;

            beginfish();
        }


        if (animating == true && animloaded == false && manager.update()) {

            loadanim();

            animloaded = true;
            sound.play();
            animations.animating = true;
            animdraw = true;
            // A zero-duration move shifts the fish by fishendx and fishendy on its next act,
            // placing it for the animation.
            inits.fishtouch.addAction(Actions.parallel(Actions.moveBy(fishendx, fishendy, 0, Interpolation.pow2)));
        }


        if (animloaded) {

            // Steps a fixed 1/60 s per call, so the speed follows the call rate rather than
            // Home.deltatime. The facing is reasserted on every frame.
            if (playTime <= anim.getAnimationDuration() && animating == true) {

            if(animations.animstate==28 || animations.animstate==21 )
                           Home.fishstate = 2;
            else if(animations.animstate==24)
                Home.fishstate = 1;

            else
               Home.fishstate=5;

                currentsprite = spritex[anim.getKeyFrameIndex(playTime)];

                // fixed step of one frame at 60 fps
                playTime += 1 / 60f;

            } else if (playTime >= anim.getAnimationDuration()) {

                endedState = animations.animstate;

                // endfish runs before animstate is reset below; that is why it reads endedState,
                // not animstate.
                endfish();

                animating = false;
                animations.animating = false;
                animdraw = false;
                playTime = 0;

                // Runs after animstate has been captured and endfish has started. State 26 leaves
                // the fish in the cave and locks dragging.
                if (animations.animstate== 26) {
                    Home.fishInCave = true;
                    camcontroller.fishMovable = false;
                }
                if(animations.animstate==12){
                    animations.animstate=7;
                    animations.animdrawcheck=true;
                    // State 12 chains into state 7, which is placed 11500 scaled units to the
                    // right. State 21 below chains into state 28 at the same spot.
                    animations.init(Home.w,Home.h,xx + inits.overallscale * 11500f, yy,bounds);
                }

                else  if(animations.animstate==21){
                    animations.animstate=28;
                    animations.animdrawcheck=true;
                    animations.init(Home.w,Home.h,xx,yy,bounds);
                }
               else
                {
                    animations.animstate = 0;
                    Home.fishstate = 0;

                    // The fish stays in state 5 while it cannot be moved.
                    if(!camcontroller.fishMovable) {
                        Home.fishstate = 5;

                    }
                }
            }
        }

    }

    /**
     * animupdate1 to animupdate5 share one pattern: each advances its own clock by the frame
     * delta, and on reaching the end it resets the clock and the matching animations counter and
     * stops the sound.
     */
    public void animupdate1() {

        if (anim1 < anim.getAnimationDuration()) {

            anim1 += Home.deltatime;

        } else if (anim1 >= anim.getAnimationDuration()) {
            anim1 = 0;
            animations.anims1 = 0;
            sound.stop();
        }


    }

    public void animupdate2() {

        if (anim2 < anim.getAnimationDuration()) {

            anim2 += Home.deltatime;

        } else if (anim2 >= anim.getAnimationDuration()) {
            anim2 = 0;
            animations.anims2 = 0;
            sound.stop();
        }


    }


    public void animupdate3() {

        if (anim3 < anim.getAnimationDuration()) {

            anim3 += Home.deltatime;

        } else if (anim3 >= anim.getAnimationDuration()) {
            anim3 = 0;
            animations.anims3 = 0;
            sound.stop();
        }


    }

    public void animupdate4() {

        if (anim4 < anim.getAnimationDuration()) {

            anim4 += Home.deltatime;

        } else if (anim4 >= anim.getAnimationDuration()) {
            anim4 = 0;
            animations.anims4 = 0;
            sound.stop();
        }


    }


    public void animupdate5() {

        if (anim5 < anim.getAnimationDuration()) {

            anim5 += Home.deltatime;

        } else if (anim5 >= anim.getAnimationDuration()) {
            anim5 = 0;
            animations.anims5 = 0;
            sound.stop();
        }


    }


    /**
     * Plays once using the frame delta, then resets animstate, the idle timer and the draw flag.
     * animstart is cleared only when the fish can be moved.
     */
    public void animupdate6(){

        if(playTime <= anim.getAnimationDuration()){
            animstart = true;

             currentsprite=spritex[anim.getKeyFrameIndex(playTime)];

            playTime += Home.deltatime;
        }
        else{
            animations.animstate =0;
            Home.idledt =0;
            playTime=0;
            animations.animdrawcheck =false;

            if(camcontroller.fishMovable)
                animstart = false;
        }
    }


    /**
     * Loops, and shares animations.fishAnimTime with every other caller.
     */
    public void fishanim() {

        // Looping wraps the lookup, so the shared time grows without bound while the frame stays
        // in range.
        currentsprite = anim.getKeyFrame(animations.fishAnimTime, true);

        animations.fishAnimTime += Home.deltatime;
    }


    public void flip(){
        // The loop count comes from a fresh createSprites call on the same atlas, so the atlas
        // must still be loaded. flip(true,false) mirrors each frame horizontally, and a second
        // call restores it.
        skeleton = manager.get(filename, TextureAtlas.class).createSprites("a");

        for (int i = 0; i< skeleton.size; i++){
            spritex[i].flip(true,false);
        }

    }
}
