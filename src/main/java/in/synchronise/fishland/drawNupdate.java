/*
 * Runs the per-frame logic of a scrolling underwater fish scene on libGDX. camupdate makes the
 * camera follow the finger during a long press, clamps its height and picks which way the fish
 * faces. update moves timers, fades and scale, and steps the fish's animation state machine. draw
 * repositions and renders the looping parallax layers, and idlefish starts an idle animation and
 * sound after a quiet spell. Every member is static and shares state with Home, inits,
 * camcontroller, anims and animations. init must run first, because later calls read the w and h
 * it stores.
 */
package in.synchronise.fishland;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class drawNupdate {

    /**
     * w and h hold the size passed to init. backLitTime counts the seconds since Home.backLit
     * became 1.
     */
    public static float w, h, backLitTime;
    /**
     * w1 and h1 are the largest 4:3 area that init fits to the screen, and fishscale is their
     * ratio h1 / w1.
     */
    public static float w1, h1, fishscale;
    /**
     * fishscale is still at its default 0 when this runs, so both fields start at 0. update
     * overwrites them on each call with the fish sprite's scale.
     */
    static float fishscalex, fishscaley = fishscalex = fishscale;
    public static float backAngle = 10f;
    /**
     * holdTime is how long the current touch has been held, in seconds. idleSoundTurn switches
     * between 0 and 1 to pick the next idle sound.
     */
    public static float holdTime, idleSoundTurn;
    // the idle music, opened the first time it plays and then played again
    static Music idlemusic;
    /**
     * fishdrag is true only during the first 0.6 s of dragtimer and blocks facing changes while it
     * is set. fishTurning is true while a two-step turn is in progress.
     */
    public static boolean fishdrag, fishTurning;
    /**
     * rawDelta holds the unsmoothed frame time, which drives the water wave.
     */
    static float dragtimer, rawDelta;

    // The sine/angle for calculating water wave position
    public static final float PI2 = (float) (Math.PI*2f);
    /**
     * angleWave is the wave phase that update keeps at or below PI2 and draw sends to the shader
     * with amplitudeWave.
     */
    public static float angleWave = 0f;
    public static float amplitudeWave = 5.1f;
    public static float angleWaveSpeed = 2.1f;

    /**
     * idlefishduration is the number of idle seconds before idlefish fires. Each transition state
     * lasts until its timer reaches fdt. At 60 fps the first frame adds 0.0167, which is below
     * 0.025, and the second reaches 0.033, so a transition state lasts two frames.
     */
    static float idlefishduration = 16;
    public static final float fdt = 0.025f;
    /**
     * quartertime1 serves states 3, 6, 7, 10 and 12, and quartertime2 serves states 4, 8, 9, 11
     * and 13. A turn such as 3 then 9 therefore uses one timer and then the other.
     */
    static float quartertime1, quartertime2;
    static String text = "";

    /**
     * Fits a 4:3 area using the screen size from Gdx.graphics and the width and height passed in.
     * In landscape, h1 is the screen height and w1 = height × 4/3, cut back to the width if it
     * overflows. For 1920 by 1080, w1 = 1440 and h1 = 1080, so fishscale = 0.75.
     */
    public static void init(float width, float height) {

        if (Gdx.graphics.getWidth() >= Gdx.graphics.getHeight()) {
            h1 = Gdx.graphics.getHeight();
            w1 = (int) (height * 1.333333333333333);
            if (w1 > Gdx.graphics.getWidth()) {
                w1 = Gdx.graphics.getWidth();
                h1 = (int) (width / 1.333333333333333);
            }
        }

        // A square screen meets both conditions, so this portrait rule runs second and decides the
        // result. The int casts drop fractions, so a width of 1000 gives h1 = 750.
        if (Gdx.graphics.getWidth() <= Gdx.graphics.getHeight()) {
            w1 = Gdx.graphics.getWidth();
            h1 = (int) (width / 1.333333333333333);
        }

        w = width;
        h = height;
        fishscale = h1 / w1;
    }

    /**
     * Does nothing unless no intro animation is running and a long press is active.
     */
    public static void camupdate(float delta){

       if (!anims.animstart && inits.fl.down) {
           // dragtimer grows for as long as the finger stays down. Once it passes 0.6 s, fishdrag
           // is cleared and facing changes are allowed.
           dragtimer+=Home.deltatime;
           if (dragtimer>0.6f) fishdrag=false;
           else {
               fishdrag=true;
               fishTurning=false;
           }

            // With no pending tx or ty shift, the fish sprite's centre x is compared with w / 2,
            // since w / 4 * 2 equals w / 2. The left half turns the fish left and the right half
            // turns it right.
            if (camcontroller.tx == 0 && camcontroller.ty == 0){

            if (inits.fishtouch.getX() + inits.fishtouch.getWidth() / 2 < w / 4 * 2 && camcontroller.tx == 0 && camcontroller.ty == 0) {
                 // The camera moves 1/30 of the finger's offset from the screen centre on each
                 // call, with y negated. For example, curcam.x = w/2 + 300 moves the camera 10
                 // units right.
                 Home.cam.position.add((inits.controller.curcam.x - w / 2) / 30f, -((inits.controller.curcam.y - h / 2) / 30f), 0);
                 // camwidget is kept at the camera position so the movecam step below reads the
                 // moved position.
                 inits.camwidget.setPosition(Home.cam.position.x,Home.cam.position.y);

                 if (!fishdrag) {

                     // A right-facing fish starts the left turn through state 4, and fishTurning
                     // marks a turn in progress so the direct switch to state 1 below is skipped.
                     // State 7 clears fishTurning when the turn ends.
                     if(Home.fishstate==2){
                         Home.fishstate=4;
                         fishTurning = true;
                     }
                     else if (!fishTurning){
                     Home.turnedleft=true;
                     Home.turnedright=false;
                     camcontroller.turnleft=true;
                     camcontroller.turnright=false;
                     Home.fishstate=1;
                       }

                 }

             }

            else if (inits.fishtouch.getX() + inits.fishtouch.getWidth() / 2 > w / 4 * 2 && camcontroller.tx == 0 && camcontroller.ty == 0) {
                 Home.cam.position.add((inits.controller.curcam.x - w / 2) / 30f, -((inits.controller.curcam.y - h / 2) / 30f), 0);
                 inits.camwidget.setPosition(Home.cam.position.x,Home.cam.position.y);

                 if (!fishdrag) {
                     // This mirrors the left turn: a left-facing fish goes through state 3, and
                     // state 9 clears fishTurning when it ends.
                     if(Home.fishstate==1){
                         Home.fishstate=3;
                         fishTurning = true;
                     }
                     else if (!fishTurning){
                     Home.turnedright=true;
                     Home.turnedleft=false;
                     camcontroller.turnright=true;
                     camcontroller.turnleft=false;
                     Home.fishstate=2;
                         }

                 }

             }

            else if (inits.fishtouch.getY() < h / 4 || inits.fishtouch.getY() > h * 2 / 4) {
                 Home.cam.position.add((inits.controller.curcam.x - w / 2) / 30f, -((inits.controller.curcam.y - h / 2) / 30f), 0);
                 inits.camwidget.setPosition(Home.cam.position.x,Home.cam.position.y);
             }

             else if (!fishdrag){
                 Home.fishstate=0;
             }

           }

           else if (camcontroller.tx != 0 || camcontroller.ty != 0){

               Home.cam.position.add((inits.controller.curcam.x - w / 2) / 30f, -((inits.controller.curcam.y - h / 2) / 30f), 0);
               inits.camwidget.setPosition(Home.cam.position.x,Home.cam.position.y);

               if (inits.fishtouch.getX() + inits.fishtouch.getWidth() / 2 < w / 4 * 2 && !fishdrag) {

                   if(Home.fishstate==2){
                       Home.fishstate=4;
                       fishTurning = true;
                   }
                   else if (!fishTurning){
                       Home.turnedleft=true;
                       Home.turnedright=false;
                       camcontroller.turnleft=true;
                       camcontroller.turnright=false;
                       Home.fishstate=1;
                   }

             }

               if (inits.fishtouch.getX() + inits.fishtouch.getWidth() / 2 > w / 4 * 2 && !fishdrag) {
                   if(Home.fishstate==1){
                       Home.fishstate=3;
                       fishTurning = true;
                   }
                   else if (!fishTurning){
                       Home.turnedright=true;
                       Home.turnedleft=false;
                       camcontroller.turnleft=false;
                       camcontroller.turnright=true;
                       Home.fishstate=2;
                   }

             }

           }
        }

        // With movecam set, the camera copies camwidget's position and takes its x scale as the
        // zoom.
        if (Home.movecam) {

            Home.cam.position.set(inits.camwidget.getX(), inits.camwidget.getY(), 0);
            Home.cam.zoom = inits.camwidget.getScaleX();
         }

        // Outside the intro animation, the camera's y is held between 0 and inits.topbound.
        if (!anims.animstart && Home.cam.position.y < 0) {
            Home.cam.position.set(Home.cam.position.x, 0, Home.cam.position.z);
        }

        if (!anims.animstart && Home.cam.position.y > inits.topbound) {
            Home.cam.position.set(Home.cam.position.x, inits.topbound, Home.cam.position.z);
        }
    }

    public static void update(float delta) {

        // The effect is placed at the fish's centre in world space. That is the camera position
        // plus the sprite centre's offset from the middle of the screen.
        Home.effect.setPosition(Home.cam.position.x+ inits.fishtouch.getX() + inits.fishtouch.getWidth() / 2 - Home.w / 2,
                                Home.cam.position.y + inits.fishtouch.getY() + inits.fishtouch.getHeight() / 2 - Home.h / 2);

        // Each call moves tx and ty 4 units toward zero and shifts the fish sprite 4 units the
        // same way. For example, tx = 8 takes two calls and moves the fish 8 units left.
        if (camcontroller.tx != 0 || camcontroller.ty != 0) {

            if (camcontroller.tx > 0) {
                camcontroller.tx -= 4f;
                inits.fishtouch.setPosition(inits.fishtouch.getX()-4f, inits.fishtouch.getY());
            }

            if (camcontroller.ty>0) {
                camcontroller.ty -= 4f;
                inits.fishtouch.setPosition(inits.fishtouch.getX(), inits.fishtouch.getY()-4f);
            }

            if (camcontroller.tx<0) {
                camcontroller.tx += 4f;
                inits.fishtouch.setPosition(inits.fishtouch.getX()+4f, inits.fishtouch.getY());
            }

            if (camcontroller.ty<0) {
                camcontroller.ty += 4f;
                inits.fishtouch.setPosition(inits.fishtouch.getX(), inits.fishtouch.getY()+4f);
            }
        }

        // After 3 s, backAlpha drops by 0.005 per update while it stays within [0.001, 1]. From 1
        // it takes about 200 updates before everything is reset.
        if(Home.backLit==1f) {

            backLitTime += Home.deltatime;
            if(backLitTime > 3){
                if (Home.backAlpha<=1f && Home.backAlpha>=0.001) {
                    Home.backAlpha -= 0.005f;
                } else {
                    // The fade-out ends by clearing hbpress, backAlpha, backLit and backArmed
                    // together, which stops this block until backLit is set to 1 again.
                    backLitTime=0;
                    Home.hbpress=false;
                    Home.backAlpha=0f;
                    Home.backLit=0f;
                    Home.backArmed=0f;
                }
            }
        }

        // Fish scale eases by 0.005 per call, up to 1.5 × overallscale while touchscale is set and
        // down to overallscale otherwise. With overallscale 1, growing from 1 to 1.5 takes 100
        // calls.
        if(!camcontroller.touchscale) {
            animations.fishscale -= 0.005f;
            if(animations.fishscale <=inits.overallscale * 1.0f) animations.fishscale=inits.overallscale * 1.0f;
        }

        if(camcontroller.touchscale) {
            animations.fishscale += 0.005f;
            if(animations.fishscale >=inits.overallscale * 1.5f) animations.fishscale=inits.overallscale * 1.5f;
        }

        // Holding a touch for more than 0.5 s turns it into a long press. Time during the intro
        // animation does not count.
        if(camcontroller.touchdown) {

            if(!anims.animstart) holdTime+=Home.deltatime;
            if(holdTime>0.5) {
                inits.fl.down = true;
                camcontroller.drag = true;
                // Clearing touchdown stops this from firing again until a new touch sets it, and
                // letting go sets holdTime back to 0.
                camcontroller.touchdown = false;
                holdTime=0f;
            }

        }
        else holdTime=0f;

        // backAngle grows by 0.5 each update plus the frame time, so its rate depends on the frame
        // rate.
        backAngle += Home.deltatime + 0.5;

       looper1.check();
       animations.checkoverlap();

        rawDelta = Gdx.graphics.getRawDeltaTime();
        // The phase advances angleWaveSpeed radians per second. At 2.1 one full cycle takes about
        // 3 s, since 2π / 2.1 ≈ 2.99.
        angleWave += rawDelta * angleWaveSpeed;
        // Wrapping keeps the float phase small, so precision holds over a long session.
        while (angleWave > PI2)
            angleWave -= PI2;

        // Reads as (!animdraw && fishstate != 5) || fishanim. States 0 to 2 play the idle loops,
        // and the others are short transitions. The chains are 3 or 6 to 9 to 2, then 4 or 8 to 7
        // to 1, then 10 to 1, 11 to 2, and 12 or 13 to 0. No case handles state 5 or other values.
        if (!anims.animdraw && Home.fishstate!=5 || anims.fishanim) {
            switch (Home.fishstate) {
                case 0://front view loop idle
                    inits.frontfish2.fishanim();
                    break;
                case 1://left view loop idle
                    inits.leftfish2.fishanim();
                    break;
                case 2://right view loop idle
                    inits.rightfish2.fishanim();
                    break;
                case 3:
                    quartertime1 += Home.deltatime;
                    if(quartertime1 >=fdt) {
                        quartertime1 =0f;
                        Home.fishstate=9;
                    }
                    break;
                case 4:
                    quartertime2 += Home.deltatime;
                    if(quartertime2 >=fdt) {
                        quartertime2 =0f;
                        Home.fishstate=7;
                    }
                    break;
                case 6:
                    quartertime1 += Home.deltatime;
                    inits.frontfish2.fishanim();
                    if(quartertime1 >=fdt) {//front loop to view right
                        quartertime1 =0f;
                        Home.fishstate=9;
                    }
                    break;
                case 7:
                    quartertime1 += Home.deltatime;
                    if(quartertime1 >=fdt) {
                        quartertime1 =0f;
                        // Only states 7 and 9 clear fishTurning. That lets camupdate change facing
                        // directly again.
                        fishTurning = false;
                        Home.fishstate=1;
                        Home.turnedleft=true;
                        Home.turnedright=false;
                    }
                    break;
                case 8:
                    quartertime2 += Home.deltatime;
                    inits.frontfish2.fishanim();
                    if(quartertime2 >=fdt) {//front loop to view left
                        quartertime2 =0f;
                        Home.fishstate=7;
                    }
                    break;
                case 9:
                    quartertime2 += Home.deltatime;
                    if(quartertime2 >=fdt) {
                        quartertime2 =0f;
                        fishTurning = false;
                        Home.fishstate=2;
                        Home.turnedleft=false;
                        Home.turnedright=true;
                    }
                    break;
                case 10:
                    quartertime1 += Home.deltatime;
                    if(quartertime1 >=fdt) {
                        quartertime1 =0f;
                        Home.fishstate=1;
                    }
                    break;
                case 11:
                    quartertime2 += Home.deltatime;
                    if(quartertime2 >=fdt) {
                        quartertime2 =0f;
                        Home.fishstate=2;
                    }
                    break;
                case 12:
                    quartertime1 += Home.deltatime;
                    if(quartertime1 >=fdt) {//Left view to front view
                        quartertime1 =0f;
                        Home.fishstate=0;
                    }
                    break;
                case 13:
                    quartertime2 += Home.deltatime;
                    if(quartertime2 >=fdt) {//right view to front view
                        quartertime2 =0f;
                        Home.fishstate=0;
                    }
                    break;

            }
        }

        // These copies follow the fish sprite's scale, including the touchscale easing that update
        // applies through animations.fishscale.
        fishscalex = inits.fishtouch.getScaleX();
        fishscaley = inits.fishtouch.getScaleY();

    }

    public static void draw(float delta, SpriteBatch batch){

        // Only the colour buffer is cleared. Every frame then repaints the full background
        // starting from the gradient.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

       // && binds tighter, so this reads drag || (movecam && fishMovable).
       if (camcontroller.drag || Home.movecam && camcontroller.fishMovable) {

           inits.part1.loop(Home.cam.position.x);
           inits.mount1.looppm(Home.cam.position.x);
           inits.mount2.looppm(Home.cam.position.x);

           // The extra sand, mountain, plant and start layers loop on every call here only in
           // animation state 7. Outside it they loop only through the edge tests below.
           if (animations.animstate==7){
               inits.sand1.loops(Home.cam.position.x);
               inits.sand2.loops(Home.cam.position.x);
               inits.mount3.looppm(Home.cam.position.x);
               inits.mount4.looppm(Home.cam.position.x);
               inits.mount5.looppm(Home.cam.position.x);

               for (int i =0;i<11;i++) inits.plant[i].looppm(Home.cam.position.x);
               for (int s=0;s<26;s++) inits.start[s].loop(Home.cam.position.x);
           }

           // re-loop a layer when one of its sprites' edges is near a screen border
           for (int g = 0; g < inits.sand1.totalpoints; g++) {
               // The test checks two bands. Either a sprite's left edge lies between camera x −
               // w/2 and camera x − w/2.2, or its right edge lies between camera x + w/2.2 and
               // camera x + w/2. With w = 1000 and the camera at 0, the left band runs from −500
               // to about −454.5. The loops below use the same test.
               if (Home.cam.position.x - w / 2 < inits.sand1.sprite2[g].getX() && Home.cam.position.x - w / 2.2 >inits.sand1.sprite2[g].getX() ||
                   Home.cam.position.x + w / 2.2 < inits.sand1.sprite2[g].getX() + inits.sand1.sprite2[g].getBoundingRectangle().width &&
                   Home.cam.position.x + w / 2 > inits.sand1.sprite2[g].getX() + inits.sand1.sprite2[g].getBoundingRectangle().width)
                   inits.sand1.loops(Home.cam.position.x);
           }

           for (int g = 0; g < inits.sand2.totalpoints; g++) {
               if (Home.cam.position.x - w / 2 < inits.sand2.sprite2[g].getX() && Home.cam.position.x - w / 2.2 >inits.sand2.sprite2[g].getX() ||
                       Home.cam.position.x + w / 2.2 < inits.sand2.sprite2[g].getX() + inits.sand2.sprite2[g].getBoundingRectangle().width &&
                       Home.cam.position.x + w / 2 > inits.sand2.sprite2[g].getX() + inits.sand2.sprite2[g].getBoundingRectangle().width)
                   inits.sand2.loops(Home.cam.position.x);
           }


           for (int g = 0; g < inits.tree.totalpoints; g++) {
               if (Home.cam.position.x - w / 2 < inits.tree.sprite2[g].getX() && Home.cam.position.x - w / 2.2 >inits.tree.sprite2[g].getX() ||
                       Home.cam.position.x + w / 2.2 < inits.tree.sprite2[g].getX() + inits.tree.sprite2[g].getBoundingRectangle().width &&
                       Home.cam.position.x + w / 2 > inits.tree.sprite2[g].getX() + inits.tree.sprite2[g].getBoundingRectangle().width)
                   inits.tree.loops(Home.cam.position.x);
           }


           for (int g = 0; g < inits.mount3.totalpoints; g++) {
               if (Home.cam.position.x - w / 2 < inits.mount3.sprite2[g].getX() && Home.cam.position.x - w / 2.2 >inits.mount3.sprite2[g].getX() ||
                       Home.cam.position.x + w / 2.2 < inits.mount3.sprite2[g].getX() + inits.mount3.sprite2[g].getBoundingRectangle().width &&
                       Home.cam.position.x + w / 2 > inits.mount3.sprite2[g].getX() + inits.mount3.sprite2[g].getBoundingRectangle().width)
                   inits.mount3.looppm(Home.cam.position.x);
           }


           for (int g = 0; g < inits.mount4.totalpoints; g++) {
               if (Home.cam.position.x - w / 2 < inits.mount4.sprite2[g].getX() && Home.cam.position.x - w / 2.2 >inits.mount4.sprite2[g].getX() ||
                       Home.cam.position.x + w / 2.2 < inits.mount4.sprite2[g].getX() + inits.mount4.sprite2[g].getBoundingRectangle().width &&
                       Home.cam.position.x + w / 2 > inits.mount4.sprite2[g].getX() + inits.mount4.sprite2[g].getBoundingRectangle().width)
                   inits.mount4.looppm(Home.cam.position.x);
           }


           for (int g = 0; g < inits.mount5.totalpoints; g++) {
               if (Home.cam.position.x - w / 2 < inits.mount5.sprite2[g].getX() && Home.cam.position.x - w / 2.2 >inits.mount5.sprite2[g].getX() ||
                       Home.cam.position.x + w / 2.2 < inits.mount5.sprite2[g].getX() + inits.mount5.sprite2[g].getBoundingRectangle().width &&
                       Home.cam.position.x + w / 2 > inits.mount5.sprite2[g].getX() + inits.mount5.sprite2[g].getBoundingRectangle().width)
                   inits.mount5.looppm(Home.cam.position.x);
           }


           for (int i =0;i<11;i++) {
               for (int g = 0; g < inits.plant[i].totalpoints; g++) {
                   if (Home.cam.position.x - w / 2 < inits.plant[i].sprite2[g].getX() && Home.cam.position.x - w / 2.2 >inits.plant[i].sprite2[g].getX() ||
                           Home.cam.position.x + w / 2.2 < inits.plant[i].sprite2[g].getX() + inits.plant[i].sprite2[g].getBoundingRectangle().width &&
                           Home.cam.position.x + w / 2 > inits.plant[i].sprite2[g].getX() + inits.plant[i].sprite2[g].getBoundingRectangle().width)
                       inits.plant[i].looppm(Home.cam.position.x);

               }
           }


           for (int s=0;s<26;s++) {

               for (int g = 0; g < looper1.totalpoints; g++) {
                   if (Home.cam.position.x - w / 2 < inits.start[s].sprite2[g].getX() && Home.cam.position.x - w / 2.2 >inits.start[s].sprite2[g].getX() ||
                           Home.cam.position.x + w / 2.2 < inits.start[s].sprite2[g].getX() + inits.start[s].sprite2[g].getBoundingRectangle().width &&
                           Home.cam.position.x + w / 2 > inits.start[s].sprite2[g].getX() + inits.start[s].sprite2[g].getBoundingRectangle().width)
                       inits.start[s].loop(Home.cam.position.x);
               }

           }


        }

        inits.shader.begin();
        // waveData takes the phase and amplitude as two floats, which shift the gradient's texture
        // to make the water move.
        inits.shader.setUniformf("waveData", angleWave, amplitudeWave);
        batch.setShader(inits.defaultShader);


        // The gradient is drawn first and alone with the wave shader. It sits behind every layer,
        // and the batch is ended so later layers are drawn without that shader.
        batch.setProjectionMatrix(Home.cam.calculateParallaxMatrix(0f,0.3f));
        batch.setShader(inits.shader);
        batch.begin();
        inits.grad.draw(batch);
        batch.flush();
        batch.end();

        // Draw order sets the depth: each later layer covers earlier ones, from tree at the back
        // to plants at the front.
        inits.tree.loopdraw(Home.cam, batch);
        inits.mount1.loopdraw(Home.cam, batch);
        inits.mount2.loopdraw(Home.cam, batch);
        inits.sand2.loopdraw(Home.cam, batch);
        inits.mount3.loopdraw(Home.cam, batch);
        inits.mount4.loopdraw(Home.cam, batch);
        inits.mount5.loopdraw(Home.cam, batch);

        // The necklace is drawn only in animation state 3. It is placed between the mountains and
        // sand1, so the front sand and plants overlap it.
        if(camcontroller.fishMovable && anims.animdraw) {
            batch.setProjectionMatrix(Home.cam.calculateParallaxMatrix(1f,1f));
            batch.begin();
            if(animations.animstate==3) animations.necklace.currentsprite.draw(batch);
            batch.end();
        }

        inits.sand1.loopdraw(Home.cam, batch);

        for (int i =0;i<11;i++) inits.plant[i].loopdraw(Home.cam, batch);

        batch.setShader(inits.defaultShader);

        // The projection is reset to plain screen coordinates, so undergrad covers the whole
        // screen whatever the camera's position or zoom.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, w, h);
        // This tints the overlay light blue at half alpha. A SpriteBatch keeps its colour after
        // end, so later draws with this batch keep the tint unless it is reset.
        batch.setColor(0.75f,0.75f,1f,0.5f);
        batch.begin();
        batch.draw(inits.undergrad, 0, 0, w, h);

        batch.flush();
        batch.end();

    }

    public static void fishdraw(SpriteBatch batch){

        batch.setShader(inits.defaultShader);

        batch.setProjectionMatrix(Home.cam.calculateParallaxMatrix(1f,1f));
        batch.begin();

        batch.end();

    }

    public static void idlefish(){

        // Idle time counts only with no animation, no long press and fishMovable set, and any other
        // state resets it.
        if(!animations.animgo && !inits.fl.down && camcontroller.fishMovable) Home.idledt+= Home.deltatime;
        else Home.idledt=0f;

        // Starting state 25 sets animdrawcheck for the animation code. idledt is not reset here,
        // so this block runs again on each call until animgo, fl.down or fishMovable changes.
        if(Home.idledt>= idlefishduration){
            animations.animstate =25;
            animations.animdrawcheck = true;

            // idleSoundTurn alternates the two idle sounds: 0 plays idle.sound, and otherwise the
            // idle music is played.
            if(idleSoundTurn==0f) {
                animations.idle.sound.play();
                idleSoundTurn += 1f;
            } else{
                // The music is loaded from internal assets on first use and reused after that.
                if (idlemusic == null) idlemusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/21_idle_v2.mp3"));
                idlemusic.play();
                idleSoundTurn=0f;
            }
        }

    }

}
