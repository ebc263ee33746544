/*
 * Turns touch and back-key input into fish movement and camera re-centring through scene2d actions
 * on inits.fishtouch and inits.camwidget. touchDown counts fingers and, with one finger down,
 * sends the fish toward the touch through moveFish. touchDragged makes the fish follow the finger
 * at a fixed grab offset and sets turn states from the horizontal drift. touchUp sends the fish to
 * the release point with touchup set, so that moveFish's completion action then slides the fish
 * and the camera until the fish sits at screen centre. State lives in statics shared with Home,
 * anims and animations, and the handlers clear both actors' actions before starting new movement.
 */
package in.synchronise.fishland;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Matrix3;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class camcontroller extends InputAdapter {

    /**
     * curr holds the current drag point in world coordinates, and curcam holds the same point in
     * screen coordinates.
     */
    public final Vector3 curr = new Vector3();
    public final Vector3 curcam = new Vector3();


    public final Matrix3 fish = new Matrix3();

    /**
     * All -1 is the marker for "no previous drag point"; touchUp restores it.
     */
    final Vector3 last = new Vector3(-1, -1, -1);
    final Vector3 delta = new Vector3();
    final OrthographicCamera camera;
    static int activeTouch1;
    static boolean touchdown, touchscale, touchup;
    static float startX, startY, tx, ty;
    int x3 = 0, y3 = 0;
    /**
     * Set on each touchDown so that the first drag event captures the grab offset tx,ty exactly
     * once.
     */
    static boolean needsTargetSnap = true;
    /**
     * Number of fingers currently down, raised in touchDown and lowered in touchUp.
     */
    static int activeTouch;
    /**
     * The turn flags let a turn state fire once per direction change. The first flags skip the
     * first drift event after a touch-down.
     */
    static boolean fishMovable, turnleft = true, turnright = true, firstlturn, firstrturn, drag;
    public static float dt = 0.02f;
    static float deltaX, deltaY, dx, dy;
    static ParticleEmitter emitter;
    boolean l3 = false;
    static float snapDuration, dragDuration, ang;
    static int touchMode;


    public camcontroller(OrthographicCamera camera) {
        this.camera = camera;
    }

    @Override
    public boolean keyDown(int keycode) {

        // The back key acts only while anims.backbtn is set, so it is ignored during an animation.
        // It returns true only when it consumes the key.
        if (keycode == Input.Keys.BACK) {
            if ( anims.backbtn) {

                if (Home.homeShown) {
                    Home.homeShown = false;
                    Gdx.app.exit();
                    return true;
                } else if ((Home.menuShown || Home.gameShown || Home.info) && !Home.upcheck) {

                    Home.showAd();
                    Home.gotoHome();

                    return true;
                }  else if (Home.privacy) {
                    Home.showAd();
                    Home.homeShown = true;
                    Home.privacy = false;
                    homeimage.sprite[0].setColor(1,1,1,1);


                   return true;
               }
            }
        }
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {

        // The distance from the touch-down point; it is positive when the finger has moved left or
        // up on screen.
        deltaY = startY - y;
        deltaX = startX - x;


        // Dragging needs exactly one finger, a movable fish, no running animation and no press on
        // Home.hbpress.
        if (fishMovable && activeTouch == 1 && !anims.animstart && !Home.hbpress) {

            effect.dt = 0.05f;

            animations.boundcheckoverlap();

            if (needsTargetSnap) {

                // The offset between the fish and the finger, in y-up coordinates. Java's
                // remainder keeps the sign, so the snap moves the value toward zero: 10 becomes 8,
                // and -7 becomes -4.
                tx = inits.fishtouch.getX() + inits.fishtouch.getWidth() / 2 - x;
                ty = inits.fishtouch.getY() - (Gdx.graphics.getHeight() - y);

                // snap the offsets to multiples of 4

                if (tx % 4 != 0)
                    tx = (tx - tx % 4);

                if (ty % 4 != 0)
                    ty = (ty - ty % 4);
                needsTargetSnap = false;
            }

            Home.idledt = 0;

            camera.unproject(curr.set(x, y, 0));
            curcam.set(x, y, 0);

            // Movement is compared only after a previous point exists, so the first drag event
            // just records last.
            if ((last.x != -1) || (last.y != -1) || (last.z != -1)) {
                camera.unproject(delta.set(last.x, last.y, 0));
                delta.sub(curr);

                inits.fl.emit = true;
                drag = true;
                inits.fishtouch.clearActions();
                inits.camwidget.clearActions();

                // Screen y grows downward, so height minus y converts it to the actor's y-up space
                // before the grab offset is added.
                inits.fishtouch.setPosition(tx + x - inits.fishtouch.getWidth() / 2, Gdx.graphics.getHeight() - y + ty);

                anims.drag = true;


                // delta is the previous world point minus the current one, so a delta.x above 2
                // means the finger moved left by more than 2 units; the 2-unit band ignores
                // jitter.
                if (delta.x > 2) {
                    drawNupdate.dragtimer = 0.0f;
                    if (Home.turnedleft) {
                        Home.fishstate = 1;
                    }
                    else {

                        // The first leftward event after touch-down is swallowed. After that,
                        // state 4 fires once and re-arms only after a rightward turn sets
                        // turnright again.
                        if (firstlturn)
                            firstlturn = false;

                        else {
                            if (turnright) {
                                turnright = false;
                                turnleft = true;
                                Home.turnedright = false;

                                Home.fishstate = 4;
                            }
                        }

                        // flag the gesture actions to turn
                        inits.start[19].turn = true;
                        for(int i=22; i< 26;i++){
                            inits.start[i].turn = true;

                        }

                    }
                } else if (delta.x < -2) {

                    drawNupdate.dragtimer = 0.0f;

                    if (Home.turnedright) {
                        Home.fishstate = 2;
                    } else {

                        if (firstrturn)
                            firstrturn = false;
                        else {
                            if (turnleft) {
                                turnleft = false;
                                turnright = true;
                                Home.turnedleft = false;

                                Home.fishstate = 3;
                            }
                        }

                        // flag the gesture actions to turn
                        inits.start[19].turn = true;
                        for(int i=22; i< 26;i++){
                            inits.start[i].turn = true;
                        }
                    }
                }
            }
            last.set(x, y, 0);

            return false;
        }
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {

        // The start point and the snap and turn flags are reset on every finger, including a
        // second one.
        startY = y;
        startX = x;
        needsTargetSnap = true;

        activeTouch = activeTouch + 1;
        activeTouch1 = activeTouch;

        turnright = true;
        turnleft = true;

        firstlturn = true;
        firstrturn = true;


        // A second finger cancels the single-finger press state.
        if (activeTouch == 2) {
            touchdown = false;
            inits.fl.down = false;
        }


        if (activeTouch == 1) {
            if (fishMovable) {

                touchdown = true;

                touchscale = true;

                if (!anims.animstart) {
                    // Touches on the areas that checkoverlap1 accepts do not move the fish.
                    if (!animations.checkoverlap1(x, y)) {

                        Home.hbpress = false;
                        Home.idledt = 0;

                        curcam.set(x, y, 0);

                        emitter = Home.emitters.get(0);
                        emitter.start();
                        inits.fishtouch.clearActions();
                        inits.camwidget.clearActions();
                        // A re-centring cut short here never reaches its end, so its flags are
                        // cleared with it.
                        touchup = false;
                        Home.movecam = false;

                        // The fish is only sent toward the touch while no animation state is
                        // active.
                        if (animations.animstate == 0) {

                            animations.boundcheckoverlap();

                            inits.fl.emit =true;
                            anims.drag = false;
                            moveFish(x, y);
                        }

                    }
                }
            }
        }
        return false;
    }


    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {

        // The grab offset and the last drag point are cleared so the next drag takes them again.
        activeTouch = activeTouch - 1;

        ty = 0;
        tx = 0;
        last.set(-1, -1, -1);

        if (fishMovable) {

            // Only when the last finger lifts are the press, drag and turn flags cleared and the
            // particle emitter wound down.
            if (activeTouch == 0) {
                turnright = false;
                turnleft = false;

                firstlturn = false;
                firstrturn = false;

                touchscale = false;

                touchdown = false;

                drag = false;

                inits.fl.down = false;

                effect.dt = 0.01f;
                Home.idledt = 0;

                emitter = Home.emitters.get(0);
                // A finished emitter is reset for the next touch; a running one is allowed to
                // finish its cycle rather than being cut off.
                if (emitter.isComplete()) {
                    emitter.reset(); // restart the finished emitter
                } else
                    emitter.allowCompletion(); // let the emitter finish its current cycle


                // The released point is passed to moveFish with touchup set, so the fish moves
                // there and then the camera re-centres on it.
                if (!anims.animstart && !animations.checkoverlap(x, y) && !Home.hbpress) {

                    animations.boundcheckoverlap();

                    inits.fishtouch.clearActions();
                    inits.camwidget.clearActions();

                    touchup = true;

                    moveFish(x, y);

                }
            }


            // One finger is still down after a two-finger touch. drag then marks the fish as put
            // down.
            if (activeTouch == 1) {
                touchdown = false;

                if (!anims.animstart) {
                    if (drag)
                        inits.fl.down = true;

                }
            }



        }


        else if (Home.fishInCave) {

            // a touch on the overlap area activates the camera controller
            if (animations.checkoverlap(x, y)){
                touchdown = false;


                // The fish leaves the cave only on a release over the overlap area, which
                // re-enables dragging and restores the default dt.
                fishMovable = true;
                dt = 0.02f;

                Home.fishInCave = false;
                return true;
            }

        }
        else  if (Home.menuShown || Home.homeShown || Home.info ||  Home.privacy) {

            if (animations.checkoverlap(x, y)) {
                return true;
            }
        }



        // This is reached only when no branch above returned true.
        activeTouch1 =0;
        return false;

    }

    public void moveFish(int x, int y) {


        // The offset from the fish's centre to the touch, with the touch y flipped to y-up; a
        // touch at the centre gives 0,0.
        final float deltaX = x - inits.fishtouch.getX() - inits.fishtouch.getWidth() / 2;
        final float deltaY = Gdx.graphics.getHeight() - y - inits.fishtouch.getY() - inits.fishtouch.getHeight() / 2;

        // Only positive odd values are rounded, because Java gives -1 for a negative odd value: 3
        // becomes 4, while -3 stays -3.
        x3 = (int) deltaX;
        y3 = (int) deltaY;

        // snapping to even values if odd

        if (x3 % 2 == 1)
            x3 = x3 + 1;



        // The move states 10 and 11 are set unless the fish already faces that way, in states 1 or
        // 2.
        if (deltaX < 0) {
            if (Home.fishstate != 1)
                Home.fishstate = 10;

            // flag the gesture actions to turn
            inits.start[19].turn = true;
            for(int i=22; i< 26;i++){
                inits.start[i].turn = true;

            }
        }

        if (deltaX > 0) {

            if (Home.fishstate != 2)
                Home.fishstate = 11;

            // flag the gesture actions to turn
            inits.start[19].turn = true;
            for(int i=22; i< 26;i++){
                inits.start[i].turn = true;

            }

        }

        // setting movement duration acc to distance to be travelled

        float xf, yf;

        if (deltaX < 0)
            xf = -deltaX;
        else
            xf = deltaX;

        if (deltaY < 0)
            yf = -deltaY;
        else
            yf = deltaY;


        // The duration follows the longer axis at 500 units per second: a move of 300 across and
        // 100 down takes 0.6 s, and a zero move finishes at once.
        if (xf > yf)
            dragDuration = (xf / 500);
        else
            dragDuration = (yf / 500);


        // The completion action re-centres only when the move came from touchUp. touchDown moves
        // stop where the finger is.
        inits.fishtouch.addAction(Actions.sequence(Actions.moveBy(deltaX, deltaY, dragDuration, Interpolation.pow2),
                new Action() {
                    @Override
                    public boolean act(float delta) {

                        if (touchup) {

                            // Facing 1 becomes 12 and facing 2 becomes 13; these states cover the
                            // re-centring slide.
                            if (Home.fishstate == 1)
                                Home.fishstate = 12;

                            if (Home.fishstate == 2)
                                Home.fishstate = 13;


                            float toCameraX, toCameraY;

                            // The offset from the fish's centre to the screen centre, in screen
                            // units.
                            toCameraX = (Home.w / 2f) - inits.fishtouch.getX() - inits.fishtouch.getWidth() / 2;
                            toCameraY = (Home.h / 2f) - inits.fishtouch.getY() - inits.fishtouch.getHeight() / 2;


                            float tocx, tocy;

                            if (toCameraX < 0)
                                tocx = -toCameraX;
                            else
                                tocx = toCameraX;


                            if (toCameraY < 0)
                                tocy = -toCameraY;
                            else
                                tocy = toCameraY;


                            // The slide runs at 300 units per second along the longer axis, so a
                            // 600-unit offset takes 2 s.
                            if (tocx > tocy)
                                snapDuration = (tocx / 300);
                            else
                                snapDuration = (tocy / 300);


                            // At either vertical limit the camera does not move vertically.
                            if (Home.cam.position.y == 0)
                                toCameraY = 0;

                            if (Home.cam.position.y == inits.topbound)
                                toCameraY = 0;

                            // keep the camera between 0 and the top bound
                            if (Home.cam.position.y > 0 && Home.cam.position.y < inits.topbound) {

                                // Between the limits, the vertical move is clamped so the camera
                                // stops at 0 or at topbound. For example, with the camera at y
                                // 100, an offset of 250 is cut to 100, and the widget moves down
                                // by 100.
                                if (-toCameraY < 0) {
                                    if (toCameraY > Home.cam.position.y)
                                    {
                                        toCameraY = Home.cam.position.y;
                                    }




                                } else if (-toCameraY > inits.topbound - Home.cam.position.y) {



                                    toCameraY = -(inits.topbound - Home.cam.position.y);
                                }


                            }


                            Home.movecam = true;


                            // The fish and the camera widget move in opposite directions over the
                            // same time, so the fish settles at the screen centre.
                            inits.fishtouch.addAction(Actions.parallel(Actions.moveBy(toCameraX, toCameraY, snapDuration, Interpolation.pow2)));

                            inits.camwidget.addAction(Actions.sequence(
                                    Actions.moveBy(-toCameraX, -toCameraY, snapDuration, Interpolation.pow2),
                                    new Action() {
                                        @Override
                                        public boolean act(float delta) {

                                            // When the slide ends, the idle facing is restored and
                                            // the camera-move flag is cleared.
                                            Home.fishstate = 0;
                                            Home.movecam = false;
                                            // This is the instance field, not Home.fishInCave.
                                            l3 = false;

                                            touchup = false;

                                            return true;
                                        }
                                    }

                            ));
                        }

                        return true;

                    }
                }
        ));


    }
}
